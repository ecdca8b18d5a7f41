/*
 * Observes Realm results of businesses for ProfileDetailFragment and pushes them into the fragment
 * and its ProfileDetailView; the id given at construction selects the behaviour. Id 0 takes the
 * full list, stores picker entries and BusinessData on the fragment, and decides whether the
 * change-business control is shown. Any other id takes the first business and fills the profile
 * view with user, business, listeners and a subscription name. Both arms read the fragment's
 * late-initialised fields and throw UninitializedPropertyAccessException when one is still unset.
 */
package profile.detail;

import androidx.lifecycle.Observer;

import app.analytics.DateFormatter;
import app.analytics.DateFormatterEntitiesKt;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import com.zenvonor.accounting.country.entities.Country;
import com.zenvonor.accounting.database.realm.RealmResultsExtensionsKt;
import com.zenvonor.accounting.profile.entities.Business;
import com.zenvonor.accounting.profile.entities.BusinessData;
import com.zenvonor.accounting.profile.entities.RealmBusiness;
import com.zenvonor.accounting.profile.screens.details.ProfileDetailView;
import com.zenvonor.accounting.settings.entities.SubscriptionKt;
import com.zenvonor.accounting.user.entities.User;

import app.databinding.InvoiceBinding;
import app.subscription.SessionManager;
import app.subscription.SubscriptionTypeUtils;

import com.zenvonor.accounting.api.service.AccountingEdition;
import com.zenvonor.accounting.api.service.DocumentApiService;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// Наблюдатели результатов Realm для ProfileDetailFragment
public final class BusinessListObserver implements Observer {

    public final /* synthetic */ int $id$;
    public final ProfileDetailFragment owner;

