/*
 * Declares get and set pairs for a large record of plain values, nullable boxed values, single
 * object references and two lists. Primitive double, int and boolean properties can never return
 * null, while the Double and Boolean ones can, so callers must check those for null before
 * unboxing. Dates appear in two forms: some as String, others as java.util.Date.
 */
package io.realm;

import com.zenvonor.accounting.contacts.entities.RealmAddress;
import com.zenvonor.accounting.contacts.entities.RealmContact;
import com.zenvonor.accounting.documents.entities.RealmTaxAnalysis;
import com.zenvonor.accounting.documents.invoices.entities.RealmInvoiceLine;
import com.zenvonor.accounting.taxes.entities.RealmTaxRate;

import java.util.Date;

public interface p2_2 {
    String realmGet$id();
    void realmSet$id(String id);
    String realmGet$displayAs();
    void realmSet$displayAs(String displayAs);
    /**
     * date, dueDate and deliveryPerformanceDate are Strings, so this contract fixes no date format
     * for them.
     */
    String realmGet$date();
    void realmSet$date(String date);
    String realmGet$dueDate();
    void realmSet$dueDate(String dueDate);
    String realmGet$currencyCode();
    void realmSet$currencyCode(String currencyCode);
    String realmGet$deliveryPerformanceDate();
    void realmSet$deliveryPerformanceDate(String deliveryPerformanceDate);
    String realmGet$taxCalculationMethod();
    void realmSet$taxCalculationMethod(String taxCalculationMethod);
    String realmGet$invoiceNumber();
    void realmSet$invoiceNumber(String invoiceNumber);
    String realmGet$notes();
    void realmSet$notes(String notes);
    String realmGet$reference();
    void realmSet$reference(String reference);
    String realmGet$originalQuoteId();
    void realmSet$originalQuoteId(String originalQuoteId);
    /**
     * endDate, like updateDate and creationDate further down, uses java.util.Date instead of a
     * String.
     */
    Date realmGet$endDate();
    void realmSet$endDate(Date endDate);
    String realmGet$voidReason();
    void realmSet$voidReason(String voidReason);
    /**
     * Boxed Double, so this amount may be null, while the primitive baseCurrencyNetAmount below
     * always yields a number.
     */
    Double realmGet$baseCurrencyCisApplicableAmount();
    void realmSet$baseCurrencyCisApplicableAmount(Double baseCurrencyCisApplicableAmount);
    double realmGet$baseCurrencyNetAmount();
    void realmSet$baseCurrencyNetAmount(double baseCurrencyNetAmount);
    Double realmGet$baseCurrencyAfterCisDeduction();
    void realmSet$baseCurrencyAfterCisDeduction(Double baseCurrencyAfterCisDeduction);
    double realmGet$baseCurrencyShippingNetAmount();
    void realmSet$baseCurrencyShippingNetAmount(double baseCurrencyShippingNetAmount);
    double realmGet$baseCurrencyTaxAmount();
    void realmSet$baseCurrencyTaxAmount(double baseCurrencyTaxAmount);
    double realmGet$baseCurrencyShippingTaxAmount();
    void realmSet$baseCurrencyShippingTaxAmount(double baseCurrencyShippingTaxAmount);
    double realmGet$baseCurrencyTotalAmount();
    void realmSet$baseCurrencyTotalAmount(double baseCurrencyTotalAmount);
    double realmGet$baseCurrencyShippingTotalAmount();
    void realmSet$baseCurrencyShippingTotalAmount(double baseCurrencyShippingTotalAmount);
    double realmGet$baseCurrencyAmountOutstanding();
    void realmSet$baseCurrencyAmountOutstanding(double baseCurrencyAmountOutstanding);
    /**
     * currencyCharge, cisApplicableAmount and totalAfterCisDeduction are also boxed Doubles and
     * may be null.
     */
    Double realmGet$currencyCharge();
    void realmSet$currencyCharge(Double currencyCharge);
    /**
     * exchangeRate is a primitive double, so it has no null value to mark a missing rate.
     */
    double realmGet$exchangeRate();
    void realmSet$exchangeRate(double exchangeRate);
    double realmGet$netAmount();
    void realmSet$netAmount(double netAmount);
    Double realmGet$cisApplicableAmount();
    void realmSet$cisApplicableAmount(Double cisApplicableAmount);
    Double realmGet$totalAfterCisDeduction();
    void realmSet$totalAfterCisDeduction(Double totalAfterCisDeduction);
    double realmGet$shippingNetAmount();
    void realmSet$shippingNetAmount(double shippingNetAmount);
    double realmGet$taxAmount();
    void realmSet$taxAmount(double taxAmount);
    double realmGet$shippingTaxAmount();
    void realmSet$shippingTaxAmount(double shippingTaxAmount);
    double realmGet$totalAmount();
    void realmSet$totalAmount(double totalAmount);
    double realmGet$shippingTotalAmount();
    void realmSet$shippingTotalAmount(double shippingTotalAmount);
    double realmGet$amountOutstanding();
    void realmSet$amountOutstanding(double amountOutstanding);
    String realmGet$status();
    void realmSet$status(String status);
    boolean realmGet$destinationConsignment();
    void realmSet$destinationConsignment(boolean destinationConsignment);
    boolean realmGet$destinationVatRateInUse();
    void realmSet$destinationVatRateInUse(boolean destinationVatRateInUse);
    /**
     * isCis is a Boolean, unlike the primitive boolean flags around it, so it has a third, null
     * state; hasCisLabour and hasCisMaterials below work the same way.
     */
    Boolean realmGet$isCis();
    void realmSet$isCis(Boolean isCis);
    boolean realmGet$domesticReverseCharge();
    void realmSet$domesticReverseCharge(boolean domesticReverseCharge);
    boolean realmGet$sent();
    void realmSet$sent(boolean sent);
    boolean realmGet$isCorrected();
    void realmSet$isCorrected(boolean isCorrected);
    /**
     * contact, mainAddress, deliveryAddress and shippingTaxRate each refer to a single other model
     * object.
     */
    RealmContact realmGet$contact();
    void realmSet$contact(RealmContact contact);
    RealmAddress realmGet$mainAddress();
    void realmSet$mainAddress(RealmAddress mainAddress);
    /**
     * deliveryAddress has the same type as mainAddress, but they are separate properties and may
     * refer to different objects or the same one.
     */
    RealmAddress realmGet$deliveryAddress();
    void realmSet$deliveryAddress(RealmAddress deliveryAddress);
    RealmTaxRate realmGet$shippingTaxRate();
    void realmSet$shippingTaxRate(RealmTaxRate shippingTaxRate);
    Date realmGet$updateDate();
    void realmSet$updateDate(Date updateDate);
    double realmGet$withholdingTaxRate();
    void realmSet$withholdingTaxRate(double withholdingTaxRate);
    double realmGet$withholdingTaxAmount();
    void realmSet$withholdingTaxAmount(double withholdingTaxAmount);
    /**
     * invoiceLines and taxAnalysis are the only RealmList properties here, each holding many
     * related objects.
     */
    RealmList<RealmInvoiceLine> realmGet$invoiceLines();
    void realmSet$invoiceLines(RealmList<RealmInvoiceLine> invoiceLines);
    RealmList<RealmTaxAnalysis> realmGet$taxAnalysis();
    void realmSet$taxAnalysis(RealmList<RealmTaxAnalysis> taxAnalysis);
    /**
     * sync is an int, as in the other model interfaces that declare it.
     */
    int realmGet$sync();
    void realmSet$sync(int sync);
    Date realmGet$creationDate();
    void realmSet$creationDate(Date creationDate);
    Boolean realmGet$hasCisLabour();
    void realmSet$hasCisLabour(Boolean hasCisLabour);
    Boolean realmGet$hasCisMaterials();
    void realmSet$hasCisMaterials(Boolean hasCisMaterials);
    String realmGet$termsAndConditions();
    void realmSet$termsAndConditions(String termsAndConditions);
    boolean realmGet$editable();
    void realmSet$editable(boolean editable);
    boolean realmGet$migrated();
    void realmSet$migrated(boolean migrated);
}
