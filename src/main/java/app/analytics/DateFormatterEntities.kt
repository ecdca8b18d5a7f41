package app.analytics

import app.format.realmBusinessToDto
import app.format.realmSubscriptionToDto
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.profile.entities.BusinessData
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.settings.entities.RealmSubscription
import com.zenvonor.accounting.settings.entities.Subscription

// The stored-entity conversions DateFormatter's callers use; extensions, because DateFormatter
// itself is built before the entities (Java: DateFormatterEntitiesKt.toBusiness(DateFormatter.INSTANCE, realm)).

/** The stored business as its DTO. */
fun DateFormatter.toBusiness(realm: RealmBusiness): Business = realmBusinessToDto(realm)

/** Each stored business as BusinessData (id, name, country code or ""). */
fun DateFormatter.toBusinessData(results: List<RealmBusiness>, @Suppress("UNUSED_PARAMETER") businessId: String): List<BusinessData> =
    results.map { BusinessData(it.id, it.name, it.countryCode ?: "") }

/** The stored subscription as its DTO. */
fun DateFormatter.toSubscription(realm: RealmSubscription): Subscription = realmSubscriptionToDto(realm)
