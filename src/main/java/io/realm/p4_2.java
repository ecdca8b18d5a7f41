/*
 * Declares get and set pairs for a record with a name, two dates, an int sync, several boolean
 * flags, a sort position and two lists of related objects.
 */
package io.realm;

import com.zenvonor.accounting.taxes.entities.RealmSubTaxRate;
import com.zenvonor.accounting.taxes.entities.RealmTaxRatePercentage;

import java.util.Date;

public interface p4_2 {
    String realmGet$id();
    void realmSet$id(String id);
    String realmGet$name();
    void realmSet$name(String name);
    Date realmGet$updateDate();
    void realmSet$updateDate(Date updateDate);
    Date realmGet$creationDate();
    void realmSet$creationDate(Date creationDate);
    int realmGet$sync();
    void realmSet$sync(int sync);
    /**
     * percentage is a single String, while percentages below is a list of RealmTaxRatePercentage
     * objects; nothing in this contract ties the two together.
     */
    String realmGet$percentage();
    void realmSet$percentage(String percentage);
    boolean realmGet$isCombinedRate();
    void realmSet$isCombinedRate(boolean isCombinedRate);
    boolean realmGet$retailer();
    void realmSet$retailer(boolean retailer);
    RealmList<RealmTaxRatePercentage> realmGet$percentages();
    void realmSet$percentages(RealmList<RealmTaxRatePercentage> percentages);
    boolean realmGet$editable();
    void realmSet$editable(boolean editable);
    boolean realmGet$deletable();
    void realmSet$deletable(boolean deletable);
    /**
     * subTaxRates is the second list property, holding RealmSubTaxRate objects.
     */
    RealmList<RealmSubTaxRate> realmGet$subTaxRates();
    void realmSet$subTaxRates(RealmList<RealmSubTaxRate> subTaxRates);
    boolean realmGet$isCurrent();
    void realmSet$isCurrent(boolean isCurrent);
    /**
     * sortIndex is a primitive int, so it always returns a number and never null.
     */
    int realmGet$sortIndex();
    void realmSet$sortIndex(int sortIndex);
    boolean realmGet$isDestinationVat();
    void realmSet$isDestinationVat(boolean isDestinationVat);
    boolean realmGet$isCisTaxRate();
    void realmSet$isCisTaxRate(boolean isCisTaxRate);
}
