/*
 * A growable list of primitive doubles kept in a backing array. Only the first size slots are
 * live; the slots after them are spare capacity. Every mutating method calls ensureMutable before
 * it changes anything. Insertions grow the array through CapacityMath.grow when it is full. Index
 * checks go through ensureIndexInRange, and out-of-range errors share the "Index:…, Size:…"
 * message. The boxed List methods unbox to double and delegate to the primitive storage. When the
 * other object is not a DoubleArrayList, equals and addAll fall back to the superclass.
 */
package app.data;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class DoubleArrayList extends BaseMutableList implements RandomAccess, DoublePrimitiveList {
    /**
     * Slots 0 to size-1 hold the elements; later slots are spare capacity whose contents are
     * ignored.
     */
    public double[] array;
    public int size;

    static {
        // Builds an empty instance and marks it immutable.
        new DoubleArrayList(new double[0], 0).mutable = false;
    }

    /**
     * Starts empty with room for 10 elements before the first grow.
     */
    public DoubleArrayList() {
        super();
        array = new double[10];
        size = 0;
    }

    /**
     * Adopts the given array as storage without copying it, so later writes through either
     * reference are seen by both.
     */
    public DoubleArrayList(double[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public final CopyableList mutableCopyWithCapacity(int capacity) {
        // Refuses a capacity that would cut off live elements. Arrays.copyOf pads any extra slots
        // with 0.0.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new DoubleArrayList(Arrays.copyOf(array, capacity), size);
    }

    @Override
    public final void add(int index, Object element) {
        // The cast runs before ensureMutable, so a null or non-Double element throws even on an
        // immutable list.
        double doubleValue = (Double) element;
        ensureMutable();
        if (index >= 0) {
            int size = this.size;
            // index == size is allowed and appends at the end.
            if (index <= size) {
                double[] array = this.array;
                if (size < array.length) {
                    // When there is room, the tail shifts one slot right in place. For example,
                    // [1,2,3] after add(1, 9) becomes [1,9,2,3].
                    System.arraycopy(array, index, array, index + 1, size - index);
                } else {
                    // When the array is full, the prefix and the tail are copied into the new
                    // array separately, leaving a gap at index for the new element.
                    double[] grown = new double[CapacityMath.grow(size, 3, 2, 1)];
                    System.arraycopy(array, 0, grown, 0, index);
                    System.arraycopy(this.array, index, grown, index + 1, this.size - index);
                    this.array = grown;
                }
                this.array[index] = doubleValue;
                this.size++;
                modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = InternalUtil.CHARSET;
        Objects.requireNonNull(collection);
        if (!(collection instanceof DoubleArrayList)) {
            return super.addAll(collection);
        }
        DoubleArrayList other = (DoubleArrayList) collection;
        int otherSize = other.size;
        if (otherSize == 0) {
            return false;
        }
        int size = this.size;
        // Checks for int overflow of size + otherSize before adding them.
        if (Integer.MAX_VALUE - size < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = size + otherSize;
        double[] array = this.array;
        // Grows to exactly newSize with no headroom. For example, with size 10, capacity 10 and 5
        // incoming elements, the new array holds 15.
        if (newSize > array.length) {
            this.array = Arrays.copyOf(array, newSize);
        }
        System.arraycopy(other.array, 0, this.array, this.size, other.size);
        this.size = newSize;
        modCount++;
        return true;
    }

    @Override
    public final boolean contains(Object o) {
        return indexOf(o) != -1;
    }

    public final void addDouble(double d) {
        ensureMutable();
        int size = this.size;
        double[] array = this.array;
        // When the array is full, its contents move to a larger array before the value is stored
        // at index size.
        if (size == array.length) {
            double[] grown = new double[CapacityMath.grow(size, 3, 2, 1)];
            System.arraycopy(array, 0, grown, 0, size);
            this.array = grown;
        }
        this.array[this.size++] = d;
    }

    public final void ensureIndexInRange(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DoubleArrayList)) {
            return super.equals(o);
        }
        DoubleArrayList other = (DoubleArrayList) o;
        if (size != other.size) {
            return false;
        }
        double[] otherArray = other.array;
        for (int i = 0; i < size; i++) {
            // Compares bit patterns, so NaN equals NaN but 0.0 and -0.0 differ. indexOf, which
            // uses ==, behaves the other way round.
            if (Double.doubleToLongBits(this.array[i]) != Double.doubleToLongBits(otherArray[i])) {
                return false;
            }
        }
        return true;
    }

    public final String outOfBoundsMessage(int index) {
        int size = this.size;
        return new StringBuilder(35).append("Index:").append(index).append(", Size:").append(size).toString();
    }

    @Override
    public final Object get(int index) {
        ensureIndexInRange(index);
        return array[index];
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = 0; i < size; i++) {
            // Combines the same bit patterns that equals compares, which keeps hashCode consistent
            // with equals for two DoubleArrayLists.
            result = result * 31 + InternalUtil.hashLong(Double.doubleToLongBits(array[i]));
        }
        return result;
    }

    @Override
    public final int indexOf(Object o) {
        // A non-Double argument, including null, is never found.
        if (!(o instanceof Double)) {
            return -1;
        }
        double doubleValue = (Double) o;
        int size = this.size;
        for (int i = 0; i < size; i++) {
            if (array[i] == doubleValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        ensureIndexInRange(index);
        double[] array = this.array;
        double removed = array[index];
        int size = this.size;
        // Closes the gap by shifting the tail left by one. For example, removing index 1 from
        // [4,5,6] gives [4,6]. Removing the last element needs no copy.
        if (index < size - 1) {
            System.arraycopy(array, index + 1, array, index, size - index - 1);
        }
        this.size--;
        modCount++;
        return removed;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        double[] array = this.array;
        // Moves the elements from toIndex onward down to fromIndex. For example, with size 5,
        // removeRange(1, 3) moves the elements at 3 and 4 to slots 1 and 2 and leaves size at 3.
        System.arraycopy(array, toIndex, array, fromIndex, size - toIndex);
        size -= toIndex - fromIndex;
        modCount++;
    }

    @Override
    public final Object set(int index, Object element) {
        double doubleValue = (Double) element;
        ensureMutable();
        ensureIndexInRange(index);
        double[] array = this.array;
        double previous = array[index];
        // Overwrites in place and leaves modCount unchanged, because the list's structure does not
        // change.
        array[index] = doubleValue;
        return previous;
    }

    @Override
    public final boolean add(Object element) {
        addDouble((Double) element);
        return true;
    }

    @Override
    public final int size() {
        return size;
    }
}
