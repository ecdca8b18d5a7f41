/*
 * A function object that turns a subscription into its id, uppercased with the default locale.
 */
package app.subscription

import com.zenvonor.accounting.settings.entities.ApiSubscription
import java.util.Locale

object UppercaseIdMapper : (ApiSubscription) -> String {

    override fun invoke(it: ApiSubscription): String {
        return it.id.uppercase(Locale.getDefault())
    }

}
