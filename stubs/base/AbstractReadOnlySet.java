// Stand-in for kotlin.collections.AbstractSet, the read-only base of PersistentOrderedSet.
package base;

public abstract class AbstractReadOnlySet<E> extends kotlin.collections.AbstractSet<E> {
}
