/*
 * Closes the Realm instance cached under one key and then signals completion as an RxJava Action0
 * run on a scheduler worker. After closing, it unsubscribes that worker and counts down the latch,
 * so a thread waiting on the latch resumes only after the close has been done.
 */
package app.realm;

import io.realm.BaseRealm;
import io.realm.Realm;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;

public final class RealmCloseTask implements Action0 {
    public final RealmInstanceManager instanceManager;
    public final String realmKey;
    public final Scheduler.Worker worker;
    public final CountDownLatch latch;

    public RealmCloseTask(RealmInstanceManager realmInstanceManager, String key, Scheduler.Worker worker, CountDownLatch countDownLatch) {
        this.instanceManager = realmInstanceManager;
        this.realmKey = key;
        this.worker = worker;
        this.latch = countDownLatch;
    }

    @Override
    public final void call() {
        RealmInstanceManager realmInstanceManager = this.instanceManager;
        String key = this.realmKey;
        Subscription subscription = this.worker;
        CountDownLatch countDownLatch = this.latch;
        Intrinsics.checkNotNullParameter(realmInstanceManager, "this$0");
        Intrinsics.checkNotNullParameter(key, "$it");
        Intrinsics.checkNotNullParameter(countDownLatch, "$latch");
        // The lookup is by key in the manager's instance map; with no entry there is nothing to
        // close, yet the worker is still released and the latch still counted down.
        BaseRealm baseRealm = (Realm) realmInstanceManager.instances.get(key);
        if (baseRealm != null) {
            baseRealm.close();
        }
        // Unsubscribing the worker releases it once this single task has run.
        subscription.unsubscribe();
        // Counting down last means a waiter blocked on the latch never continues before the close
        // and the unsubscribe have finished.
        countDownLatch.countDown();
    }
}
