// Stand-in name for kotlinx.coroutines' CoroutineScope under R8's name (f6.y_2).
package f6

typealias y_2 = kotlinx.coroutines.CoroutineScope
