package app.realm;

import app.data.access.DtoRepository;
import com.zenvonor.accounting.settings.entities.Subscription;

/** The business's subscription as the local store holds it (RealmLoader, and every Loader). */
public interface SubscriptionLoader {

    Subscription getSubscription();

    /** The store's loader on its default Realm instance. */
    static SubscriptionLoader loaderDefault(DtoRepository store) {
        return store.loader(null);
    }
}
