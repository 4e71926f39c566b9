package app.browser.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.browser.WebScreenState
import app.util2.mainScreen

/** The activity's content: the main screen (its navigation host and onboarding state). */
@Composable
fun MainScreen(state: WebScreenState) = mainScreen(state, currentComposer, 0)
