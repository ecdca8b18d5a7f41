/*
 * Backs the RealmInvoiceSettings model with a Realm table row. w3_2 subclasses the model and
 * overrides every realmGet$/realmSet$ accessor to read or write the row held in ProxyState v,
 * using the column keys that the nested a_2 resolves by property name. The static block describes
 * the 18-property table in w, with id as the key that c() and d() look rows up by, and two links
 * to RealmPrintContactDetails and RealmPrintStatements. A proxy gets its realm, row and column
 * keys through a() from the object context in BaseRealm.D, so that context must be filled before a
 * proxy is constructed, as c() does. c() copies an object graph into a Realm through
 * OsObjectBuilder and returns proxies, while d() and e() write rows through native Table calls and
 * return or record row indexes; each of them takes a cache map so an object reached twice, or
 * through a cycle, maps to one result.
 */
package io.realm;

import com.zenvonor.accounting.settings.entities.RealmInvoiceSettings;
import com.zenvonor.accounting.settings.entities.RealmPrintContactDetails;
import com.zenvonor.accounting.settings.entities.RealmPrintStatements;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends the model class so a w3_2 can be returned wherever a RealmInvoiceSettings is expected,
 * as c() does, and implements RealmObjectProxy so other code can reach its ProxyState through b().
 */
