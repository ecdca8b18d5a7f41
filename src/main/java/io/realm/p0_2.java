/*
 * Declares a get and set pair for each of seventeen properties, mixing strings, dates, ints,
 * doubles and booleans with two object references, to RealmAccountType and RealmPaymentMethod.
 */
package io.realm;

import com.zenvonor.accounting.account.entities.RealmAccountType;
import com.zenvonor.accounting.transactions.entities.RealmPaymentMethod;

import java.util.Date;

public interface p0_2 {
    String realmGet$id();
    void realmSet$id(String id);
    String realmGet$displayName();
    void realmSet$displayName(String displayName);
    int realmGet$sync();
    void realmSet$sync(int sync);
    Date realmGet$creationDate();
    void realmSet$creationDate(Date creationDate);
    Date realmGet$updateDate();
    void realmSet$updateDate(Date updateDate);
    /**
     * balance is a String, while balanceValue below is a double; they are separate properties, and
     * nothing in this contract keeps them in step.
     */
    String realmGet$balance();
    void realmSet$balance(String balance);
    String realmGet$currency();
    void realmSet$currency(String currency);
    boolean realmGet$active();
    void realmSet$active(boolean active);
    boolean realmGet$deletable();
    void realmSet$deletable(boolean deletable);
    boolean realmGet$editable();
    void realmSet$editable(boolean editable);
    /**
     * accountType and paymentMethod refer to other model objects rather than holding plain values.
     */
    RealmAccountType realmGet$accountType();
    void realmSet$accountType(RealmAccountType accountType);
    String realmGet$number();
    void realmSet$number(String number);
    String realmGet$iban();
    void realmSet$iban(String iban);
    String realmGet$bic();
    void realmSet$bic(String bic);
    double realmGet$balanceValue();
    void realmSet$balanceValue(double balanceValue);
    int realmGet$nominalCode();
    void realmSet$nominalCode(int nominalCode);
    RealmPaymentMethod realmGet$paymentMethod();
    void realmSet$paymentMethod(RealmPaymentMethod paymentMethod);
}
