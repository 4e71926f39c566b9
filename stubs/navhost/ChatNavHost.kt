// Stand-in for navigation-compose's NavHost(navController, startDestination, modifier, contentAlignment,
// route, enter, exit, popEnter and popExit transitions, sizeTransform, builder) under the name the main
// screen's host gives it; a null argument takes the library's default.
package navhost

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * Non-null transitions and sizeTransform are ignored as well; NavHost keeps its own defaults.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ChatNavHost(
    navController: NavHostController, startDestination: String, modifier: Modifier?, contentAlignment: Alignment?,
    route: String?, enterTransition: Any?, exitTransition: Any?, popEnterTransition: Any?, popExitTransition: Any?,
    sizeTransform: Any?, builder: NavGraphBuilder.() -> Unit,
) = NavHost(navController, startDestination, modifier ?: Modifier, contentAlignment ?: Alignment.TopStart, route, builder = builder)