public class w3_2 extends RealmInvoiceSettings
    implements RealmObjectProxy {

    /**
     * Holds one column key per persisted property of RealmInvoiceSettings; the accessors, c(), d()
     * and e() index the row with these keys rather than with property names.
     */
    public static final class a_2 extends ColumnInfo {
        /**
         * The keys follow schema order: e is id, f sync, g creationDate, h updateDate, i the
         * invoice terms, j and k the two default notes, l and m the two percentages, n
         * defaultPaymentAccount, o and p the quote and estimate terms, q to t the four day counts,
         * u printContactDetails and v printStatements.
         */
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;
        public long n;
        public long o;
        public long p;
        public long q;
        public long r;
        public long s;
        public long t;
        public long u;
        public long v;

        /**
         * Resolves every key from the RealmInvoiceSettings object schema in schemaInfo, passing
         * each property name twice to a(); the names used here are the same strings declared in
         * the static block below and have to stay in step with them.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            // 18 is the number of keys this constructor fills, one per property declared in the
            // schema.
            super(18, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmInvoiceSettings");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("sync", "sync", objectSchemaInfo);
            this.g = a("creationDate", "creationDate", objectSchemaInfo);
            this.h = a("updateDate", "updateDate", objectSchemaInfo);
            this.i = a("invoiceTermsAndConditions", "invoiceTermsAndConditions", objectSchemaInfo);
            this.j = a("defaultNoteOnInvoice", "defaultNoteOnInvoice", objectSchemaInfo);
            this.k = a("defaultNoteOnCreditNote", "defaultNoteOnCreditNote", objectSchemaInfo);
            this.l = a("latePaymentPercentage", "latePaymentPercentage", objectSchemaInfo);
            this.m = a("promptPaymentPercentage", "promptPaymentPercentage", objectSchemaInfo);
            this.n = a("defaultPaymentAccount", "defaultPaymentAccount", objectSchemaInfo);
            this.o = a("quoteTermsAndConditions", "quoteTermsAndConditions", objectSchemaInfo);
            this.p = a("estimateTermsAndConditions", "estimateTermsAndConditions", objectSchemaInfo);
            this.q = a("customerDefaultCreditDays", "customerDefaultCreditDays", objectSchemaInfo);
            this.r = a("vendorDefaultCreditDays", "vendorDefaultCreditDays", objectSchemaInfo);
            this.s = a("defaultQuoteExpiryDays", "defaultQuoteExpiryDays", objectSchemaInfo);
            this.t = a("defaultEstimateExpiryDays", "defaultEstimateExpiryDays", objectSchemaInfo);
            this.u = a("printContactDetails", "printContactDetails", objectSchemaInfo);
            this.v = a("printStatements", "printStatements", objectSchemaInfo);
        }

        /**
         * Copies all 18 keys from src to dst. Both arguments are cast to a_2 before anything is
         * copied, so passing any other ColumnInfo subclass throws ClassCastException and leaves
         * dst untouched.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final w3_2.a_2 src2 = (w3_2.a_2) src;
            final w3_2.a_2 dst2 = (w3_2.a_2) dst;
            dst2.e = src2.e;
            dst2.f = src2.f;
            dst2.g = src2.g;
            dst2.h = src2.h;
            dst2.i = src2.i;
            dst2.j = src2.j;
            dst2.k = src2.k;
            dst2.l = src2.l;
            dst2.m = src2.m;
            dst2.n = src2.n;
            dst2.o = src2.o;
            dst2.p = src2.p;
            dst2.q = src2.q;
            dst2.r = src2.r;
            dst2.s = src2.s;
            dst2.t = src2.t;
            dst2.u = src2.u;
            dst2.v = src2.v;
        }
    }

    /**
     * Description of the RealmInvoiceSettings table, built once in the static block when the class
     * is first loaded.
     */
    public static final OsObjectSchemaInfo w;
    /**
     * Column keys for this proxy, taken from the object context in a(); every accessor indexes the
     * bound row with them.
     */
    public w3_2.a_2 u;
    /**
     * Binds this proxy to its realm (v.e) and row (v.c), and carries the context values that a()
     * stores in v.f and v.g; it is null until a() runs, so any accessor called before that throws
     * NullPointerException.
     */
    public ProxyState<RealmInvoiceSettings> v;

    static {
        // The builder is sized for 18 properties, matching the 18 calls that follow and the 18
        // keys in a_2.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmInvoiceSettings", false, 18, 0);
        // id is the only property declared with true as its fourth argument, and it is the column
        // that c(), d() and e() search by when looking for an existing row.
        builder.b("", "id", RealmFieldType.STRING, true, false, true);
        builder.b("", "sync", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "creationDate", RealmFieldType.DATE, false, false, true);
        builder.b("", "updateDate", RealmFieldType.DATE, false, false, true);
        builder.b("", "invoiceTermsAndConditions", RealmFieldType.STRING, false, false, true);
        builder.b("", "defaultNoteOnInvoice", RealmFieldType.STRING, false, false, true);
        builder.b("", "defaultNoteOnCreditNote", RealmFieldType.STRING, false, false, true);
        builder.b("", "latePaymentPercentage", RealmFieldType.DOUBLE, false, false, true);
        builder.b("", "promptPaymentPercentage", RealmFieldType.DOUBLE, false, false, true);
        builder.b("", "defaultPaymentAccount", RealmFieldType.STRING, false, false, true);
        builder.b("", "quoteTermsAndConditions", RealmFieldType.STRING, false, false, true);
        builder.b("", "estimateTermsAndConditions", RealmFieldType.STRING, false, false, true);
        builder.b("", "customerDefaultCreditDays", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "vendorDefaultCreditDays", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "defaultQuoteExpiryDays", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "defaultEstimateExpiryDays", RealmFieldType.INTEGER, false, false, true);
        // The two link properties are added through builder.a with the name of the target class
        // instead of through builder.b with a field type and flags.
        builder.a("", "printContactDetails", RealmFieldType.OBJECT, "RealmPrintContactDetails");
        builder.a("", "printStatements", RealmFieldType.OBJECT, "RealmPrintStatements");
        // The finished description is kept in w; the builder is not used after this line.
        w = builder.c();
    }

    /**
     * v is dereferenced here, so a() must already have assigned it when this body runs; c() fills
     * the shared object context right before each new w3_2(), which is where a() finds the realm,
     * row and column keys.
     */
    public w3_2() {
        v.c();
    }

    @Override
    public void a() {
        if (this.v != null) {
            return;
        }
        // The context from BaseRealm.D is cast to BaseRealm.RealmObjectContext; its c field is
        // then cast to a_2, so it must carry column info built for this table, as c() provides
        // both from its columnInfo argument and from the realm's schema.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        this.u = (w3_2.a_2) context.c;
        this.v = new ProxyState<RealmInvoiceSettings>(this);
        // These are the same context fields c() assigns before construction: a is the realm, b the
        // row, d the flag the setters test through v.f, and e the excludeFields list that the link
        // setters search through v.g.
        v.e = context.a;
        v.c = context.b;
        v.f = context.d;
        v.g = context.e;
    }

    /**
     * Calls v.e.d() before reading, as every getter here does, then reads the string in column u.e
     * of the bound row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        v.e.d();
        return v.c.z(u.e);
    }

    @Override
    public void realmSet$id(String value) {
        if (v.b) {
            return;
        } else {
            throw n0_2.a(v.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * The column value is narrowed to int; values stored through realmSet$sync fit, but a wider
     * stored value such as 4294967297 would come back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$sync() {
        v.e.d();
        return (int) v.c.l(u.f);
    }

    /**
     * Two write paths. In the v.b branch nothing is written unless v.f is true, and the write then
     * goes through the table from row.f() at the row index row.H() with a final true argument; c()
     * sets context.d, the source of v.f, to false, so proxies built there return early. Otherwise
     * v.e.d() runs first and the value is written through the row itself.
     */
    @Override
    public void realmSet$sync(int value) {
        if (v.b) {
            if (!v.f) {
                return;
            }
            final Row row = v.c;
            row.f().u(u.f, row.H(), value, true);
        } else {
            v.e.d();
            v.c.o(u.f, value);
        }
    }

    /**
     * Reads column u.g of the bound row and returns it as a java.util.Date.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$creationDate() {
        v.e.d();
        return (java.util.Date) v.c.p(u.g);
    }

    /**
     * null is rejected with IllegalArgumentException in both branches, and the check comes before
     * any write, so a failed call leaves the stored date as it was. In the v.b branch the check
     * happens only after v.f is found true, so with v.f false even null returns quietly.
     */
    @Override
    public void realmSet$creationDate(Date value) {
        if (v.b) {
            if (!v.f) {
                return;
            }
            final Row row = v.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
            }
            row.f().r(u.g, row.H(), value, true);
        } else {
            v.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
            }
            v.c.C(u.g, value);
        }
    }

    /**
     * Same read as realmGet$creationDate, on column u.h.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$updateDate() {
        v.e.d();
        return (java.util.Date) v.c.p(u.h);
    }

    /**
     * Mirrors realmSet$creationDate for column u.h, including the order of checks: with v.b set
     * and v.f false, null is ignored rather than rejected.
     */
    @Override
    public void realmSet$updateDate(Date value) {
        if (v.b) {
            if (!v.f) {
                return;
            }
            final Row row = v.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
            }
            row.f().r(u.h, row.H(), value, true);
        } else {
            v.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
            }
            v.c.C(u.h, value);
        }
    }

    /**
     * Reads column u.i as a string. The setter below rejects null, but d() and e() pass a null
     * value from the source object on to nativeSetNull.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$invoiceTermsAndConditions() {
        v.e.d();
        return v.c.z(u.i);
    }

    /**
     * String setters follow the date pattern: null throws IllegalArgumentException before any
     * write, the v.b branch writes through row.f().w at row.H(), and the other branch calls
     * v.e.d() before writing through v.c.e.
     */
    @Override
    public void realmSet$invoiceTermsAndConditions(String value) {
        if (v.b) {
            if (!v.f) {
                return;
            }
            final Row row = v.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'invoiceTermsAndConditions' to null.");
            }
            row.f().w(u.i, row.H(), value, true);
        } else {
            v.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'invoiceTermsAndConditions' to null.");
            }
            v.c.e(u.i, value);
        }
    }

    /**
     * Reads column u.j as a string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$defaultNoteOnInvoice() {
        v.e.d();
        return v.c.z(u.j);
    }

    /**
     * Same pattern as realmSet$invoiceTermsAndConditions, writing column u.j; an empty string is
     * accepted, only null throws.
     */
    @Override
    public void realmSet$defaultNoteOnInvoice(String value) {
        if (v.b) {
            if (!v.f) {
                return;
            }
            final Row row = v.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defaultNoteOnInvoice' to null.");
            }
            row.f().w(u.j, row.H(), value, true);
        } else {
            v.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defaultNoteOnInvoice' to null.");
            }
            v.c.e(u.j, value);
        }
    }

    /**
     * Reads column u.k as a string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$defaultNoteOnCreditNote() {
        v.e.d();
        return v.c.z(u.k);
    }

    /**
     * Same null rule and two write paths as the other string setters, for column u.k.
     */
    @Override
    public void realmSet$defaultNoteOnCreditNote(String value) {
        if (v.b) {
            if (!v.f) {
                return;
            }
            final Row row = v.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defaultNoteOnCreditNote' to null.");
            }
            row.f().w(u.k, row.H(), value, true);
        } else {
            v.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defaultNoteOnCreditNote' to null.");
            }
            v.c.e(u.k, value);
        }
    }

    /**
     * Reads column u.l and returns it as a double.
     */
    @Override
    @SuppressWarnings("cast")
    public double realmGet$latePaymentPercentage() {
        v.e.d();
        return (double) v.c.w(u.l);
    }

    /**
     * A primitive double cannot be null, so unlike the string and date setters there is no null
     * check; any value, including NaN or a negative percentage, is passed on unchanged.
     */
    @Override
    public void realmSet$latePaymentPercentage(double value) {
        if (v.b) {
            if (!v.f) {
                return;
            }
            final Row row = v.c;
            row.f().s(u.l, row.H(), value, true);
        } else {
            v.e.d();
            v.c.E(u.l, value);
        }
    }

    /**
     * Reads column u.m and returns it as a double.
     */
    @Override
    @SuppressWarnings("cast")
    public double realmGet$promptPaymentPercentage() {
        v.e.d();
        return (double) v.c.w(u.m);
    }

    /**
     * Same two write paths as realmSet$latePaymentPercentage, for column u.m.
     */
    @Override
    public void realmSet$promptPaymentPercentage(double value) {
        if (v.b) {
            if (!v.f) {
                return;
            }
            final Row row = v.c;
            row.f().s(u.m, row.H(), value, true);
        } else {
            v.e.d();
            v.c.E(u.m, value);
        }
    }

    /**
     * Reads column u.n as a string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$defaultPaymentAccount() {
        v.e.d();
        return v.c.z(u.n);
    }

    /**
     * Same null rule and write paths as the other string setters, for column u.n.
     */
    @Override
    public void realmSet$defaultPaymentAccount(String value) {
        if (v.b) {
            if (!v.f) {
                return;
            }
            final Row row = v.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defaultPaymentAccount' to null.");
            }
            row.f().w(u.n, row.H(), value, true);
        } else {
            v.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defaultPaymentAccount' to null.");
            }
            v.c.e(u.n, value);
        }
    }

    /**
     * Reads column u.o as a string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$quoteTermsAndConditions() {
        v.e.d();
        return v.c.z(u.o);
    }

    /**
     * Same null rule and write paths as the other string setters, for column u.o.
     */
    @Override
    public void realmSet$quoteTermsAndConditions(String value) {
        if (v.b) {
            if (!v.f) {
                return;
            }
            final Row row = v.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'quoteTermsAndConditions' to null.");
            }
            row.f().w(u.o, row.H(), value, true);
        } else {
            v.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'quoteTermsAndConditions' to null.");
            }
            v.c.e(u.o, value);
        }
    }

    /**
     * Reads column u.p as a string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$estimateTermsAndConditions() {
        v.e.d();
        return v.c.z(u.p);
    }

    /**
     * Same null rule and write paths as the other string setters, for column u.p.
     */
    @Override
    public void realmSet$estimateTermsAndConditions(String value) {
        if (v.b) {
            if (!v.f) {
                return;
            }
            final Row row = v.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'estimateTermsAndConditions' to null.");
            }
            row.f().w(u.p, row.H(), value, true);
        } else {
            v.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'estimateTermsAndConditions' to null.");
            }
            v.c.e(u.p, value);
        }
    }

    /**
     * Reads column u.q, narrowing the stored value to int as realmGet$sync does.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$customerDefaultCreditDays() {
        v.e.d();
        return (int) v.c.l(u.q);
    }

    /**
     * Same two write paths as realmSet$sync, for column u.q; negative or zero day counts are not
     * rejected.
     */
    @Override
    public void realmSet$customerDefaultCreditDays(int value) {
        if (v.b) {
            if (!v.f) {
                return;
            }
            final Row row = v.c;
            row.f().u(u.q, row.H(), value, true);
        } else {
            v.e.d();
            v.c.o(u.q, value);
        }
    }

    /**
     * Reads column u.r, narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$vendorDefaultCreditDays() {
        v.e.d();
        return (int) v.c.l(u.r);
    }

    /**
     * Same two write paths as realmSet$sync, for column u.r.
     */
    @Override
    public void realmSet$vendorDefaultCreditDays(int value) {
        if (v.b) {
            if (!v.f) {
                return;
            }
            final Row row = v.c;
            row.f().u(u.r, row.H(), value, true);
        } else {
            v.e.d();
            v.c.o(u.r, value);
        }
    }

    /**
     * Reads column u.s, narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$defaultQuoteExpiryDays() {
        v.e.d();
        return (int) v.c.l(u.s);
    }

    /**
     * Same two write paths as realmSet$sync, for column u.s.
     */
    @Override
    public void realmSet$defaultQuoteExpiryDays(int value) {
        if (v.b) {
            if (!v.f) {
                return;
            }
            final Row row = v.c;
            row.f().u(u.s, row.H(), value, true);
        } else {
            v.e.d();
            v.c.o(u.s, value);
        }
    }

    /**
     * Reads column u.t, narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$defaultEstimateExpiryDays() {
        v.e.d();
        return (int) v.c.l(u.t);
    }

    /**
     * Same two write paths as realmSet$sync, for column u.t.
     */
    @Override
    public void realmSet$defaultEstimateExpiryDays(int value) {
        if (v.b) {
            if (!v.f) {
                return;
            }
            final Row row = v.c;
            row.f().u(u.t, row.H(), value, true);
        } else {
            v.e.d();
            v.c.o(u.t, value);
        }
    }

    /**
     * Returns null when v.c.t(u.u) is true; otherwise passes the value from v.c.x(u.u) to v.e.q
     * together with the target class, false and an empty string list, and returns what v.e.q gives
     * back.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmPrintContactDetails realmGet$printContactDetails() {
        v.e.d();
        if (v.c.t(u.u)) {
            return null;
        }
        return v.e.q(RealmPrintContactDetails.class, v.c.x(u.u), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the link in column u.u. A null value clears it through r on the row; a
     * non-null value is first passed to v.a and then linked by the row index H() of its own row,
     * read through its ProxyState.
     */
    @Override
    public void realmSet$printContactDetails(RealmPrintContactDetails value) {
        if (v.b) {
            if (!v.f) {
                return;
            }
            // Excluded fields are left untouched.
            if (v.g.contains("printContactDetails")) {
                return;
            }
            // Unmanaged objects are copied into the Realm first.
            else if (value != null && !RealmObject.isManaged(value)) {
                // The value returned by Q replaces value, so the link below uses the row of that
                // result, not the caller's unmanaged object.
                value = ((Realm) v.e).Q(value);
            }

            final Row row = v.c;
            // null clears the link instead of throwing, unlike the string and date setters.
            if (value == null) {
                row.r(u.u);
            } else {
                v.a(value);
                row.f().t(u.u, row.H(), ((RealmObjectProxy) value).b().c.H(), true);
            }
        } else {
            // This branch has no copy step, so value has to be a RealmObjectProxy for the cast at
            // the end to succeed.
            v.e.d();
            if (value == null) {
                v.c.r(u.u);
                return;
            }
            v.a(value);
            v.c.m(u.u, ((RealmObjectProxy) value).b().c.H());
        }
    }

    /**
     * Same lookup as realmGet$printContactDetails, on column u.v with RealmPrintStatements as the
     * target class.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmPrintStatements realmGet$printStatements() {
        v.e.d();
        if (v.c.t(u.v)) {
            return null;
        }
        return v.e.q(RealmPrintStatements.class, v.c.x(u.v), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$printContactDetails, for column u.v: names found in v.g return early,
     * an unmanaged value is replaced by the result of Q, and null clears the link.
     */
    @Override
    public void realmSet$printStatements(RealmPrintStatements value) {
        if (v.b) {
            if (!v.f) {
                return;
            }
            // Excluded fields are left untouched.
            if (v.g.contains("printStatements")) {
                return;
            }
            // Unmanaged objects are copied into the Realm first.
            else if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) v.e).Q(value);
            }

            final Row row = v.c;
            if (value == null) {
                row.r(u.v);
            } else {
                v.a(value);
                row.f().t(u.v, row.H(), ((RealmObjectProxy) value).b().c.H(), true);
            }
        } else {
            v.e.d();
            if (value == null) {
                v.c.r(u.v);
                return;
            }
            v.a(value);
            v.c.m(u.v, ((RealmObjectProxy) value).b().c.H());
        }
    }

    /**
     * Copies object into realm and returns the RealmInvoiceSettings to use there. With update true
     * and a row whose id matches, it wraps that row in a new proxy and rewrites its columns
     * through OsObjectBuilder; otherwise it builds a new row, wraps it, and then sets the two
     * links through the proxy. Linked objects are copied by y3_2.c and a4_2.c with the same cache
     * and flags, so a source met twice reuses its first result.
     */
    public static RealmInvoiceSettings c(Realm realm, w3_2.a_2 columnInfo, RealmInvoiceSettings object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A non-frozen proxy whose v.e is set is checked against the target: differing v fields on
        // the two realms throw, and an equal w.c string (the value equals() calls path) means the
        // object already belongs here and is returned as is. Frozen proxies skip this check and
        // are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.b().e != null) {
                final BaseRealm otherRealm = cachedRealmObject.b().e;
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.w.c.equals(realm.w.c)) {
                    return object;
                }
            }
        }
        // objectContext is fetched here and used only if the update path has to bind a proxy to an
        // existing row.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        // A source object already copied earlier in this call chain returns its earlier result,
        // which also stops cycles between linked objects.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmInvoiceSettings) cachedRealmObject;
        }

        RealmInvoiceSettings realmObject = null;
        boolean canUpdate = update;
        // canUpdate starts as update and drops to false when no row carries this id, sending the
        // call to the insert path below.
        if (canUpdate) {
            Table table = realm.E.j(RealmInvoiceSettings.class);
            long pkColumnIndex = columnInfo.e;
            // table.b is given the id column key and the id; -1 marks a missing row. Example:
            // update true with id "A1" and no such row gives -1, canUpdate becomes false, and the
            // object is inserted as a new row.
            long rowIndex = table.b(pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The context is filled before new w3_2() because a() reads it during
                // construction; objectContext.a() runs in the finally block whether or not
                // construction throws.
                try {
                    UncheckedRow row = table.l(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new w3_2();
                    // The proxy is cached before any column or link is written, so a link that
                    // leads back to this object resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Update path: every column, id included, is gathered in one builder created with flags,
        // and the proxy made above already points at the matched row, so it is what gets returned.
        if (canUpdate) {
            Table table = realm.E.j(RealmInvoiceSettings.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.r(columnInfo.e, object.realmGet$id());
            builder.h(columnInfo.f, object.realmGet$sync());
            builder.b(columnInfo.g, object.realmGet$creationDate());
            builder.b(columnInfo.h, object.realmGet$updateDate());
            builder.r(columnInfo.i, object.realmGet$invoiceTermsAndConditions());
            builder.r(columnInfo.j, object.realmGet$defaultNoteOnInvoice());
            builder.r(columnInfo.k, object.realmGet$defaultNoteOnCreditNote());
            builder.d(columnInfo.l, object.realmGet$latePaymentPercentage());
            builder.d(columnInfo.m, object.realmGet$promptPaymentPercentage());
            builder.r(columnInfo.n, object.realmGet$defaultPaymentAccount());
            builder.r(columnInfo.o, object.realmGet$quoteTermsAndConditions());
            builder.r(columnInfo.p, object.realmGet$estimateTermsAndConditions());
            builder.h(columnInfo.q, object.realmGet$customerDefaultCreditDays());
            builder.h(columnInfo.r, object.realmGet$vendorDefaultCreditDays());
            builder.h(columnInfo.s, object.realmGet$defaultQuoteExpiryDays());
            builder.h(columnInfo.t, object.realmGet$defaultEstimateExpiryDays());

            RealmPrintContactDetails printContactDetailsObj = object.realmGet$printContactDetails();
            // A null link is added to the builder as null through nativeAddNull on builder.w.
            if (printContactDetailsObj == null) {
                OsObjectBuilder.nativeAddNull(builder.w, columnInfo.u);
            } else {
                // A linked object already in cache is added directly; otherwise y3_2.c copies it
                // with update passed as true, and that result is added to the builder.
                RealmPrintContactDetails cachePrintContactDetails = (RealmPrintContactDetails) cache.get(printContactDetailsObj);
                if (cachePrintContactDetails != null) {
                    builder.p(columnInfo.u, cachePrintContactDetails);
                } else {
                    RealmSchema schema = realm.E;
                    schema.a();
                    builder.p(columnInfo.u, y3_2.c(realm, (y3_2.a_2) schema.f.a(RealmPrintContactDetails.class), printContactDetailsObj, true, cache, flags));
                }
            }

            RealmPrintStatements printStatementsObj = object.realmGet$printStatements();
            if (printStatementsObj == null) {
                OsObjectBuilder.nativeAddNull(builder.w, columnInfo.v);
            } else {
                // Same handling for printStatements, copied by a4_2.c with update passed as true
                // when it is not cached.
                RealmPrintStatements cachePrintStatements = (RealmPrintStatements) cache.get(printStatementsObj);
                if (cachePrintStatements != null) {
                    builder.p(columnInfo.v, cachePrintStatements);
                } else {
                    RealmSchema schema = realm.E;
                    schema.a();
                    builder.p(columnInfo.v, a4_2.c(realm, (a4_2.a_2) schema.f.a(RealmPrintStatements.class), printStatementsObj, true, cache, flags));
                }
            }
            // builder.B() runs only after both linked objects have been resolved, so the builder
            // already holds their results.
            builder.B();
            return realmObject;
        }

        // Insert path, reached when update is false or when no row matched the id.
        RealmObjectProxy cachedCopy = cache.get(object);
        if (cachedCopy != null) {
            return (RealmInvoiceSettings) cachedCopy;
        }

        // Scalar columns, id included, are gathered first; the links are set only after the row
        // exists and is cached.
        Table table = realm.E.j(RealmInvoiceSettings.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.r(columnInfo.e, object.realmGet$id());
        builder.h(columnInfo.f, object.realmGet$sync());
        builder.b(columnInfo.g, object.realmGet$creationDate());
        builder.b(columnInfo.h, object.realmGet$updateDate());
        builder.r(columnInfo.i, object.realmGet$invoiceTermsAndConditions());
        builder.r(columnInfo.j, object.realmGet$defaultNoteOnInvoice());
        builder.r(columnInfo.k, object.realmGet$defaultNoteOnCreditNote());
        builder.d(columnInfo.l, object.realmGet$latePaymentPercentage());
        builder.d(columnInfo.m, object.realmGet$promptPaymentPercentage());
        builder.r(columnInfo.n, object.realmGet$defaultPaymentAccount());
        builder.r(columnInfo.o, object.realmGet$quoteTermsAndConditions());
        builder.r(columnInfo.p, object.realmGet$estimateTermsAndConditions());
        builder.h(columnInfo.q, object.realmGet$customerDefaultCreditDays());
        builder.h(columnInfo.r, object.realmGet$vendorDefaultCreditDays());
        builder.h(columnInfo.s, object.realmGet$defaultQuoteExpiryDays());
        builder.h(columnInfo.t, object.realmGet$defaultEstimateExpiryDays());

        // Create the underlying object and cache it before setting any object/objectlist references. This will allow us to break any circular dependencies by using the object cache.
        UncheckedRow row = builder.t();
        // The new row is bound to a fresh proxy as in the update path, but the column info comes
        // from the realm's schema rather than from the columnInfo argument.
        BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        RealmSchema copySchema = realm.E;
        copySchema.a();
        ColumnInfo copyColumnInfo = copySchema.f.a(RealmInvoiceSettings.class);
        List<String> excludeFields = Collections.emptyList();
        copyContext.a = realm;
        copyContext.b = row;
        copyContext.c = copyColumnInfo;
        copyContext.d = false;
        copyContext.e = excludeFields;
        w3_2 realmObjectCopy = new w3_2();
        copyContext.a();
        // Caching happens after construction and before the links, so a linked object that refers
        // back to object finds this proxy instead of being copied again.
        cache.put(object, realmObjectCopy);

        // Links are set through the proxy's own setters: null clears the link, a cached target is
        // reused, and an uncached one is copied by y3_2.c with the caller's update value.
        RealmPrintContactDetails printContactDetailsObj = object.realmGet$printContactDetails();
        if (printContactDetailsObj == null) {
            realmObjectCopy.realmSet$printContactDetails(null);
        } else {
            RealmPrintContactDetails cachePrintContactDetails = (RealmPrintContactDetails) cache.get(printContactDetailsObj);
            if (cachePrintContactDetails != null) {
                realmObjectCopy.realmSet$printContactDetails(cachePrintContactDetails);
            } else {
                RealmSchema schema = realm.E;
                schema.a();
                realmObjectCopy.realmSet$printContactDetails(y3_2.c(realm, (y3_2.a_2) schema.f.a(RealmPrintContactDetails.class), printContactDetailsObj, update, cache, flags));
            }
        }

        // Same steps for printStatements, copied by a4_2.c when not cached.
        RealmPrintStatements printStatementsObj = object.realmGet$printStatements();
        if (printStatementsObj == null) {
            realmObjectCopy.realmSet$printStatements(null);
        } else {
            RealmPrintStatements cachePrintStatements = (RealmPrintStatements) cache.get(printStatementsObj);
            if (cachePrintStatements != null) {
                realmObjectCopy.realmSet$printStatements(cachePrintStatements);
            } else {
                RealmSchema schema = realm.E;
                schema.a();
                realmObjectCopy.realmSet$printStatements(a4_2.c(realm, (a4_2.a_2) schema.f.a(RealmPrintStatements.class), printStatementsObj, update, cache, flags));
            }
        }
        // Returns the proxy over the new row; its scalar columns came from builder.t() and its
        // links from the setters above.
        return realmObjectCopy;
    }

    /**
     * Writes object into realm through native Table calls and returns its row index. A non-frozen
     * proxy from a realm with the same w.c path returns its own row index without writing.
     * Otherwise the row is found by id or created, stored in cache at once, and every column is
     * overwritten from the object's getters, with linked objects written by y3_2.e and a4_2.e
     * through the same cache.
     */
    public static long d(Realm realm, RealmInvoiceSettings object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.b().e != null && objectProxy.b().e.w.c.equals(realm.w.c)) {
                return objectProxy.b().c.H();
            }
        }
        Table table = realm.E.j(RealmInvoiceSettings.class);
        long tableNativePtr = table.u;
        RealmSchema schema = realm.E;
        schema.a();
        w3_2.a_2 columnInfo = (w3_2.a_2) schema.f.a(RealmInvoiceSettings.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        Object primaryKeyValue2 = primaryKeyValue;
        // A null id skips the search and leaves rowIndex at -1, so a new row is created with a
        // null key; a non-null id reuses the first row that has it. Example: id "A1" found at row
        // 7 overwrites row 7's columns, while a missing "A1" creates a row.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue2);
        }
        // The row index is cached before any link is written, so a link chain that leads back to
        // object reads this index from cache instead of writing the object again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$sync(), false);
        java.util.Date realmGet$creationDate = object.realmGet$creationDate();
        if (realmGet$creationDate != null) {
            // Dates are stored as milliseconds from Date.getTime(); a Date 1500 ms after the epoch
            // is written as 1500. A null date goes to nativeSetNull instead of throwing, unlike
            // realmSet$creationDate.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.g, rowIndex, realmGet$creationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        java.util.Date realmGet$updateDate = object.realmGet$updateDate();
        if (realmGet$updateDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, rowIndex, realmGet$updateDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$invoiceTermsAndConditions = object.realmGet$invoiceTermsAndConditions();
        if (realmGet$invoiceTermsAndConditions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$invoiceTermsAndConditions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$defaultNoteOnInvoice = object.realmGet$defaultNoteOnInvoice();
        if (realmGet$defaultNoteOnInvoice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$defaultNoteOnInvoice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$defaultNoteOnCreditNote = object.realmGet$defaultNoteOnCreditNote();
        if (realmGet$defaultNoteOnCreditNote != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$defaultNoteOnCreditNote, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        // Primitive columns need no null check and are written straight from the getters.
        Table.nativeSetDouble(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$latePaymentPercentage(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$promptPaymentPercentage(), false);
        String realmGet$defaultPaymentAccount = object.realmGet$defaultPaymentAccount();
        if (realmGet$defaultPaymentAccount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$defaultPaymentAccount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        String realmGet$quoteTermsAndConditions = object.realmGet$quoteTermsAndConditions();
        if (realmGet$quoteTermsAndConditions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$quoteTermsAndConditions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        String realmGet$estimateTermsAndConditions = object.realmGet$estimateTermsAndConditions();
        if (realmGet$estimateTermsAndConditions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$estimateTermsAndConditions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$customerDefaultCreditDays(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, object.realmGet$vendorDefaultCreditDays(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.s, rowIndex, object.realmGet$defaultQuoteExpiryDays(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.t, rowIndex, object.realmGet$defaultEstimateExpiryDays(), false);

        // A link target's row index comes from cache when present, else y3_2.e writes the target
        // and returns its index; that index is then linked from column u.u.
        RealmPrintContactDetails printContactDetailsObj = object.realmGet$printContactDetails();
        if (printContactDetailsObj != null) {
            Long cachePrintContactDetails = cache.get(printContactDetailsObj);
            if (cachePrintContactDetails == null) {
                cachePrintContactDetails = y3_2.e(realm, printContactDetailsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.u, rowIndex, cachePrintContactDetails, false);
        } else {
            // A null link is written with nativeNullifyLink rather than skipped.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.u, rowIndex);
        }

        RealmPrintStatements printStatementsObj = object.realmGet$printStatements();
        if (printStatementsObj != null) {
            Long cachePrintStatements = cache.get(printStatementsObj);
            if (cachePrintStatements == null) {
                cachePrintStatements = a4_2.e(realm, printStatementsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.v, rowIndex, cachePrintStatements, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.v, rowIndex);
        }
        // Returns the row index that was put in cache for object.
        return rowIndex;
    }

    /**
     * Batch form of d(): it resolves the table, its native pointer and the column keys once, then
     * writes, in iterator order, each object that cache does not already hold. It returns nothing;
     * callers read each object's row index from cache.
     */
    public static void e(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.E.j(RealmInvoiceSettings.class);
        long tableNativePtr = table.u;
        RealmSchema schema = realm.E;
        schema.a();
        w3_2.a_2 columnInfo = (w3_2.a_2) schema.f.a(RealmInvoiceSettings.class);
        long pkColumnIndex = columnInfo.e;
        RealmInvoiceSettings object = null;
        while (objects.hasNext()) {
            // Each element is cast to RealmInvoiceSettings, so the iterator must yield only this
            // type; any other RealmModel throws ClassCastException.
            object = (RealmInvoiceSettings) objects.next();
            // Objects already in cache are skipped, so an object that appears twice in the
            // iterator is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    // A non-frozen proxy from a realm with the same w.c path is recorded by its
                    // own row index and nothing is written for it.
                    if (objectProxy.b().e != null && objectProxy.b().e.w.c.equals(realm.w.c)) {
                        cache.put(object, objectProxy.b().c.H());
                        continue;
                    }
                }
                // From here each object follows the same steps as d(): find by id or create, cache
                // the index, overwrite every column, then resolve the two links.
                String primaryKeyValue = object.realmGet$id();
                long rowIndex = -1L;
                Object primaryKeyValue2 = primaryKeyValue;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue2);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$sync(), false);
                java.util.Date realmGet$creationDate = object.realmGet$creationDate();
                if (realmGet$creationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.g, rowIndex, realmGet$creationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                java.util.Date realmGet$updateDate = object.realmGet$updateDate();
                if (realmGet$updateDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, rowIndex, realmGet$updateDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                String realmGet$invoiceTermsAndConditions = object.realmGet$invoiceTermsAndConditions();
                if (realmGet$invoiceTermsAndConditions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$invoiceTermsAndConditions, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }
                String realmGet$defaultNoteOnInvoice = object.realmGet$defaultNoteOnInvoice();
                if (realmGet$defaultNoteOnInvoice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$defaultNoteOnInvoice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                }
                String realmGet$defaultNoteOnCreditNote = object.realmGet$defaultNoteOnCreditNote();
                if (realmGet$defaultNoteOnCreditNote != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$defaultNoteOnCreditNote, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$latePaymentPercentage(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$promptPaymentPercentage(), false);
                String realmGet$defaultPaymentAccount = object.realmGet$defaultPaymentAccount();
                if (realmGet$defaultPaymentAccount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$defaultPaymentAccount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
                }
                String realmGet$quoteTermsAndConditions = object.realmGet$quoteTermsAndConditions();
                if (realmGet$quoteTermsAndConditions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$quoteTermsAndConditions, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
                }
                String realmGet$estimateTermsAndConditions = object.realmGet$estimateTermsAndConditions();
                if (realmGet$estimateTermsAndConditions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$estimateTermsAndConditions, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$customerDefaultCreditDays(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, object.realmGet$vendorDefaultCreditDays(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.s, rowIndex, object.realmGet$defaultQuoteExpiryDays(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.t, rowIndex, object.realmGet$defaultEstimateExpiryDays(), false);

                RealmPrintContactDetails printContactDetailsObj = object.realmGet$printContactDetails();
                if (printContactDetailsObj != null) {
                    Long cachePrintContactDetails = cache.get(printContactDetailsObj);
                    if (cachePrintContactDetails == null) {
                        // Linked objects go through y3_2.e with the same cache as this loop, so a
                        // target linked from several settings objects is written once.
                        cachePrintContactDetails = y3_2.e(realm, printContactDetailsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.u, rowIndex, cachePrintContactDetails, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.u, rowIndex);
                }

                RealmPrintStatements printStatementsObj = object.realmGet$printStatements();
                if (printStatementsObj != null) {
                    Long cachePrintStatements = cache.get(printStatementsObj);
                    if (cachePrintStatements == null) {
                        cachePrintStatements = a4_2.e(realm, printStatementsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.v, rowIndex, cachePrintStatements, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.v, rowIndex);
                }
            }
        }
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid fails; otherwise lists each property as
     * {name:value} inside "RealmInvoiceSettings = proxy[...]", with links shown only as the target
     * class name or "null". Example: id "A1" and sync 0 give a string starting
     * "RealmInvoiceSettings = proxy[{id:A1},{sync:0},".
     */
    @Override
    public String toString() {
        // The validity check comes first because every getter called below reads the bound row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmInvoiceSettings = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sync:");
        stringBuilder.append(realmGet$sync());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creationDate:");
        stringBuilder.append(realmGet$creationDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateDate:");
        stringBuilder.append(realmGet$updateDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invoiceTermsAndConditions:");
        stringBuilder.append(realmGet$invoiceTermsAndConditions());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultNoteOnInvoice:");
        stringBuilder.append(realmGet$defaultNoteOnInvoice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultNoteOnCreditNote:");
        stringBuilder.append(realmGet$defaultNoteOnCreditNote());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latePaymentPercentage:");
        stringBuilder.append(realmGet$latePaymentPercentage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{promptPaymentPercentage:");
        stringBuilder.append(realmGet$promptPaymentPercentage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultPaymentAccount:");
        stringBuilder.append(realmGet$defaultPaymentAccount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quoteTermsAndConditions:");
        stringBuilder.append(realmGet$quoteTermsAndConditions());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{estimateTermsAndConditions:");
        stringBuilder.append(realmGet$estimateTermsAndConditions());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerDefaultCreditDays:");
        stringBuilder.append(realmGet$customerDefaultCreditDays());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorDefaultCreditDays:");
        stringBuilder.append(realmGet$vendorDefaultCreditDays());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultQuoteExpiryDays:");
        stringBuilder.append(realmGet$defaultQuoteExpiryDays());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultEstimateExpiryDays:");
        stringBuilder.append(realmGet$defaultEstimateExpiryDays());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{printContactDetails:");
        stringBuilder.append(realmGet$printContactDetails() != null ? "RealmPrintContactDetails" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{printStatements:");
        stringBuilder.append(realmGet$printStatements() != null ? "RealmPrintStatements" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes v so that c(), d() and e() can read another proxy's realm and row through b().e and
     * b().c.
     */
    @Override
    public ProxyState<?> b() {
        return v;
    }

    /**
     * Combines realm path, table name and row index with the usual 17 and 31 factors. It uses a
     * subset of what equals compares, so equal proxies get equal hashes. Example: with both
     * strings null and row index 5, the result goes 17, 527, 16337, then 16337 × 31 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = v.e.w.c;
        String tableName = v.c.f().j();
        long rowIndex = v.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR with its upper half; 4294967297 (2^32 + 1)
        // gives 4294967296, which narrows to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share realm path, D() result, version ID from y, table name
     * and row index; the same reference short-cuts to true.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must be w3_2, so an unmanaged RealmInvoiceSettings holding the same
        // values is never equal to a proxy.
        if (o == null || w3_2.class != o.getClass()) return false;

        w3_2 aRealmInvoiceSettings = (w3_2)o;

        BaseRealm realm = v.e;
        BaseRealm otherRealm = aRealmInvoiceSettings.v.e;
        String path = realm.w.c;
        String otherPath = otherRealm.w.c;
        // Null-aware comparison: two null paths count as equal, one null path against a non-null
        // one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.D() != otherRealm.D()) return false;
        // Proxies on the same row but read at different version IDs are not equal.
        if (!realm.y.getVersionID().equals(otherRealm.y.getVersionID())) return false;

        String tableName = v.c.f().j();
        String otherTableName = aRealmInvoiceSettings.v.c.f().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same realm and table are not enough; the row indexes must match as well.
        if (v.c.H() != aRealmInvoiceSettings.v.c.H()) return false;

        return true;
    }
}
