/*
 * Declares accessor pairs for an id, a sync counter, display and details texts, and total, net and
 * tax amounts as doubles. It also links to a RealmLedgerAccount and a RealmTaxRate.
 */
package io.realm;

import com.zenvonor.accounting.taxes.entities.RealmTaxRate;
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount;

public interface l5_2 {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$sync();
    public void realmSet$sync(int value);
    public String realmGet$displayAs();
    public void realmSet$displayAs(String value);
    public String realmGet$details();
    public void realmSet$details(String value);
    public double realmGet$totalAmount();
    public void realmSet$totalAmount(double value);
    public double realmGet$netAmount();
    public void realmSet$netAmount(double value);
    public double realmGet$taxAmount();
    public void realmSet$taxAmount(double value);
    /**
     * The two links take whole entity objects rather than ids.
     */
    public RealmLedgerAccount realmGet$ledgerAccount();
    public void realmSet$ledgerAccount(RealmLedgerAccount value);
    public RealmTaxRate realmGet$taxRate();
    public void realmSet$taxRate(RealmTaxRate value);
}
