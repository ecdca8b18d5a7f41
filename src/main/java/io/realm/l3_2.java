/*
 * Declares accessor pairs for contractor and subcontractor flags, three String references and a
 * link to a RealmCisTaxRate object. It has no id or sync accessors, unlike the other interfaces
 * here.
 */
package io.realm;

import com.zenvonor.accounting.profile.entities.RealmCisTaxRate;

public interface l3_2 {
    public boolean realmGet$contractor();
    public void realmSet$contractor(boolean value);
    public boolean realmGet$subcontractor();
    public void realmSet$subcontractor(boolean value);
    public String realmGet$uniqueTaxReference();
    public void realmSet$uniqueTaxReference(String value);
    public String realmGet$accountsOfficeReference();
    public void realmSet$accountsOfficeReference(String value);
    public String realmGet$payeReference();
    public void realmSet$payeReference(String value);
    public RealmCisTaxRate realmGet$taxRate();
    public void realmSet$taxRate(RealmCisTaxRate value);
}
