/*
 * Answers two per-class questions for the Realm model classes imported here: whether a class is
 * embedded, and which concrete class to construct for it. Both methods test the requested Class
 * against the same 64 model classes, in the same order, with a chain of exact equals checks. A
 * class outside that list ends in the exception built by getMissingProxyClassException.
 * newInstance fills the current object context from its arguments, then calls a no-argument
 * constructor, then clears the context on every exit path, so construction depends on that set,
 * build, clear order. The class keeps no fields and holds no state between calls.
 */
package io.realm;

import com.zenvonor.accounting.account.entities.RealmAccount;
import com.zenvonor.accounting.account.entities.RealmAccountType;
import com.zenvonor.accounting.account.entities.RealmJournalCode;
import com.zenvonor.accounting.attachments.entities.RealmAttachment;
import com.zenvonor.accounting.contacts.entities.RealmAddress;
import com.zenvonor.accounting.contacts.entities.RealmAddressRegion;
import com.zenvonor.accounting.contacts.entities.RealmAddressType;
import com.zenvonor.accounting.contacts.entities.RealmCisSettings;
import com.zenvonor.accounting.contacts.entities.RealmContact;
import com.zenvonor.accounting.contacts.entities.RealmContactType;
import com.zenvonor.accounting.contacts.entities.RealmDeductionRate;
import com.zenvonor.accounting.country.entities.RealmCountry;
import com.zenvonor.accounting.country.entities.RealmCountryGroup;
import com.zenvonor.accounting.documents.creditnote.entities.RealmPurchaseCreditNote;
import com.zenvonor.accounting.documents.creditnote.entities.RealmSalesCreditNote;
import com.zenvonor.accounting.documents.email.entities.RealmEmailDefaultMessage;
import com.zenvonor.accounting.documents.email.entities.RealmEmailSettings;
import com.zenvonor.accounting.documents.entities.RealmTaxAnalysis;
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectivePurchaseInvoice;
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveReason;
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveSalesInvoice;
import com.zenvonor.accounting.documents.invoices.entities.RealmEuGoodsServicesType;
import com.zenvonor.accounting.documents.invoices.entities.RealmEuSalesDescription;
import com.zenvonor.accounting.documents.invoices.entities.RealmInvoiceLine;
import com.zenvonor.accounting.documents.invoices.entities.RealmPurchaseInvoice;
import com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice;
import com.zenvonor.accounting.documents.quickentry.entities.RealmPurchaseQuickEntry;
import com.zenvonor.accounting.documents.quickentry.entities.RealmSalesQuickEntry;
import com.zenvonor.accounting.documents.quote.entities.RealmSalesQuoteEstimate;
import com.zenvonor.accounting.preferences.entities.RealmBooleanPreference;
import com.zenvonor.accounting.productservice.entities.RealmProduct;
import com.zenvonor.accounting.productservice.entities.RealmSalesPrice;
import com.zenvonor.accounting.productservice.entities.RealmSalesPriceType;
import com.zenvonor.accounting.productservice.entities.RealmService;
import com.zenvonor.accounting.productservice.entities.RealmServiceRate;
import com.zenvonor.accounting.productservice.entities.RealmServiceRateType;
import com.zenvonor.accounting.profile.entities.RealmBusiness;
import com.zenvonor.accounting.profile.entities.RealmBusinessCisSettings;
import com.zenvonor.accounting.profile.entities.RealmCisTaxRate;
import com.zenvonor.accounting.profile.entities.RealmUserPermissions;
import com.zenvonor.accounting.settings.entities.RealmBusinessSettings;
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings;
import com.zenvonor.accounting.settings.entities.RealmInvoiceSettings;
import com.zenvonor.accounting.settings.entities.RealmPrintContactDetails;
import com.zenvonor.accounting.settings.entities.RealmPrintStatements;
import com.zenvonor.accounting.settings.entities.RealmSubscription;
import com.zenvonor.accounting.synchronization.entities.RealmCacheTimestamps;
import com.zenvonor.accounting.taxes.entities.RealmAddressRegionTaxes;
import com.zenvonor.accounting.taxes.entities.RealmSubTaxRate;
import com.zenvonor.accounting.taxes.entities.RealmTaxProfileCA;
import com.zenvonor.accounting.taxes.entities.RealmTaxRate;
import com.zenvonor.accounting.taxes.entities.RealmTaxRatePercentage;
import com.zenvonor.accounting.taxes.entities.RealmTaxReturnFrequency;
import com.zenvonor.accounting.taxes.entities.RealmTaxScheme;
import com.zenvonor.accounting.transactions.entities.RealmAllocatedArtefact;
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount;
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccountType;
import com.zenvonor.accounting.transactions.entities.RealmPaymentMethod;
import com.zenvonor.accounting.transactions.entities.RealmTransaction;
import com.zenvonor.accounting.transactions.entities.RealmTransactionType;
import com.zenvonor.accounting.transactions.payment.entities.RealmContactAllocation;
import com.zenvonor.accounting.transactions.payment.entities.RealmTalreLia;
import com.zenvonor.accounting.transactions.payment.entities.RealmPaymentLine;
import com.zenvonor.accounting.transactions.payment.entities.RealmPaymentOnAccount;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmProxyMediator;
import io.realm.annotations.RealmModule;
import java.util.List;
import java.util.Objects;

