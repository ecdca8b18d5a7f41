/*
 * Stores four untyped slots whose meaning depends on kind, which is set by the constructor that
 * ran. Kind 0 holds fetchHandler, two task objects and the fetch Date; kind 1 holds e, a Realm, a
 * Class and a Dto; kind 2 holds a List, e, a Realm and state. f reads the slots in the kind-0
 * layout and execute reads the kind-1 or kind-2 layout, so each method must only run on an
 * instance built for it, or its casts throw ClassCastException.
 */
package app.sync;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.zenvonor.accounting.database.realm.operation.RealmOperationsKt;
import com.zenvonor.accounting.entities.Dto;

import io.realm.Realm;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;

import t6.f_2;

/**
 * Either continues a remote config fetch once the installation ID and auth token tasks are done (kind 0),
 * or runs a Realm write operation (kinds 1 and 2).
 */
public final class DeferredOperation
        implements com.google.android.gms.tasks.a_2,
        Realm.Transaction {

    /**
     * Slot order differs between kinds: e is in first for kind 1 but in second for kind 2, after
     * the list.
     */
    public final Object first, second, third, fourth;

    public final int kind;


    public DeferredOperation(com.google.firebase.remoteconfig.internal.c_2 fetchHandler,
                             com.google.android.gms.tasks.c_2 installationIdTask,
                             com.google.android.gms.tasks.c_2 installationAuthTokenTask,
                             Date date) {
        this.kind = 0;
        this.first = fetchHandler;
        this.second = installationIdTask;
        this.third = installationAuthTokenTask;
        this.fourth = date;
    }

    public DeferredOperation(  mj.v_2 e,
                               Realm realm,
                               Class clazz,
                               Dto dto) {
        super();
        this.kind = 1;
        this.first = e;
        this.second = realm;
        this.third = clazz;
        this.fourth = dto;
    }

    public DeferredOperation( List list,
                             mj.v_2 e,
                             Realm realm,
                             mj.t_2 state) {
        this.kind = 2;
        this.first = list;
        this.second = e;
        this.third = realm;
        this.fourth = state;
    }


    /**
     * installationIdTask is checked before installationAuthTokenTask, each through o(). If one
     * fails that check, the result comes from d_2.d with a FirebaseRemoteConfigClientException
     * whose cause is that task's j(). When both fail, the installation ID message is reported.
     */
    @Override
    public Object f(com.google.android.gms.tasks.c_2 task) {
        com.google.android.gms.tasks.c_2 result;
        final com.google.firebase.remoteconfig.internal.c_2 fetchHandler = (com.google.firebase.remoteconfig.internal.c_2) first;
        final com.google.android.gms.tasks.c_2 installationIdTask = (com.google.android.gms.tasks.c_2) second;
        final com.google.android.gms.tasks.c_2 installationAuthTokenTask = (com.google.android.gms.tasks.c_2) third;
        final Date fetchTime = (Date) fourth;
        if (!installationIdTask.o()) {
            result = com.google.android.gms.tasks.d_2.d(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", installationIdTask.j()));
        } else if (!installationAuthTokenTask.o()) {
            result = com.google.android.gms.tasks.d_2.d(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", installationAuthTokenTask.j()));
        } else {
            com.google.firebase.remoteconfig.internal.c_2.a_2 fetchResponse;
            // Values are read only after both checks pass; the token is taken with a() from the
            // f_2 held by the second task.
            String installationId = (String) installationIdTask.k();
            String installationAuthToken = ((f_2) installationAuthTokenTask.k()).a();

            // A FirebaseRemoteConfigException from fetchHandler.a becomes the returned result
            // through d_2.d instead of propagating; any other exception type still propagates.
            try {
                fetchResponse = fetchHandler.a(installationId, installationAuthToken, fetchTime);
            } catch (FirebaseRemoteConfigException e) {
                result = com.google.android.gms.tasks.d_2.d(e);
                return result;
            }

            // A nonzero fetchResponse.a makes the response itself the result through d_2.e. A zero
            // value sends fetchResponse.b to fetchHandler.e.c and chains a2.b_2, which carries the
            // response, on fetchHandler.c as the executor.
            if (fetchResponse.a != 0) {
                result = com.google.android.gms.tasks.d_2.e(fetchResponse);
            } else {

                com.google.android.gms.tasks.c_2 storeTask = fetchHandler.e.c(fetchResponse.b);
                Executor executor = fetchHandler.c;
                result = storeTask.q(executor, new a2.b_2(fetchResponse));
            }
        }
        return result;
    }

    /**
     * Realm passes in the realm of the running transaction, and the stored theRealm is passed
     * alongside it, so the helpers receive both. Kind 1 calls updateDtoAction; every other kind,
     * including 2, calls bulkUpdateContactsAction.
     */
    @Override
    public void execute(   Realm realm) {
            switch (this.kind) {
                default: {
                    final  List titles = (List) this.first;
                    final mj.v_2 book = (mj.v_2) this.second;
                    final Realm theRealm = (Realm) this.third;
                    final mj.t_2 state = (mj.t_2) this.fourth;
                    RealmOperationsKt.bulkUpdateContactsAction(titles, book, theRealm, state, realm);
                    return;
                }
                case 1: {

                    final mj.v_2 book = (mj.v_2) this.first;
                    final Realm theRealm = (Realm) this.second;
                    final Class clazz = (Class) this.third;
                    final Dto map = (Dto) this.fourth;
                     RealmOperationsKt.updateDtoAction(book, theRealm, clazz, map, realm);
                    return;
                }
            }
    }


}
