/*
 * Declares accessor pairs for an id, a sync counter, and five boolean collect flags, each followed
 * by a String number field: federal, BC, MB, SK and QC.
 */
package io.realm;

public interface l4_2 {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$sync();
    public void realmSet$sync(int value);
    public boolean realmGet$collectFederalTax();
    public void realmSet$collectFederalTax(boolean value);
    public String realmGet$federalTaxNumber();
    public void realmSet$federalTaxNumber(String value);
    /**
     * Each collect flag and the String after it form a pair; the last pair joins collectQCTax with
     * qstNumber.
     */
    public boolean realmGet$collectBCTax();
    public void realmSet$collectBCTax(boolean value);
    public String realmGet$pstBcNumber();
    public void realmSet$pstBcNumber(String value);
    public boolean realmGet$collectMBTax();
    public void realmSet$collectMBTax(boolean value);
    public String realmGet$pstMbNumber();
    public void realmSet$pstMbNumber(String value);
    public boolean realmGet$collectSKTax();
    public void realmSet$collectSKTax(boolean value);
    public String realmGet$pstSkNumber();
    public void realmSet$pstSkNumber(String value);
    public boolean realmGet$collectQCTax();
    public void realmSet$collectQCTax(boolean value);
    public String realmGet$qstNumber();
    public void realmSet$qstNumber(String value);
}
