// Stand-in name for kotlinx.coroutines' CoroutineScope (the ContextScope the composition's scope is).
package dispatch

typealias ContextScope = kotlinx.coroutines.CoroutineScope
