/*
 * Implements a Realm list of non-object values in which one stored int, elementType, picks how
 * each element is checked, read and written. e rejects a non-null value of the wrong Java type
 * with IllegalArgumentException, and g reads an element and casts or narrows it. d appends, k
 * inserts at a position and n overwrites a position, each converting the value and calling the
 * matching OsList native method. Each of these casts field b to OsList and switches on
 * elementType, which is final and set once in the constructor. The write methods cast without
 * checking, so a value that has not passed e can fail with ClassCastException instead.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Date;
import java.util.Locale;

import org.bson.types.Decimal128;
import org.bson.types.ObjectId;

/**
 * All type-specific behaviour lives in the switch statements of the overrides. Adding a value kind
 * means adding a case to each of e, g, d, k and n; otherwise it falls into the String default.
 */
public final class PrimitiveRealmList extends k.b_2 {
    // 0 binary, 1 boolean, 2 date, 3 Decimal128, 4 double, 5 float, 6 integral, 7 ObjectId, otherwise String
    public final int elementType;

    /**
     * elementType is stored unchecked; any value outside 0 to 7 makes the list behave as a String
     * list in every switch.
     */
    public PrimitiveRealmList(BaseRealm realm, OsList osList, Class primitiveType, int elementType) {
        super(realm, osList, primitiveType);
        this.elementType = elementType;
    }

    @Override
    public boolean f() {
        return false;
    }

