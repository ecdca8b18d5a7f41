/*
 * Base for page views that inflate the given layout into themselves and, while being constructed,
 * fetch the document API service and financial settings from the application's component. Both are
 * therefore set before any subclass init block runs.
 */
package app.util2

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.settings.entities.FinancialSettings

abstract class AccountingLayout(activity: FragmentActivity, context: Context, layoutId: Int, val selectedPage: Int) : LinearLayout(context) {
    lateinit var accountingApi: DocumentApiService
    lateinit var financialSettings: FinancialSettings

    init {
        // Inflates with this view as the root, so the layout's views become children of this
        // LinearLayout.
        View.inflate(context, layoutId, this)
        val app = activity.application as AccountingApplication
        val component = app.applicationComponent as AppComponent

        accountingApi = ApiServiceProvider.provideAccountingApi(component.apiModule)
        financialSettings = component.financialSettings()
    }
}
