/*
 * Read-only ListIterator over the delegate list of an UnmodifiableStringList. Navigation calls
 * pass straight to a list iterator created at the given start index. add, remove and set each
 * throw UnsupportedOperationException, so the underlying list cannot be changed through this
 * iterator.
 */
package app.data;

import java.util.ListIterator;

public final class UnmodifiableStringIterator implements ListIterator<String> {
    public final ListIterator<String> delegate;

    /**
     * The index goes straight to listIterator, so 0 starts before the first element and size()
     * starts after the last; an index outside 0..size() makes listIterator throw
     * IndexOutOfBoundsException.
     */
    public UnmodifiableStringIterator(UnmodifiableStringList unmodifiableStringList, int i) {
        this.delegate = unmodifiableStringList.delegate.listIterator(i);
    }

    @Override // java.util.ListIterator
    public final void add(String str) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final String next() {
        return this.delegate.next();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        // Index values follow the delegate: at the end, nextIndex equals the list size, and at the
        // start, previousIndex is -1.
        return this.delegate.nextIndex();
    }

    @Override // java.util.ListIterator
    public final String previous() {
        return this.delegate.previous();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final void set(String str) {
        throw new UnsupportedOperationException();
    }
}
