/*
 * Implements a growable list of floats in a primitive array, where slots 0 to size-1 hold the
 * elements and later slots are spare capacity. The List methods take and return boxed Float
 * values, while addFloat appends without boxing. Mutating methods call ensureMutable first, and
 * add, addAll, remove and removeRange also bump modCount. Equality and hashing compare raw float
 * bits, so the two agree even for NaN and signed zero.
 */
package app.data;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class FloatArrayList extends GuardedList implements RandomAccess, PrimitiveList {
    public float[] list;
    public int size;

    static {
        // Builds an empty instance and marks it immutable.
        new FloatArrayList(new float[0], 0).mutable = false;
    }

    public FloatArrayList() {
        this(new float[10], 0);
    }

    public FloatArrayList(float[] list, int size) {
        this.list = list;
        this.size = size;
    }

    /**
     * Builds the text for out-of-bounds errors from add and ensureIndexValid, such as "Index:5,
     * Size:3" for index 5 on a three-element list.
     */
    public final String makeOutOfBoundsMessage(int index) {
        int currentSize = this.size;
        StringBuilder stringBuilder = new StringBuilder(35);
        stringBuilder.append("Index:");
        stringBuilder.append(index);
        stringBuilder.append(", Size:");
        stringBuilder.append(currentSize);
        return stringBuilder.toString();
    }

    @Override
    public final CopyableList copyWithCapacity(int capacity) {
        // A capacity below size would drop elements, so only capacities of at least size are
        // accepted; any extra slots in the copy are zero.
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        }
        return new FloatArrayList(Arrays.copyOf(this.list, capacity), this.size);
    }

    @Override
    public final void add(int index, Object element) {
        int currentSize;
        // The element is unboxed before the mutability check, so a null throws
        // NullPointerException and a non-Float throws ClassCastException even on an immutable
        // list.
        float value = (float) ((Float) element);
        ensureMutable();
        if (index >= 0) {
            currentSize = this.size;
            // index may equal size, which appends; anything outside 0..size falls through to the
            // exception below.
            if (index <= currentSize) {
                float[] arr;
                float[] grown;
                if (currentSize < this.list.length) {
                    arr = this.list;
                    // With spare room the tail shifts right by one in place; inserting 9 at index
                    // 1 into [1, 2, 3] gives [1, 9, 2, 3].
                    System.arraycopy(arr, index, arr, index + 1, (currentSize - index));
                } else {
                    grown = new float[ListCapacity.grow(currentSize, 3, 2, 1)];
                    // When the array is full, the copy into the larger array is split around
                    // index, leaving the gap for the new element in the same pass.
                    System.arraycopy(this.list, 0, grown, 0, index);
                    System.arraycopy(this.list, index, grown, (index + 1), (this.size - index));
                    this.list = grown;
                }
                this.list[index] = value;
                this.size += 1;
                modCount += 1;
                return;
            }
        }
        throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = TextEncoding.CHARSET;
        if (collection == null) {
            throw new NullPointerException();
        } else if (!(collection instanceof FloatArrayList)) {
            return super.addAll(collection);
        } else {
            FloatArrayList other = (FloatArrayList) collection;
            int otherSize = other.size;
            // Adding an empty list changes nothing and reports false.
            if (otherSize == 0) {
                return false;
            }
            int currentSize = this.size;
            // Tests the sum against Integer.MAX_VALUE by subtraction, so currentSize + otherSize
            // cannot overflow into a negative size.
            if (2147483647 - currentSize >= otherSize) {
                int newSize = currentSize + otherSize;
                float[] current = this.list;
                if (newSize > current.length) {
                    // Grows to exactly the combined size, with no spare capacity.
                    this.list = Arrays.copyOf(current, newSize);
                }
                System.arraycopy(other.list, 0, this.list, this.size, other.size);
                this.size = newSize;
                modCount += 1;
                return true;
            }
            throw new OutOfMemoryError();
        }
    }

    public final void addFloat(float value) {
        ensureMutable();
        int currentSize = this.size;
        float[] current = this.list;
        // The array grows only when every slot is used, so appends into spare capacity need no
        // copying.
        if (currentSize == current.length) {
            float[] grown = new float[ListCapacity.grow(currentSize, 3, 2, 1)];
            System.arraycopy(current, 0, grown, 0, currentSize);
            this.list = grown;
        }
        float[] target = this.list;
        int position = this.size;
        target[position] = value;
        this.size = position + 1;
    }

    public final void ensureIndexValid(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FloatArrayList)) {
            return super.equals(object);
        }
        FloatArrayList other = (FloatArrayList) object;
        if (this.size != other.size) {
            return false;
        }
        float[] otherList = other.list;
        for (int i = 0; i < this.size; i++) {
            // Comparing bit patterns makes NaN equal to NaN and makes 0.0 differ from -0.0, which
            // keeps equals consistent with hashCode.
            if (Float.floatToIntBits(this.list[i]) != Float.floatToIntBits(otherList[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        ensureIndexValid(index);
        return this.list[index];
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = 0; i < this.size; i++) {
            // Uses the same 31-multiplier scheme as List.hashCode, but over each element's float
            // bits rather than a boxed hash.
            result = (result * 31) + Float.floatToIntBits(this.list[i]);
        }
        return result;
    }

    @Override
    public final int indexOf(Object object) {
        if (!(object instanceof Float)) {
            return -1;
        }
        float value = ((Float) object).floatValue();
        int currentSize = this.size;
        for (int i = 0; i < currentSize; i++) {
            // Uses == unlike equals, so NaN is never found and -0.0 matches 0.0.
            if (this.list[i] == value) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        ensureIndexValid(index);
        float removed = this.list[index];
        int currentSize = this.size;
        // Removing the last element needs no shift; removing index 1 from [1, 2, 3] moves one
        // element left.
        if (index < currentSize - 1) {
            float[] current = this.list;
            System.arraycopy(current, index + 1, current, index, (currentSize - index) - 1);
        }
        this.size--;
        modCount++;
        return Float.valueOf(removed);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        float[] current = this.list;
        // Moves the tail from toIndex down to fromIndex; with size 5, fromIndex 1 and toIndex 3,
        // two elements move and size becomes 3. Out-of-range indices make System.arraycopy throw
        // IndexOutOfBoundsException.
        System.arraycopy(current, toIndex, current, fromIndex, (this.size - toIndex));
        this.size -= toIndex - fromIndex;
        modCount += 1;
    }

    @Override
    public final Object set(int index, Object element) {
        float value = (float) ((Float) element);
        ensureMutable();
        ensureIndexValid(index);
        // Replacing a value is not a structural change, so size and modCount stay as they are.
        float previous = this.list[index];
        this.list[index] = value;
        return Float.valueOf(previous);
    }

    @Override
    public final boolean add(Object element) {
        addFloat(((Float) element).floatValue());
        return true;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
