/*
 * A callback that starts an email to the given address through sendEmailOrDefault, passing the app
 * name string resource as the second argument.
 */
package app.contacts

import app.util2.sendEmailOrDefault
import com.zenvonor.accounting.R
import com.zenvonor.accounting.contacts.screens.details.ContactPersonalDetailsActivity

class ShareEmailAction(private val activity: ContactPersonalDetailsActivity) :
    (String) -> Unit {
    override fun invoke(email: String) {
        activity.sendEmailOrDefault(email, activity.getString(R.string.app_name))
    }
}
