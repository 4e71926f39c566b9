// Stand-in for kotlinx-collections-immutable's PersistentOrderedSetIterator (internal there): walks from the head along the map.
package collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

import maps.HashTrieMap;

public final class PersistentSetIterator implements Iterator<Object> {
    private final HashTrieMap map;
    private Object nextElement;
    private int index;

    public PersistentSetIterator(Object head, HashTrieMap map) {
        this.nextElement = head;
        this.map = map;
    }

    @Override
    public boolean hasNext() {
        return index < map.size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object result = nextElement;
        index++;
        nextElement = map.get(result);
        return result;
    }
}
