/*
 * Declares a getter and a setter of matching type for each field of a document record. The fields
 * are currency and exchange rate, reference and date strings, notes and status, boolean flags,
 * shipping amounts with their tax rate, and net, tax, total and outstanding amounts in both
 * document and base currency. It also declares nullable CIS values, a contact and two addresses,
 * lists of tax analyses and invoice lines, timestamps, a void reason and withholding tax. The
 * interface holds no logic, so no relation between these values is enforced.
 */
package io.realm;

import com.zenvonor.accounting.contacts.entities.RealmAddress;
import com.zenvonor.accounting.contacts.entities.RealmContact;
import com.zenvonor.accounting.documents.entities.RealmTaxAnalysis;
import com.zenvonor.accounting.documents.invoices.entities.RealmInvoiceLine;
import com.zenvonor.accounting.taxes.entities.RealmTaxRate;

import java.util.Date;

public interface t1_2 {

    public String realmGet$id();

    /**
     * date and originalInvoiceDate are held as String, unlike creationDate and updateDate, which
     * use java.util.Date.
     */
    public String realmGet$currencyCode();
    public double realmGet$exchangeRate();
    public String realmGet$reference();
    public String realmGet$date();
    public String realmGet$originalInvoiceDate();
    public String realmGet$notes();
    public String realmGet$status();
    /**
     * isCis is a boxed Boolean, so it may be null as a third state, unlike primitive flags such as
     * sent, which always hold true or false.
     */
    public Boolean realmGet$isCis();
    public boolean realmGet$sent();
    /**
     * shippingTaxRate is a reference to a RealmTaxRate object rather than a stored number, and it
     * can be null when no object is linked.
     */
    public RealmTaxRate realmGet$shippingTaxRate();
    public boolean realmGet$domesticReverseCharge();
    public boolean realmGet$destinationConsignment();
    /**
     * Net, tax and total shipping amounts are three separate doubles; nothing here keeps the total
     * equal to net plus tax, so all three must be set.
     */
    public double realmGet$shippingNetAmount();
    public double realmGet$shippingTaxAmount();
    public double realmGet$shippingTotalAmount();
    public String realmGet$attachedInvoiceId();
    public String realmGet$creditNoteNumber();
    public boolean realmGet$isAttachedCreditNote();
    public boolean realmGet$destinationVatRateInUse();
    public String realmGet$termsAndConditions();
    public boolean realmGet$editable();
    public double realmGet$netAmount();
    public double realmGet$taxAmount();
    public double realmGet$totalAmount();
    public double realmGet$amountOutstanding();
    /**
     * Each base-currency amount is stored on its own next to exchangeRate; this interface performs
     * no conversion between the two currencies.
     */
    public double realmGet$baseCurrencyNetAmount();
    public double realmGet$baseCurrencyTaxAmount();
    public double realmGet$baseCurrencyTotalAmount();
    /**
     * The four CIS amounts are boxed Double, so null is allowed and differs from 0.0.
     */
    public Double realmGet$cisApplicableAmount();
    public Double realmGet$baseCurrencyCisApplicableAmount();
    public Double realmGet$totalAfterCisDeduction();
    public Double realmGet$baseCurrencyAfterCisDeduction();
    public double realmGet$baseCurrencyAmountOutstanding();
    /**
     * hasCisLabour and hasCisMaterials are boxed as well and may be null.
     */
    public Boolean realmGet$hasCisLabour();
    public Boolean realmGet$hasCisMaterials();
    public double realmGet$baseCurrencyShippingNetAmount();
    public double realmGet$baseCurrencyShippingTaxAmount();
    public double realmGet$baseCurrencyShippingTotalAmount();

    /**
     * sync is a primitive int and so can never be null.
     */
    public int realmGet$sync();

    public String realmGet$displayAs();
    /**
     * contact and the two addresses are single object references; mainAddress and deliveryAddress
     * share the RealmAddress type but may point to different objects.
     */
    public RealmContact realmGet$contact();
    public RealmAddress realmGet$mainAddress();
    public RealmAddress realmGet$deliveryAddress();

    /**
     * taxAnalysis and creditNoteLines are RealmList collections, holding many RealmTaxAnalysis and
     * RealmInvoiceLine entries.
     */
    public RealmList<RealmTaxAnalysis> realmGet$taxAnalysis();

