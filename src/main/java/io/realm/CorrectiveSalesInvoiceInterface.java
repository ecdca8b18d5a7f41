/*
 * Declares the realmGet$/realmSet$ accessor pairs, Realm's form for persisted model fields, of a
 * corrective sales invoice. These cover identity and numbering, amounts in the document currency
 * and their base-currency copies, shipping and withholding amounts, dates and status flags. They
 * also cover links to a contact, addresses, invoice lines, tax analysis, a corrective reason and
 * the original sales invoice. Every property has one getter and one setter with matching types, so
 * adding a field means adding both. Types fix nullability: primitive double, int and boolean
 * properties cannot hold null, while String, Date, Double and link properties can.
 */
package io.realm;

import com.zenvonor.accounting.contacts.entities.RealmAddress;
import com.zenvonor.accounting.contacts.entities.RealmContact;
import com.zenvonor.accounting.documents.entities.RealmTaxAnalysis;
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveReason;
import com.zenvonor.accounting.documents.invoices.entities.RealmInvoiceLine;
import com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice;
import com.zenvonor.accounting.taxes.entities.RealmTaxRate;

import java.util.Date;

public interface CorrectiveSalesInvoiceInterface {
    String realmGet$id();
    void realmSet$id(String value);
    String realmGet$invoiceNumber();
    void realmSet$invoiceNumber(String value);
    /**
     * The invoice date and due date are String properties, unlike updateDate, creationDate and
     * endDate, which are Date; this interface imposes no format on them.
     */
    String realmGet$date();
    void realmSet$date(String value);
    String realmGet$dueDate();
    void realmSet$dueDate(String value);
    String realmGet$reference();
    void realmSet$reference(String value);
    String realmGet$currencyCode();
    void realmSet$currencyCode(String value);
    double realmGet$exchangeRate();
    void realmSet$exchangeRate(double value);
    double realmGet$netAmount();
    void realmSet$netAmount(double value);
    double realmGet$taxAmount();
    void realmSet$taxAmount(double value);
    double realmGet$totalAmount();
    void realmSet$totalAmount(double value);
    double realmGet$amountOutstanding();
    void realmSet$amountOutstanding(double value);
    /**
     * currencyCharge is a boxed Double, so unlike the primitive amounts around it, it can be null.
     */
    Double realmGet$currencyCharge();
    void realmSet$currencyCharge(Double value);
    String realmGet$status();
    void realmSet$status(String value);
    boolean realmGet$editable();
    void realmSet$editable(boolean value);
    String realmGet$notes();
    void realmSet$notes(String value);
    /**
     * Invoice lines and tax analysis entries are RealmList collections of other model types rather
     * than single values.
     */
    RealmList<RealmInvoiceLine> realmGet$invoiceLines();
    void realmSet$invoiceLines(RealmList<RealmInvoiceLine> value);
    /**
     * The four baseCurrency amounts mirror net, tax, total and outstanding as separate stored
     * doubles; nothing here keeps them in step with the document-currency values or exchangeRate,
     * so code changing one set has to update the other itself.
     */
    double realmGet$baseCurrencyNetAmount();
    void realmSet$baseCurrencyNetAmount(double value);
    double realmGet$baseCurrencyTaxAmount();
    void realmSet$baseCurrencyTaxAmount(double value);
    double realmGet$baseCurrencyTotalAmount();
    void realmSet$baseCurrencyTotalAmount(double value);
    double realmGet$baseCurrencyAmountOutstanding();
    void realmSet$baseCurrencyAmountOutstanding(double value);
    Date realmGet$updateDate();
    void realmSet$updateDate(Date value);
    Date realmGet$creationDate();
    void realmSet$creationDate(Date value);
    int realmGet$sync();
    void realmSet$sync(int value);
    String realmGet$displayAs();
    void realmSet$displayAs(String value);
    /**
     * contact, mainAddress and deliveryAddress are single links to other model objects and may be
     * null.
     */
    RealmContact realmGet$contact();
    void realmSet$contact(RealmContact value);
    RealmAddress realmGet$mainAddress();
    void realmSet$mainAddress(RealmAddress value);
    RealmAddress realmGet$deliveryAddress();
    void realmSet$deliveryAddress(RealmAddress value);
    String realmGet$termsAndConditions();
    void realmSet$termsAndConditions(String value);
    boolean realmGet$sent();
    void realmSet$sent(boolean value);
    String realmGet$taxCalculationMethod();
    void realmSet$taxCalculationMethod(String value);
    boolean realmGet$destinationVatRateInUse();
    void realmSet$destinationVatRateInUse(boolean value);
    Date realmGet$endDate();
    void realmSet$endDate(Date value);
    /**
     * The original invoice is recorded twice: as plain number and date strings here, and as a link
     * through originalInvoice. The two are stored independently.
     */
    String realmGet$originalInvoiceNumber();
    void realmSet$originalInvoiceNumber(String value);
    String realmGet$originalInvoiceDate();
    void realmSet$originalInvoiceDate(String value);
    RealmCorrectiveReason realmGet$reason();
    void realmSet$reason(RealmCorrectiveReason value);
    RealmList<RealmTaxAnalysis> realmGet$taxAnalysis();
    void realmSet$taxAnalysis(RealmList<RealmTaxAnalysis> value);
    String realmGet$voidReason();
    void realmSet$voidReason(String value);
    RealmSalesInvoice realmGet$originalInvoice();
    void realmSet$originalInvoice(RealmSalesInvoice value);
    String realmGet$deliveryPerformanceDate();
    void realmSet$deliveryPerformanceDate(String value);
    String realmGet$details();
    void realmSet$details(String value);
    /**
     * Shipping has its own net, tax and total amounts, a linked tax rate and base-currency copies,
     * all separate from the invoice totals above.
     */
    double realmGet$shippingTotalAmount();
    void realmSet$shippingTotalAmount(double value);
    double realmGet$shippingNetAmount();
    void realmSet$shippingNetAmount(double value);
    double realmGet$shippingTaxAmount();
    void realmSet$shippingTaxAmount(double value);
    RealmTaxRate realmGet$shippingTaxRate();
    void realmSet$shippingTaxRate(RealmTaxRate value);
    double realmGet$baseCurrencyShippingTotalAmount();
    void realmSet$baseCurrencyShippingTotalAmount(double value);
    double realmGet$baseCurrencyShippingNetAmount();
    void realmSet$baseCurrencyShippingNetAmount(double value);
    double realmGet$baseCurrencyShippingTaxAmount();
    void realmSet$baseCurrencyShippingTaxAmount(double value);
    /**
     * Withholding rate and amount are both stored doubles; this interface does not derive the
     * amount from the rate.
     */
    double realmGet$withholdingTaxRate();
    void realmSet$withholdingTaxRate(double value);
    double realmGet$withholdingTaxAmount();
    void realmSet$withholdingTaxAmount(double value);
}
