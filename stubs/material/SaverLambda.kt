// Stand-in for the save lambda that Compose runtime-saveable's Saver(save, restore) wraps, which R8 merged
// with other lambdas; index 1 is that one: it calls the save block with the SaverScope and the value.
package material

class SaverLambda(private val block: (Any?, Any?) -> Any?, index: Int) : (Any?, Any?) -> Any? {
    init {
        require(index == 1) { "Unknown lambda index $index" }
    }

    override fun invoke(scope: Any?, value: Any?): Any? = block(scope, value)
}
