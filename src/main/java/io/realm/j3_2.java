/*
 * Declares get and set pairs for eighteen fields: strings such as id, code, description and notes,
 * a double cost price, booleans, two dates, an int sync, and references to other entities. Each
 * getter is matched by a setter of the same type.
 */
package io.realm;

import com.zenvonor.accounting.productservice.entities.RealmServiceRate;
import com.zenvonor.accounting.taxes.entities.RealmTaxRate;
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount;

import java.util.Date;

public interface j3_2 {
   String realmGet$id();

   String realmGet$code();

   String realmGet$description();

   String realmGet$notes();

   double realmGet$costPrice();

   /**
    * Ledger account and tax rate each come as a sales and a purchase pair, typed as entity objects
    * rather than keys.
    */
   RealmLedgerAccount realmGet$salesLedgerAccount();

   RealmLedgerAccount realmGet$purchaseLedgerAccount();

   RealmTaxRate realmGet$salesTaxRate();

   RealmTaxRate realmGet$purchaseTaxRate();

   /**
    * prices is the only collection field, an a0_2 of RealmServiceRate.
    */
   a0_2<RealmServiceRate> realmGet$prices();

   boolean realmGet$active();

   boolean realmGet$usedOnRecurringInvoice();

   boolean realmGet$ossService();

   /**
    * updatedAt is a String, separate from the Date field updateDate below.
    */
   String realmGet$updatedAt();

   boolean realmGet$deletable();

   Date realmGet$updateDate();

   Date realmGet$creationDate();

   int realmGet$sync();

   void realmSet$id(String id);

   void realmSet$code(String code);

   void realmSet$description(String description);

   void realmSet$notes(String notes);

   void realmSet$costPrice(double costPrice);

   void realmSet$salesLedgerAccount(RealmLedgerAccount salesLedgerAccount);

   void realmSet$purchaseLedgerAccount(RealmLedgerAccount purchaseLedgerAccount);

   void realmSet$salesTaxRate(RealmTaxRate salesTaxRate);

   void realmSet$purchaseTaxRate(RealmTaxRate purchaseTaxRate);

   void realmSet$prices(a0_2<RealmServiceRate> prices);

   void realmSet$active(boolean active);

   void realmSet$usedOnRecurringInvoice(boolean usedOnRecurringInvoice);

   void realmSet$ossService(boolean ossService);

   void realmSet$updatedAt(String updatedAt);

   void realmSet$deletable(boolean deletable);

   void realmSet$updateDate(Date updateDate);

   void realmSet$creationDate(Date creationDate);

   void realmSet$sync(int sync);
}
