/*
 * Adapts two string sources to one Iterator, with a mode fixed by the constructor. Mode 0 walks
 * the delegate list of an UnmodifiableStringList. Mode 1 walks the key set of a KeyedMap's map.
 * Both modes advance the same underlying iterator and reject remove, so neither source can be
 * changed through this iterator.
 */
package app.data;

import java.util.Iterator;

public final class MultiIterator implements Iterator {
    public final Iterator<String> iterator;
    public final int mode;
    /**
     * Kept only as a reference to the wrapped object; all traversal goes through iterator.
     */
    public final Object source;

    public MultiIterator(UnmodifiableStringList unmodifiableStringList) {
        this.mode = 0;
        this.source = unmodifiableStringList;
        this.iterator = unmodifiableStringList.delegate.iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.iterator.hasNext();
            default:
                return this.iterator.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0:
                return this.iterator.next();
            default:
                // Mode 1 goes through nextString, which returns the same next element typed as
                // String.
                return nextString();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                // The two modes differ only in the exception message.
                throw new UnsupportedOperationException("Remove not supported");
        }
    }

    public MultiIterator(common.KeyedMap keyedMap) {
        this.mode = 1;
        this.source = keyedMap;
        this.iterator = keyedMap.map.keySet().iterator();
    }

    public String nextString() {
        return this.iterator.next();
    }
}
