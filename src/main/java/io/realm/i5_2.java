/*
 * Binds a RealmTalreLia to one row of the RealmTalreLia table and reads and writes each of its 18
 * properties through a Row, using the column keys held in a_2. A new proxy gets its realm, row,
 * column info and excluded field names from the thread-local BaseRealm.D context, which
 * copyOrUpdate fills just before it builds one. copyOrUpdate copies a plain object and its linked
 * objects into a Realm through proxies. updateOrInsert and updateOrInsertList instead write
 * columns straight into the table by primary key. Both paths share a cache keyed by source object,
 * so an object reached twice, even through a cycle, maps to one row.
 */
package io.realm;

import com.zenvonor.accounting.account.entities.RealmAccount;
import com.zenvonor.accounting.contacts.entities.RealmContact;
import com.zenvonor.accounting.transactions.entities.RealmAllocatedArtefact;
import com.zenvonor.accounting.transactions.entities.RealmPaymentMethod;
import com.zenvonor.accounting.transactions.payment.entities.RealmTalreLia;
import com.zenvonor.accounting.transactions.payment.entities.RealmPaymentOnAccount;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

import text.StringAppender;

/**
 * Extends the model class so callers can use a proxy wherever a RealmTalreLia is expected. It
 * implements RealmObjectProxy so that b() exposes its ProxyState, and the static copy methods read
 * the realm and row key from that state.
 */
public class i5_2 extends RealmTalreLia implements RealmObjectProxy {

    /**
     * Built once, when the class loads, by createExpectedObjectSchemaInfo. It describes the same
     * 18 properties, in the same order, as the keys listed in a_2.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until a() runs, and a() treats that null as its signal to copy the context in.
     * After that, every getter and setter reads the realm from proxyState.e and the row from
     * proxyState.c.
     */
    public ProxyState<RealmTalreLia> proxyState;
    /**
     * Filled on the first call to realmGet$allocatedArtefacts and returned on each later call, so
     * all callers share one RealmList over the same OsList. Nothing in this class sets it back to
     * null.
     */
    public RealmList<RealmAllocatedArtefact> allocatedArtefacts;
    /**
     * Column keys for this proxy, taken from the context by a(). The getters and setters index the
     * row only through these keys, never through fixed column numbers.
     */
    public a_2 columnInfo;

    public i5_2() {
        proxyState.c();
    }

