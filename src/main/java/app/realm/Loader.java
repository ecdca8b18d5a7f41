package app.realm;

import com.zenvonor.accounting.country.entities.Country;
import com.zenvonor.accounting.entities.Dto;
import com.zenvonor.accounting.entities.definitions.AbsApiEntity;
import com.zenvonor.accounting.preferences.entities.BooleanPreference;
import com.zenvonor.accounting.profile.entities.Business;
import com.zenvonor.accounting.settings.entities.FinancialSettings;
import com.zenvonor.accounting.synchronization.entities.DbCounter;
import com.zenvonor.accounting.transactions.payment.entities.ContactAllocation;
import com.zenvonor.accounting.transactions.payment.entities.TalreLia;
import java.util.List;
import kotlin.Pair;
import params.ListParams;

/**
 * The read side of the local store (RealmDataSource): stored objects as Dtos, and the business,
 * settings and counters the sync and start-up rules read.
 */
public interface Loader extends SubscriptionLoader {

    /** First: whether every listed class has stored rows; second: the first class that has none. */
    Pair<Boolean, Class<? extends AbsApiEntity>> anyDataExistsLocally(List<? extends Class<? extends AbsApiEntity>> classes);

    Country.Code getCountryCode();

    Business getBusiness();

    BooleanPreference getBooleanPreferenceFromId(String id);

    FinancialSettings getFinancialSettings();

    String getBaseCurrency();

    Dto findDto(Class<? extends Dto> dtoClass, String id);

    long countDtos(Class<? extends Dto> dtoClass);

    List<Dto> getList(ListParams params, Class<? extends Dto> dtoClass);

    List<ContactAllocation> getAllocationsForDocument(String documentId);

    List<TalreLia> getPaymentsForDocument(String documentId);

    List<DbCounter> getDbCounters();

    List<DbCounter> getPaymentDbCounters();

    default List<ContactAllocation> allocationsByDocument(String documentId) {
        return getAllocationsForDocument(documentId);
    }

    default List<TalreLia> paymentsByDocument(String documentId) {
        return getPaymentsForDocument(documentId);
    }
}
