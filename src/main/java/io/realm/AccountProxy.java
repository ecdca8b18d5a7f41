/*
 * Maps the RealmAccount model onto a seventeen-column table and moves it between object form and
 * table rows. A nested column-info class resolves each field's column index once. Instance
 * accessors then read and write the backing row through proxyState, and every setter branches on
 * proxyState.b. Static helpers write objects into a realm (insert, insertList, copyOrUpdate) or
 * read them back out as detached copies, passing a cache map into the calls they make on the two
 * linked proxies. A new proxy takes its realm, row and column info from the context returned by
 * BaseRealm.D.get(), which copyOrUpdate fills before constructing one and a() later reads.
 */
package io.realm;

import com.zenvonor.accounting.account.entities.RealmAccount;
import com.zenvonor.accounting.account.entities.RealmAccountType;
import com.zenvonor.accounting.transactions.entities.RealmPaymentMethod;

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

// Managed proxy for RealmAccount, backed by a row of the "RealmAccount" table.
public class AccountProxy extends RealmAccount
        implements RealmObjectProxy {

    /**
     * Holds the column index of each RealmAccount field so the accessors and static writers can
     * address columns by number. Each index field here is paired with one lookup in the
     * constructor, one copy line in b and one schema entry in the static block. The count 17 used
     * in both places equals the number of these pairs.
     */
    public static final class RealmAccountColumnInfo extends ColumnInfo {
        /**
         * Each value is filled by the constructor from the schema and may be overwritten wholesale
         * by b. The accessors read these fields on every call instead of keeping their own copies.
         */
        public long idColumnIndex;
        public long syncColumnIndex;
        public long creationDateColumnIndex;
        public long updateDateColumnIndex;
        public long nominalCodeColumnIndex;
        public long displayNameColumnIndex;
        public long numberColumnIndex;
        public long accountTypeColumnIndex;
        public long balanceColumnIndex;
        public long currencyColumnIndex;
        public long editableColumnIndex;
        public long deletableColumnIndex;
        public long ibanColumnIndex;
        public long bicColumnIndex;
        public long balanceValueColumnIndex;
        public long paymentMethodColumnIndex;
        public long activeColumnIndex;

        /**
         * Looks up the "RealmAccount" object schema in schemaInfo, then resolves every column
         * through a(name, name, schema), passing each field name twice.
         */
        public RealmAccountColumnInfo(OsSchemaInfo schemaInfo) {
            // 17 matches the seventeen a(...) lookups below and the seventeen columns registered
            // in the static schema block.
            super(17, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmAccount");
            this.idColumnIndex = a("id", "id", objectSchemaInfo);
            this.syncColumnIndex = a("sync", "sync", objectSchemaInfo);
            this.creationDateColumnIndex = a("creationDate", "creationDate", objectSchemaInfo);
            this.updateDateColumnIndex = a("updateDate", "updateDate", objectSchemaInfo);
            this.nominalCodeColumnIndex = a("nominalCode", "nominalCode", objectSchemaInfo);
            this.displayNameColumnIndex = a("displayName", "displayName", objectSchemaInfo);
            this.numberColumnIndex = a("number", "number", objectSchemaInfo);
            this.accountTypeColumnIndex = a("accountType", "accountType", objectSchemaInfo);
            this.balanceColumnIndex = a("balance", "balance", objectSchemaInfo);
            this.currencyColumnIndex = a("currency", "currency", objectSchemaInfo);
            this.editableColumnIndex = a("editable", "editable", objectSchemaInfo);
            this.deletableColumnIndex = a("deletable", "deletable", objectSchemaInfo);
            this.ibanColumnIndex = a("iban", "iban", objectSchemaInfo);
            this.bicColumnIndex = a("bic", "bic", objectSchemaInfo);
            this.balanceValueColumnIndex = a("balanceValue", "balanceValue", objectSchemaInfo);
            this.paymentMethodColumnIndex = a("paymentMethod", "paymentMethod", objectSchemaInfo);
            this.activeColumnIndex = a("active", "active", objectSchemaInfo);
        }

        /**
         * Copies all seventeen indices from src into dst, one field at a time. Both arguments are
         * cast to RealmAccountColumnInfo first, so any other ColumnInfo subclass throws
         * ClassCastException before anything is copied. A field added to the class but left out
         * here keeps its old value in dst.
         */
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmAccountColumnInfo src = (RealmAccountColumnInfo) rawSrc;
            final RealmAccountColumnInfo dst = (RealmAccountColumnInfo) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.syncColumnIndex = src.syncColumnIndex;
            dst.creationDateColumnIndex = src.creationDateColumnIndex;
            dst.updateDateColumnIndex = src.updateDateColumnIndex;
            dst.nominalCodeColumnIndex = src.nominalCodeColumnIndex;
            dst.displayNameColumnIndex = src.displayNameColumnIndex;
            dst.numberColumnIndex = src.numberColumnIndex;
            dst.accountTypeColumnIndex = src.accountTypeColumnIndex;
            dst.balanceColumnIndex = src.balanceColumnIndex;
            dst.currencyColumnIndex = src.currencyColumnIndex;
            dst.editableColumnIndex = src.editableColumnIndex;
            dst.deletableColumnIndex = src.deletableColumnIndex;
            dst.ibanColumnIndex = src.ibanColumnIndex;
            dst.bicColumnIndex = src.bicColumnIndex;
            dst.balanceValueColumnIndex = src.balanceValueColumnIndex;
            dst.paymentMethodColumnIndex = src.paymentMethodColumnIndex;
            dst.activeColumnIndex = src.activeColumnIndex;
        }
    }

    /**
     * Set only by a(), from the context's c entry. It is null until a() runs, and the field
     * accessors dereference it.
     */
    public RealmAccountColumnInfo columnInfo;
    /**
     * Set only by a(). Its e, c, f and g come from the context. b() exposes it, which is how the
     * static helpers here read another proxy's realm and row.
     */
    public ProxyState<RealmAccount> proxyState;

    public AccountProxy() {
        proxyState.c();
    }

    /**
     * Initialises this proxy from the context returned by BaseRealm.D.get(). The context's c
     * becomes columnInfo, and its a, b, d and e become proxyState's e, c, f and g. The context
     * must already be filled when this runs, as copyOrUpdate does before constructing each
     * AccountProxy.
     */
    @Override
    public void a() {
        // A second call returns here, so an initialised proxy keeps its state even if the context
        // has changed since.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        this.columnInfo = (RealmAccountColumnInfo) context.c;

        this.proxyState = new ProxyState<RealmAccount>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * The static helpers read .e and .c from the returned state to tell which realm and which row
     * an object belongs to.
     */
    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    /**
     * Every getter calls proxyState.e.d() before touching the row, then reads the column at the
     * index held in columnInfo.
     */
    @Override
    public String realmGet$id() {
        proxyState.e.d();
        return proxyState.c.z(columnInfo.idColumnIndex);
    }

    /**
     * Outside the proxyState.b branch this always throws through ExceptionFactory, so the id of an
     * existing row cannot be changed here. insert sets the id through createRowWithPrimaryKey, and
     * copyOrUpdate sets it through the builder.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.b) {
            // Ignored while the object is under construction.
            return;
        }
        throw ExceptionFactory.create(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * l reads the column and the (int) cast narrows the result, keeping only the low 32 bits: a
     * stored 4294967297 would read back as 1.
     */
    @Override
    public int realmGet$sync() {
        proxyState.e.d();
        return (int) proxyState.c.l(columnInfo.syncColumnIndex);
    }

    /**
     * Plain columns share one write pattern. In the proxyState.b branch the setter returns early
     * unless proxyState.f is set, then writes through the row's table with the row's H() value and
     * a trailing true. Otherwise it calls proxyState.e.d() first and writes through the row
     * itself.
     */
    @Override
    public void realmSet$sync(int value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            // f() on the row yields its Table, and u takes the column, the row's H() value and the
            // new value explicitly.
            row.f().u(columnInfo.syncColumnIndex, row.H(), value, true);
        } else {
            proxyState.e.d();
            proxyState.c.o(columnInfo.syncColumnIndex, value);
        }
    }

    /**
     * Same getter pattern as id, with p as the read call for this Date column.
     */
    @Override
    public Date realmGet$creationDate() {
        proxyState.e.d();
        return proxyState.c.p(columnInfo.creationDateColumnIndex);
    }

    /**
     * Both branches reject null with IllegalArgumentException before any write. In the
     * proxyState.b branch the f test comes first, so when proxyState.f is false a null returns
     * quietly instead of throwing.
     */
    @Override
    public void realmSet$creationDate(Date value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
            }
            // r takes the Date itself, with column, row and trailing true in the same order as u
            // in the int setters.
            row.f().r(columnInfo.creationDateColumnIndex, row.H(), value, true);
        } else {
            proxyState.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
            }
            proxyState.c.C(columnInfo.creationDateColumnIndex, value);
        }
    }

    /**
     * Read exactly like creationDate, on its own column.
     */
    @Override
    public Date realmGet$updateDate() {
        proxyState.e.d();
        return proxyState.c.p(columnInfo.updateDateColumnIndex);
    }

    /**
     * Same rule as creationDate: null throws in either branch. The exception is the proxyState.b
     * branch with proxyState.f false, which returns before the check.
     */
    @Override
    public void realmSet$updateDate(Date value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
            }
            row.f().r(columnInfo.updateDateColumnIndex, row.H(), value, true);
        } else {
            proxyState.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
            }
            proxyState.c.C(columnInfo.updateDateColumnIndex, value);
        }
    }

    /**
     * Narrowed from the value l reads, exactly as sync is: a value outside the int range loses its
     * high 32 bits.
     */
    @Override
    public int realmGet$nominalCode() {
        proxyState.e.d();
        return (int) proxyState.c.l(columnInfo.nominalCodeColumnIndex);
    }

    /**
     * Same two-path write as sync, using u on the table or o on the row.
     */
    @Override
    public void realmSet$nominalCode(int value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            row.f().u(columnInfo.nominalCodeColumnIndex, row.H(), value, true);
        } else {
            proxyState.e.d();
            proxyState.c.o(columnInfo.nominalCodeColumnIndex, value);
        }
    }

    /**
     * Nullable string column. toString guards it with an explicit null test.
     */
    @Override
    public String realmGet$displayName() {
        proxyState.e.d();
        return proxyState.c.z(columnInfo.displayNameColumnIndex);
    }

    /**
     * Nullable strings take one call for null and another for a value in each branch: v or w on
     * the table in the proxyState.b branch, and u or e on the row otherwise. Unlike currency, null
     * is never rejected here.
     */
    @Override
    public void realmSet$displayName(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            if (value == null) {
                row.f().v(columnInfo.displayNameColumnIndex, row.H(), true);
            } else {
                row.f().w(columnInfo.displayNameColumnIndex, row.H(), value, true);
            }
        } else {
            proxyState.e.d();
            if (value == null) {
                proxyState.c.u(columnInfo.displayNameColumnIndex);
            } else {
                proxyState.c.e(columnInfo.displayNameColumnIndex, value);
            }
        }
    }

    /**
     * Same read path as displayName.
     */
    @Override
    public String realmGet$number() {
        proxyState.e.d();
        return proxyState.c.z(columnInfo.numberColumnIndex);
    }

    /**
     * Same null-aware write as displayName, with separate calls for null and non-null in both
     * branches.
     */
    @Override
    public void realmSet$number(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            if (value == null) {
                row.f().v(columnInfo.numberColumnIndex, row.H(), true);
            } else {
                row.f().w(columnInfo.numberColumnIndex, row.H(), value, true);
            }
        } else {
            proxyState.e.d();
            if (value == null) {
                proxyState.c.u(columnInfo.numberColumnIndex);
            } else {
                proxyState.c.e(columnInfo.numberColumnIndex, value);
            }
        }
    }

    /**
     * When t reports true for the column, the getter returns null without calling e.q. Otherwise
     * the value x reads from the column is passed to e.q together with RealmAccountType.class,
     * false and an empty field list, and the result is cast.
     */
    @Override
    public RealmAccountType realmGet$accountType() {
        proxyState.e.d();
        if (proxyState.c.t(columnInfo.accountTypeColumnIndex)) {
            return null;
        }
        return (RealmAccountType) proxyState.e.q(RealmAccountType.class, proxyState.c.x(columnInfo.accountTypeColumnIndex), false, Collections.<String>emptyList());
    }

    /**
     * realm is cast from proxyState.e before either branch. Both branches therefore require e to
     * be a Realm, even though only the first branch uses it.
     */
    @Override
    public void realmSet$accountType(RealmAccountType value) {
        Realm realm = (Realm) proxyState.e;
        if (proxyState.b) {
            if (!proxyState.f) return;
            // When proxyState.g lists "accountType", the link is left untouched. copyOrUpdate
            // always puts an empty list into the context, so on proxies it builds this check never
            // matches.
            if (proxyState.g.contains("accountType")) {
                return;
            }
            // A value for which RealmObject.isManaged is false is replaced by what realm.W
            // returns, and the rest of this branch works on that result.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.W(value);
            }
            final Row row = proxyState.c;
            if (value == null) {
                // A null value goes to r on the row. A non-null value is written through the
                // table's t, using the target's H() value.
                row.r(columnInfo.accountTypeColumnIndex);
            } else {
                // proxyState.a(value) runs before the link write in both branches, so if it
                // throws, nothing after it in the branch runs.
                proxyState.a(value);
                Table table = row.f();
                long rowIndex = row.H();
                long columnIndex = columnInfo.accountTypeColumnIndex;
                // The target row comes from the linked object's own proxy state, read through b().
                long targetRowIndex = ((RealmObjectProxy) value).b().c.H();
                table.t(columnIndex, rowIndex, targetRowIndex, true);
            }
        } else {
            proxyState.e.d();
            // A null link is cleared through r on the row, and the method returns before any cast
            // of value.
            if (value == null) {
                proxyState.c.r(columnInfo.accountTypeColumnIndex);
                return;
            }
            // This branch casts value to RealmObjectProxy with no isManaged conversion, so value
            // must already be a proxy. An instance that is not a RealmObjectProxy fails that cast
            // with ClassCastException.
            proxyState.a(value);
            proxyState.c.m(columnInfo.accountTypeColumnIndex, ((RealmObjectProxy)value).b().c.H());
        }
    }

    /**
     * balance is a nullable STRING column, separate from the DOUBLE column balanceValue. The two
     * are read and written independently, and nothing in this class keeps them in step.
     */
    @Override
    public String realmGet$balance() {
        proxyState.e.d();
        return proxyState.c.z(columnInfo.balanceColumnIndex);
    }

    /**
     * Same null-aware write as displayName.
     */
    @Override
    public void realmSet$balance(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            if (value == null) {
                row.f().v(columnInfo.balanceColumnIndex, row.H(), true);
            } else {
                row.f().w(columnInfo.balanceColumnIndex, row.H(), value, true);
            }
        } else {
            proxyState.e.d();
            if (value == null) {
                proxyState.c.u(columnInfo.balanceColumnIndex);
            } else {
                proxyState.c.e(columnInfo.balanceColumnIndex, value);
            }
        }
    }

    /**
     * Read like the other string columns.
     */
    @Override
    public String realmGet$currency() {
        proxyState.e.d();
        return proxyState.c.z(columnInfo.currencyColumnIndex);
    }

    /**
     * Unlike the other strings here, currency rejects null in both branches. As with the dates, a
     * null returns quietly if the proxyState.b branch is taken with proxyState.f false.
     */
    @Override
    public void realmSet$currency(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'currency' to null.");
            }
            row.f().w(columnInfo.currencyColumnIndex, row.H(), value, true);
        } else {
            proxyState.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'currency' to null.");
            }
            proxyState.c.e(columnInfo.currencyColumnIndex, value);
        }
    }

    /**
     * Boolean columns are read through k. editable, deletable and active share this pattern.
     */
    @Override
    public boolean realmGet$editable() {
        proxyState.e.d();
        return proxyState.c.k(columnInfo.editableColumnIndex);
    }

    /**
     * Same two-path write as the int columns, using q on the table or g on the row.
     */
    @Override
    public void realmSet$editable(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            row.f().q(columnInfo.editableColumnIndex, row.H(), value, true);
        } else {
            proxyState.e.d();
            proxyState.c.g(columnInfo.editableColumnIndex, value);
        }
    }

    /**
     * Same read as editable.
     */
    @Override
    public boolean realmGet$deletable() {
        proxyState.e.d();
        return proxyState.c.k(columnInfo.deletableColumnIndex);
    }

    /**
     * Same write as editable, on the deletable column.
     */
    @Override
    public void realmSet$deletable(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            row.f().q(columnInfo.deletableColumnIndex, row.H(), value, true);
        } else {
            proxyState.e.d();
            proxyState.c.g(columnInfo.deletableColumnIndex, value);
        }
    }

    /**
     * Nullable string read like displayName.
     */
    @Override
    public String realmGet$iban() {
        proxyState.e.d();
        return proxyState.c.z(columnInfo.ibanColumnIndex);
    }

    /**
     * Same null-aware write as displayName. No format check of the text happens in this method, so
     * an empty string is passed on like any other.
     */
    @Override
    public void realmSet$iban(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            if (value == null) {
                row.f().v(columnInfo.ibanColumnIndex, row.H(), true);
            } else {
                row.f().w(columnInfo.ibanColumnIndex, row.H(), value, true);
            }
        } else {
            proxyState.e.d();
            if (value == null) {
                proxyState.c.u(columnInfo.ibanColumnIndex);
            } else {
                proxyState.c.e(columnInfo.ibanColumnIndex, value);
            }
        }
    }

    /**
     * Nullable string read like displayName.
     */
    @Override
    public String realmGet$bic() {
        proxyState.e.d();
        return proxyState.c.z(columnInfo.bicColumnIndex);
    }

    /**
     * Same null-aware write as iban, with no check on content.
     */
    @Override
    public void realmSet$bic(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            if (value == null) {
                row.f().v(columnInfo.bicColumnIndex, row.H(), true);
            } else {
                row.f().w(columnInfo.bicColumnIndex, row.H(), value, true);
            }
        } else {
            proxyState.e.d();
            if (value == null) {
                proxyState.c.u(columnInfo.bicColumnIndex);
            } else {
                proxyState.c.e(columnInfo.bicColumnIndex, value);
            }
        }
    }

    /**
     * The double is returned as w reads it, with no rounding or conversion here.
     */
    @Override
    public double realmGet$balanceValue() {
        proxyState.e.d();
        return proxyState.c.w(columnInfo.balanceValueColumnIndex);
    }

    /**
     * Same two-path write, using s on the table or E on the row. NaN and infinities pass through,
     * since this method checks nothing.
     */
    @Override
    public void realmSet$balanceValue(double value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            row.f().s(columnInfo.balanceValueColumnIndex, row.H(), value, true);
        } else {
            proxyState.e.d();
            proxyState.c.E(columnInfo.balanceValueColumnIndex, value);
        }
    }

    /**
     * Same t test and e.q lookup as realmGet$accountType, targeting RealmPaymentMethod.class.
     */
    @Override
    public RealmPaymentMethod realmGet$paymentMethod() {
        proxyState.e.d();
        if (proxyState.c.t(columnInfo.paymentMethodColumnIndex)) {
            return null;
        }
        return (RealmPaymentMethod) proxyState.e.q(RealmPaymentMethod.class, proxyState.c.x(columnInfo.paymentMethodColumnIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$accountType, with "paymentMethod" as the name checked against proxyState.g.
     * The same rules apply: realm.W for unmanaged values in the first branch, and a required proxy
     * in the second.
     */
    @Override
    public void realmSet$paymentMethod(RealmPaymentMethod value) {
        Realm realm = (Realm) proxyState.e;
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (proxyState.g.contains("paymentMethod")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.W(value);
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.r(columnInfo.paymentMethodColumnIndex);
            } else {
                proxyState.a(value);
                Table table = row.f();
                long rowIndex = row.H();
                long columnIndex = columnInfo.paymentMethodColumnIndex;
                long targetRowIndex = ((RealmObjectProxy) value).b().c.H();
                table.t(columnIndex, rowIndex, targetRowIndex, true);
            }
        } else {
            proxyState.e.d();
            if (value == null) {
                proxyState.c.r(columnInfo.paymentMethodColumnIndex);
                return;
            }
            proxyState.a(value);
            proxyState.c.m(columnInfo.paymentMethodColumnIndex, ((RealmObjectProxy)value).b().c.H());
        }
    }

    /**
     * Same boolean read as editable.
     */
    @Override
    public boolean realmGet$active() {
        proxyState.e.d();
        return proxyState.c.k(columnInfo.activeColumnIndex);
    }

    /**
     * Same boolean write as editable, on the active column.
     */
    @Override
    public void realmSet$active(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            row.f().q(columnInfo.activeColumnIndex, row.H(), value, true);
        } else {
            proxyState.e.d();
            proxyState.c.g(columnInfo.activeColumnIndex, value);
        }
    }

    /**
     * Schema description of the "RealmAccount" table, built once when the class is loaded.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // 17 equals the number of entries added below: fifteen b calls for plain columns and two a
        // calls for links.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmAccount", false, 17, 0);
        // id is the only entry whose first flag is true. It is also the column insert, insertList
        // and copyOrUpdate search when matching an existing row.
        builder.b("", "id", RealmFieldType.STRING, true, false, true);
        builder.b("", "sync", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "creationDate", RealmFieldType.DATE, false, false, true);
        builder.b("", "updateDate", RealmFieldType.DATE, false, false, true);
        builder.b("", "nominalCode", RealmFieldType.INTEGER, false, false, true);
        // The last flag is false only for displayName, number, balance, iban and bic, the five
        // strings whose setters accept null. It is true for id, for currency and both dates (whose
        // setters reject null), and for the primitive columns.
        builder.b("", "displayName", RealmFieldType.STRING, false, false, false);
        builder.b("", "number", RealmFieldType.STRING, false, false, false);
        // Link entries name their target table instead of carrying flags: accountType points at
        // "RealmAccountType", and paymentMethod below points at "RealmPaymentMethod".
        builder.a("", "accountType", RealmFieldType.OBJECT, "RealmAccountType");
        builder.b("", "balance", RealmFieldType.STRING, false, false, false);
        builder.b("", "currency", RealmFieldType.STRING, false, false, true);
        builder.b("", "editable", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "deletable", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "iban", RealmFieldType.STRING, false, false, false);
        builder.b("", "bic", RealmFieldType.STRING, false, false, false);
        builder.b("", "balanceValue", RealmFieldType.DOUBLE, false, false, true);
        builder.a("", "paymentMethod", RealmFieldType.OBJECT, "RealmPaymentMethod");
        builder.b("", "active", RealmFieldType.BOOLEAN, false, false, true);
        // schemaInfo is assigned from c() only after all seventeen entries have been added.
        schemaInfo = builder.c();
    }

    /**
     * Writes one RealmAccount, and the objects it links to, directly into realm's RealmAccount
     * table, and returns the long that identifies the row used. Rows are matched by id, so an
     * existing row with the same id is overwritten in place rather than duplicated.
     */
    public static long insert(Realm realm, RealmAccount object, Map<RealmModel, Long> cache) {
        // A proxy that is not frozen, has a realm, and whose realm has the same w.c string as
        // realm is answered with its H() value. Nothing is written and nothing is added to cache.
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).b().e != null
                && ((RealmObjectProxy) object).b().e.w.c.equals(realm.w.c)) {
            return ((RealmObjectProxy) object).b().c.H();
        }
        // Table, native pointer and column info are fetched once per call. realm.E.a() runs before
        // E.f is read, the order kept wherever this class reads E.f.
        Table table = realm.E.j(RealmAccount.class);
        long tableNativePtr = table.u;
        realm.E.a();
        RealmAccountColumnInfo columnInfo = (RealmAccountColumnInfo) realm.E.f.a(RealmAccount.class);
        long primaryKeyColumnIndex = columnInfo.idColumnIndex;
        // Example: if id "A-1" is already in the table, nativeFindFirstString returns that row,
        // which is then overwritten. An id that is not present yields -1, and
        // createRowWithPrimaryKey adds a row. A null id skips the search and always creates a row.
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        }
        // The row is recorded before any link is followed. A cache lookup for this object made
        // while inserting the linked objects below therefore finds this row.
        cache.put(object, rowIndex);
        // Every scalar column is written on each call, so an overwritten row takes all its values
        // from object. Each nativeSet call passes a trailing false.
        Table.nativeSetLong(tableNativePtr, columnInfo.syncColumnIndex, rowIndex, object.realmGet$sync(), false);
        Date realmGet$creationDate = object.realmGet$creationDate();
        // Dates are stored as getTime(), milliseconds since the epoch: new Date(0) is written as
        // 0.
        if (realmGet$creationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateColumnIndex, rowIndex, realmGet$creationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creationDateColumnIndex, rowIndex, false);
        }
        Date realmGet$updateDate = object.realmGet$updateDate();
        if (realmGet$updateDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateDateColumnIndex, rowIndex, realmGet$updateDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateDateColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.nominalCodeColumnIndex, rowIndex, object.realmGet$nominalCode(), false);
        // Each nullable value is written either as its value or through nativeSetNull, so a null
        // in object clears that column of a reused row.
        String realmGet$displayName = object.realmGet$displayName();
        if (realmGet$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameColumnIndex, rowIndex, realmGet$displayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayNameColumnIndex, rowIndex, false);
        }
        String realmGet$number = object.realmGet$number();
        if (realmGet$number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numberColumnIndex, rowIndex, realmGet$number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numberColumnIndex, rowIndex, false);
        }
        // A linked object already in cache reuses its recorded row. Otherwise
        // RealmAccountTypeProxy.insert writes it with the same cache and returns the row to link
        // to.
        RealmAccountType realmGet$accountType = object.realmGet$accountType();
        if (realmGet$accountType != null) {
            Long cacheaccountType = cache.get(realmGet$accountType);
            if (cacheaccountType == null) {
                cacheaccountType = RealmAccountTypeProxy.insert(realm, realmGet$accountType, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.accountTypeColumnIndex, rowIndex, cacheaccountType, false);
        } else {
            // nativeNullifyLink clears any link left from an earlier write of the same row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.accountTypeColumnIndex, rowIndex);
        }
        String realmGet$balance = object.realmGet$balance();
        if (realmGet$balance != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.balanceColumnIndex, rowIndex, realmGet$balance, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.balanceColumnIndex, rowIndex, false);
        }
        String realmGet$currency = object.realmGet$currency();
        if (realmGet$currency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyColumnIndex, rowIndex, realmGet$currency, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currencyColumnIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.editableColumnIndex, rowIndex, object.realmGet$editable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deletableColumnIndex, rowIndex, object.realmGet$deletable(), false);
        String realmGet$iban = object.realmGet$iban();
        if (realmGet$iban != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ibanColumnIndex, rowIndex, realmGet$iban, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ibanColumnIndex, rowIndex, false);
        }
        String realmGet$bic = object.realmGet$bic();
        if (realmGet$bic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bicColumnIndex, rowIndex, realmGet$bic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bicColumnIndex, rowIndex, false);
        }
        // balanceValue is written as the double the getter returns, independently of the balance
        // string written above.
        Table.nativeSetDouble(tableNativePtr, columnInfo.balanceValueColumnIndex, rowIndex, object.realmGet$balanceValue(), false);
        RealmPaymentMethod realmGet$paymentMethod = object.realmGet$paymentMethod();
        if (realmGet$paymentMethod != null) {
            Long cachepaymentMethod = cache.get(realmGet$paymentMethod);
            if (cachepaymentMethod == null) {
                cachepaymentMethod = RealmPaymentMethodProxy.insert(realm, realmGet$paymentMethod, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.paymentMethodColumnIndex, rowIndex, cachepaymentMethod, false);
        } else {
            // A missing payment method clears the link, as for accountType.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.paymentMethodColumnIndex, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.activeColumnIndex, rowIndex, object.realmGet$active(), false);
        // This is the same long that was stored under object in cache.
        return rowIndex;
    }

    /**
     * Batch form of insert, with the same per-object writes, but table, native pointer and column
     * info are fetched once for the whole iterator. Objects already present in cache, including
     * repeats later in the same iterator, are skipped entirely, so a duplicate is written only
     * once, at its first occurrence. Nothing is returned; the rows end up in cache.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.E.j(RealmAccount.class);
        long tableNativePtr = table.u;
        realm.E.a();
        RealmAccountColumnInfo columnInfo = (RealmAccountColumnInfo) realm.E.f.a(RealmAccount.class);
        long primaryKeyColumnIndex = columnInfo.idColumnIndex;
        while (objects.hasNext()) {
            RealmAccount object = (RealmAccount) objects.next();
            // Unlike insert, the cache check comes first, so an object recorded by an earlier call
            // that shares this cache is neither rewritten nor re-examined.
            if (!cache.containsKey(object)) {
                // A proxy of the same realm is only recorded with its H() value, and continue
                // moves on to the next object.
                if (object instanceof RealmObjectProxy
                        && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).b().e != null
                        && ((RealmObjectProxy) object).b().e.w.c.equals(realm.w.c)) {
                    cache.put(object, ((RealmObjectProxy) object).b().c.H());
                    continue;
                }
                // Same id lookup as insert: a found row is overwritten, while -1 or a null id
                // creates a new row.
                String primaryKeyValue = object.realmGet$id();
                long rowIndex = -1;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
                }
                // Recorded before the links, as in insert, so an equal object later in the
                // iterator is skipped by the containsKey test.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.syncColumnIndex, rowIndex, object.realmGet$sync(), false);
                Date realmGet$creationDate = object.realmGet$creationDate();
                if (realmGet$creationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateColumnIndex, rowIndex, realmGet$creationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creationDateColumnIndex, rowIndex, false);
                }
                Date realmGet$updateDate = object.realmGet$updateDate();
                if (realmGet$updateDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateDateColumnIndex, rowIndex, realmGet$updateDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updateDateColumnIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.nominalCodeColumnIndex, rowIndex, object.realmGet$nominalCode(), false);
                String realmGet$displayName = object.realmGet$displayName();
                if (realmGet$displayName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.displayNameColumnIndex, rowIndex, realmGet$displayName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.displayNameColumnIndex, rowIndex, false);
                }
                String realmGet$number = object.realmGet$number();
                if (realmGet$number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numberColumnIndex, rowIndex, realmGet$number, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.numberColumnIndex, rowIndex, false);
                }
                // Links still go through the single-object insert of the linked proxy, sharing
                // this cache.
                RealmAccountType realmGet$accountType = object.realmGet$accountType();
                if (realmGet$accountType != null) {
                    Long cacheaccountType = cache.get(realmGet$accountType);
                    if (cacheaccountType == null) {
                        cacheaccountType = RealmAccountTypeProxy.insert(realm, realmGet$accountType, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.accountTypeColumnIndex, rowIndex, cacheaccountType, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.accountTypeColumnIndex, rowIndex);
                }
                String realmGet$balance = object.realmGet$balance();
                if (realmGet$balance != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.balanceColumnIndex, rowIndex, realmGet$balance, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.balanceColumnIndex, rowIndex, false);
                }
                String realmGet$currency = object.realmGet$currency();
                if (realmGet$currency != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currencyColumnIndex, rowIndex, realmGet$currency, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.currencyColumnIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.editableColumnIndex, rowIndex, object.realmGet$editable(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.deletableColumnIndex, rowIndex, object.realmGet$deletable(), false);
                String realmGet$iban = object.realmGet$iban();
                if (realmGet$iban != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ibanColumnIndex, rowIndex, realmGet$iban, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ibanColumnIndex, rowIndex, false);
                }
                String realmGet$bic = object.realmGet$bic();
                if (realmGet$bic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bicColumnIndex, rowIndex, realmGet$bic, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bicColumnIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.balanceValueColumnIndex, rowIndex, object.realmGet$balanceValue(), false);
                RealmPaymentMethod realmGet$paymentMethod = object.realmGet$paymentMethod();
                if (realmGet$paymentMethod != null) {
                    Long cachepaymentMethod = cache.get(realmGet$paymentMethod);
                    if (cachepaymentMethod == null) {
                        cachepaymentMethod = RealmPaymentMethodProxy.insert(realm, realmGet$paymentMethod, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.paymentMethodColumnIndex, rowIndex, cachepaymentMethod, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.paymentMethodColumnIndex, rowIndex);
                }
                // The last column written for each object. The loop then takes the next object
                // from the iterator.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.activeColumnIndex, rowIndex, object.realmGet$active(), false);
            }
        }
    }

    /**
     * Builds a RealmAccount with the values of realmObject, following links down to maxDepth.
     * Returns null when realmObject is null or currentDepth exceeds maxDepth. Example: with
     * currentDepth 0 and maxDepth 1, the account is copied and its two links are requested at
     * depth 1, which is not above maxDepth.
     */
    public static RealmAccount createDetachedCopy(RealmAccount realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache is keyed by the source object, so a source reached twice yields one copy, and a
        // link shared in the source stays shared in the copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmAccount unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmAccount();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at this depth or shallower is returned unchanged. Otherwise the
            // same copy is refilled and cachedObject.a is lowered to the current depth. Example
            // with maxDepth 2: a copy first reached at depth 2 had its links requested at depth 3
            // and cut off. Reached again at depth 1, it is refilled, and its links are requested
            // at depth 2.
            if (currentDepth >= cachedObject.a) {
                return (RealmAccount) cachedObject.b;
            }
            unmanagedObject = (RealmAccount) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // Scalar fields are copied as the getters return them; the same String and Date references
        // are passed on.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$sync(realmObject.realmGet$sync());
        unmanagedObject.realmSet$creationDate(realmObject.realmGet$creationDate());
        unmanagedObject.realmSet$updateDate(realmObject.realmGet$updateDate());
        unmanagedObject.realmSet$nominalCode(realmObject.realmGet$nominalCode());
        unmanagedObject.realmSet$displayName(realmObject.realmGet$displayName());
        unmanagedObject.realmSet$number(realmObject.realmGet$number());
        // Each link recurses one level deeper through the linked proxy's createDetachedCopy, with
        // the same cache and maxDepth.
        unmanagedObject.realmSet$accountType(RealmAccountTypeProxy.createDetachedCopy(realmObject.realmGet$accountType(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$balance(realmObject.realmGet$balance());
        unmanagedObject.realmSet$currency(realmObject.realmGet$currency());
        unmanagedObject.realmSet$editable(realmObject.realmGet$editable());
        unmanagedObject.realmSet$deletable(realmObject.realmGet$deletable());
        unmanagedObject.realmSet$iban(realmObject.realmGet$iban());
        unmanagedObject.realmSet$bic(realmObject.realmGet$bic());
        unmanagedObject.realmSet$balanceValue(realmObject.realmGet$balanceValue());
        unmanagedObject.realmSet$paymentMethod(RealmPaymentMethodProxy.createDetachedCopy(realmObject.realmGet$paymentMethod(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$active(realmObject.realmGet$active());
        return unmanagedObject;
    }

    /**
     * Returns an AccountProxy for object on realm's RealmAccount table, or object itself when it
     * already belongs to realm. With update true and an existing row of the same id, that row is
     * rewritten; otherwise a new row is created. cache maps each source object to the proxy made
     * for it, so a source met twice in one call tree yields one proxy.
     */
    @SuppressWarnings("cast")
    public static RealmAccount copyOrUpdate(Realm realm, RealmAccountColumnInfo columnInfo, RealmAccount object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only a non-frozen proxy with a realm attached is examined here. A plain RealmAccount
        // instance fails the instanceof test and goes on to be copied.
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).b().e != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).b().e;
            // Compares the v field of the two realms and throws IllegalArgumentException when they
            // differ, before anything is written.
            if (otherRealm.v != realm.v) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object whose realm has the same w.c string as realm is returned unchanged,
            // without touching cache.
            if (otherRealm.w.c.equals(realm.w.c)) {
                return object;
            }
        }
        // The context filled below is what a() of each new AccountProxy reads.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        // A source already copied in this call tree returns its existing proxy, so cycles and
        // repeated links are not copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmAccount) cachedRealmObject;
        }
        RealmAccount realmObject = null;
        boolean canUpdate = update;
        // The update path needs a row with the same id. table.b returns -1 when there is none, and
        // the method then falls back to creating a row.
        if (canUpdate) {
            Table table = realm.E.j(RealmAccount.class);
            long pkColumnIndex = columnInfo.idColumnIndex;
            String value = object.realmGet$id();
            long rowIndex = table.b(pkColumnIndex, value);
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                // The context is filled with realm, the found row, columnInfo, false and an empty
                // list before the proxy is constructed. These match the fields a() copies into
                // columnInfo and proxyState.
                try {
                    objectContext.a = realm;
                    objectContext.b = table.l(rowIndex);
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = Collections.emptyList();
                    realmObject = new AccountProxy();
                    // The proxy is cached before any column is written, so a link that leads back
                    // to object reuses it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // objectContext.a() sits in finally, so it runs even if filling the context or
                    // constructing the proxy throws.
                    objectContext.a();
                }
            }
        }
        if (canUpdate) {
            // Overwrite the existing row, including its links.
            Table table = realm.E.j(RealmAccount.class);
            // Every column, id and both links included, is passed to the builder, which is built
            // with the caller's flags.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            builder.r(columnInfo.idColumnIndex, object.realmGet$id());
            builder.h(columnInfo.syncColumnIndex, object.realmGet$sync());
            builder.b(columnInfo.creationDateColumnIndex, object.realmGet$creationDate());
            builder.b(columnInfo.updateDateColumnIndex, object.realmGet$updateDate());
            builder.h(columnInfo.nominalCodeColumnIndex, object.realmGet$nominalCode());
            builder.r(columnInfo.displayNameColumnIndex, object.realmGet$displayName());
            builder.r(columnInfo.numberColumnIndex, object.realmGet$number());

            RealmAccountType accountTypeObj = object.realmGet$accountType();
            if (accountTypeObj == null) {
                // A null link is added explicitly through nativeAddNull rather than left out of
                // the builder.
                OsObjectBuilder.nativeAddNull(builder.w, columnInfo.accountTypeColumnIndex);
            } else {
                // A linked object already handled in this call tree reuses its proxy instead of
                // being copied again.
                RealmAccountType cachedaccountType = (RealmAccountType) cache.get(accountTypeObj);
                if (cachedaccountType != null) {
                    builder.p(columnInfo.accountTypeColumnIndex, cachedaccountType);
                } else {
                    realm.E.a();
                    // update is passed as true here, since this branch runs only when update was
                    // true and a matching row existed.
                    builder.p(columnInfo.accountTypeColumnIndex, RealmAccountTypeProxy.copyOrUpdate(realm, (RealmAccountTypeProxy.RealmAccountTypeColumnInfo) realm.E.f.a(RealmAccountType.class), accountTypeObj, true, cache, flags));
                }
            }

            builder.r(columnInfo.balanceColumnIndex, object.realmGet$balance());
            builder.r(columnInfo.currencyColumnIndex, object.realmGet$currency());
            builder.a(columnInfo.editableColumnIndex, object.realmGet$editable());
            builder.a(columnInfo.deletableColumnIndex, object.realmGet$deletable());
            builder.r(columnInfo.ibanColumnIndex, object.realmGet$iban());
            builder.r(columnInfo.bicColumnIndex, object.realmGet$bic());
            builder.d(columnInfo.balanceValueColumnIndex, object.realmGet$balanceValue());

            RealmPaymentMethod paymentMethodObj = object.realmGet$paymentMethod();
            if (paymentMethodObj == null) {
                OsObjectBuilder.nativeAddNull(builder.w, columnInfo.paymentMethodColumnIndex);
            } else {
                RealmPaymentMethod cachedpaymentMethod = (RealmPaymentMethod) cache.get(paymentMethodObj);
                if (cachedpaymentMethod != null) {
                    builder.p(columnInfo.paymentMethodColumnIndex, cachedpaymentMethod);
                } else {
                    realm.E.a();
                    builder.p(columnInfo.paymentMethodColumnIndex, RealmPaymentMethodProxy.copyOrUpdate(realm, (RealmPaymentMethodProxy.RealmPaymentMethodColumnInfo) realm.E.f.a(RealmPaymentMethod.class), paymentMethodObj, true, cache, flags));
                }
            }

            builder.a(columnInfo.activeColumnIndex, object.realmGet$active());
            // builder.B() is called last, after all seventeen columns have been added.
            builder.B();
        } else {
            RealmObjectProxy cachedObject = cache.get(object);
            if (cachedObject != null) {
                realmObject = (RealmAccount) cachedObject;
            } else {
                // Create path: scalar columns go into the builder first, then t() yields the new
                // UncheckedRow. Links are set only after a proxy exists for that row.
                Table table = realm.E.j(RealmAccount.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.r(columnInfo.idColumnIndex, object.realmGet$id());
                builder.h(columnInfo.syncColumnIndex, object.realmGet$sync());
                builder.b(columnInfo.creationDateColumnIndex, object.realmGet$creationDate());
                builder.b(columnInfo.updateDateColumnIndex, object.realmGet$updateDate());
                builder.h(columnInfo.nominalCodeColumnIndex, object.realmGet$nominalCode());
                builder.r(columnInfo.displayNameColumnIndex, object.realmGet$displayName());
                builder.r(columnInfo.numberColumnIndex, object.realmGet$number());
                builder.r(columnInfo.balanceColumnIndex, object.realmGet$balance());
                builder.r(columnInfo.currencyColumnIndex, object.realmGet$currency());
                builder.a(columnInfo.editableColumnIndex, object.realmGet$editable());
                builder.a(columnInfo.deletableColumnIndex, object.realmGet$deletable());
                builder.r(columnInfo.ibanColumnIndex, object.realmGet$iban());
                builder.r(columnInfo.bicColumnIndex, object.realmGet$bic());
                builder.d(columnInfo.balanceValueColumnIndex, object.realmGet$balanceValue());
                builder.a(columnInfo.activeColumnIndex, object.realmGet$active());
                UncheckedRow row = builder.t();
                realm.E.a();
                ColumnInfo rowColumnInfo = realm.E.f.a(RealmAccount.class);
                List<String> excludeFields = Collections.emptyList();
                // Same five context fields as the update path, now pointing at the new row and at
                // the column info read from realm.E.f.
                objectContext.a = realm;
                objectContext.b = row;
                objectContext.c = rowColumnInfo;
                objectContext.d = false;
                objectContext.e = excludeFields;

                // standaloneObject and realmObject are the same object, and it is what the method
                // returns.
                AccountProxy standaloneObject = new AccountProxy();
                realmObject = standaloneObject;

                objectContext.a();
                // Cached before the links are followed, so a linked object that points back to
                // this source resolves to this proxy instead of creating a second row.
                cache.put(object, standaloneObject);

                // Link fields are set once the new object exists.
                RealmAccountType accountTypeObj = object.realmGet$accountType();
                // Link writes go through realmSet$accountType on the new proxy, taking whichever
                // branch proxyState.b selects. For a missing link, null is passed to the setter.
                if (accountTypeObj == null) {
                    standaloneObject.realmSet$accountType(null);
                } else {
                    RealmAccountType cachedaccountType = (RealmAccountType) cache.get(accountTypeObj);
                    if (cachedaccountType != null) {
                        standaloneObject.realmSet$accountType(cachedaccountType);
                    } else {
                        realm.E.a();
                        // Unlike the update path, a linked object here is copied with the caller's
                        // update flag unchanged.
                        standaloneObject.realmSet$accountType(RealmAccountTypeProxy.copyOrUpdate(realm, (RealmAccountTypeProxy.RealmAccountTypeColumnInfo) realm.E.f.a(RealmAccountType.class), accountTypeObj, update, cache, flags));
                    }
                }
                // paymentMethod is handled like accountType: passed as null, reused from cache, or
                // copied through RealmPaymentMethodProxy.copyOrUpdate.
                RealmPaymentMethod paymentMethodObj = object.realmGet$paymentMethod();
                if (paymentMethodObj == null) {
                    standaloneObject.realmSet$paymentMethod(null);
                } else {
                    RealmPaymentMethod cachedpaymentMethod = (RealmPaymentMethod) cache.get(paymentMethodObj);
                    if (cachedpaymentMethod != null) {
                        standaloneObject.realmSet$paymentMethod(cachedpaymentMethod);
                    } else {
                        realm.E.a();
                        standaloneObject.realmSet$paymentMethod(RealmPaymentMethodProxy.copyOrUpdate(realm, (RealmPaymentMethodProxy.RealmPaymentMethodColumnInfo) realm.E.f.a(RealmPaymentMethod.class), paymentMethodObj, update, cache, flags));
                    }
                }
            }
        }
        // Either the proxy for the matched row, after its columns were rewritten, or the proxy for
        // the new row.
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false, without reading any column.
     * Otherwise it lists every field in schema order as {name:value} pairs joined by commas inside
     * "RealmAccount = proxy[...]". For example, a row with id "A-1" and sync 0 starts
     * "RealmAccount = proxy[{id:A-1},{sync:0},". Links print only the target class name or "null",
     * never the linked fields.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmAccount = proxy[");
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
        stringBuilder.append("{nominalCode:");
        stringBuilder.append(realmGet$nominalCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayName:");
        // The ternary prints "null" for a missing value. StringBuilder.append of a null String
        // also prints "null", so the output is the same either way.
        stringBuilder.append(realmGet$displayName() != null ? realmGet$displayName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{number:");
        stringBuilder.append(realmGet$number() != null ? realmGet$number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accountType:");
        // Only presence is shown. The getter runs twice when the link is set, and each call goes
        // through e.q.
        stringBuilder.append(realmGet$accountType() != null ? "RealmAccountType" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{balance:");
        stringBuilder.append(realmGet$balance() != null ? realmGet$balance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency:");
        // currency is appended without a null test; a null String would still print as "null".
        stringBuilder.append(realmGet$currency());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{editable:");
        stringBuilder.append(realmGet$editable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deletable:");
        stringBuilder.append(realmGet$deletable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iban:");
        stringBuilder.append(realmGet$iban() != null ? realmGet$iban() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bic:");
        stringBuilder.append(realmGet$bic() != null ? realmGet$bic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{balanceValue:");
        stringBuilder.append(realmGet$balanceValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentMethod:");
        stringBuilder.append(realmGet$paymentMethod() != null ? "RealmPaymentMethod" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(realmGet$active());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the realm's w.c string, the table name from j(), and the row's H() value, starting
     * from 17 and multiplying by 31 before each addition. Example: with both strings null and H()
     * equal to 5, the steps give 527, then 16337, then 31 × 16337 + 5 = 506452. Field values play
     * no part, so the hash does not change when columns are written. Proxies that equals accepts
     * share all three inputs.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.w.c;
        String tableName = proxyState.c.f().j();
        long rowIndex = proxyState.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long is folded into an int by xoring its two 32-bit halves. For example, H() value
        // 4294967300 (2^32 + 4) becomes (2^32 + 4) ^ 1 = 2^32 + 5, which folds to 5, the same as
        // H() value 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when all of these match: the w.c string, the D() result, the
     * version ID from y, the table name, and the H() value. Column values are never compared, so
     * two distinct rows with identical fields are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Exact class check: an instance of any subclass of AccountProxy, or a plain RealmAccount,
        // is never equal to this.
        if (AccountProxy.class != o.getClass()) return false;

        AccountProxy aAccount = (AccountProxy)o;

        BaseRealm otherRealm = aAccount.proxyState.e;
        BaseRealm thisRealm = proxyState.e;

        String path1 = thisRealm.w.c;
        String path2 = otherRealm.w.c;
        // Null-safe comparison: two null w.c strings count as equal, while one null and one
        // non-null do not.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;

        if (thisRealm.D() != otherRealm.D()) return false;
        // Proxies on the same row whose realms report different version IDs are unequal.
        if (!thisRealm.y.getVersionID().equals(otherRealm.y.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.f().j();
        String otherTableName = aAccount.proxyState.c.f().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The only per-object part of the test; everything before it compares realm and table.
        if (proxyState.c.H() != aAccount.proxyState.c.H()) return false;

        return true;
    }
}
