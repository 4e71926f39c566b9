// Stand-ins for the stdlib's sequence internals (kotlin.sequences): TakeWhileSequence, FlatteningSequence,
// Sequence::iterator, and the sequence functions the copied code reaches as SequenceOps.
// SequenceIterator.java stands in for SequenceBuilderIterator.
package sequences

class PredicateSequence<T>(sequence: Sequence<T>, predicate: (T) -> Boolean) : Sequence<T> by sequence.takeWhile(predicate)

class FlatteningSequence<T, R, E>(sequence: Sequence<T>, transformer: (T) -> R, iterator: (R) -> Iterator<E>) :
    Sequence<E> by sequence.flatMap({ iterator(transformer(it)).asSequence() })

class IteratorOf private constructor() {
    companion object {
        val INSTANCE: (Sequence<Any?>) -> Iterator<Any?> = { it.iterator() }
    }
}

object SequenceOps {
    fun <T> drop(sequence: Sequence<T>, n: Int): Sequence<T> = sequence.drop(n)
    fun <T : Any> generate(seed: T?, next: (T) -> T?): Sequence<T> = generateSequence(seed, next)
    fun <T> filterBy(sequence: Sequence<T>, predicate: (T) -> Boolean): Sequence<T> = sequence.filter(predicate)
    fun <T> toList(sequence: Sequence<T>): List<T> = sequence.toList()
}
