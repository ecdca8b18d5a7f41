/*
 * Wraps a Function1 as an implementation of v_2.a_2. When d is called with a v_2 instance, it
 * hands both to RealmOperationsKt, and the kind fixed at construction chooses between
 * executeAsyncOperation and executeOperation.
 */
package com.zenvonor.accounting.database.realm.operation;

import io.realm.v_2;

import functions.Function1;

public final class RealmOperationCallback implements v_2.a_2 {

    public final int kind;
    public final Function1 target;

    public RealmOperationCallback(Function1 target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void d(v_2 realm) {
        // Kind 0 takes the async path; 1 and any other value reach the default branch, so an
        // unknown kind runs executeOperation.
        switch (this.kind) {
            case 0:
                RealmOperationsKt.executeAsyncOperation(this.target, realm);
                break;
            case 1:
                default:
                    RealmOperationsKt.executeOperation(this.target, realm);
                    break;
        }
    }


}