    /**
     * Binds the proxy at most once: the early return stops a second call from replacing the realm,
     * row or keys. It casts whatever BaseRealm.D holds for this thread to RealmObjectContext, so
     * that context must already be filled, as copyOrUpdate does. The context's c must also be an
     * a_2, or the cast throws ClassCastException.
     */
    @Override
    public void a() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.D.get();
        this.columnInfo = (a_2) context.c;
        this.proxyState = new ProxyState<>(this);
        // proxyState.e receives the realm, c the row, f the flag that gates writes in the
        // proxyState.b path, and g the list of excluded field names. The link and list setters
        // check g with contains().
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Each getter, this one included, calls d() on the realm before it reads its column from the
     * row, and reads only the column whose key is held in columnInfo.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.e.d();
        return proxyState.c.z(columnInfo.idIndex);
    }

    /**
     * id is never written through this proxy. Outside the proxyState.b state the call always
     * throws, using the message below. With that state set, the call returns without writing. The
     * key is written only by OsObjectBuilder in copyOrUpdate or by createRowWithPrimaryKey in
     * updateOrInsert.
     */
    @Override
    public void realmSet$id(String value) {
        if (!proxyState.b) {
            throw n0_2.a(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$sync() {
        proxyState.e.d();
        // The column is read as a long and narrowed to int, so a stored value outside the int
        // range wraps. For example, 4294967297 reads back as 1.
        return (int) proxyState.c.l(columnInfo.syncIndex);
    }

    /**
     * Two write paths recur in every setter here. When proxyState.b is set, the value goes through
     * the row's table f() at the row key H() with a trailing true, and it is dropped with no error
     * if proxyState.f is false. Otherwise d() runs on the realm and the value is written to the
     * row directly.
     */
    @Override
    public void realmSet$sync(int value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            row.f().u(columnInfo.syncIndex, row.H(), value, true);
        } else {
            // This direct path never checks proxyState.f, so the value is always written once d()
            // returns.
            proxyState.e.d();
            proxyState.c.o(columnInfo.syncIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$creationDate() {
        proxyState.e.d();
        return (java.util.Date) proxyState.c.p(columnInfo.creationDateIndex);
    }

    /**
     * A null date is rejected with IllegalArgumentException in both paths, before anything is
     * written, so the stored creationDate stays as it was. The null check is duplicated because
     * each path writes through a different call, r on the table or C on the row.
     */
    @Override
    public void realmSet$creationDate(Date value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate'" +
                        " to null.");
            } else {
                row.f().r(columnInfo.creationDateIndex, row.H(), value, true);
            }
        } else {
            proxyState.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate'" +
                        " to null.");
            } else {
                proxyState.c.C(columnInfo.creationDateIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$updateDate() {
        proxyState.e.d();
        return (java.util.Date) proxyState.c.p(columnInfo.updateDateIndex);
    }

    /**
     * Same rules as creationDate: a null value throws IllegalArgumentException in either path, and
     * any other Date is written to the updateDate column.
     */
    @Override
    public void realmSet$updateDate(Date value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate'" +
                        " to null.");
            } else {
                row.f().r(columnInfo.updateDateIndex, row.H(), value, true);
            }
        } else {
            proxyState.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate'" +
                        " to null.");
            } else {
                proxyState.c.C(columnInfo.updateDateIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$transactionType() {
        proxyState.e.d();
        return proxyState.c.z(columnInfo.transactionTypeIndex);
    }

    /**
     * The string setters follow the date setters' pattern. A null value throws before the row is
     * touched, and a non-null value goes to w on the table or e on the row, depending on the path.
     */
    @Override
    public void realmSet$transactionType(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'transactionType'" +
                        " to null.");
            } else {
                row.f().w(columnInfo.transactionTypeIndex, row.H(), value, true);
            }
        } else {
            proxyState.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'transactionType'" +
                        " to null.");
            } else {
                proxyState.c.e(columnInfo.transactionTypeIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$reference() {
        proxyState.e.d();
        return proxyState.c.z(columnInfo.referenceIndex);
    }

    /**
     * reference is rejected on null the same way as transactionType. In the proxyState.b path a
     * false proxyState.f drops the value before the null check runs, so no exception is thrown
     * there.
     */
    @Override
    public void realmSet$reference(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'reference'" +
                        " to null.");
            } else {
                row.f().w(columnInfo.referenceIndex, row.H(), value, true);
            }
        } else {
            proxyState.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'reference'" +
                        " to null.");
            } else {
                proxyState.c.e(columnInfo.referenceIndex, value);
            }
        }
    }

    /**
     * The double getters and setters have no null handling, because a primitive double cannot be
     * null. Whatever value arrives is passed on.
     */
    @Override
    public double realmGet$amount() {
        proxyState.e.d();
        return proxyState.c.w(columnInfo.amountIndex);
    }

    /**
     * Writes the amount column through s on the table or E on the row. No range check is made, so
     * negative and zero amounts are stored as given.
     */
    @Override
    public void realmSet$amount(double value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            row.f().s(columnInfo.amountIndex, row.H(), value, true);
        } else {
            proxyState.e.d();
            proxyState.c.E(columnInfo.amountIndex, value);
        }
    }

    @Override
    public double realmGet$baseCurrencyAmount() {
        proxyState.e.d();
        return proxyState.c.w(columnInfo.baseCurrencyAmountIndex);
    }

    /**
     * baseCurrencyAmount is stored independently of amount and exchangeRate. Nothing here derives
     * one from the others, so callers must keep them consistent.
     */
    @Override
    public void realmSet$baseCurrencyAmount(double value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            row.f().s(columnInfo.baseCurrencyAmountIndex, row.H(), value, true);
        } else {
            proxyState.e.d();
            proxyState.c.E(columnInfo.baseCurrencyAmountIndex, value);
        }
    }

    @Override
    public double realmGet$exchangeRate() {
        proxyState.e.d();
        return proxyState.c.w(columnInfo.exchangeRateIndex);
    }

    /**
     * Like the other double setters, this writes exactly the value passed. A zero exchangeRate is
     * stored as 0.0 without complaint.
     */
    @Override
    public void realmSet$exchangeRate(double value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            row.f().s(columnInfo.exchangeRateIndex, row.H(), value, true);
        } else {
            proxyState.e.d();
            proxyState.c.E(columnInfo.exchangeRateIndex, value);
        }
    }

    @Override
    public double realmGet$currencyCharge() {
        proxyState.e.d();
        return proxyState.c.w(columnInfo.currencyChargeIndex);
    }

    /**
     * currencyCharge uses the same two write paths as amount, on its own column key.
     */
    @Override
    public void realmSet$currencyCharge(double value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            row.f().s(columnInfo.currencyChargeIndex, row.H(), value, true);
        } else {
            proxyState.e.d();
            proxyState.c.E(columnInfo.currencyChargeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$currencyCode() {
        proxyState.e.d();
        return proxyState.c.z(columnInfo.currencyCodeIndex);
    }

    /**
     * A null currencyCode throws IllegalArgumentException in both paths. The string is stored as
     * given, with no check on its length or content.
     */
    @Override
    public void realmSet$currencyCode(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'currencyCode'" +
                        " to null.");
            } else {
                row.f().w(columnInfo.currencyCodeIndex, row.H(), value, true);
            }
        } else {
            proxyState.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'currencyCode'" +
                        " to null.");
            } else {
                proxyState.c.e(columnInfo.currencyCodeIndex, value);
            }
        }
    }

    /**
     * date is held in a String column, separate from the Date-typed creationDate, updateDate and
     * transactionDate columns. No conversion between them happens here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$date() {
        proxyState.e.d();
        return proxyState.c.z(columnInfo.dateIndex);
    }

    /**
     * Rejects null like the other string setters. Any non-null text is written without being
     * parsed as a date.
     */
    @Override
    public void realmSet$date(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date'" +
                        " to null.");
            } else {
                row.f().w(columnInfo.dateIndex, row.H(), value, true);
            }
        } else {
            proxyState.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date'" +
                        " to null.");
            } else {
                proxyState.c.e(columnInfo.dateIndex, value);
            }
        }
    }

    /**
     * Returns null when t() reports the link column empty, without asking the realm for anything.
     * Otherwise it asks the realm for a RealmAccount at the key that x() reads from the link
     * column, passing false and an empty excluded-field list.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmAccount realmGet$account() {
        proxyState.e.d();
        if (proxyState.c.t(columnInfo.accountIndex)) {
            return null;
        }
        return proxyState.e.q(RealmAccount.class, proxyState.c.x(columnInfo.accountIndex), false, Collections.<String>emptyList());
    }

    /**
     * In the proxyState.b path the write is skipped when proxyState.f is false, or when "account"
     * is among the excluded field names that g received from the context.
     */
    @Override
    public void realmSet$account(RealmAccount value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (proxyState.g.contains("account")) {
                return;
            }
            BaseRealm baseRealm = proxyState.e;
            final Realm realm = (Realm) baseRealm;

            // Only a non-null value that isManaged reports as unmanaged is replaced, by what
            // realm.W returns. Null and managed values reach the link code unchanged.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.W(value);
            }

            final Row row = proxyState.c;
            if (value == null) {
                // A null value clears the link with r() instead of writing a row key.
                row.r(columnInfo.accountIndex);
            } else {
                // proxyState.a(value) runs before the value's own row key H() is read and written
                // into the link column.
                proxyState.a(value);
                row.f().t(columnInfo.accountIndex, row.H(), ((RealmObjectProxy) value).b().c.H(), true);
            }
        } else {
            // This path does not copy unmanaged values in. A non-null value must therefore already
            // be a RealmObjectProxy, or the cast below throws ClassCastException.
            proxyState.e.d();
            if (value == null) {
                proxyState.c.r(columnInfo.accountIndex);
                return;
            }
            proxyState.a(value);
            proxyState.c.m(columnInfo.accountIndex, ((RealmObjectProxy) value).b().c.H());
        }
    }

    /**
     * The first call wraps the OsList that n() returns for the list column in a RealmList bound to
     * this realm, and stores it in the field. Later calls skip n() and return that same RealmList.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmAllocatedArtefact> realmGet$allocatedArtefacts() {
        proxyState.e.d();
        if (allocatedArtefacts != null) {
            return allocatedArtefacts;
        } else {
            OsList osList = proxyState.c.n(columnInfo.allocatedArtefactsIndex);
            allocatedArtefacts = new RealmList<RealmAllocatedArtefact>(RealmAllocatedArtefact.class, osList, proxyState.e);
            return allocatedArtefacts;
        }
    }

    /**
     * Replaces the whole link list. In the proxyState.b path it returns early when proxyState.f is
     * false or when "allocatedArtefacts" is excluded. When z0() is false it builds a new list in
     * which each unmanaged item is replaced by realm.W's result, while null and managed items keep
     * their place, so the order matches the input.
     */
    @Override
    public void realmSet$allocatedArtefacts(RealmList<RealmAllocatedArtefact> value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (proxyState.g.contains("allocatedArtefacts")) {
                return;
            }

            if (value != null && !value.z0()) {
                final Realm realm = (Realm) proxyState.e;
                RealmList<RealmAllocatedArtefact> detachedCopy = new RealmList<RealmAllocatedArtefact>();
                for (RealmAllocatedArtefact item : value) {
                    if (item == null || RealmObject.isManaged(item)) {
                        detachedCopy.add(item);
                    } else {
                        detachedCopy.add(realm.W(item));
                    }
                }
                value = detachedCopy;
            }
        }

        // Both paths reach this point, so d() runs after any copying. The list column is fetched
        // fresh here, not taken from the cached allocatedArtefacts field.
        proxyState.e.d();
        OsList osList = proxyState.c.n(columnInfo.allocatedArtefactsIndex);
        // Example: a stored list of 3 links with a new list of 3 takes the per-index branch. A new
        // list of 2 or of 4, or a null value, takes the clear-and-append branch.
        if (value != null && value.size() == osList.c()) {
            // For lists of equal lengths we are just updating the existing row references.
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                RealmAllocatedArtefact linkedObject = value.get(i);
                proxyState.a(linkedObject);
                // i advances by whatever p1_2.a returns, not in the loop header. The loop
                // therefore relies on that return value moving past i to reach objects.
                i = p1_2.a(((RealmObjectProxy) linkedObject).b().c, osList, i, i, 1);
            }
        } else {
            // For other lengths we just clear the existing link list and then add the
            // new values.
            OsList.nativeRemoveAll(osList.u);
            // A null value stops right after the clear, so setting null leaves an empty list
            // rather than a null column.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmAllocatedArtefact linkedObject = value.get(i);
                // Each item goes to proxyState.a and is then cast to RealmObjectProxy, so it must
                // be managed by this point. Items are appended in input order, and duplicates are
                // kept.
                proxyState.a(linkedObject);
                long proxyObjectKey = ((RealmObjectProxy) linkedObject).b().c.H();
                OsList.nativeAddRow(osList.u, proxyObjectKey);
            }
        }
    }

    /**
     * Mirrors realmGet$account on the contact column: an empty link gives null, otherwise the
     * realm supplies a RealmContact for the stored key.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmContact realmGet$contact() {
        proxyState.e.d();
        if (proxyState.c.t(columnInfo.contactIndex)) {
            return null;
        }
        return proxyState.e.q(RealmContact.class, proxyState.c.x(columnInfo.contactIndex), false, Collections.<String>emptyList());
    }

    /**
     * Follows realmSet$account step for step, using the contact column and the excluded name
     * "contact". A null value clears only this link and does not touch any RealmContact row.
     */
    @Override
    public void realmSet$contact(RealmContact value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (proxyState.g.contains("contact")) {
                return;
            }
            BaseRealm baseRealm = proxyState.e;
            final Realm realm = (Realm) baseRealm;

            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.W(value);
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.r(columnInfo.contactIndex);
            } else {
                proxyState.a(value);
                row.f().t(columnInfo.contactIndex, row.H(), ((RealmObjectProxy) value).b().c.H(), true);
            }
        } else {
            // Like the account setter, this direct path casts the value without copying it, so an
            // unmanaged RealmContact fails the cast.
            proxyState.e.d();
            if (value == null) {
                proxyState.c.r(columnInfo.contactIndex);
                return;
            }
            proxyState.a(value);
            proxyState.c.m(columnInfo.contactIndex, ((RealmObjectProxy) value).b().c.H());
        }
    }

    /**
     * Same shape as the other single-link getters, returning a RealmPaymentOnAccount or null.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmPaymentOnAccount realmGet$paymentOnAccount() {
        proxyState.e.d();
        if (proxyState.c.t(columnInfo.paymentOnAccountIndex)) {
            return null;
        }
        return proxyState.e.q(RealmPaymentOnAccount.class, proxyState.c.x(columnInfo.paymentOnAccountIndex), false, Collections.<String>emptyList());
    }

    /**
     * Uses the excluded name "paymentOnAccount". In the proxyState.b path an unmanaged value is
     * first replaced by realm.W's result, and then its row key is written into the link column.
     */
    @Override
    public void realmSet$paymentOnAccount(RealmPaymentOnAccount value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (proxyState.g.contains("paymentOnAccount")) {
                return;
            }
            BaseRealm baseRealm = proxyState.e;
            final Realm realm = (Realm) baseRealm;

            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.W(value);
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.r(columnInfo.paymentOnAccountIndex);
            } else {
                proxyState.a(value);
                row.f().t(columnInfo.paymentOnAccountIndex, row.H(), ((RealmObjectProxy) value).b().c.H(), true);
            }
        } else {
            proxyState.e.d();
            if (value == null) {
                proxyState.c.r(columnInfo.paymentOnAccountIndex);
                return;
            }
            proxyState.a(value);
            proxyState.c.m(columnInfo.paymentOnAccountIndex, ((RealmObjectProxy) value).b().c.H());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$transactionDate() {
        // The cast to java.util.Date applies to the value p() returns for the transactionDate
        // column.
        proxyState.e.d();
        return (java.util.Date) proxyState.c.p(columnInfo.transactionDateIndex);
    }

    /**
     * A null transactionDate throws IllegalArgumentException in both paths, the same as
     * creationDate and updateDate.
     */
    @Override
    public void realmSet$transactionDate(Date value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'transactionDate'" +
                        " to null.");
            } else {
                row.f().r(columnInfo.transactionDateIndex, row.H(), value, true);
            }
        } else {
            proxyState.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'transactionDate'" +
                        " to null.");
            } else {
                proxyState.c.C(columnInfo.transactionDateIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmPaymentMethod realmGet$paymentMethod() {
        proxyState.e.d();
        if (proxyState.c.t(columnInfo.paymentMethodIndex)) {
            return null;
        }
        return proxyState.e.q(RealmPaymentMethod.class, proxyState.c.x(columnInfo.paymentMethodIndex), false, Collections.<String>emptyList());
    }

    /**
     * The last single-link setter. It uses the excluded name "paymentMethod" and the same order of
     * steps: gate, copy-in, clear on null, then proxyState.a and the key write.
     */
    @Override
    public void realmSet$paymentMethod(RealmPaymentMethod value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (proxyState.g.contains("paymentMethod")) {
                return;
            }
            BaseRealm baseRealm = proxyState.e;
            final Realm realm = (Realm) baseRealm;

            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.W(value);
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.r(columnInfo.paymentMethodIndex);
            } else {
                proxyState.a(value);
                row.f().t(columnInfo.paymentMethodIndex, row.H(), ((RealmObjectProxy) value).b().c.H(), true);
            }
        } else {
            proxyState.e.d();
            if (value == null) {
                proxyState.c.r(columnInfo.paymentMethodIndex);
                return;
            }
            proxyState.a(value);
            proxyState.c.m(columnInfo.paymentMethodIndex, ((RealmObjectProxy) value).b().c.H());
        }
    }

    /**
     * Returns the proxyState field itself. copyOrUpdate, updateOrInsert and updateOrInsertList
     * read its realm (e) and row (c) through this method to compare realms and fetch row keys.
     */
    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    /**
     * Lists the 18 properties in order. Plain columns are added through b with three flags, and
     * link columns through a with the name of the target class. Only id has the first flag set,
     * and id is the column that copyOrUpdate and updateOrInsert use to find rows by primary key.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmTalreLia", false, 18, 0);
        builder.b("", "id", RealmFieldType.STRING, true, false, true);
        builder.b("", "sync", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "creationDate", RealmFieldType.DATE, false, false, true);
        builder.b("", "updateDate", RealmFieldType.DATE, false, false, true);
        // transactionType is the only property with the second flag set. Every plain property has
        // the third flag set.
        builder.b("", "transactionType", RealmFieldType.STRING, false, true, true);
        builder.b("", "reference", RealmFieldType.STRING, false, false, true);
        builder.b("", "amount", RealmFieldType.DOUBLE, false, false, true);
        builder.b("", "baseCurrencyAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.b("", "exchangeRate", RealmFieldType.DOUBLE, false, false, true);
        builder.b("", "currencyCharge", RealmFieldType.DOUBLE, false, false, true);
        builder.b("", "currencyCode", RealmFieldType.STRING, false, false, true);
        builder.b("", "date", RealmFieldType.STRING, false, false, true);
        // Five link properties name a target class: allocatedArtefacts is the one LIST, and
        // account, contact, paymentOnAccount and paymentMethod are single OBJECT links.
        builder.a("", "account", RealmFieldType.OBJECT, "RealmAccount");
        builder.a("", "allocatedArtefacts", RealmFieldType.LIST, "RealmAllocatedArtefact");
        builder.a("", "contact", RealmFieldType.OBJECT, "RealmContact");
        builder.a("", "paymentOnAccount", RealmFieldType.OBJECT, "RealmPaymentOnAccount");
        builder.b("", "transactionDate", RealmFieldType.DATE, false, false, true);
        builder.a("", "paymentMethod", RealmFieldType.OBJECT, "RealmPaymentMethod");
        return builder.c();
    }

    /**
     * Returns a managed RealmTalreLia for the given object. update decides whether an existing row
     * with the same id is overwritten. cache maps each source object already handled to its proxy,
     * so shared and circular links resolve to a single row.
     */
    public static RealmTalreLia copyOrUpdate(Realm realm, a_2 columnInfo, RealmTalreLia object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A non-frozen proxy bound to a realm is checked first. Frozen proxies and plain objects
        // skip these checks and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().e != null) {
                BaseRealm otherRealm = proxy.b().e;
                // A proxy whose realm has a different v is rejected with IllegalArgumentException.
                // A proxy whose realm path w.c matches this realm's path is returned unchanged,
                // and nothing is written.
                if (otherRealm.v != realm.v) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.w.c.equals(realm.w.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContextLocal = BaseRealm.D;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
        // A source object already handled earlier in this call tree returns its earlier proxy, so
        // no object is written twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmTalreLia) cachedRealmObject;
        }
        boolean canUpdate;
        i5_2 realmObject;
        if (update) {
            // table.b looks for the row whose id equals the object's id, with -1 meaning none.
            // Example: update true and no row for that id sets canUpdate to false, and the object
            // is then created as a new row.
            Table table = realm.E.j(RealmTalreLia.class);
            long objectKey = table.b(columnInfo.idIndex, object.realmGet$id());
            if (objectKey != -1L) {
                try {
                    UncheckedRow row = table.l(objectKey);
                    List<String> excludeFields = Collections.emptyList();
                    // The context is filled just before the proxy is constructed, and
                    // objectContext.a() sits in finally so it runs even if construction or
                    // cache.put throws. The proxy enters the cache before any field is written, so
                    // a linked object that points back here finds it.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new i5_2();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
                canUpdate = update;
            } else {
                canUpdate = false;
                realmObject = null;
            }
        } else {
            canUpdate = update;
            realmObject = null;
        }
        RealmTalreLia result;
        if (canUpdate) {
            // Overwrite the existing row with the values of the given object.
            Table table = realm.E.j(RealmTalreLia.class);
            // Every column, each link and the list included, is staged on the builder and written
            // together by builder.B(). Related objects missing from the cache are copied
            // recursively with update true, so they also overwrite rows that share their ids.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.r(columnInfo.idIndex, object.realmGet$id());
            builder.h(columnInfo.syncIndex, object.realmGet$sync());
            builder.b(columnInfo.creationDateIndex, object.realmGet$creationDate());
            builder.b(columnInfo.updateDateIndex, object.realmGet$updateDate());
            builder.r(columnInfo.transactionTypeIndex, object.realmGet$transactionType());
            builder.r(columnInfo.referenceIndex, object.realmGet$reference());
            builder.d(columnInfo.amountIndex, object.realmGet$amount());
            builder.d(columnInfo.baseCurrencyAmountIndex, object.realmGet$baseCurrencyAmount());
            builder.d(columnInfo.exchangeRateIndex, object.realmGet$exchangeRate());
            builder.d(columnInfo.currencyChargeIndex, object.realmGet$currencyCharge());
            builder.r(columnInfo.currencyCodeIndex, object.realmGet$currencyCode());
            builder.r(columnInfo.dateIndex, object.realmGet$date());
            RealmAccount account = object.realmGet$account();
            if (account == null) {
                // A null link is staged as an explicit null, so any link already on the existing
                // row is cleared rather than kept.
                OsObjectBuilder.nativeAddNull(builder.w, columnInfo.accountIndex);
            } else {
                RealmAccount cachedAccount = (RealmAccount) cache.get(account);
                if (cachedAccount != null) {
                    builder.p(columnInfo.accountIndex, cachedAccount);
                } else {
                    long accountIndex = columnInfo.accountIndex;
                    RealmSchema schema = realm.E;
                    schema.a();
                    builder.p(accountIndex, o0_2.c(realm, (o0_2.a_2) schema.f.a(RealmAccount.class), account, true, cache, flags));
                }
            }
            RealmList<RealmAllocatedArtefact> allocatedArtefactsList = object.realmGet$allocatedArtefacts();
            if (allocatedArtefactsList != null) {
                // The list is rebuilt one element at a time in source order. Each element resolves
                // to its cached proxy or to a fresh recursive copy, so duplicates in the source
                // stay duplicates.
                RealmList<RealmAllocatedArtefact> managedList = new RealmList<>();
                for (int i = 0; i < allocatedArtefactsList.size(); i++) {
                    RealmAllocatedArtefact artefact = allocatedArtefactsList.get(i);
                    RealmAllocatedArtefact cachedArtefact = (RealmAllocatedArtefact) cache.get(artefact);
                    if (cachedArtefact != null) {
                        managedList.add(cachedArtefact);
                    } else {
                        RealmSchema schema = realm.E;
                        schema.a();
                        managedList.add(u4_2.c(realm, (u4_2.a_2) schema.f.a(RealmAllocatedArtefact.class), artefact, true, cache, flags));
                    }
                }
                builder.q(columnInfo.allocatedArtefactsIndex, managedList);
            } else {
                // A null source list is handed to c0_2.a for the list column instead of to
                // builder.q.
                c0_2.a(builder, columnInfo.allocatedArtefactsIndex);
            }
            RealmContact contact = object.realmGet$contact();
            if (contact == null) {
                OsObjectBuilder.nativeAddNull(builder.w, columnInfo.contactIndex);
            } else {
                RealmContact cachedContact = (RealmContact) cache.get(contact);
                if (cachedContact != null) {
                    builder.p(columnInfo.contactIndex, cachedContact);
                } else {
                    long contactIndex = columnInfo.contactIndex;
                    RealmSchema schema = realm.E;
                    schema.a();
                    builder.p(contactIndex, f1_2.c(realm, (f1_2.a_2) schema.f.a(RealmContact.class), contact, true, cache, flags));
                }
            }
            RealmPaymentOnAccount paymentOnAccount = object.realmGet$paymentOnAccount();
            if (paymentOnAccount == null) {
                OsObjectBuilder.nativeAddNull(builder.w, columnInfo.paymentOnAccountIndex);
            } else {
                RealmPaymentOnAccount cachedPaymentOnAccount = (RealmPaymentOnAccount) cache.get(paymentOnAccount);
                if (cachedPaymentOnAccount != null) {
                    builder.p(columnInfo.paymentOnAccountIndex, cachedPaymentOnAccount);
                } else {
                    long paymentOnAccountIndex = columnInfo.paymentOnAccountIndex;
                    RealmSchema schema = realm.E;
                    schema.a();
                    builder.p(paymentOnAccountIndex, m5_2.c(realm, (m5_2.a_2) schema.f.a(RealmPaymentOnAccount.class), paymentOnAccount, true, cache, flags));
                }
            }
            builder.b(columnInfo.transactionDateIndex, object.realmGet$transactionDate());
            RealmPaymentMethod paymentMethod = object.realmGet$paymentMethod();
            if (paymentMethod == null) {
                OsObjectBuilder.nativeAddNull(builder.w, columnInfo.paymentMethodIndex);
            } else {
                RealmPaymentMethod cachedPaymentMethod = (RealmPaymentMethod) cache.get(paymentMethod);
                if (cachedPaymentMethod != null) {
                    builder.p(columnInfo.paymentMethodIndex, cachedPaymentMethod);
                } else {
                    long paymentMethodIndex = columnInfo.paymentMethodIndex;
                    RealmSchema schema = realm.E;
                    schema.a();
                    builder.p(paymentMethodIndex, a5_2.c(realm, (a5_2.a_2) schema.f.a(RealmPaymentMethod.class), paymentMethod, true, cache, flags));
                }
            }
            // result is the proxy bound to the existing row, built before the builder ran. The
            // columns it reads now come from the row the builder just wrote.
            builder.B();
            result = realmObject;
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                result = (RealmTalreLia) cachedCopy;
            } else {
                // Create a new row with the plain values, then link the related objects.
                Table table = realm.E.j(RealmTalreLia.class);
                // Only the 13 plain columns are staged here. builder.t() creates the row, and the
                // five links are then set through the new proxy's setters.
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.r(columnInfo.idIndex, object.realmGet$id());
                builder.h(columnInfo.syncIndex, object.realmGet$sync());
                builder.b(columnInfo.creationDateIndex, object.realmGet$creationDate());
                builder.b(columnInfo.updateDateIndex, object.realmGet$updateDate());
                builder.r(columnInfo.transactionTypeIndex, object.realmGet$transactionType());
                builder.r(columnInfo.referenceIndex, object.realmGet$reference());
                builder.d(columnInfo.amountIndex, object.realmGet$amount());
                builder.d(columnInfo.baseCurrencyAmountIndex, object.realmGet$baseCurrencyAmount());
                builder.d(columnInfo.exchangeRateIndex, object.realmGet$exchangeRate());
                builder.d(columnInfo.currencyChargeIndex, object.realmGet$currencyCharge());
                builder.r(columnInfo.currencyCodeIndex, object.realmGet$currencyCode());
                builder.r(columnInfo.dateIndex, object.realmGet$date());
                builder.b(columnInfo.transactionDateIndex, object.realmGet$transactionDate());
                UncheckedRow row = builder.t();
                // The context is filled again for the new row, this time with column info from the
                // schema rather than the columnInfo argument, and with no excluded fields.
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
                RealmSchema schema = realm.E;
                schema.a();
                ColumnInfo newColumnInfo = schema.f.a(RealmTalreLia.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.a = realm;
                newObjectContext.b = row;
                newObjectContext.c = newColumnInfo;
                newObjectContext.d = false;
                newObjectContext.e = excludeFields;
                i5_2 proxyObject = new i5_2();
                result = proxyObject;
                newObjectContext.a();
                // The new proxy enters the cache before any link is copied. A linked object that
                // leads back to this one therefore reuses it instead of creating a second row.
                cache.put(object, proxyObject);
                RealmAccount account = object.realmGet$account();
                if (account == null) {
                    // Links go through the proxy setters, so each follows the setter rules above,
                    // such as the excluded-field check and clearing on null.
                    proxyObject.realmSet$account(null);
                } else {
                    RealmAccount cachedAccount = (RealmAccount) cache.get(account);
                    if (cachedAccount != null) {
                        proxyObject.realmSet$account(cachedAccount);
                    } else {
                        RealmSchema linkSchema = realm.E;
                        linkSchema.a();
                        // Related objects not yet in the cache are copied with the caller's update
                        // flag. When update is true, related rows are still overwritten by their
                        // ids even though this object got a new row.
                        proxyObject.realmSet$account(o0_2.c(realm, (o0_2.a_2) linkSchema.f.a(RealmAccount.class), account, update, cache, flags));
                    }
                }
                RealmList<RealmAllocatedArtefact> allocatedArtefactsList = object.realmGet$allocatedArtefacts();
                if (allocatedArtefactsList != null) {
                    // managedList is the proxy's own RealmList. clear() followed by add() writes
                    // each element into the new row's link list in source order, while a null
                    // source list leaves that list untouched.
                    RealmList<RealmAllocatedArtefact> managedList = proxyObject.realmGet$allocatedArtefacts();
                    managedList.clear();
                    for (int i = 0; i < allocatedArtefactsList.size(); i++) {
                        RealmAllocatedArtefact artefact = allocatedArtefactsList.get(i);
                        RealmAllocatedArtefact cachedArtefact = (RealmAllocatedArtefact) cache.get(artefact);
                        if (cachedArtefact != null) {
                            managedList.add(cachedArtefact);
                        } else {
                            RealmSchema linkSchema = realm.E;
                            linkSchema.a();
                            managedList.add(u4_2.c(realm, (u4_2.a_2) linkSchema.f.a(RealmAllocatedArtefact.class), artefact, update, cache,
                                    flags));
                        }
                    }
                }
                RealmContact contact = object.realmGet$contact();
                if (contact == null) {
                    proxyObject.realmSet$contact(null);
                } else {
                    RealmContact cachedContact = (RealmContact) cache.get(contact);
                    if (cachedContact != null) {
                        proxyObject.realmSet$contact(cachedContact);
                    } else {
                        RealmSchema linkSchema = realm.E;
                        linkSchema.a();
                        proxyObject.realmSet$contact(f1_2.c(realm, (f1_2.a_2) linkSchema.f.a(RealmContact.class), contact, update, cache, flags));
                    }
                }
                RealmPaymentOnAccount paymentOnAccount = object.realmGet$paymentOnAccount();
                if (paymentOnAccount == null) {
                    proxyObject.realmSet$paymentOnAccount(null);
                } else {
                    RealmPaymentOnAccount cachedPaymentOnAccount = (RealmPaymentOnAccount) cache.get(paymentOnAccount);
                    if (cachedPaymentOnAccount != null) {
                        proxyObject.realmSet$paymentOnAccount(cachedPaymentOnAccount);
                    } else {
                        RealmSchema linkSchema = realm.E;
                        linkSchema.a();
                        proxyObject.realmSet$paymentOnAccount(m5_2.c(realm, (m5_2.a_2) linkSchema.f.a(RealmPaymentOnAccount.class),
                                paymentOnAccount, update, cache, flags));
                    }
                }
                RealmPaymentMethod paymentMethod = object.realmGet$paymentMethod();
                if (paymentMethod == null) {
                    proxyObject.realmSet$paymentMethod(null);
                } else {
                    RealmPaymentMethod cachedPaymentMethod = (RealmPaymentMethod) cache.get(paymentMethod);
                    if (cachedPaymentMethod != null) {
                        proxyObject.realmSet$paymentMethod(cachedPaymentMethod);
                    } else {
                        RealmSchema linkSchema = realm.E;
                        linkSchema.a();
                        proxyObject.realmSet$paymentMethod(a5_2.c(realm, (a5_2.a_2) linkSchema.f.a(RealmPaymentMethod.class), paymentMethod,
                                update, cache, flags));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Writes the object's columns straight into the table and returns its row key. A non-frozen
     * proxy whose realm path matches this realm's is returned as is, with no writes. Otherwise the
     * row is found by id or created.
     */
    @SuppressWarnings("deprecation")
    public static long updateOrInsert(Realm realm, RealmTalreLia object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).b().e != null
                && ((RealmObjectProxy) object).b().e.w.c.equals(realm.w.c)) {
            return ((RealmObjectProxy) object).b().c.H();
        }
        Table table = realm.E.j(RealmTalreLia.class);
        long tableNativePtr = table.u;
        RealmSchema schema = realm.E;
        schema.a();
        a_2 columnInfo = (a_2) schema.f.a(RealmTalreLia.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKey = object.realmGet$id();
        long primaryKeyValue;
        // A null id skips the lookup and creates a row with a null primary key. When a key is
        // found, it is reused, and the writes below overwrite that existing row.
        if (primaryKey != null) {
            primaryKeyValue = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKey);
        } else {
            primaryKeyValue = -1L;
        }
        if (primaryKeyValue == -1) {
            primaryKeyValue = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKey);
        }
        // The key is cached before any link is followed. Recursion from a linked object back to
        // this one then finds it and does not create a second row.
        cache.put(object, primaryKeyValue);
        // Every plain column is written whether or not its value changed. String and Date values
        // that come back null are written as null, not skipped.
        Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, primaryKeyValue, object.realmGet$sync(), false);
        java.util.Date realmGet$creationDate = object.realmGet$creationDate();
        if (realmGet$creationDate != null) {
            // Dates are stored as their getTime() milliseconds. For example, a Date 1.5 seconds
            // after the epoch is written as 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, primaryKeyValue, realmGet$creationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, primaryKeyValue, false);
        }
        java.util.Date realmGet$updateDate = object.realmGet$updateDate();
        if (realmGet$updateDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateDateIndex, primaryKeyValue, realmGet$updateDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateDateIndex, primaryKeyValue, false);
        }
        String realmGet$transactionType = object.realmGet$transactionType();
        if (realmGet$transactionType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transactionTypeIndex, primaryKeyValue, realmGet$transactionType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transactionTypeIndex, primaryKeyValue, false);
        }
        String realmGet$reference = object.realmGet$reference();
        if (realmGet$reference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referenceIndex, primaryKeyValue, realmGet$reference, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.referenceIndex, primaryKeyValue, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, primaryKeyValue, object.realmGet$amount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.baseCurrencyAmountIndex, primaryKeyValue, object.realmGet$baseCurrencyAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.exchangeRateIndex, primaryKeyValue, object.realmGet$exchangeRate(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.currencyChargeIndex, primaryKeyValue, object.realmGet$currencyCharge(), false);
        String realmGet$currencyCode = object.realmGet$currencyCode();
        if (realmGet$currencyCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyCodeIndex, primaryKeyValue, realmGet$currencyCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currencyCodeIndex, primaryKeyValue, false);
        }
        String realmGet$date = object.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, primaryKeyValue, realmGet$date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, primaryKeyValue, false);
        }

        // Each link is taken from the cache first. Otherwise the related class's e() writes that
        // object and returns its key, and a null link is nullified.
        RealmAccount realmGet$account = object.realmGet$account();
        if (realmGet$account != null) {
            Long cacheAccount = cache.get(realmGet$account);
            if (cacheAccount == null) {
                cacheAccount = o0_2.e(realm, realmGet$account, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.accountIndex, primaryKeyValue, cacheAccount, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.accountIndex, primaryKeyValue);
        }
        // The OsList is built over the row at primaryKeyValue, which exists by this point whether
        // it was found or created above.
        OsList allocatedArtefactsOsList = new OsList(table.l(primaryKeyValue), columnInfo.allocatedArtefactsIndex);
        RealmList<RealmAllocatedArtefact> realmGet$allocatedArtefacts = object.realmGet$allocatedArtefacts();
        if (realmGet$allocatedArtefacts != null && realmGet$allocatedArtefacts.size() == allocatedArtefactsOsList.c()) {
            // For lists of equal lengths we are just updating the existing row references
            int objectCount = realmGet$allocatedArtefacts.size();
            for (int i = 0; i < objectCount; ) {
                RealmAllocatedArtefact artefactsItem = realmGet$allocatedArtefacts.get(i);
                Long cacheItemIndexAllocatedArtefacts = cache.get(artefactsItem);
                if (cacheItemIndexAllocatedArtefacts == null) {
                    cacheItemIndexAllocatedArtefacts = u4_2.e(realm, artefactsItem, cache);
                }
                // i advances by the return of b0_2.a, so the loop relies on that value to reach
                // objectCount.
                i = b0_2.a(cacheItemIndexAllocatedArtefacts, allocatedArtefactsOsList, i, i, 1);
            }
        } else {
            // For other lengths we need to update the entire list
            OsList.nativeRemoveAll(allocatedArtefactsOsList.u);
            // After the clear, a null list leaves the column empty. Otherwise every element is
            // appended in order, duplicates included, each resolved through the cache or u4_2.e.
            if (realmGet$allocatedArtefacts != null) {
                for (RealmAllocatedArtefact linkedObject : realmGet$allocatedArtefacts) {
                    Long linkedRowIndex = cache.get(linkedObject);
                    if (linkedRowIndex == null) {
                        linkedRowIndex = u4_2.e(realm, linkedObject, cache);
                    }
                    OsList.nativeAddRow(allocatedArtefactsOsList.u, linkedRowIndex);
                }
            }
        }

        RealmContact realmGet$contact = object.realmGet$contact();
        if (realmGet$contact != null) {
            Long cacheContact = cache.get(realmGet$contact);
            if (cacheContact == null) {
                cacheContact = f1_2.e(realm, realmGet$contact, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.contactIndex, primaryKeyValue, cacheContact, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.contactIndex, primaryKeyValue);
        }

        RealmPaymentOnAccount realmGet$paymentOnAccount = object.realmGet$paymentOnAccount();
        if (realmGet$paymentOnAccount != null) {
            Long cachePaymentOnAccount = cache.get(realmGet$paymentOnAccount);
            if (cachePaymentOnAccount == null) {
                cachePaymentOnAccount = m5_2.e(realm, realmGet$paymentOnAccount, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.paymentOnAccountIndex, primaryKeyValue, cachePaymentOnAccount, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.paymentOnAccountIndex, primaryKeyValue);
        }
        java.util.Date realmGet$transactionDate = object.realmGet$transactionDate();
        if (realmGet$transactionDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.transactionDateIndex, primaryKeyValue, realmGet$transactionDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transactionDateIndex, primaryKeyValue, false);
        }

        RealmPaymentMethod realmGet$paymentMethod = object.realmGet$paymentMethod();
        if (realmGet$paymentMethod != null) {
            Long cachePaymentMethod = cache.get(realmGet$paymentMethod);
            if (cachePaymentMethod == null) {
                cachePaymentMethod = a5_2.e(realm, realmGet$paymentMethod, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.paymentMethodIndex, primaryKeyValue, cachePaymentMethod, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.paymentMethodIndex, primaryKeyValue);
        }
        // The returned key is the same value stored in the cache for this object, so later link
        // writes that point at it agree.
        return primaryKeyValue;
    }

    /**
     * Batch form of updateOrInsert. The table, column info and primary key column are looked up
     * once, and each element then goes through the same writes. Nothing is returned, so callers
     * read the row keys from cache.
     */
    @SuppressWarnings("deprecation")
    public static void updateOrInsertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.E.j(RealmTalreLia.class);
        long tableNativePtr = table.u;
        RealmSchema schema = realm.E;
        schema.a();
        a_2 columnInfo = (a_2) schema.f.a(RealmTalreLia.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmTalreLia object = null;
        // Every element must be a RealmTalreLia, or the cast throws ClassCastException. An
        // empty iterator writes nothing.
        while (objects.hasNext()) {
            object = (RealmTalreLia) objects.next();
            // Elements already in the cache are skipped, whether they repeat in the iterator or
            // were written earlier through a link, so each object is written once.
            if (cache.containsKey(object)) {
                continue;
            }
            // A live proxy of this realm only has its existing row key recorded, and its columns
            // are not rewritten.
            if(object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).b().e != null && ((RealmObjectProxy) object).b().e.w.c.equals(realm.w.c)) {
                cache.put(object, ((RealmObjectProxy) object).b().c.H());
                continue;
            }
            String primaryKey = object.realmGet$id();
            long primaryKeyValue;
            if (primaryKey != null) {
                primaryKeyValue = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKey);
            } else {
                primaryKeyValue = -1L;
            }
            // As in updateOrInsert, a missing or null id leads to a new row created with that id
            // as its primary key.
            if (primaryKeyValue == -1) {
                primaryKeyValue = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKey);
            }
            // Caching before the link writes lets a later element, or a linked object, that points
            // here reuse this key.
            cache.put(object, primaryKeyValue);
            Table.nativeSetLong(tableNativePtr, columnInfo.syncIndex, primaryKeyValue, object.realmGet$sync(), false);
            java.util.Date realmGet$creationDate = object.realmGet$creationDate();
            if (realmGet$creationDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, primaryKeyValue, realmGet$creationDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, primaryKeyValue, false);
            }
            java.util.Date realmGet$updateDate = object.realmGet$updateDate();
            if (realmGet$updateDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateDateIndex, primaryKeyValue, realmGet$updateDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updateDateIndex, primaryKeyValue, false);
            }
            String realmGet$transactionType = object.realmGet$transactionType();
            if (realmGet$transactionType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.transactionTypeIndex, primaryKeyValue, realmGet$transactionType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.transactionTypeIndex, primaryKeyValue, false);
            }
            String realmGet$reference = object.realmGet$reference();
            if (realmGet$reference != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.referenceIndex, primaryKeyValue, realmGet$reference, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.referenceIndex, primaryKeyValue, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, primaryKeyValue, object.realmGet$amount(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.baseCurrencyAmountIndex, primaryKeyValue, object.realmGet$baseCurrencyAmount(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.exchangeRateIndex, primaryKeyValue, object.realmGet$exchangeRate(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.currencyChargeIndex, primaryKeyValue, object.realmGet$currencyCharge(), false);
            String realmGet$currencyCode = object.realmGet$currencyCode();
            if (realmGet$currencyCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currencyCodeIndex, primaryKeyValue, realmGet$currencyCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.currencyCodeIndex, primaryKeyValue, false);
            }
            String realmGet$date = object.realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, primaryKeyValue, realmGet$date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, primaryKeyValue, false);
            }

            RealmAccount realmGet$account = object.realmGet$account();
            if (realmGet$account != null) {
                Long cacheAccount = cache.get(realmGet$account);
                if (cacheAccount == null) {
                    cacheAccount = o0_2.e(realm, realmGet$account, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.accountIndex, primaryKeyValue, cacheAccount, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.accountIndex, primaryKeyValue);
            }
            // A fresh OsList is built for each element's own row, so list writes never spill from
            // one element into the next.
            OsList allocatedArtefactsOsList = new OsList(table.l(primaryKeyValue), columnInfo.allocatedArtefactsIndex);
            RealmList<RealmAllocatedArtefact> realmGet$allocatedArtefacts = object.realmGet$allocatedArtefacts();
            if (realmGet$allocatedArtefacts != null && realmGet$allocatedArtefacts.size() == allocatedArtefactsOsList.c()) {
                // For lists of equal lengths we are just updating the existing row references
                int objectCount = realmGet$allocatedArtefacts.size();
                for (int i = 0; i < objectCount; ) {
                    RealmAllocatedArtefact artefactsItem = realmGet$allocatedArtefacts.get(i);
                    Long cacheItemIndexAllocatedArtefacts = cache.get(artefactsItem);
                    if (cacheItemIndexAllocatedArtefacts == null) {
                        cacheItemIndexAllocatedArtefacts = u4_2.e(realm, artefactsItem, cache);
                    }
                    i = b0_2.a(cacheItemIndexAllocatedArtefacts, allocatedArtefactsOsList, i, i, 1);
                }
            } else {
                // For other lengths we need to update the entire list
                OsList.nativeRemoveAll(allocatedArtefactsOsList.u);
                if (realmGet$allocatedArtefacts != null) {
                    for (RealmAllocatedArtefact linkedObject : realmGet$allocatedArtefacts) {
                        Long linkedRowIndex = cache.get(linkedObject);
                        if (linkedRowIndex == null) {
                            linkedRowIndex = u4_2.e(realm, linkedObject, cache);
                        }
                        OsList.nativeAddRow(allocatedArtefactsOsList.u, linkedRowIndex);
                    }
                }
            }

            RealmContact realmGet$contact = object.realmGet$contact();
            if (realmGet$contact != null) {
                Long cacheContact = cache.get(realmGet$contact);
                if (cacheContact == null) {
                    cacheContact = f1_2.e(realm, realmGet$contact, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.contactIndex, primaryKeyValue, cacheContact, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.contactIndex, primaryKeyValue);
            }

            RealmPaymentOnAccount realmGet$paymentOnAccount = object.realmGet$paymentOnAccount();
            if (realmGet$paymentOnAccount != null) {
                Long cachePaymentOnAccount = cache.get(realmGet$paymentOnAccount);
                if (cachePaymentOnAccount == null) {
                    cachePaymentOnAccount = m5_2.e(realm, realmGet$paymentOnAccount, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.paymentOnAccountIndex, primaryKeyValue, cachePaymentOnAccount, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.paymentOnAccountIndex, primaryKeyValue);
            }
            java.util.Date realmGet$transactionDate = object.realmGet$transactionDate();
            if (realmGet$transactionDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.transactionDateIndex, primaryKeyValue, realmGet$transactionDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.transactionDateIndex, primaryKeyValue, false);
            }

            RealmPaymentMethod realmGet$paymentMethod = object.realmGet$paymentMethod();
            if (realmGet$paymentMethod != null) {
                Long cachePaymentMethod = cache.get(realmGet$paymentMethod);
                if (cachePaymentMethod == null) {
                    cachePaymentMethod = a5_2.e(realm, realmGet$paymentMethod, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.paymentMethodIndex, primaryKeyValue, cachePaymentMethod, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.paymentMethodIndex, primaryKeyValue);
            }
        }
    }

    /**
     * Two proxies are equal only when both are of exactly this class and share realm path, D()
     * result, version ID, table name and row key. A plain RealmTalreLia is never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || i5_2.class != o.getClass()) return false;
        i5_2 aTalreLia = (i5_2)o;

        // The other proxy's state is read without a null check, so both objects must be bound
        // proxies.
        BaseRealm otherRealm = aTalreLia.proxyState.e;

        String path = proxyState.e.w.c;
        
        String otherPath = otherRealm.w.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.e.D() != otherRealm.D()) return false;
        // Because the version ID is compared, the same row seen from realms at two different
        // versions is not equal.
        if (!proxyState.e.y.getVersionID().equals(otherRealm.y.getVersionID())) return false;

        String tableName = proxyState.c.f().j();
        String otherTableName = aTalreLia.proxyState.c.f().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.c.H() != aTalreLia.proxyState.c.H()) return false;

        return true;
    }

    /**
     * Mixes the realm path, table name and row key, and leaves out the version that equals also
     * checks, so equal proxies always share a hash. Example: row key 5 contributes 5, while row
     * key 4294967297 folds to (int)(4294967297 ^ 1), which is 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.w.c;
        String tableName = proxyState.c.f().j();
        long rowIndex = proxyState.c.H();

        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * An invalid object prints "Invalid object" without reading any column. Otherwise each
     * property appears as {name:value}, separated by commas. Link properties print only the target
     * class name or null, and the list prints its size as RealmList<RealmAllocatedArtefact>[n].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = android.support.v4.media.e_2.a("RealmTalreLia = proxy[", "{id:");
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
        stringBuilder.append("{transactionType:");
        stringBuilder.append(realmGet$transactionType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reference:");
        stringBuilder.append(realmGet$reference());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(realmGet$amount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{baseCurrencyAmount:");
        stringBuilder.append(realmGet$baseCurrencyAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exchangeRate:");
        stringBuilder.append(realmGet$exchangeRate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currencyCharge:");
        stringBuilder.append(realmGet$currencyCharge());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currencyCode:");
        stringBuilder.append(realmGet$currencyCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{account:");
        // realmGet$account() is only compared with null here, so no field of the linked account is
        // read.
        StringAppender.appendAll(stringBuilder, realmGet$account() != null ? "RealmAccount" : "null", "}", ",", "{allocatedArtefacts:");
        stringBuilder.append("RealmList<RealmAllocatedArtefact>[");
        // Calling realmGet$allocatedArtefacts here also fills the cached list field if it was
        // still empty.
        stringBuilder.append(realmGet$allocatedArtefacts().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contact:");
        StringAppender.appendAll(stringBuilder, realmGet$contact() != null ? "RealmContact" : "null", "}", ",", "{paymentOnAccount:");
        StringAppender.appendAll(stringBuilder, realmGet$paymentOnAccount() != null ? "RealmPaymentOnAccount" : "null", "}", ",",
                "{transactionDate:");
        return androidx.fragment.app.a_2.a(stringBuilder.append(realmGet$transactionDate()).append("}").append(",")
                .append("{paymentMethod:"), realmGet$paymentMethod() != null ? "RealmPaymentMethod" : "null", "}", "]");
    }

    /**
     * Holds the column key of each of the 18 properties in the RealmTalreLia table. Every
     * accessor and writer in this class reads its keys from here rather than using fixed numbers.
     */
    public static final class a_2 extends ColumnInfo {
        public long idIndex;
        public long syncIndex;
        public long creationDateIndex;
        public long updateDateIndex;
        public long transactionTypeIndex;
        public long referenceIndex;
        public long amountIndex;
        public long baseCurrencyAmountIndex;
        public long exchangeRateIndex;
        public long currencyChargeIndex;
        public long currencyCodeIndex;
        public long dateIndex;
        public long accountIndex;
        public long allocatedArtefactsIndex;
        public long contactIndex;
        public long paymentOnAccountIndex;
        public long transactionDateIndex;
        public long paymentMethodIndex;

        /**
         * super(18, true) sizes the info for the 18 properties. Each key is then read from the
         * RealmTalreLia entry of schemaInfo, with the property name passed twice.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            super(18, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmTalreLia");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.syncIndex = a("sync", "sync", objectSchemaInfo);
            this.creationDateIndex = a("creationDate", "creationDate", objectSchemaInfo);
            this.updateDateIndex = a("updateDate", "updateDate", objectSchemaInfo);
            this.transactionTypeIndex = a("transactionType", "transactionType", objectSchemaInfo);
            this.referenceIndex = a("reference", "reference", objectSchemaInfo);
            this.amountIndex = a("amount", "amount", objectSchemaInfo);
            this.baseCurrencyAmountIndex = a("baseCurrencyAmount", "baseCurrencyAmount", objectSchemaInfo);
            this.exchangeRateIndex = a("exchangeRate", "exchangeRate", objectSchemaInfo);
            this.currencyChargeIndex = a("currencyCharge", "currencyCharge", objectSchemaInfo);
            this.currencyCodeIndex = a("currencyCode", "currencyCode", objectSchemaInfo);
            this.dateIndex = a("date", "date", objectSchemaInfo);
            this.accountIndex = a("account", "account", objectSchemaInfo);
            this.allocatedArtefactsIndex = a("allocatedArtefacts", "allocatedArtefacts", objectSchemaInfo);
            this.contactIndex = a("contact", "contact", objectSchemaInfo);
            this.paymentOnAccountIndex = a("paymentOnAccount", "paymentOnAccount", objectSchemaInfo);
            this.transactionDateIndex = a("transactionDate", "transactionDate", objectSchemaInfo);
            this.paymentMethodIndex = a("paymentMethod", "paymentMethod", objectSchemaInfo);
        }

        /**
         * Both arguments must be a_2, or the casts throw ClassCastException. All 18 keys are
         * copied, so a proxy holding dst reads the same columns as one holding src, and a key
         * added to the class must also be added here.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final a_2 src_ = (a_2) src;
            final a_2 dst_ = (a_2) dst;
            dst_.idIndex = src_.idIndex;
            dst_.syncIndex = src_.syncIndex;
            dst_.creationDateIndex = src_.creationDateIndex;
            dst_.updateDateIndex = src_.updateDateIndex;
            dst_.transactionTypeIndex = src_.transactionTypeIndex;
            dst_.referenceIndex = src_.referenceIndex;
            dst_.amountIndex = src_.amountIndex;
            dst_.baseCurrencyAmountIndex = src_.baseCurrencyAmountIndex;
            dst_.exchangeRateIndex = src_.exchangeRateIndex;
            dst_.currencyChargeIndex = src_.currencyChargeIndex;
            dst_.currencyCodeIndex = src_.currencyCodeIndex;
            dst_.dateIndex = src_.dateIndex;
            dst_.accountIndex = src_.accountIndex;
            dst_.allocatedArtefactsIndex = src_.allocatedArtefactsIndex;
            dst_.contactIndex = src_.contactIndex;
            dst_.paymentOnAccountIndex = src_.paymentOnAccountIndex;
            dst_.transactionDateIndex = src_.transactionDateIndex;
            dst_.paymentMethodIndex = src_.paymentMethodIndex;
        }
    }
}
