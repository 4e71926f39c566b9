// Stand-in names for androidx.navigation's NavHostController (what navigation-compose remembers), Navigator,
// and the ChatWindow name the main screen's navigation host gives the same controller.
package navigation

typealias NavController = androidx.navigation.NavHostController
typealias ChatWindow = androidx.navigation.NavHostController
typealias Navigator = androidx.navigation.Navigator<*>
