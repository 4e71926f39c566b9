// Stand-in name for kotlin.Unit under R8's name (z4.y_2); its instance is read as z4.y_2.a (app/ui/LoadingContentMembers.kt).
package z4

typealias y_2 = Unit
