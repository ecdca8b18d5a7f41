package com.zenvonor.accounting.onboarding.screens.firststeps.activity

import accounting.sync.ApiError
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.activity.SyncActivityBase
import app.databinding.FragmentDocumentsBinding
import app.remote.RefreshListener
import app.startup.NextScreenResolver
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.onboarding.screens.firststeps.view.SmoothProgressBar
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.synchronization.entities.RefreshScenario

/**
 * The first download of all the business's data (or the download again after an upgrade): shows
 * the progress of the sync and opens the main screen when it is done.
 */
class DownloadDataActivity : SyncActivityBase() {

    companion object {
        fun createIntent(context: Context, updateRequired: Boolean, scenario: RefreshScenario): Intent =
            Intent(context, DownloadDataActivity::class.java)
                .putExtra("updateRequired", updateRequired)
                .putExtra("scenario", scenario.ordinal)
    }

    lateinit var binding: FragmentDocumentsBinding

    private val progressBar: SmoothProgressBar get() = binding.accessoryView as SmoothProgressBar

    private val refreshListener = object : RefreshListener {
        override fun onStatusChanged(status: Int, value: Int?) {
            runOnUiThread {
                progressBar.animateToProgress(status)
                value?.let { (binding.detailView as TextView).setText(it) }
            }
        }

        override fun onRefreshScheduled(syncScope: DocumentApiService.SyncScope, scenario: RefreshScenario) {
            runOnUiThread { onDownloadFinished() }
        }

        override fun onRefreshRequested(syncScope: DocumentApiService.SyncScope, scenario: RefreshScenario, error: ApiError) {
            runOnUiThread {
                // The rules of the sync screens (revoked access, no subscription...) come first.
                if (!handleRefreshError(error, scenario)) showDownloadError()
            }
        }
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = FragmentDocumentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadScenarioFromIntent()
        (binding.secondaryView as TextView).text = getString(R.string.app_name)
        startDownload()
    }

    fun startDownload() {
        progressBar.progress = 0
        api.refreshData(this, refreshListener, DocumentApiService.SyncScope.ALL, scenario)
    }

    /** Opens the screen that the start rules give now that the data is here (the main screen). */
    private fun onDownloadFinished() {
        if (isFinishing) return
        val resolver = NextScreenResolver(
            this,
            userApi.getUser(),
            businessApi.businessData,
            accountingApplication.versionChecker,
            remoteConfig,
            api,
            false
        )
        startActivity(resolver.createNextScreenIntent(false, scenario))
        finish()
    }

    private fun showDownloadError() {
        if (isFinishing) return
        AlertDialog.Builder(this)
            .setMessage(R.string.message_something_went_wrong_try_again)
            .setPositiveButton(R.string.document_retry) { _, _ -> startDownload() }
            .setCancelable(false)
            .show()
    }

    override fun onCountryMismatch(first: Country.Code, second: Country.Code) {
        // The business belongs to another country than the one chosen: the wrong-location help
        // lets the user choose again.
        startActivity(WrongLocationActivity.createIntent(this, first, second))
        finish()
    }
}