    public /* synthetic */ BusinessListObserver(ProfileDetailFragment profileDetailFragment, int i) {
        this.$id$ = i;
        this.owner = profileDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.$id$) {
            case 0:
                ProfileDetailFragment owner = this.owner;
                // The observed value is cast to RealmResults, and checkNotNullExpressionValue
                // throws if it is null.
                RealmResults realmResults = (RealmResults) obj;
                String str = ProfileDetailFragment.Companion.getTAG();
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullExpressionValue(realmResults, "it");
                // For an empty result firstCountryCode stays null, the loop below does not run and
                // sameCountry stays true.
                RealmBusiness firstBusiness = realmResults.isEmpty() ? null : (RealmBusiness) realmResults.get(0);
                String firstCountryCode = firstBusiness == null ? null : firstBusiness.getCountryCode();
                // Код страны показывается, только если компании из разных стран
                boolean sameCountry = true;
                // Stops at the first business whose code differs from the first one's; areEqual
                // also treats two null codes as equal.
                for (Object next : realmResults) {
                    if (!Intrinsics.areEqual(((RealmBusiness) next).getCountryCode(), firstCountryCode)) {
                        sameCountry = false;
                        break;
                    }
                }
                // z is true when at least two country codes occur, and then every picker label
                // gets the country suffix.
                boolean z = !sameCountry;
                List<RealmBusiness> arrayList = new ArrayList<>();
                // Only businesses with a trial or paying subscription, checked against
                // owner.subscriptions by id, become picker entries, while the BusinessData list
                // below keeps all of them.
                for (Object next : realmResults) {
                    if (SubscriptionKt.trialOrPaying(owner.subscriptions, ((RealmBusiness) next).getId())) {
                        arrayList.add((RealmBusiness) next);
                    }
                }
                List<Pair<String, String>> pickerValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                // Example: A in GB and B in IE, with only A subscribed, gives z true and one
                // entry, A's id with "A - (GB)".
                for (RealmBusiness realmBusiness : arrayList) {
                    String id = realmBusiness.getId();
                    StringBuilder sb = new StringBuilder();
                    sb.append(realmBusiness.getName());
                    if (z) {
                        sb.append(" - (" + realmBusiness.getCountryCode() + ")");
                    }
                    String sb2 = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(sb2, "displayName.toString()");
                    pickerValues.add(new Pair<>(id, sb2));
                }
                owner.businessesPickerValues = pickerValues;
                // A null country code becomes an empty string in BusinessData.
                List<BusinessData> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(realmResults, 10));
                Iterator iterator = realmResults.iterator();
                while (iterator.hasNext()) {
                    RealmBusiness realmBusiness2 = (RealmBusiness) iterator.next();
                    String id2 = realmBusiness2.getId();
                    String name = realmBusiness2.getName();
                    String countryCode = realmBusiness2.getCountryCode();
                    if (countryCode == null) {
                        countryCode = "";
                    }
                    arrayList2.add(new BusinessData(id2, name, countryCode));
                }
                owner.businesses = arrayList2;
                List list = owner.businessesPickerValues;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("businessesPickerValues");
                    // throwUninitializedPropertyAccessException never returns; throw null only
                    // ends the branch.
                    throw null;
                } else {
                    // The change-business control needs more than one subscribed business, so the
                    // example above hides it; analytics gets the same flag.
                    boolean z2 = list.size() > 1;
                    InvoiceBinding binding = owner.binding;
                    // An unset binding throws after businessesPickerValues and businesses were
                    // already assigned.
                    if (binding != null) {
                        ((ProfileDetailView) binding.content).setChangeBusinessVisible(z2);
                        owner.getAnalytics().setHasMultipleBusinesses(z2);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                ProfileDetailFragment owner2 = this.owner;
                RealmResults realmResults2 = (RealmResults) obj;
                String str2 = ProfileDetailFragment.Companion.getTAG();
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                // checkedFirst gives the first business or null; on null the method returns
                // without touching the view.
                RealmBusiness realmBusiness3 = (RealmBusiness) RealmResultsExtensionsKt.checkedFirst(realmResults2);
                if (realmBusiness3 != null) {
                    // Converts the Realm object into a Business before any view update.
                    Business business = DateFormatterEntitiesKt.toBusiness(DateFormatter.INSTANCE, realmBusiness3);
                    InvoiceBinding binding2 = owner2.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        ProfileDetailView profileDetailView = (ProfileDetailView) binding2.content;
                        SessionManager sessionManager = owner2.dataStore;
                        if (sessionManager != null) {
                            // checkNotNull throws if the session has no user; an unset dataStore
                            // is reported under the name userApi.
                            User user = sessionManager.getUser();
                            Intrinsics.checkNotNull(user);
                            // The setters run in the order user, business, contact listener,
                            // navigation listener, subscription type, so a missing binding,
                            // apiService or countryCode part way throws after the earlier setters
                            // have already applied.
                            profileDetailView.setUser(user);
                            InvoiceBinding binding3 = owner2.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else {
                                ((ProfileDetailView) binding3.content).setBusiness(business);
                                InvoiceBinding binding4 = owner2.binding;
                                if (binding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else {
                                    ((ProfileDetailView) binding4.content).setContactDataActionListener(owner2.contactActionListener);
                                    InvoiceBinding binding5 = owner2.binding;
                                    if (binding5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    } else {
                                        ((ProfileDetailView) binding5.content).setProfileNavigationListener(owner2.detailActionListener);
                                        InvoiceBinding binding6 = owner2.binding;
                                        if (binding6 != null) {
                                            ProfileDetailView profileDetailView2 = (ProfileDetailView) binding6.content;
                                            DocumentApiService documentApiService = owner2.apiService;
                                            if (documentApiService != null) {
                                                AccountingEdition accountingEdition = documentApiService.getAccountingEdition();
                                                Country.Code code = owner2.countryCode;
                                                if (code != null) {
                                                    // The label's string resource is chosen from the
                                                    // edition the API service returns and the fragment's
                                                    // country code.
                                                    String subscriptionType = owner2.getString(SubscriptionTypeUtils.getNameResId(accountingEdition, code));
                                                    Intrinsics.checkNotNullExpressionValue(subscriptionType, "getString(\n             \u2026ountryCode)\n            )");
                                                    profileDetailView2.setSubscriptionType(subscriptionType);
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("countryCode");
                                                throw null;
                                            }
                                            // An unset apiService is reported under the name
                                            // accountingApi.
                                            Intrinsics.throwUninitializedPropertyAccessException("accountingApi");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("userApi");
                            throw null;
                        }
                    }
                } else {
                    return;
                }
        }
    }
}
