package app.realm;

import com.zenvonor.accounting.country.entities.Country;
import com.zenvonor.accounting.entities.definitions.AbsApiEntity;
import com.zenvonor.accounting.preferences.entities.BooleanPreference;
import com.zenvonor.accounting.profile.entities.Business;
import com.zenvonor.accounting.settings.entities.FinancialSettings;
import com.zenvonor.accounting.settings.entities.Subscription;
import java.util.List;
import kotlin.Pair;

/**
 * What the sync and start-up rules read from the local store: whether the one-off data is there,
 * and the business, its subscription and settings (RealmLoader, and every Loader).
 */
public interface SubscriptionLoader {

    /** First: whether every listed class has stored rows; second: the first class that has none. */
    Pair<Boolean, Class<? extends AbsApiEntity>> anyDataExistsLocally(List<? extends Class<? extends AbsApiEntity>> classes);

    Country.Code getCountryCode();

    Business getBusiness();

    Subscription getSubscription();

    BooleanPreference getBooleanPreferenceFromId(String id);

    FinancialSettings getFinancialSettings();

    String getBaseCurrency();
}
