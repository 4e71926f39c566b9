// Stand-in for kotlinx-collections-immutable's ImmutableSet.
package immutable;

public interface ImmutableSet<E> extends kotlinx.collections.immutable.ImmutableSet<E> {
}
