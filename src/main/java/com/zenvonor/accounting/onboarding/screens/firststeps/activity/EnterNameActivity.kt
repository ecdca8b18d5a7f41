/*
 * Collects the business name, first name, surname and email during sign-up, prefilled from a
 * SignUpParams parcel. The parcel comes from the launching intent, or from the saved state after
 * recreation. onCreate resolves dependencies from the app component, restores the params and the
 * terms flag, fills the fields, and gives each clickable view an EnterNameClickListener tagged
 * with its own integer. The terms checkbox is mirrored into termsChecked, which enables the
 * register button through updateTermsState and is saved again with the params in
 * onSaveInstanceState. openPdf shows the shared wait dialog while a PDF downloads and dismisses it
 * from the download callback.
 */
package com.zenvonor.accounting.onboarding.screens.firststeps.activity

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.activity.BaseActivity
import app.analytics.CrashReporter
import app.analytics.DateFormatter
import app.attachments.PdfDownloadTask
import com.zenvonor.accounting.databinding.ActivityEnterNameBinding
import app.onboarding.EnterNameClickListener
import app.realm2.AppComponentProvider
import app.realm2.CountryCodeProvider
import actiondialog.ModalWaitDialog
import signup.SignUpParams
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import java.io.File

class EnterNameActivity : BaseActivity() {

    lateinit var binding: ActivityEnterNameBinding

    lateinit var enterNameToolbar: Toolbar

    lateinit var countryCode: Country.Code

    lateinit var signUpParams: SignUpParams

    lateinit var crashReporter: CrashReporter

    /**
     * Mirrors the terms checkbox; it is restored from and written to the saved state, so the
     * register button's enabled state survives recreation.
     */
    var termsChecked = false

    /**
     * Created once in onCreate and shared by openPdf and its download callback, which show and
     * dismiss it.
     */
    var progressDialog: ModalWaitDialog? = null

    companion object {
        const val ZERO = 0
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_enter_name, null, false)
        binding = ActivityEnterNameBinding.bind(view)
        setContentView(binding.root)

        // These assignments come before anything that uses analytics or crashReporter, including
        // the early exit when the params are missing.
        val appComponent = this.accountingApplication.appComponent as AppComponentProvider
        this.analytics = appComponent.analytics.get()
        this.crashReporter = appComponent.crashReporter.get()
        this.countryCode = CountryCodeProvider.get(appComponent.app)
        this.progressDialog = ModalWaitDialog(this)

        var signUpParams: SignUpParams? = null

