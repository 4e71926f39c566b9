// Stand-in for R8's merged Observer adapters (b0_2): an androidx.lifecycle.Observer that hands each value to a
// Kotlin function. The kind is R8's number for the merged class and changes nothing.
package androidx.lifecycle

@Suppress("ClassName")
class b0_2(val kind: Int, private val onChanged: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        onChanged.invoke(value)
    }
}
