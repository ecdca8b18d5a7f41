// Stand-in for Realm Java's Realm: an instance opened on the in-memory store (stubs/io/realm/RealmStore) of one
// configuration; every instance of the same configuration path sees the same objects. Nothing is written to a file.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;

public class Realm extends BaseRealm {
    private static Context applicationContext;

    Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    public static synchronized void init(Context context) {
        applicationContext = context == null ? null : context.getApplicationContext();
    }

    /**
     * The userAgent argument is ignored in this stub; only the application context is kept.
     */
    public static synchronized void init(Context context, String userAgent) {
        init(context);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        // Each call builds a new instance over the shared in-memory store, unlike Realm, which
        // hands back a reference-counted instance cached per thread and configuration.
        return new Realm(configuration);
    }

    public static boolean deleteRealm(RealmConfiguration configuration) {
        // This stub always drops the store and returns true without checking for open instances,
        // unlike Realm, which throws IllegalStateException while an instance of the configuration
        // is still open.
        RealmStore.delete(configuration);
        return true;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    // ---- writing ----

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        return executeTransactionAsync(transaction, null, onError);
    }

    /** Runs the transaction at once; the callbacks come on this thread's looper, as Realm's do. */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        RealmAsyncTask task = new RealmAsyncTask();
        Throwable failure = null;
        try {
            executeTransaction(transaction);
        } catch (Throwable e) {
            failure = e;
        }
        Throwable error = failure;
        Runnable callback = () -> {
            // The transaction has already committed or rolled back by this point, so cancel on the
            // returned task can only stop these callbacks from running.
            if (task.isCancelled()) {
                return;
            }
            if (error == null && onSuccess != null) {
                onSuccess.onSuccess();
            } else if (error != null && onError != null) {
                onError.onError(error);
            }
        };
        Looper looper = Looper.myLooper();
        if (looper != null) {
            new Handler(looper).post(callback);
        } else {
            // On a thread without a looper, the callback runs inline before this method returns.
            callback.run();
        }
        return task;
    }

    public void insert(RealmModel object) {
        store.manage(object, false);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        for (RealmModel o : objects) {
            store.manage(o, false);
        }
    }

    public void insertOrUpdate(RealmModel object) {
        store.manage(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel o : objects) {
            store.manage(o, true);
        }
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return store.manage(object, false);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E o : objects) {
            out.add(store.manage(o, false));
        }
        return out;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return store.manage(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E o : objects) {
            out.add(store.manage(o, true));
        }
        return out;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        return store.create(clazz, null);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return store.create(clazz, primaryKeyValue);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.checkInTransaction();
        for (Object o : store.table(clazz)) {
            store.remove(o);
        }
    }

    public void deleteAll() {
        delete(RealmModel.class);
    }

    // ---- unmanaged copies ----

    public <E extends RealmModel> E copyFromRealm(E object) {
        return copyFromRealm(object, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> E copyFromRealm(E object, int maxDepth) {
        checkManaged(object);
        return RealmStore.detach(object, maxDepth, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        IdentityHashMap<Object, Object> seen = new IdentityHashMap<>();
        for (E o : objects) {
            checkManaged(o);
            out.add(RealmStore.detach(o, Integer.MAX_VALUE, seen));
        }
        return out;
    }

    private void checkManaged(Object object) {
        if (RealmStore.storeOf(object) != store) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    // ---- listeners ----

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        store.addListener(this, listener);
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        store.removeListener(this, listener);
    }
}
