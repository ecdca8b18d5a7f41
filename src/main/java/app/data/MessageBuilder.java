/*
 * Fluent builder over the m0_2 message held in the inherited field v, which starts from m0_2.D0().
 * Mutators follow one order: if the inherited flag w is set, call the inherited i() and clear w;
 * then pass v and the argument to a static m0_2 helper and return this for chaining. Getters read
 * v directly and skip that step. Item and entry lists come back as unmodifiable views. Item and
 * nested entry builders are turned into messages through their f() before the helper stores them.
 */
package app.data;

import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.gms.internal.measurement.y0_2;

import java.util.Collections;
import java.util.List;

public final class MessageBuilder extends g1_2<m0_2, MessageBuilder> {
    public MessageBuilder() {
        super(m0_2.D0());
    }

    public MessageBuilder(y0_2 registry) {
        super(m0_2.D0());
    }

    public final MessageBuilder setStringValue(String value) {
        // Clearing w right after i() means a chain of mutators calls i() only on its first call,
        // until the base sets w again.
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.j0(this.v, value);
        return this;
    }

    public final MessageBuilder clearStringValue() {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.k0(this.v);
        return this;
    }

    public final MessageBuilder setLongValue(long value) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.l0(this.v, value);
        return this;
    }

    public final MessageBuilder setIntValue(int value) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.m0(this.v, value);
        return this;
    }

    public final MessageBuilder setTextValue(String value) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.n0(this.v, value);
        return this;
    }

    public final MessageBuilder clearTextValue() {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.o0(this.v);
        return this;
    }

    /**
     * Unlike the setters, reads skip the w check, so a getter does not call i().
     */
    public final String getTextValue() {
        return this.v.H();
    }

    public final MessageBuilder setNameValue(String value) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.p0(this.v, value);
        return this;
    }

    public final MessageBuilder setFlagValue(boolean flag) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.q0(this.v, flag);
        return this;
    }

    /**
     * The whole Iterable goes to r0 in one call; no per-element handling happens here.
     */
    public final MessageBuilder addAllEntries(Iterable<? extends g0_2> values) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.r0(this.v, values);
        return this;
    }

    public final MessageBuilder clearEntries() {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.s0(this.v);
        return this;
    }

    public final MessageBuilder clearOptionalValue() {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.E0(this.v);
        return this;
    }

    public final MessageBuilder setTitleValue(String value) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.V0(this.v, value);
        return this;
    }

    public final MessageBuilder setIndexValue(int value) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.W0(this.v, value);
        return this;
    }

    public final MessageBuilder clearIndexValue() {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.X0(this.v);
        return this;
    }

    public final MessageBuilder setTimestampValue(long timestampMs) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.Y0(this.v, timestampMs);
        return this;
    }

    public final MessageBuilder setDurationValue(long duration) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.Z0(this.v, duration);
        return this;
    }

    public final MessageBuilder clearDurationValue() {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2 message = this.v;
        int i = m0_2.zza;
        throw null;
    }

    public final MessageBuilder clearSummaryValue() {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.a1(this.v);
        return this;
    }

    public final MessageBuilder setCountValue(int count) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.b1(this.v, count);
        return this;
    }

    public final MessageBuilder setLabelValue(String value) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.c1(this.v, value);
        return this;
    }

    public final MessageBuilder addAllCounts(Iterable<? extends Integer> values) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.d1(this.v, values);
        return this;
    }

    public final MessageBuilder setBeginValue(long begin) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.e1(this.v, begin);
        return this;
    }

    public final MessageBuilder setEndValue(long end) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.f1(this.v, end);
        return this;
    }

    public final String getLabelValue() {
        return this.v.z0();
    }

    public final MessageBuilder setHostValue(String value) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.g1(this.v, value);
        return this;
    }

    public final MessageBuilder setPathValue(String value) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.h1(this.v, value);
        return this;
    }

    /**
     * Wraps the message's item list in Collections.unmodifiableList, so callers cannot add or
     * remove through the returned list and must use the item mutators instead.
     */
    public final List<i0_2> getItemList() {
        return Collections.unmodifiableList(((m0_2) this.v).i1());
    }

    /**
     * getItemCount and getItem allow indexed walks without building the list view.
     */
    public final int getItemCount() {
        return this.v.j1();
    }

    public final i0_2 getItem(int index) {
        return this.v.k1(index);
    }

    /**
     * The builder argument is converted with item.f() first, so the helper receives a built
     * message rather than the builder.
     */
    public final MessageBuilder setItemAt(int index, RealmContactProxy item) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.F0(this.v, index, item.f());
        return this;
    }

    /**
     * Takes a builder like setItemAt and stores the message made by item.f().
     */
    public final MessageBuilder addItem(RealmContactProxy item) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.G0(this.v, item.f());
        return this;
    }

    public final MessageBuilder addAllItemList(Iterable<? extends i0_2> items) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.H0(this.v, items);
        return this;
    }

    public final MessageBuilder clearItems() {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.I0(this.v);
        return this;
    }

    public final MessageBuilder removeItem(int index) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.J0(this.v, index);
        return this;
    }

    /**
     * Read-only view of the r0_2 entries, made the same way getItemList wraps the items.
     */
    public final List<r0_2> getEntryList() {
        return Collections.unmodifiableList(((m0_2) this.v).l1());
    }

    public final MessageBuilder clearHostValue() {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.V(this.v);
        return this;
    }

    public final int getEntryCount() {
        return this.v.m1();
    }

    public final MessageBuilder setKeyValue(String value) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.W(this.v, value);
        return this;
    }

    public final r0_2 getEntry(int index) {
        return this.v.n1(index);
    }

    public final MessageBuilder setDescriptionValue(String value) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.X(this.v, value);
        return this;
    }

    /**
     * Entries arrive as built r0_2 messages and are stored as given, unlike items, which arrive as
     * builders.
     */
    public final MessageBuilder setEntryAt(int index, r0_2 entry) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.K0(this.v, index, entry);
        return this;
    }

    public final MessageBuilder setSourceValue(String value) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.Y(this.v, value);
        return this;
    }

    public final MessageBuilder addEntry(r0_2 entry) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.L0(this.v, entry);
        return this;
    }

    public final MessageBuilder setPriorityValue(int value) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.Z(this.v, value);
        return this;
    }

    /**
     * Despite the name, this passes entryBuilder.f() to L0, the same helper addEntry uses, so it
     * adds an entry and repeated calls add several.
     */
    public final MessageBuilder setNested(EntryBuilder entryBuilder) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.L0(this.v, entryBuilder.f());
        return this;
    }

    public final MessageBuilder setAliasValue(String value) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.a0(this.v, value);
        return this;
    }

    public final MessageBuilder setLevelValue(int value) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.M0(this.v, value);
        return this;
    }

    public final String getSignatureValue() {
        return this.v.s();
    }

    public final MessageBuilder setWeightValue(long value) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.N0(this.v, value);
        return this;
    }

    public final MessageBuilder setSuffixValue(String value) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.b0(this.v, value);
        return this;
    }

    public final long getTotalValue() {
        return this.v.r1();
    }

    public final MessageBuilder setRegionValue(String value) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.c0(this.v, value);
        return this;
    }

    public final MessageBuilder setStartValue(long value) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.O0(this.v, value);
        return this;
    }

    public final MessageBuilder setExpiryValue(long value) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.d0(this.v, value);
        return this;
    }

    public final long getElapsedValue() {
        return this.v.t1();
    }

    public final MessageBuilder clearExpiryValue() {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.e0(this.v);
        return this;
    }

    public final MessageBuilder setStopValue(long value) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.P0(this.v, value);
        return this;
    }

    public final MessageBuilder setOwnerValue(String value) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.f0(this.v, value);
        return this;
    }

    public final MessageBuilder setResetValue(long value) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.Q0(this.v, value);
        return this;
    }

    public final MessageBuilder clearOwnerValue() {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.g0(this.v);
        return this;
    }

    public final MessageBuilder clearResetValue() {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.R0(this.v);
        return this;
    }

    public final MessageBuilder setEnabledValue(boolean enabled) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.h0(this.v, enabled);
        return this;
    }

    public final MessageBuilder setOffsetValue(long value) {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.T(this.v, value);
        return this;
    }

    public final MessageBuilder clearFlagValue() {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.i0(this.v);
        return this;
    }

    public final MessageBuilder clearLabelValue() {
        if (this.w) {
            i();
            this.w = false;
        }
        m0_2.U(this.v);
        return this;
    }
}
