/*
 * Declares the accessor pairs, a realmGet$ reader and a realmSet$ writer per field, for a record.
 * Its fields are an id, a sync counter, a parent id, creation and update dates, a display text,
 * product and service ids, quantity and amounts, a currency code, and four links to other entity
 * classes.
 */
package io.realm;

import com.zenvonor.accounting.documents.invoices.entities.RealmEuGoodsServicesType;
import com.zenvonor.accounting.documents.invoices.entities.RealmEuSalesDescription;
import com.zenvonor.accounting.taxes.entities.RealmTaxRate;
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount;

import java.util.Date;

public interface l2_2 {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$sync();
    public void realmSet$sync(int value);
    /**
     * parentId is a plain String, not a link like the four at the end.
     */
    public String realmGet$parentId();
    public void realmSet$parentId(String value);
    public Date realmGet$creationDate();
    public void realmSet$creationDate(Date value);
    public Date realmGet$updateDate();
    public void realmSet$updateDate(Date value);
    public String realmGet$displayAs();
    public void realmSet$displayAs(String value);
    public String realmGet$productId();
    public void realmSet$productId(String value);
    public String realmGet$serviceId();
    public void realmSet$serviceId(String value);
    /**
     * Quantity, prices and amounts are doubles, and each amount has a base-currency twin below,
     * next to currencyCode.
     */
    public double realmGet$quantity();
    public void realmSet$quantity(double value);
    public double realmGet$unitPrice();
    public void realmSet$unitPrice(double value);
    public double realmGet$totalAmount();
    public void realmSet$totalAmount(double value);
    public double realmGet$netAmount();
    public void realmSet$netAmount(double value);
    public double realmGet$discountAmount();
    public void realmSet$discountAmount(double value);
    public double realmGet$taxAmount();
    public void realmSet$taxAmount(double value);
    public String realmGet$currencyCode();
    public void realmSet$currencyCode(String value);
    public double realmGet$baseCurrencyTotalAmount();
    public void realmSet$baseCurrencyTotalAmount(double value);
    public double realmGet$baseCurrencyNetAmount();
    public void realmSet$baseCurrencyNetAmount(double value);
    public double realmGet$baseCurrencyDiscountAmount();
    public void realmSet$baseCurrencyDiscountAmount(double value);
    public double realmGet$baseCurrencyTaxAmount();
    public void realmSet$baseCurrencyTaxAmount(double value);
    /**
     * These four accessors take and return whole entity objects from other packages rather than
     * their ids.
     */
    public RealmTaxRate realmGet$taxRate();
    public void realmSet$taxRate(RealmTaxRate value);
    public RealmLedgerAccount realmGet$ledgerAccount();
    public void realmSet$ledgerAccount(RealmLedgerAccount value);
    public RealmEuGoodsServicesType realmGet$euGoodsServicesType();
    public void realmSet$euGoodsServicesType(RealmEuGoodsServicesType value);
    public RealmEuSalesDescription realmGet$euSalesDescription();
    public void realmSet$euSalesDescription(RealmEuSalesDescription value);
}
