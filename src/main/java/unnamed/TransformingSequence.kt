/*
 * Lazily flattens a sequence. Each source element is mapped by transformer, the result is turned
 * into an inner iterator, and the inner elements are yielded in order. Nothing is pulled from the
 * source until hasNext or next runs, and remove always throws.
 */
package unnamed

import java.util.NoSuchElementException

class TransformingSequence<T, R, E> constructor(
    private val sequence: Sequence<T>,
    private val transformer: UnaryFunction<T, R>,
    private val iterator: UnaryFunction<R, Iterator<E>>
) : Sequence<E> {
    override fun iterator(): Iterator<E> = object : MutableIterator<E> {
        val iterator = sequence.iterator()
        var itemIterator: Iterator<E>? = null

        private fun ensureItemIterator(): Boolean {
            // Drops an exhausted inner iterator so the loop below fetches a new one.
            if (itemIterator?.hasNext() == false) itemIterator = null

            while (itemIterator == null) {
                if (!iterator.hasNext()) return false
                else {
                    val element = iterator.next()
                    // The qualified reference picks the constructor's function, since the local
                    // source-iterator field shadows that name here.
                    val nextItemIterator = this@TransformingSequence.iterator.invoke(transformer.invoke(element))
                    // Empty inner iterators are skipped. For example, source [a, b] mapped to []
                    // and [1] yields only 1.
                    if (nextItemIterator.hasNext()) {
                        itemIterator = nextItemIterator
                        return true
                    }
                }
            }
            // Reached only when the current inner iterator still has items.
            return true
        }

        override fun hasNext(): Boolean = ensureItemIterator()

        override fun next(): E {
            if (!ensureItemIterator()) throw NoSuchElementException()
            return itemIterator!!.next()
        }

        override fun remove() {
            throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
