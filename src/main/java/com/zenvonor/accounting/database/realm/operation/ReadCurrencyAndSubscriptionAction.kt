/*
 * Reads two settings from the given Realm without writing to it. The base currency of the
 * financial settings row with the fixed id goes into the caller's ref. The service name of the
 * first stored subscription is parsed into saver.subscriptionType.
 */
package com.zenvonor.accounting.database.realm.operation

import android.util.Log
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import com.zenvonor.accounting.settings.entities.RealmSubscription
import io.realm.Realm
import kotlin.jvm.internal.Ref
import app.subscription.SubscriptionTypes.parseSubscriptionType

private class ReadCurrencyAndSubscriptionAction(
    private val currencyCode: Ref.ObjectRef<String?>,
    private val saver: RealmSaver,
) : (Realm) -> Unit {

    override fun invoke(realm: Realm) {
        val result = realm.where(RealmFinancialSettings::class.java)
            .equalTo("id", FinancialSettings.FINANCIAL_SETTINGS_ID).findFirst()

        // With no settings row, the ref keeps whatever it already held, which is null for a fresh
        // holder.
        result?.let {
            currencyCode.element = result.baseCurrency
        }

        val subscriptionResult = realm.where(RealmSubscription::class.java).findFirst()
        // With no subscription stored, saver.subscriptionType keeps its previous value.
        subscriptionResult?.let {
            saver.subscriptionType = parseSubscriptionType(subscriptionResult.serviceName)
        }
        Log.d(RealmSaver.TAG, currencyCode.element)
    }
}
