// Stand-in name for androidx.collection's MutableScatterMap.
package scatter

typealias ScatterMap = androidx.collection.MutableScatterMap<Any?, Any?>
