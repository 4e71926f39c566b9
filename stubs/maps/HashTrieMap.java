// Stand-in for kotlinx-collections-immutable's PersistentHashMap (internal there) as PersistentOrderedSet uses it: each element maps to the next.
package maps;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentMap;

public final class HashTrieMap {
    public static final HashTrieMap EMPTY = new HashTrieMap(ExtensionsKt.persistentHashMapOf());

    private final PersistentMap<Object, Object> map;
    public final int size;

    private HashTrieMap(PersistentMap<Object, Object> map) {
        this.map = map;
        this.size = map.size();
    }

    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    public Object get(Object key) {
        return map.get(key);
    }
}