    /**
     * Throws {@link IllegalArgumentException} if a non-null value does not fit {@code elementType}.
     * @see #elementType
     */
    @Override
    public void e(Object value) {
        // Every case lets null through; only the Java type of a non-null value is checked.
        switch (elementType) {
            case 1:
                if (value != null && !(value instanceof Boolean)) {
                    throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                            "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            "java.lang.Boolean", value.getClass().getName()));
                }
                break;
            // The integral case accepts any Number, although the message names four integer
            // classes. For example, a Double 3.7 passes here and is later stored as 3 by longValue
            // in d, k or n.
            case 6:
                if (value != null && !(value instanceof Number)) {
                    throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                            "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            "java.lang.Long, java.lang.Integer, java.lang.Short, java.lang.Byte",
                            value.getClass().getName()));
                }
                break;
            // The float and double cases also accept any Number; narrowing to float happens only
            // when the value is written.
            case 5:
                if (value != null && !(value instanceof Number)) {
                    throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                            "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            Number.class.getName(), value.getClass().getName()));
                }
                break;
            case 4:
                if (value != null && !(value instanceof Number)) {
                    throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                            "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            Number.class.getName(), value.getClass().getName()));
                }
                break;
            case 0:
                if (value != null && !(value instanceof byte[])) {
                    throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                            "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            "byte[]", value.getClass().getName()));
                }
                break;
            case 2:
                if (value != null && !(value instanceof Date)) {
                    throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                            "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            Date.class.getName(), value.getClass().getName()));
                }
                break;
            case 7:
                if (value != null && !(value instanceof ObjectId)) {
                    throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                            "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            ObjectId.class.getName(), value.getClass().getName()));
                }
                break;
            case 3:
                if (value != null && !(value instanceof Decimal128)) {
                    throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                            "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            Decimal128.class.getName(), value.getClass().getName()));
                }
                break;
            // The default case covers String and any elementType not listed above.
            default:
                if (value != null && !(value instanceof String)) {
                    throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                            "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            String.class.getName(), value.getClass().getName()));
                }
                break;
        }
    }

    @Override
    public Object g(int index) {
        // g casts the value returned by list.a to the type that elementType names, so a mismatch
        // between the stored and expected type surfaces as ClassCastException.
        OsList list = (OsList) b;
        switch (elementType) {
            case 1:
                return (Boolean) list.a(index);

            case 6:
                // Integral elements come back as Long and are narrowed to the class held in field
                // c, tested in the order Long, Integer, Short, Byte. For example, a stored 300
                // read as Byte becomes 44, because byteValue keeps only the low eight bits.
                Long value = (Long) list.a(index);
                Class elementClass = (Class) c;
                // A null element is returned before any narrowing, so the intValue, shortValue and
                // byteValue calls never see null.
                if (value == null) {
                    return null;
                } else if (elementClass == Long.class) {
                    return value;
                } else if (elementClass == Integer.class) {
                    // cast receives the autoboxed int, so the returned object is an Integer, not
                    // the original Long.
                    return elementClass.cast(value.intValue());
                } else if (elementClass == Short.class) {
                    return elementClass.cast(value.shortValue());
                } else if (elementClass == Byte.class) {
                    return elementClass.cast(value.byteValue());
                } else {
                    // cannot be happening, If this happen, that means something wrong.
                    throw new IllegalStateException("Unexpected element type: " +
                            elementClass.getName());
                }

            case 5:
                return (Float) list.a(index);

            case 4:
                return (Double) list.a(index);

            case 0:
                return (byte[]) list.a(index);

            case 2:
                return (Date) list.a(index);

            case 7:
                return (ObjectId) list.a(index);

            case 3:
                return (Decimal128) list.a(index);

            default:
                return (String) list.a(index);
        }
    }

    @Override
    public void d(Object value) {
        // d appends at the end. Numeric values are converted through Number, so an Integer 5 is
        // stored as the long 5, and a Double 0.1 in a float list is narrowed by floatValue.
        OsList list = (OsList) b;
        switch (elementType) {
            case 1:
                OsList.nativeAddBoolean(list.u, (Boolean) value);
                break;

            // value must be non-null for the Number, Date, ObjectId and Decimal128 cases, since
            // each dereferences it before the native call.
            case 6:
                OsList.nativeAddLong(list.u, ((Number) value).longValue());
                break;

            case 5:
                OsList.nativeAddFloat(list.u, ((Number) value).floatValue());
                break;

            case 4:
                OsList.nativeAddDouble(list.u, ((Number) value).doubleValue());
                break;

            case 0:
                OsList.nativeAddBinary(list.u, (byte[]) value);
                break;

            case 2:
                // Dates are passed as epoch milliseconds from getTime.
                OsList.nativeAddDate(list.u, ((Date) value).getTime());
                break;

            case 7:
                // An ObjectId is passed in its string form from toString rather than as an object.
                OsList.nativeAddObjectId(list.u, ((ObjectId) value).toString());
                break;

            case 3:
                // A Decimal128 is passed as its two fields v and u, in that order; k and n pass
                // them in the same order.
                OsList.nativeAddDecimal128(list.u, ((Decimal128) value).v, ((Decimal128) value).u);
                break;

            default:
                OsList.nativeAddString(list.u, (String) value);
                break;
        }
    }

    @Override
    public void k(int pos, Object value) {
        // k inserts at pos with the same conversions as d; pos goes to the native call unchanged,
        // and this method does no range check.
        OsList list = (OsList) b;
        switch (elementType) {
            case 1:
                OsList.nativeInsertBoolean(list.u, pos, (Boolean) value);
                break;

            case 6:
                OsList.nativeInsertLong(list.u, pos, ((Number) value).longValue());
                break;

            case 5:
                OsList.nativeInsertFloat(list.u, pos, ((Number) value).floatValue());
                break;

            case 4:
                OsList.nativeInsertDouble(list.u, pos, ((Number) value).doubleValue());
                break;

            case 0:
                OsList.nativeInsertBinary(list.u, pos, (byte[]) value);
                break;

            case 2:
                OsList.nativeInsertDate(list.u, pos, ((Date) value).getTime());
                break;

            case 7:
                OsList.nativeInsertObjectId(list.u, pos, ((ObjectId) value).toString());
                break;

            case 3:
                OsList.nativeInsertDecimal128(list.u, pos, ((Decimal128) value).v, ((Decimal128) value).u);
                break;

            default:
                OsList.nativeInsertString(list.u, pos, (String) value);
                break;
        }
    }

    @Override
    public void n(int pos, Object value) {
        // n overwrites the element at pos with the same conversions as d and k, so when a type's
        // handling changes, all three switches must be changed to match.
        OsList list = (OsList) b;
        switch (elementType) {
            case 1:
                OsList.nativeSetBoolean(list.u, pos, (Boolean) value);
                break;

            case 6:
                OsList.nativeSetLong(list.u, pos, ((Number) value).longValue());
                break;

            case 5:
                OsList.nativeSetFloat(list.u, pos, ((Number) value).floatValue());
                break;

            case 4:
                OsList.nativeSetDouble(list.u, pos, ((Number) value).doubleValue());
                break;

            case 0:
                OsList.nativeSetBinary(list.u, pos, (byte[]) value);
                break;

            case 2:
                OsList.nativeSetDate(list.u, pos, ((Date) value).getTime());
                break;

            case 7:
                OsList.nativeSetObjectId(list.u, pos, ((ObjectId) value).toString());
                break;

            case 3:
                OsList.nativeSetDecimal128(list.u, pos, ((Decimal128) value).v, ((Decimal128) value).u);
                break;

            default:
                OsList.nativeSetString(list.u, pos, (String) value);
                break;
        }
    }
}
