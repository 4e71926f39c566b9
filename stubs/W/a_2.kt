// Stand-in for Compose runtime's ComposableLambdaImpl (androidx.compose.runtime.internal) as the compiler-made singletons in app/ui/ComposeLambdas create it, W.a_2(key, block, tracked): a real composable lambda from composableLambdaInstance.
package W

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class a_2(key: Int, block: Any, tracked: Boolean) : ComposableLambda by composableLambdaInstance(key, tracked, block)