        // Saved state wins over the intent: after recreation the params are read only from the
        // bundle written in onSaveInstanceState, and the intent extras are read only when there is
        // no saved state.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("signup_params")) {
                signUpParams = savedInstanceState.getParcelable("signup_params")
            }
        } else {
            intent?.extras?.let {
                if (it.containsKey("signup_params")) {
                    signUpParams = it.getParcelable("signup_params")
                }
            }
        }

        // False on a first launch; on recreation it is the value stored by onSaveInstanceState,
        // which is applied to the checkbox further down.
        termsChecked = savedInstanceState?.getBoolean("terms_checked") ?: false

        // Without params there is nothing to prefill or submit, so the screen reports whether each
        // source was missing and closes before any view setup; the lateinit signUpParams stays
        // unset on this path.
        if (signUpParams == null) {
            crashReporter.logException(
                IllegalStateException(
                    "sign up params is null in onCreate. savedInstanceState is null? " +
                            "${savedInstanceState == null}" + "intent extras is null? " +
                            "${intent == null || intent.extras == null}"
                )
            )
            finish()
            return
        }

        // The local was checked for null just above, so this assertion cannot throw here.
        this.signUpParams = signUpParams!!

        enterNameToolbar = binding.toolbar.toolbar

        setupToolbar(enterNameToolbar)
        enterNameToolbar.navigationIcon = getDrawable(R.drawable.first_steps_back)
        // Each listener receives this activity and an integer that tells the clicks apart: 0 for
        // the toolbar back icon, 1 for the privacy policy, 2 for the terms text, 3 for the
        // checkbox and 4 for the register button.
        enterNameToolbar.setNavigationOnClickListener(
            EnterNameClickListener(
                this,
                0
            )
        )

        // A failure while converting the HTML terms string is only logged, and the view keeps its
        // layout text, so sign-up can go on.
        try {
            binding.termsConditions.termsConditions.text =
                DateFormatter.fromHtml(getString(R.string.sign_up_terms_and_conditions))
        } catch (e: Exception) {
            e.message?.let { Log.e("EnterNameActivity", it) }
        }

        //Analytics
        analytics.setSageOneCountry(this.signUpParams.countryCode.name)

        binding.businessName.setText(this.signUpParams.businessName)
        binding.firstName.setText(this.signUpParams.userFirstName)
        binding.surname.setText(this.signUpParams.userLastName)
        binding.emailAddress.setText(this.signUpParams.userEmail)

        // This must be set before updateTermsState at the end of onCreate, which reads the
        // checkbox back into termsChecked and enables or disables register from it.
        binding.termsConditions.cbTermsConditions.isChecked = termsChecked

        binding.privacyPolicy.setOnClickListener(
            EnterNameClickListener(
                this,
                1
            )
        )
        binding.termsConditions.termsConditions.setOnClickListener(
            EnterNameClickListener(
                this,
                2
            )
        )
        binding.termsConditions.cbTermsConditions.setOnClickListener(
            EnterNameClickListener(
                this,
                3
            )
        )
        binding.registerButton.setOnClickListener(
            EnterNameClickListener(
                this,
                4
            )
        )

        updateTermsState()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(menuItem)
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Lists the fields that held non-blank text when the user left, comma-separated: a filled
        // name and email give "name,email", and no filled fields give an empty string.
        val getCancelSignUpReason = fun(): String {
            val builder = StringBuilder()

            if (!binding.businessName.text.toString().trim().isNullOrEmpty()) {
                builder.append("business_name")
            }
            if (!binding.firstName.text.toString().trim().isNullOrEmpty()) {
                if (builder.isNotEmpty()) builder.append(",")
                builder.append("name")
            }
            if (!binding.surname.text.toString().trim().isNullOrEmpty()) {
                if (builder.isNotEmpty()) builder.append(",")
                builder.append("surname")
            }
            if (!binding.emailAddress.text.toString().trim().isNullOrEmpty()) {
                if (builder.isNotEmpty()) builder.append(",")
                builder.append("email")
            }

            return builder.toString()
        }

        analytics.onSignUpCancelled(countryCode.name, getCancelSignUpReason())

        //reset country
        analytics.setSageOneCountry("-")

        overridePendingTransition(R.anim.page_slide_from_left, R.anim.page_slide_to_right)
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // onCreate reads both values back under the same keys, so a key changed here must change
        // there too.
        savedInstanceState.putParcelable("signup_params", signUpParams)
        savedInstanceState.putBoolean("terms_checked", termsChecked)
        super.onSaveInstanceState(savedInstanceState)
    }

    /**
     * Copies the checkbox into termsChecked and enables register only when it is checked; called
     * at the end of onCreate and public for outside callers.
     */
    fun updateTermsState() {
        termsChecked = binding.termsConditions.cbTermsConditions.isChecked
        binding.registerButton.isEnabled = termsChecked
    }

    fun openPdf(titleResId: Int, url: String) {

        // A download starts only when the URL's last path segment ends in ".pdf" and
        // DateFormatter.hasPdfViewer returns true; otherwise the call does nothing and no dialog
        // appears.
        if (Uri.parse(url).lastPathSegment?.endsWith(".pdf") == true &&
            DateFormatter.hasPdfViewer(this)
        ) {
            val activity = this
            val callback = object : PdfDownloadTask.Listener {
                // The wait dialog shown before the download is dismissed here, once the file is
                // ready, or in onFailed.
                override fun onFileReady(pdf: File) {
                    progressDialog?.dismiss()
                    val title = getString(titleResId)
                    DateFormatter.openFile(activity, pdf, title)
                }

                override fun onFailed() {
                    progressDialog?.dismiss()
                }
            }

            // The dialog is shown before the task starts, so each dismiss in the callback follows
            // a show.
            progressDialog?.show()

            // The task receives the callback and the folder from DateFormatter.storageFolder, and
            // its result comes back through onFileReady or onFailed.
            PdfDownloadTask(callback, DateFormatter.storageFolder(this)).execute(url)
        }
    }
}
