/*
 * Builds the feedback screen. It wires four SectionField rows to FeedbackClickListener instances
 * with indices 0 to 3, and toggles the share and report rows with connectivity. onAttach fetches
 * the analytics tracker from the application component. onViewCreated uses that tracker, which
 * relies on the Fragment lifecycle attaching before it creates the view. showOfflineBar disables
 * the two network-bound rows, and onConnectivityChanged enables them again.
 */
package feedback

import android.content.Context
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import app.main.BaseListFragment
import app.network.ConnectionType
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.sectionfield.SectionField
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout

class FeedbackFragment : BaseListFragment() {
    /**
     * Set in onAttach and first read in onViewCreated, so it must not be touched before the
     * fragment is attached.
     */
    lateinit var analytics: AnalyticsTracker

    /**
     * These four are assigned only in onViewCreated. Touching them from a callback that runs
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var visitButton: SectionField
    lateinit var reportButton: SectionField
    lateinit var appExperienceButton: SectionField
    lateinit var shareButton: SectionField

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = accountingApplication.applicationComponent as AppComponent
        val appState = component.state
        analytics = component.analytics.get()
        CountryCodeProvider.getCountryCode(appState)
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = null

    override fun getLayoutRes() = R.layout.fragment_feedback_centre

    /**
     * The same title resource comes back for every country code.
     */
    override fun getCountryPosition(code: Country.Code) = R.string.title_feedback

    /**
     * Any connectivity change enables both rows, whatever the connection type. Only showOfflineBar
     * turns them off.
     */
    override fun onConnectivityChanged(connectionType: ConnectionType) {
        shareButton.isEnabled = true
        reportButton.isEnabled = true
    }

    override fun showOfflineBar() {
        super.showOfflineBar()
        shareButton.isEnabled = false
        reportButton.isEnabled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.onIdeasAndFeedbackOpened()

        visitButton = requireView().findViewById(R.id.feedback_centre_app_visit_button)
        reportButton = requireView().findViewById(R.id.feedback_centre_report_button)
        appExperienceButton = requireView().findViewById(R.id.feedback_centre_app_experience_button)
        shareButton = requireView().findViewById(R.id.feedback_centre_share_button)

        // Each row gets its own index: 0 through DEFAULT_INDEX, then 1, 2 and 3. The shared
        // listener class tells the rows apart by that number.
        visitButton.setOnClickListener(FeedbackClickListener(this,DEFAULT_INDEX))
        reportButton.setOnClickListener(FeedbackClickListener(this,1))
        appExperienceButton.setOnClickListener(FeedbackClickListener(this,2))
        shareButton.setOnClickListener(FeedbackClickListener(this,3))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
