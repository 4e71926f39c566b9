/*
 * Holds an immutable set as a HashTrieMap plus head and tail references. Size and membership come
 * straight from the map's size field and key lookup, while iteration is built from the head
 * together with the map. EMPTY pairs ChainEnd.INSTANCE, used as both head and tail, with
 * HashTrieMap.EMPTY.
 */
package collections;

import base.AbstractReadOnlySet;

import immutable.ImmutableSet;

import java.util.Iterator;

import maps.HashTrieMap;

import markers.ChainEnd;

public final class PersistentSet extends AbstractReadOnlySet implements ImmutableSet {
    public static final PersistentSet EMPTY;

    static {
        ChainEnd emptyNode = ChainEnd.INSTANCE;

        EMPTY = new PersistentSet(
                emptyNode,
                emptyNode,
                HashTrieMap.EMPTY
        );
    }

    public final HashTrieMap map;

    public final Object head;

    public final Object tail;

    public PersistentSet(
            Object head,
            Object tail,
            HashTrieMap map
    ) {
        this.head = head;
        this.tail = tail;
        this.map = map;
    }

    @Override
    public int getSize() {
        return map.size;
    }

    @Override
    public boolean contains(Object element) {
        return map.containsKey(element);
    }

    @Override
    public Iterator iterator() {
        return new PersistentSetIterator(head, map);
    }
}
