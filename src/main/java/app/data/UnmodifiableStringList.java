/*
 * Wraps a RawStringList as a read-only list. size, get and raw access read straight from the
 * delegate, so later changes to it show through. addBytes throws, as do the positional add, set
 * and remove inherited from AbstractList, which throw UnsupportedOperationException.
 */
package app.data;

import com.google.android.gms.internal.measurement.a1_2;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList implements RandomAccess, RawStringList {
    public final RawStringList delegate;

    public UnmodifiableStringList(RawStringList delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object getRaw(int i) {
        return this.delegate.getRaw(i);
    }

    @Override
    public final Object get(int index) {
        // get requires the delegate to be a RawStringArrayList, because it casts before reading.
        return ((RawStringArrayList) this.delegate).get(index);
    }

    @Override
    public final RawStringList getUnmodifiableView() {
        // The list is already read-only, so it serves as its own unmodifiable view.
        return this;
    }

    @Override
    public final Iterator<String> iterator() {
        return new MultiIterator(this);
    }

    @Override
    public final ListIterator<String> listIterator(int i) {
        return new UnmodifiableStringIterator(this, i);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final void addBytes(a1_2 bytes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final List<?> getRawList() {
        return this.delegate.getRawList();
    }
}