@RealmModule
class RealmMainModuleMediator extends RealmProxyMediator {

    // None of the module's model classes is embedded.
    @Override
    public <E extends io.realm.RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Matching uses Class.equals, which compares Class objects by identity, so only the exact
        // model class matches; a subclass or a class with a similar name falls through. A null
        // clazz is not guarded here and fails at this first equals call with a
        // NullPointerException.
        if (clazz.equals(RealmPurchaseCreditNote.class)) {
            // A false answer means Realm treats the class as a top-level object type rather than
            // one owned by a parent object.
            return false;
        }
        else if (clazz.equals(RealmTransactionType.class)) {
            return false;
        }
        else if (clazz.equals(RealmAttachment.class)) {
            return false;
        }
        else if (clazz.equals(RealmLedgerAccount.class)) {
            return false;
        }
        else if (clazz.equals(RealmCorrectiveSalesInvoice.class)) {
            return false;
        }
        else if (clazz.equals(RealmEuSalesDescription.class)) {
            return false;
        }
        else if (clazz.equals(RealmContactAllocation.class)) {
            return false;
        }
        else if (clazz.equals(RealmInvoiceSettings.class)) {
            return false;
        }
        else if (clazz.equals(RealmPurchaseInvoice.class)) {
            return false;
        }
        else if (clazz.equals(RealmSubTaxRate.class)) {
            return false;
        }
        else if (clazz.equals(RealmTaxRate.class)) {
            return false;
        }
        else if (clazz.equals(RealmBusiness.class)) {
            return false;
        }
        else if (clazz.equals(RealmCisTaxRate.class)) {
            return false;
        }
        else if (clazz.equals(RealmTaxAnalysis.class)) {
            return false;
        }
        else if (clazz.equals(RealmSubscription.class)) {
            return false;
        }
        else if (clazz.equals(RealmJournalCode.class)) {
            return false;
        }
        else if (clazz.equals(RealmPaymentMethod.class)) {
            return false;
        }
        else if (clazz.equals(RealmServiceRateType.class)) {
            return false;
        }
        else if (clazz.equals(RealmTaxProfileCA.class)) {
            return false;
        }
        else if (clazz.equals(RealmEuGoodsServicesType.class)) {
            return false;
        }
        else if (clazz.equals(RealmSalesPriceType.class)) {
            return false;
        }
        else if (clazz.equals(RealmUserPermissions.class)) {
            return false;
        }
        else if (clazz.equals(RealmTalreLia.class)) {
            return false;
        }
        else if (clazz.equals(RealmEmailSettings.class)) {
            return false;
        }
        else if (clazz.equals(RealmInvoiceLine.class)) {
            return false;
        }
        else if (clazz.equals(RealmCisSettings.class)) {
            return false;
        }
        else if (clazz.equals(RealmAddressType.class)) {
            return false;
        }
        else if (clazz.equals(RealmDeductionRate.class)) {
            return false;
        }
        else if (clazz.equals(RealmCacheTimestamps.class)) {
            return false;
        }
        else if (clazz.equals(RealmAddressRegionTaxes.class)) {
            return false;
        }
        else if (clazz.equals(RealmSalesInvoice.class)) {
            // Lookup is linear. A request for RealmSalesInvoice reaches this branch after 30
            // failed comparisons, and RealmSalesQuickEntry, the last entry, only after 63.
            // Reordering entries changes only this cost, not the answer, since every branch
            // returns false.
            return false;
        }
        else if (clazz.equals(RealmCountry.class)) {
            return false;
        }
        else if (clazz.equals(RealmAddress.class)) {
            return false;
        }
        else if (clazz.equals(RealmBusinessCisSettings.class)) {
            return false;
        }
        else if (clazz.equals(RealmLedgerAccountType.class)) {
            return false;
        }
        else if (clazz.equals(RealmAllocatedArtefact.class)) {
            return false;
        }
        else if (clazz.equals(RealmAccount.class)) {
            return false;
        }
        else if (clazz.equals(RealmCountryGroup.class)) {
            return false;
        }
        else if (clazz.equals(RealmPrintStatements.class)) {
            return false;
        }
        else if (clazz.equals(RealmSalesPrice.class)) {
            return false;
        }
        else if (clazz.equals(RealmPrintContactDetails.class)) {
            return false;
        }
        else if (clazz.equals(RealmPaymentOnAccount.class)) {
            return false;
        }
        else if (clazz.equals(RealmPaymentLine.class)) {
            return false;
        }
        else if (clazz.equals(RealmSalesQuoteEstimate.class)) {
            return false;
        }
        else if (clazz.equals(RealmSalesCreditNote.class)) {
            return false;
        }
        else if (clazz.equals(RealmAccountType.class)) {
            return false;
        }
        else if (clazz.equals(RealmServiceRate.class)) {
            return false;
        }
        else if (clazz.equals(RealmCorrectiveReason.class)) {
            return false;
        }
        else if (clazz.equals(RealmProduct.class)) {
            return false;
        }
        else if (clazz.equals(RealmTaxReturnFrequency.class)) {
            return false;
        }
        else if (clazz.equals(RealmContactType.class)) {
            return false;
        }
        else if (clazz.equals(RealmPurchaseQuickEntry.class)) {
            return false;
        }
        else if (clazz.equals(RealmBooleanPreference.class)) {
            return false;
        }
        else if (clazz.equals(RealmTransaction.class)) {
            return false;
        }
        else if (clazz.equals(RealmService.class)) {
            return false;
        }
        else if (clazz.equals(RealmFinancialSettings.class)) {
            return false;
        }
        else if (clazz.equals(RealmTaxRatePercentage.class)) {
            return false;
        }
        else if (clazz.equals(RealmTaxScheme.class)) {
            return false;
        }
        else if (clazz.equals(RealmAddressRegion.class)) {
            return false;
        }
        else if (clazz.equals(RealmBusinessSettings.class)) {
            return false;
        }
        else if (clazz.equals(RealmEmailDefaultMessage.class)) {
            return false;
        }
        else if (clazz.equals(RealmContact.class)) {
            // RealmContact, RealmContactType and RealmContactAllocation each match only their own
            // branch; a shared name prefix never causes a match, because the comparison is by
            // Class.
            return false;
        }
        else if (clazz.equals(RealmCorrectivePurchaseInvoice.class)) {
            return false;
        }
        else if (clazz.equals(RealmSalesQuickEntry.class)) {
            return false;
        }
        else {
            // Reached for any class outside the 64 listed, including a model class from another
            // module. The inherited getMissingProxyClassException builds the exception and it is
            // thrown here, so an unknown class never gets a default answer.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the object for clazz by choosing its concrete class from the same chain as isEmbedded
     * and calling that class's no-argument constructor. The realm, row, column info,
     * acceptDefaultValue flag and excludeFields list reach the constructor only through the object
     * context, never as arguments. The context must therefore be filled before construction and
     * emptied afterward. baseRealm arrives as Object and is cast to BaseRealm; any other type
     * throws ClassCastException inside the try, so the context is still cleared.
     */
    @Override
    public <E extends io.realm.RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The thread's object context carries the realm, row and column info into the proxy constructor.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The try opens before set, so the finally clear covers every failure once the context has
        // been fetched: a failed baseRealm cast, a null clazz, an exception from a constructor, or
        // an unknown class.
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);

