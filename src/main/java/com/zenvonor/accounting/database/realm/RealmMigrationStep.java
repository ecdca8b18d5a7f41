/*
 * Binds a name and a migration number into one callback object. When a is called with an object,
 * it forwards the name and that object to the RealmAccountingMigration helper that the number
 * selects. Both fields are final, so each step's behavior is fixed at construction.
 */
package com.zenvonor.accounting.database.realm;

import io.realm.g_2;
import io.realm.i0_2;

public final class RealmMigrationStep implements i0_2.c_2 {
    public final int migrationId;
    public final String name;

    public RealmMigrationStep(String name, int migrationId) {
        this.migrationId = migrationId;
        this.name = name;
    }

    // Runs the migration selected by migrationId
    @Override
    public final void a(g_2 object) {
        // Numbers 0 to 6 each pick one helper. 7 and any other value, negative or larger, take the
        // default and run setPurchaseTaxCalculationEmpty.
        switch (this.migrationId) {
            case 0:
                RealmAccountingMigration.copyExpiryDateToExpiryDateValue(this.name, object);
                return;
            case 1:
                RealmAccountingMigration.setTransactionDateFromDate(this.name, object);
                return;
            case 2:
                RealmAccountingMigration.setTaxCalculationEmpty(this.name, object);
                return;
            case 3:
                RealmAccountingMigration.setCorrectiveSalesInvoiceSentDefault(this.name, object);
                return;
            case 4:
                RealmAccountingMigration.setSalesInvoiceSentDefault(this.name, object);
                return;
            case 5:
                RealmAccountingMigration.setSalesQuoteSentDefault(this.name, object);
                return;
            case 6:
                RealmAccountingMigration.setSalesTaxCalculationEmpty(this.name, object);
                return;
            default:
                RealmAccountingMigration.setPurchaseTaxCalculationEmpty(this.name, object);
                return;
        }
    }
}
