package app.realm;

import com.zenvonor.accounting.entities.Dto;
import com.zenvonor.accounting.synchronization.entities.DbCounter;
import com.zenvonor.accounting.transactions.payment.entities.ContactAllocation;
import com.zenvonor.accounting.transactions.payment.entities.TalreLia;
import java.util.List;
import params.ListParams;

/**
 * The read side of the local store (RealmDataSource): stored objects as Dtos, and the business,
 * settings and counters the sync and start-up rules read.
 */
public interface Loader extends SubscriptionLoader {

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
