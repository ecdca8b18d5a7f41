package io.realm;

import com.zenvonor.accounting.account.entities.RealmAccount;
import com.zenvonor.accounting.contacts.entities.RealmContact;
import com.zenvonor.accounting.transactions.entities.RealmAllocatedArtefact;
import com.zenvonor.accounting.transactions.entities.RealmPaymentMethod;
import com.zenvonor.accounting.transactions.payment.entities.RealmPaymentOnAccount;

import java.util.Date;

/**
 * Declares get and set pairs for eighteen fields, each getter matched by a setter of the same
 * type: strings, dates, doubles, an int sync, single entity references and one collection.
 */
public interface j5_2 {
   String realmGet$id();

   String realmGet$transactionType();

   /**
    * date is kept as a String, alongside the Date field transactionDate.
    */
   String realmGet$date();

   String realmGet$reference();

   Date realmGet$transactionDate();

   /**
    * Four doubles hold amount, base-currency amount, exchange rate and currency charge; nothing in
    * the interface ties their values together.
    */
   double realmGet$amount();

   double realmGet$baseCurrencyAmount();

   double realmGet$exchangeRate();

   String realmGet$currencyCode();

   double realmGet$currencyCharge();

   /**
    * contact, account, paymentMethod and paymentOnAccount are single entity references, while
    * allocatedArtefacts is the only a0_2 collection.
    */
   RealmContact realmGet$contact();

   RealmAccount realmGet$account();

   RealmPaymentMethod realmGet$paymentMethod();

   a0_2<RealmAllocatedArtefact> realmGet$allocatedArtefacts();

   RealmPaymentOnAccount realmGet$paymentOnAccount();

   Date realmGet$updateDate();

   Date realmGet$creationDate();

   int realmGet$sync();

   void realmSet$id(String id);

   void realmSet$transactionType(String transactionType);

   void realmSet$date(String date);

   void realmSet$reference(String reference);

   void realmSet$transactionDate(Date transactionDate);

   void realmSet$amount(double amount);

   void realmSet$baseCurrencyAmount(double baseCurrencyAmount);

   void realmSet$exchangeRate(double exchangeRate);

   void realmSet$currencyCode(String currencyCode);

   void realmSet$currencyCharge(double currencyCharge);

   void realmSet$contact(RealmContact contact);

   void realmSet$account(RealmAccount account);

   void realmSet$paymentMethod(RealmPaymentMethod paymentMethod);

   void realmSet$allocatedArtefacts(a0_2<RealmAllocatedArtefact> allocatedArtefacts);

   void realmSet$paymentOnAccount(RealmPaymentOnAccount paymentOnAccount);

   void realmSet$updateDate(Date updateDate);

   void realmSet$creationDate(Date creationDate);

   void realmSet$sync(int sync);
}