    public RealmList<RealmInvoiceLine> realmGet$creditNoteLines();

    public Date realmGet$creationDate();
    public Date realmGet$updateDate();

    public String realmGet$voidReason();


    /**
     * The withholding rate and amount are separate doubles, and nothing here derives one from the
     * other.
     */
    public double realmGet$withholdingTaxRate();
    public double realmGet$withholdingTaxAmount();



    /**
     * Each setter takes exactly the type its getter returns, so boxed values can be set to null
     * while primitives cannot.
     */
    public void realmSet$id(String id);

    public void realmSet$currencyCode(String currencyCode);
    public void realmSet$exchangeRate(double exchangeRate);
    public void realmSet$reference(String reference);
    public void realmSet$date(String date);
    public void realmSet$originalInvoiceDate(String originalInvoiceDate);
    public void realmSet$notes(String notes);
    public void realmSet$status(String status);
    public void realmSet$isCis(Boolean isCis);
    public void realmSet$sent(boolean sent);
    public void realmSet$shippingTaxRate(RealmTaxRate shippingTaxRate);
    public void realmSet$domesticReverseCharge(boolean domesticReverseCharge);
    public void realmSet$destinationConsignment(boolean destinationConsignment);
    public void realmSet$shippingNetAmount(double shippingNetAmount);
    public void realmSet$shippingTaxAmount(double shippingTaxAmount);
    public void realmSet$shippingTotalAmount(double shippingTotalAmount);
    public void realmSet$attachedInvoiceId(String attachedInvoiceId);
    public void realmSet$creditNoteNumber(String creditNoteNumber);
    public void realmSet$isAttachedCreditNote(boolean isAttachedCreditNote);
    public void realmSet$destinationVatRateInUse(boolean destinationVatRateInUse);
    public void realmSet$termsAndConditions(String termsAndConditions);
    public void realmSet$editable(boolean editable);
    public void realmSet$netAmount(double netAmount);
    public void realmSet$taxAmount(double taxAmount);
    public void realmSet$totalAmount(double totalAmount);
    public void realmSet$amountOutstanding(double amountOutstanding);
    public void realmSet$baseCurrencyNetAmount(double baseCurrencyNetAmount);
    public void realmSet$baseCurrencyTaxAmount(double baseCurrencyTaxAmount);
    public void realmSet$baseCurrencyTotalAmount(double baseCurrencyTotalAmount);
    public void realmSet$cisApplicableAmount(Double cisApplicableAmount);
    public void realmSet$baseCurrencyCisApplicableAmount(Double baseCurrencyCisApplicableAmount);
    public void realmSet$totalAfterCisDeduction(Double totalAfterCisDeduction);
    public void realmSet$baseCurrencyAfterCisDeduction(Double baseCurrencyAfterCisDeduction);
    public void realmSet$baseCurrencyAmountOutstanding(double baseCurrencyAmountOutstanding);
    public void realmSet$hasCisLabour(Boolean hasCisLabour);
    public void realmSet$hasCisMaterials(Boolean hasCisMaterials);
    public void realmSet$baseCurrencyShippingNetAmount(double baseCurrencyShippingNetAmount);
    public void realmSet$baseCurrencyShippingTaxAmount(double baseCurrencyShippingTaxAmount);
    public void realmSet$baseCurrencyShippingTotalAmount(double baseCurrencyShippingTotalAmount);

    public void realmSet$sync(int sync);

    public void realmSet$displayAs(String displayAs);
    public void realmSet$contact(RealmContact contact);
    public void realmSet$mainAddress(RealmAddress mainAddress);
    public void realmSet$deliveryAddress(RealmAddress deliveryAddress);

    /**
     * List setters take a whole RealmList rather than single elements.
     */
    public void realmSet$taxAnalysis(RealmList<RealmTaxAnalysis> taxAnalysis);

    public void realmSet$creditNoteLines(RealmList<RealmInvoiceLine> creditNoteLines);

    public void realmSet$creationDate(Date creationDate);
    public void realmSet$updateDate(Date updateDate);

    public void realmSet$voidReason(String voidReason);

    public void realmSet$withholdingTaxRate(double withholdingTaxRate);
    public void realmSet$withholdingTaxAmount(double withholdingTaxAmount);

}
