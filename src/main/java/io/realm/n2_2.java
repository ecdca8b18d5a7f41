/*
 * Declares an accessor contract of 58 realmGet$ methods, each matched by a realmSet$ method with
 * the same name and type, in the same order. Values are primitive scalars, Strings, java.util.Date
 * timestamps, boxed Boolean and Double values, links to RealmAddress, RealmContact, RealmTaxRate
 * and RealmAddressRegion, and RealmList collections of RealmInvoiceLine and RealmTaxAnalysis. Code
 * typed against this interface can read and write every field through these pairs without knowing
 * the concrete class.
 */
package io.realm;

import com.zenvonor.accounting.contacts.entities.RealmAddress;
import com.zenvonor.accounting.contacts.entities.RealmAddressRegion;
import com.zenvonor.accounting.contacts.entities.RealmContact;
import com.zenvonor.accounting.documents.entities.RealmTaxAnalysis;
import com.zenvonor.accounting.documents.invoices.entities.RealmInvoiceLine;
import com.zenvonor.accounting.taxes.entities.RealmTaxRate;

import java.util.Date;

/**
 * No method has a default body, so an implementing class must supply all 116.
 */
public interface n2_2 {
    public String realmGet$id();
    public double realmGet$exchangeRate();
    public Date realmGet$creationDate();
    public Date realmGet$updateDate();
    public int realmGet$sync();
    public String realmGet$status();
    /**
     * date, dueDate and deliveryPerformanceDate are typed String, unlike creationDate and
     * updateDate, so the type does not check what format they hold.
     */
    public String realmGet$date();
    public String realmGet$dueDate();
    public String realmGet$reference();
    public boolean realmGet$sent();
    public boolean realmGet$importer();
    public boolean realmGet$editable();
    public String realmGet$currencyCode();
    public String realmGet$invoiceNumber();
    public String realmGet$notes();
    public String realmGet$termsAndConditions();
    public String realmGet$displayAs();
    /**
     * The link, list and boxed members can hold null at the type level, whereas the primitive
     * double, int and boolean members cannot.
     */
    public RealmAddress realmGet$deliveryAddress();
    public RealmAddress realmGet$mainAddress();
    public RealmContact realmGet$contact();
    public double realmGet$netAmount();
    public double realmGet$baseCurrencyNetAmount();
    public double realmGet$currencyCharge();
    public double realmGet$totalAmount();
    public double realmGet$baseCurrencyTotalAmount();
    public double realmGet$amountOutstanding();
    public double realmGet$baseCurrencyAmountOutstanding();
    public double realmGet$taxAmount();
    public double realmGet$baseCurrencyTaxAmount();
    /**
     * invoiceLines and taxAnalysis are the only collection-valued members, and both are a
     * RealmList of a model type.
     */
    public RealmList<RealmInvoiceLine> realmGet$invoiceLines();
    public double realmGet$shippingNetAmount();
    public double realmGet$baseCurrencyShippingNetAmount();
    public double realmGet$shippingTaxAmount();
    public double realmGet$baseCurrencyShippingTaxAmount();
    public double realmGet$shippingTotalAmount();
    public double realmGet$baseCurrencyShippingTotalAmount();
    public RealmTaxRate realmGet$shippingTaxRate();
    public boolean realmGet$domesticReverseCharge();
    public RealmList<RealmTaxAnalysis> realmGet$taxAnalysis();
    public String realmGet$deliveryPerformanceDate();
    public boolean realmGet$migrated();
    /**
     * hasCisMaterials, hasCisLabour and isCis use boxed Boolean, so each can be null as a third
     * state beside true and false; every other flag is a primitive boolean.
     */
    public Boolean realmGet$hasCisMaterials();
    public Boolean realmGet$hasCisLabour();
    public Boolean realmGet$isCis();
    /**
     * The four CIS amounts are boxed Double and may be null, while withholdingTaxRate and
     * withholdingTaxAmount next to them are primitive double and cannot be.
     */
    public Double realmGet$cisApplicableAmount();
    public Double realmGet$baseCurrencyCisApplicableAmount();
    public double realmGet$withholdingTaxRate();
    public double realmGet$withholdingTaxAmount();
    public Double realmGet$totalAfterCisDeduction();
    public Double realmGet$baseCurrencyAfterCisDeduction();
    public String realmGet$originalQuoteId();
    public boolean realmGet$postponedAccounting();
    public boolean realmGet$isCorrected();
    public RealmAddressRegion realmGet$taxAddressRegion();
    public boolean realmGet$vatExemptConsignment();
    public String realmGet$taxCalculationMethod();
    public boolean realmGet$disputed();
    public String realmGet$vendorReference();
    /**
     * The setters list the same members in the same order with the same parameter types, so a
     * value read by a getter can be passed to its setter without conversion.
     */
    public void realmSet$id(String value);
    public void realmSet$exchangeRate(double value);
    public void realmSet$creationDate(Date value);
    public void realmSet$updateDate(Date value);
    public void realmSet$sync(int value);
    public void realmSet$status(String value);
    public void realmSet$date(String value);
    public void realmSet$dueDate(String value);
    public void realmSet$reference(String value);
    public void realmSet$sent(boolean value);
    public void realmSet$importer(boolean value);
    public void realmSet$editable(boolean value);
    public void realmSet$currencyCode(String value);
    public void realmSet$invoiceNumber(String value);
    public void realmSet$notes(String value);
    public void realmSet$termsAndConditions(String value);
    public void realmSet$displayAs(String value);
    public void realmSet$deliveryAddress(RealmAddress value);
    public void realmSet$mainAddress(RealmAddress value);
    public void realmSet$contact(RealmContact value);
    public void realmSet$netAmount(double value);
    public void realmSet$baseCurrencyNetAmount(double value);
    public void realmSet$currencyCharge(double value);
    public void realmSet$totalAmount(double value);
    public void realmSet$baseCurrencyTotalAmount(double value);
    public void realmSet$amountOutstanding(double value);
    public void realmSet$baseCurrencyAmountOutstanding(double value);
    public void realmSet$taxAmount(double value);
    public void realmSet$baseCurrencyTaxAmount(double value);
    public void realmSet$invoiceLines(RealmList<RealmInvoiceLine> value);
    public void realmSet$shippingNetAmount(double value);
    public void realmSet$baseCurrencyShippingNetAmount(double value);
    public void realmSet$shippingTaxAmount(double value);
    public void realmSet$baseCurrencyShippingTaxAmount(double value);
    public void realmSet$shippingTotalAmount(double value);
    public void realmSet$baseCurrencyShippingTotalAmount(double value);
    public void realmSet$shippingTaxRate(RealmTaxRate value);
    public void realmSet$domesticReverseCharge(boolean value);
    public void realmSet$taxAnalysis(RealmList<RealmTaxAnalysis> value);
    public void realmSet$deliveryPerformanceDate(String value);
    public void realmSet$migrated(boolean value);
    public void realmSet$hasCisMaterials(Boolean value);
    public void realmSet$hasCisLabour(Boolean value);
    public void realmSet$isCis(Boolean value);
    public void realmSet$cisApplicableAmount(Double value);
    public void realmSet$baseCurrencyCisApplicableAmount(Double value);
    public void realmSet$withholdingTaxRate(double value);
    public void realmSet$withholdingTaxAmount(double value);
    public void realmSet$totalAfterCisDeduction(Double value);
    public void realmSet$baseCurrencyAfterCisDeduction(Double value);
    public void realmSet$originalQuoteId(String value);
    public void realmSet$postponedAccounting(boolean value);
    public void realmSet$isCorrected(boolean value);
    public void realmSet$taxAddressRegion(RealmAddressRegion value);
    public void realmSet$vatExemptConsignment(boolean value);
    public void realmSet$taxCalculationMethod(String value);
    public void realmSet$disputed(boolean value);
    public void realmSet$vendorReference(String value);
}
