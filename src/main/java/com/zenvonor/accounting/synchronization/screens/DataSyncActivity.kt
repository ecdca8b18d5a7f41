package com.zenvonor.accounting.synchronization.screens

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import accounts.list.callbacks.ScreenObserver
import app.activity.SyncActivityBase
import app.databinding.ActivityDataSyncBinding
import app.ui.clicks.ScreenClickListener
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.onboarding.screens.firststeps.activity.DownloadDataActivity
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.synchronization.entities.RefreshScenario
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/**
 * The sync status screen (settings' "Sync status"): when the data was first downloaded, when it
 * was last brought up to date, how many money transactions still wait to be uploaded, and a
 * button to download all the data again (after a confirmation, "dataSyncReloadDataDialog").
 */
class DataSyncActivity : SyncActivityBase() {

    lateinit var binding: ActivityDataSyncBinding
    lateinit var viewModel: DataSyncViewModel
    lateinit var businessId: String

    /** The sync manager the app's API service runs its syncs on (its activeDownloads say what runs now). */
    val syncManager: app.sync2.SyncManager
        get() = app.sync2.SyncManager.getInstance((api as api.impl.AccountingApiServiceImpl).analytics)

    val lastUpdateFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM)
    val timestampFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM)

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = binding.toolbarStatusLayout

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityDataSyncBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbarStatusLayout.toolbar)
        binding.toolbarStatusLayout.toolbar.setTitle(R.string.data_sync_title)
        businessId = getCurrentBusinessId()
        analytics.onDataSyncOpened()

        viewModel = ViewModelProvider(this).get(DataSyncViewModel::class.java)
        viewModel.syncCounts.observe(this, ScreenObserver(this))
        binding.reloadDataButton.setOnClickListener(ScreenClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadCounts(getRealmConfig())
    }

    override fun onCancelled(dialogId: String) {
        if (dialogId == "dataSyncReloadDataDialog") {
            // The confirming button of the reload dialog: all the data is downloaded again.
            analytics.onDataSyncRefresh()
            startActivity(DownloadDataActivity.createIntent(this, false, RefreshScenario.RELOAD_ALL_DATA_SCENARIO))
            finish()
        } else {
            super.onCancelled(dialogId)
        }
    }

    override fun onCountryMismatch(first: Country.Code, second: Country.Code) {}
}
