// Stand-in name for kotlinx.coroutines' CoroutineScope (R8's k6.e_2, the ContextScope that CoroutineScope() makes).
package k6

typealias e_2 = kotlinx.coroutines.CoroutineScope
