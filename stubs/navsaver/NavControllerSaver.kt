// Stand-in for navigation-compose's NavControllerSaver save half (private in the library): the
// controller's saved state; node/ContextLambda.java restores it.
package navsaver

import androidx.navigation.NavHostController

class NavControllerSaver private constructor() : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, controller: Any?): Any? = (controller as NavHostController).saveState()

    companion object {
        @JvmField
        val INSTANCE = NavControllerSaver()
    }
}
