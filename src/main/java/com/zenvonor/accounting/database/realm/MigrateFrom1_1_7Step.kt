/*
 * Wraps a RealmAccountingMigration instance as a one-argument (DynamicRealm) -> Unit function that
 * forwards each call to its migrateFrom1_1_7 step, carrying that method's name and signature.
 */
package com.zenvonor.accounting.database.realm

import io.realm.DynamicRealm
import kotlin.jvm.internal.FunctionReference

private class MigrateFrom1_1_7Step(receiver: Any?) : FunctionReference(1, receiver, RealmAccountingMigration::class.java, "migrateFrom1_1_7", "migrateFrom1_1_7(Lio/realm/DynamicRealm;)V",0), (DynamicRealm) -> Unit  {
    override fun invoke(p0: DynamicRealm) {
        (this.receiver as RealmAccountingMigration).migrateFrom1_1_7(p0)
    }
}
