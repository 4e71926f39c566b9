// Stand-in for androidx.collection's ArrayMap.
package collection;

public class ArrayBackedMap<K, V> extends androidx.collection.ArrayMap<K, V> {
}
