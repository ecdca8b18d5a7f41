/*
 * Builds a p0_2 message through chained calls, each of which first checks w, calling i() and
 * clearing w when it is set, then hands v and its argument to a matching static p0_2 method and
 * returns this builder.
 */
package app.data;

import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.y0_2;

public final class LongListBuilder extends g1_2<p0_2, LongListBuilder> {
    public LongListBuilder() {
        super(p0_2.E());
    }

    public final LongListBuilder addAllLongs(Iterable<? extends Long> values) {
        if (w) {
            i();
            w = false;
        }
        p0_2.F(v, values);
        return this;
    }

    public final LongListBuilder clearValues() {
        if (w) {
            i();
            w = false;
        }
        p0_2.G(v);
        return this;
    }

    public final LongListBuilder addAllValues(Iterable<? extends Long> values) {
        if (w) {
            i();
            w = false;
        }
        p0_2.H(v, values);
        return this;
    }

    public final LongListBuilder clearLongs() {
        if (w) {
            i();
            w = false;
        }
        p0_2.I(v);
        return this;
    }

    public final LongListBuilder addLong(int value) {
        if (w) {
            i();
            w = false;
        }
        p0_2.K(v, value);
        return this;
    }

    /**
     * Passes only an index to p0_2.M; no separate value goes with it.
     */
    public final LongListBuilder setLong(int index) {
        if (w) {
            i();
            w = false;
        }
        p0_2.M(v, index);
        return this;
    }

    /**
     * The marker argument is unused; the builder starts exactly as with the no-argument
     * constructor.
     */
    public LongListBuilder(y0_2 marker) {
        super(p0_2.E());
    }
}
