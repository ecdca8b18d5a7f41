package app.sequence

/**
 * Lazy: transform runs once per call to next, so re-iterating or re-reading applies it again and
 * results are not cached.
 */
internal class MappingSequence<T, R>(private val source: Sequence<T>, private val transform: (T) -> R) : Sequence<R> {

    override fun iterator(): Iterator<R> {
        return MappingIterator()
    }

    /**
     * Each iterator call opens a fresh source iterator, so iterations of this sequence are
     * independent only if the source allows multiple iteration.
     */
    private inner class MappingIterator : Iterator<R> {
        private val sourceIterator: Iterator<T> = source.iterator()

        // Checks whether the source iterator has a next element.
        override fun hasNext(): Boolean {
            return sourceIterator.hasNext()
        }

        // Calls the transform function with the next element from the source and returns the result.
        override fun next(): R {
            return transform(sourceIterator.next())
        }
    }
}
