/*
 * Declares realmGet$ and realmSet$ pairs for a quote record. Besides plain values, it links other
 * record types: a sales invoice, a contact, main and delivery addresses, a shipping tax rate, and
 * RealmList collections of lines and tax analysis entries. Amounts are doubles in three groups:
 * document-currency totals, base-currency equivalents, and shipping figures in both. The interface
 * declares no relation between these amounts, so any consistency is kept by the code that sets
 * them.
 */
package io.realm;

import com.zenvonor.accounting.contacts.entities.RealmAddress;
import com.zenvonor.accounting.contacts.entities.RealmContact;
import com.zenvonor.accounting.documents.entities.RealmTaxAnalysis;
import com.zenvonor.accounting.documents.invoices.entities.RealmInvoiceLine;
import com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice;
import com.zenvonor.accounting.taxes.entities.RealmTaxRate;

import java.util.Date;

public interface QuoteRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String value);

    RealmSalesInvoice realmGet$invoice();

    void realmSet$invoice(RealmSalesInvoice value);

    /**
     * One record type serves as either a quote or an estimate, and this flag tells them apart.
     */
    boolean realmGet$isEstimate();

    void realmSet$isEstimate(boolean value);

    String realmGet$quoteNumber();

    void realmSet$quoteNumber(String value);

    String realmGet$date();

    void realmSet$date(String value);

    String realmGet$reference();

    void realmSet$reference(String value);

    String realmGet$status();

    void realmSet$status(String value);

    RealmContact realmGet$contact();

    void realmSet$contact(RealmContact value);

    RealmAddress realmGet$mainAddress();

    void realmSet$mainAddress(RealmAddress value);

    /**
     * Line items reuse the RealmInvoiceLine type and are returned as a RealmList rather than a
     * plain java.util.List.
     */
    RealmList<RealmInvoiceLine> realmGet$quoteLines();

    void realmSet$quoteLines(RealmList<RealmInvoiceLine> value);

    double realmGet$totalAmount();

    void realmSet$totalAmount(double value);

    double realmGet$netAmount();

    void realmSet$netAmount(double value);

    double realmGet$taxAmount();

    void realmSet$taxAmount(double value);

    /**
     * These base-currency fields mirror the total, net and tax amounts above. currencyCode and
     * exchangeRate describe the document currency, but no conversion happens through these
     * accessors.
     */
    double realmGet$baseCurrencyTotalAmount();

    void realmSet$baseCurrencyTotalAmount(double value);

    double realmGet$baseCurrencyNetAmount();

    void realmSet$baseCurrencyNetAmount(double value);

    double realmGet$baseCurrencyTaxAmount();

    void realmSet$baseCurrencyTaxAmount(double value);

    String realmGet$currencyCode();

    void realmSet$currencyCode(String value);

    double realmGet$exchangeRate();

    void realmSet$exchangeRate(double value);

    Date realmGet$updateDate();

    void realmSet$updateDate(Date value);

    Date realmGet$creationDate();

    void realmSet$creationDate(Date value);

    int realmGet$sync();

    void realmSet$sync(int value);

    RealmAddress realmGet$deliveryAddress();

    void realmSet$deliveryAddress(RealmAddress value);

    double realmGet$shippingNetAmount();

    void realmSet$shippingNetAmount(double value);

    String realmGet$taxCalculationMethod();

    void realmSet$taxCalculationMethod(String value);

    boolean realmGet$destinationConsignment();

    void realmSet$destinationConsignment(boolean value);

    RealmTaxRate realmGet$shippingTaxRate();

    void realmSet$shippingTaxRate(RealmTaxRate value);

    String realmGet$notes();

    void realmSet$notes(String value);

    String realmGet$termsAndConditions();

    void realmSet$termsAndConditions(String value);

    boolean realmGet$editable();

    void realmSet$editable(boolean value);

    /**
     * Expiry appears twice, here as a String and below as a Date. The interface declares no link
     * between the two, so each setter touches only its own field.
     */
    String realmGet$expiryDate();

    void realmSet$expiryDate(String value);

    Date realmGet$expiryDateValue();

    void realmSet$expiryDateValue(Date value);

    boolean realmGet$domesticReverseCharge();

    void realmSet$domesticReverseCharge(boolean value);

    boolean realmGet$destinationVatRateInUse();

    void realmSet$destinationVatRateInUse(boolean value);

    String realmGet$displayAs();

    void realmSet$displayAs(String value);

    double realmGet$shippingTotalAmount();

    void realmSet$shippingTotalAmount(double value);

    double realmGet$shippingTaxAmount();

    void realmSet$shippingTaxAmount(double value);

    double realmGet$baseCurrencyShippingTotalAmount();

    void realmSet$baseCurrencyShippingTotalAmount(double value);

    double realmGet$baseCurrencyShippingNetAmount();

    void realmSet$baseCurrencyShippingNetAmount(double value);

    double realmGet$baseCurrencyShippingTaxAmount();

    void realmSet$baseCurrencyShippingTaxAmount(double value);

    RealmList<RealmTaxAnalysis> realmGet$taxAnalysis();

    void realmSet$taxAnalysis(RealmList<RealmTaxAnalysis> value);

    boolean realmGet$sent();

    void realmSet$sent(boolean value);

    /**
     * The withholding rate and the withholding amount are separate doubles, so these accessors do
     * not derive the amount from the rate.
     */
    double realmGet$withholdingTaxRate();

    void realmSet$withholdingTaxRate(double value);

    double realmGet$withholdingTaxAmount();

    void realmSet$withholdingTaxAmount(double value);
}
