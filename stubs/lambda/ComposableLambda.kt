// Stand-in name for Compose runtime's ComposableLambda (androidx.compose.runtime.internal).
// ComposableLambdas.java holds rememberComposableLambda.
package lambda

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
