// Stand-in for Compose runtime's MutableVector (invented name collection.ItemVector), as WidgetActions' Compose copies use it; backed by a real MutableVector (its content array is internal to Kotlin callers, so items is read out).
package collection

import androidx.compose.runtime.collection.MutableVector

class ItemVector(initial: Array<out Any?>) {
    /**
     * Starts empty, unlike MutableVector, which keeps the array it is given.
     */
    private val vector = MutableVector<Any?>(initial.size)

    val size: Int get() = vector.size
    val items: Array<Any?> get() = Array(vector.size) { vector[it] }

    fun add(item: Any?): Boolean = vector.add(item)
    fun isNotEmpty(): Boolean = vector.isNotEmpty()
    fun removeAt(index: Int): Any? = vector.removeAt(index)
    fun clear() = vector.clear()
}