            // The null check runs after the context is filled, so a null clazz still leaves the
            // context set until finally clears it. Here it fails with a NullPointerException
            // carrying this message, whereas isEmbedded fails at its first equals call.
            Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");

            if (clazz.equals(RealmPurchaseCreditNote.class)) {
                // Worked case: newInstance(RealmPurchaseCreditNote.class, ...) matches here and
                // constructs q1_2. clazz.cast checks at run time that the new instance is a
                // RealmPurchaseCreditNote and throws ClassCastException if it is not, so a branch
                // that pairs a model with an incompatible class fails at once instead of returning
                // a mistyped object.
                return clazz.cast(new q1_2());
            }
            else if (clazz.equals(RealmTransactionType.class)) {
                return clazz.cast(new e5_2());
            }
            else if (clazz.equals(RealmAttachment.class)) {
                return clazz.cast(new u0_2());
            }
            else if (clazz.equals(RealmLedgerAccount.class)) {
                // RealmLedgerAccount (w4_2) and RealmAccount (o0_2) are separate entries, as are
                // RealmLedgerAccountType (y4_2) and RealmAccountType (q0_2). Each request gets the
                // class paired with its own branch.
                return clazz.cast(new w4_2());
            }
            else if (clazz.equals(RealmCorrectiveSalesInvoice.class)) {
                return clazz.cast(new e2_2());
            }
            else if (clazz.equals(RealmEuSalesDescription.class)) {
                return clazz.cast(new i2_2());
            }
            else if (clazz.equals(RealmContactAllocation.class)) {
                return clazz.cast(new g5_2());
            }
            else if (clazz.equals(RealmInvoiceSettings.class)) {
                return clazz.cast(new w3_2());
            }
            else if (clazz.equals(RealmPurchaseInvoice.class)) {
                return clazz.cast(new m2_2());
            }
            else if (clazz.equals(RealmSubTaxRate.class)) {
                return clazz.cast(new i4_2());
            }
            else if (clazz.equals(RealmTaxRate.class)) {
                // RealmTaxRate, RealmSubTaxRate, RealmCisTaxRate and RealmTaxRatePercentage each
                // have their own branch and their own constructed class: o4_2, i4_2, o3_2 and
                // m4_2.
                return clazz.cast(new o4_2());
            }
            else if (clazz.equals(RealmBusiness.class)) {
                return clazz.cast(new m3_2());
            }
            else if (clazz.equals(RealmCisTaxRate.class)) {
                return clazz.cast(new o3_2());
            }
            else if (clazz.equals(RealmTaxAnalysis.class)) {
                return clazz.cast(new y1_2());
            }
            else if (clazz.equals(RealmSubscription.class)) {
                return clazz.cast(new c4_2());
            }
            else if (clazz.equals(RealmJournalCode.class)) {
                return clazz.cast(new s0_2());
            }
            else if (clazz.equals(RealmPaymentMethod.class)) {
                return clazz.cast(new a5_2());
            }
            else if (clazz.equals(RealmServiceRateType.class)) {
                return clazz.cast(new g3_2());
            }
            else if (clazz.equals(RealmTaxProfileCA.class)) {
                return clazz.cast(new k4_2());
            }
            else if (clazz.equals(RealmEuGoodsServicesType.class)) {
                return clazz.cast(new g2_2());
            }
            else if (clazz.equals(RealmSalesPriceType.class)) {
                return clazz.cast(new c3_2());
            }
            else if (clazz.equals(RealmUserPermissions.class)) {
                return clazz.cast(new q3_2());
            }
            else if (clazz.equals(RealmTalreLia.class)) {
                return clazz.cast(new i5_2());
            }
            else if (clazz.equals(RealmEmailSettings.class)) {
                return clazz.cast(new w1_2());
            }
            else if (clazz.equals(RealmInvoiceLine.class)) {
                return clazz.cast(new k2_2());
            }
            else if (clazz.equals(RealmCisSettings.class)) {
                return clazz.cast(new c1_2());
            }
            else if (clazz.equals(RealmAddressType.class)) {
                return clazz.cast(new a1_2());
            }
            else if (clazz.equals(RealmDeductionRate.class)) {
                return clazz.cast(new j1_2());
            }
            else if (clazz.equals(RealmCacheTimestamps.class)) {
                return clazz.cast(new e4_2());
            }
            else if (clazz.equals(RealmAddressRegionTaxes.class)) {
                return clazz.cast(new g4_2());
            }
            else if (clazz.equals(RealmSalesInvoice.class)) {
                return clazz.cast(new o2_2());
            }
            else if (clazz.equals(RealmCountry.class)) {
                return clazz.cast(new n1_2());
            }
            else if (clazz.equals(RealmAddress.class)) {
                return clazz.cast(new w0_2());
            }
            else if (clazz.equals(RealmBusinessCisSettings.class)) {
                return clazz.cast(new k3_2());
            }
            else if (clazz.equals(RealmLedgerAccountType.class)) {
                return clazz.cast(new y4_2());
            }
            else if (clazz.equals(RealmAllocatedArtefact.class)) {
                return clazz.cast(new u4_2());
            }
            else if (clazz.equals(RealmAccount.class)) {
                return clazz.cast(new o0_2());
            }
            else if (clazz.equals(RealmCountryGroup.class)) {
                return clazz.cast(new l1_2());
            }
            else if (clazz.equals(RealmPrintStatements.class)) {
                return clazz.cast(new a4_2());
            }
            else if (clazz.equals(RealmSalesPrice.class)) {
                return clazz.cast(new a3_2());
            }
            else if (clazz.equals(RealmPrintContactDetails.class)) {
                return clazz.cast(new y3_2());
            }
            else if (clazz.equals(RealmPaymentOnAccount.class)) {
                return clazz.cast(new m5_2());
            }
            else if (clazz.equals(RealmPaymentLine.class)) {
                return clazz.cast(new k5_2());
            }
            else if (clazz.equals(RealmSalesQuoteEstimate.class)) {
                return clazz.cast(new u2_2());
            }
            else if (clazz.equals(RealmSalesCreditNote.class)) {
                // RealmSalesCreditNote builds s1_2, distinct from the q1_2 built for
                // RealmPurchaseCreditNote at the top of the chain. If two paired classes were
                // swapped, clazz.cast would catch it only when the swapped class is not a subtype
                // of the requested model.
                return clazz.cast(new s1_2());
            }
            else if (clazz.equals(RealmAccountType.class)) {
                return clazz.cast(new q0_2());
            }
            else if (clazz.equals(RealmServiceRate.class)) {
                return clazz.cast(new e3_2());
            }
            else if (clazz.equals(RealmCorrectiveReason.class)) {
                return clazz.cast(new c2_2());
            }
            else if (clazz.equals(RealmProduct.class)) {
                return clazz.cast(new y2_2());
            }
            else if (clazz.equals(RealmTaxReturnFrequency.class)) {
                return clazz.cast(new q4_2());
            }
            else if (clazz.equals(RealmContactType.class)) {
                return clazz.cast(new h1_2());
            }
            else if (clazz.equals(RealmPurchaseQuickEntry.class)) {
                return clazz.cast(new q2_2());
            }
            else if (clazz.equals(RealmBooleanPreference.class)) {
                return clazz.cast(new w2_2());
            }
            else if (clazz.equals(RealmTransaction.class)) {
                return clazz.cast(new c5_2());
            }
            else if (clazz.equals(RealmService.class)) {
                return clazz.cast(new i3_2());
            }
            else if (clazz.equals(RealmFinancialSettings.class)) {
                return clazz.cast(new u3_2());
            }
            else if (clazz.equals(RealmTaxRatePercentage.class)) {
                return clazz.cast(new m4_2());
            }
            else if (clazz.equals(RealmTaxScheme.class)) {
                return clazz.cast(new s4_2());
            }
            else if (clazz.equals(RealmAddressRegion.class)) {
                return clazz.cast(new y0_2());
            }
            else if (clazz.equals(RealmBusinessSettings.class)) {
                return clazz.cast(new s3_2());
            }
            else if (clazz.equals(RealmEmailDefaultMessage.class)) {
                return clazz.cast(new u1_2());
            }
            else if (clazz.equals(RealmContact.class)) {
                return clazz.cast(new f1_2());
            }
            else if (clazz.equals(RealmCorrectivePurchaseInvoice.class)) {
                return clazz.cast(new a2_2());
            }
            else if (clazz.equals(RealmSalesQuickEntry.class)) {
                // This is the last of the 64 branches and the costliest lookup: 63 equals checks
                // fail before this one, all made while the object context is already filled.
                return clazz.cast(new s2_2());
            }
            else {
                // An unknown class throws from inside the try, so finally still clears the context
                // filled at the top. No object is built in this case.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs after each return as well as after each exception. On the success path the
            // returned object has already been constructed, so every call, successful or not,
            // leaves the context cleared for the next caller.
            objectContext.clear();
        }
    }

}
