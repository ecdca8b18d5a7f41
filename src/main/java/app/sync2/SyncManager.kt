/*
 * Runs a data refresh from a RefreshScenario: it chooses a full or incremental download, boots the
 * repository, builds an ordered list of EndPointCall steps and runs them one after another.
 * Progress and errors go to a RefreshListener on the Main dispatcher, and errors are also logged
 * to analytics. The class keeps no mutable state. Stored refresh and download times live in
 * syncRepository, and the last refresh time is saved only after every step has succeeded.
 * downloadResource is a one-step variant with its own start, completion and error callbacks.
 */
package app.sync2

import accounting.sync.EndPointCall
import accounting.sync.toAppErrorWithDefaults
import android.util.Log
import app.analytics.logError
import app.remote.DataFetcher
import app.remote.RefreshListener
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.synchronization.entities.RefreshScenario
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SyncManager(
    private val syncRepository: SyncRepository,
    private val analytics: Analytics,
    private val dataFetcher: DataFetcher
) {

    /**
     * Returns true for every scenario except REFRESH_DATA. For example, REFRESH_DATA gives false
     * (incremental) and PURGE_AND_REFRESH_DATA gives true (full).
     */
    fun isFullDownloadRequired(refreshScenario: RefreshScenario) : Boolean {
        //When scheduled job or when reset then do full download
        return refreshScenario != RefreshScenario.REFRESH_DATA
    }

    /**
     * Suspends until the whole job run ends, because withContext waits for the child launched
     * inside it. Failures in boot, reset or job building are caught here. Failures inside the jobs
     * are caught by runSequentially.
     */
    suspend fun refreshData(
        scope: CoroutineScope,
        listener: RefreshListener,
        force: Boolean,
        refreshScenario: RefreshScenario,
        requestedFrom: DocumentApiService.SyncScope
    ) {

        // Stays 0 on a full download, or when no earlier refresh is stored.
        var dateTimeCursorSince = 0L
        var hasPreviousSuccessfulDatabases = false

        //Downloading data from last refresh date
        val lastRefresh = syncRepository.retrieveLastRefresh()
        // True when the repository holds a stored last refresh. This decides below whether old
        // databases are reset.
        hasPreviousSuccessfulDatabases = lastRefresh != null
        if (!isFullDownloadRequired(refreshScenario)) {
            //Download only data changed since last date
            lastRefresh?.let {
                // Taken only for REFRESH_DATA with a stored refresh, through the toDateTimeCursor
                // extension.
                dateTimeCursorSince = lastRefresh.currentDateTime.toDateTimeCursor()
            }
        }

        try {

            //Booting database will happen on every refresh as it may not be initiated yet
            withContext(Dispatchers.IO) {

                // Evaluated after the flags above are final. A full download over previously
                // synced data resets the old databases; otherwise boot runs through the else path.
                if (isFullDownloadRequired(refreshScenario) && hasPreviousSuccessfulDatabases) {

                    // The download time is saved before boot and reset run.
                    syncRepository.saveLastDownloadDateTime(System.currentTimeMillis())

                    syncRepository.boot(force, hasPreviousSuccessfulDatabases)

                    // The reset runs after boot, in the same IO block, so both finish before any
                    // job is built.
                    syncRepository.resetDatabases()

                } else {

                    // Reached for incremental refreshes and for a first full download with no
                    // stored refresh.
                    syncRepository.boot(force, hasPreviousSuccessfulDatabases)

                }

            }


            // Jobs are built only after boot has finished, so no step runs against an unbooted
            // repository.
            val refreshJobs = buildRefreshJobs(refreshScenario)

            withContext(Dispatchers.Default) {
                // runSequentially catches its own exceptions, so a failing job does not reach the
                // catch below.
                launch(Dispatchers.IO) {
                    runSequentially(refreshJobs, listener, requestedFrom)
                }
            }

        } catch (e: Exception) {

            // Always reports with the ERROR_DATA scope, whatever requestedFrom was. The error is
            // converted once, logged in also, then passed on.
            listener.onRefreshRequested(
                requestedFrom = DocumentApiService.SyncScope.ERROR_DATA,
                refreshScenario = refreshScenario,
                apiError = toAppErrorWithDefaults(e).also {
                    analytics.logError("SyncManager.refreshData", it)
                }
            )
        }

    }

    /**
     * The list order is the run order. The full branch adds 13 calls and the incremental branch 8.
     * A tail then adds 1 call for PURGE_AND_REFRESH_DATA or REFRESH_DATA, or 2 for
     * REFRESH_AND_PURGE_BUSINESSES_DATA. So REFRESH_DATA yields 8+1=9 jobs, PURGE_AND_REFRESH_DATA
     * 13+1=14 and REFRESH_AND_PURGE_BUSINESSES_DATA 13+2=15. Any other scenario yields 13.
     */
    private fun buildRefreshJobs(refreshScenario: RefreshScenario): MutableList<EndPointCall> = mutableListOf<EndPointCall>().apply {

        // Each EndPointCall takes a downloadOrder from Resources, a label and a suspend function
        // reference that runSequentially later calls as block.
        if (isFullDownloadRequired(refreshScenario)) {
            //When full download is required, order is important

            add(
                EndPointCall(
                    Resources.Documents.DOWNLOAD_ORDER,
                    "Getting Sales Quick Entries",
                    dataFetcher::salesQuickEntries
                )
            )

            add(
                EndPointCall(
                    Resources.PurchasesId.DOWNLOAD_ORDER,
                    "Getting Purchase Quick Entries",
                    dataFetcher::purchaseQuickEntries
                )
            )

            add(
                EndPointCall(
                    Resources.Currencies.DOWNLOAD_ORDER,
                    "Getting Bank Accounts",
                    dataFetcher::bankAccounts
                )
            )

            add(
                EndPointCall(
                    Resources.OtherPayments.DOWNLOAD_ORDER,
                    "Getting Contact",
                    dataFetcher::contacts
                )
            )

            add(
                EndPointCall(
                    Resources.DeletedPayments.DOWNLOAD_ORDER,
                    "Getting Payments",
                    dataFetcher::deletedPayments
                )
            )

            add(
                EndPointCall(
                    Resources.NominalCodes.DOWNLOAD_ORDER,
                    "Getting Tax Profiles",
                    dataFetcher::productsServices
                )
            )

            add(
                EndPointCall(
                    Resources.EmployeeRoles.DOWNLOAD_ORDER,
                    "Getting Accounting Periods",
                    dataFetcher::oneOffTypes
                )
            )

            add(
                EndPointCall(
                    Resources.DocumentRelationships.DOWNLOAD_ORDER,
                    "Getting Products & Services",
                    dataFetcher::attachments
                )
            )

            add(
                EndPointCall(
                    Resources.DeletedDocuments.DOWNLOAD_ORDER,
                    "Getting Deleted Documents",
                    dataFetcher::deletedDocuments
                )
            )

            add(
                EndPointCall(
                    Resources.DeletedAllocations.DOWNLOAD_ORDER,
                    "Getting Deleted Allocations",
                    dataFetcher::deletedAllocations
                )
            )

            add(
                EndPointCall(
                    Resources.ContactAllocations.DOWNLOAD_ORDER,
                    "Getting Contact Allocations",
                    dataFetcher::contactAllocations
                )
            )

            add(
                EndPointCall(
                    Resources.Countries.DOWNLOAD_ORDER,
                    "Getting Chart of Accounts",
                    dataFetcher::oneOffData
                )
            )

            add(
                EndPointCall(
                    Resources.CISSettings.DOWNLOAD_ORDER,
                    "Getting VAT 100% Boxes",
                    dataFetcher::oneOffDataOptional
                )
            )

        } else {

            // Incremental path. It has the same structure with a different set of fetchers.
            add(
                EndPointCall(
                    Resources.Documents.DOWNLOAD_ORDER,
                    "Getting Sales Quick Entries",
                    dataFetcher::contacts
                )
            )

            add(
                EndPointCall(
                    Resources.Currencies.DOWNLOAD_ORDER,
                    "Getting Bank Accounts",
                    dataFetcher::productsServices
                )
            )

            add(
                EndPointCall(
                    Resources.PurchasesId.DOWNLOAD_ORDER,
                    "Getting Purchase Quick Entries",
                    dataFetcher::bankTransfersDeposits
                )
            )

            add(
                EndPointCall(
                    Resources.Businesses.DOWNLOAD_ORDER,
                    "Getting Businesses",
                    dataFetcher::businesses
                )
            )

            add(
                EndPointCall(
                    Resources.DocumentRelationships.DOWNLOAD_ORDER,
                    "Getting Attachments",
                    dataFetcher::attachments
                )
            )

            add(
                EndPointCall(
                    Resources.Warehouses.DOWNLOAD_ORDER,
                    "Getting One-Off Types",
                    dataFetcher::oneOffTypes
                )
            )

            add(
                EndPointCall(
                    Resources.DeletedDocuments.DOWNLOAD_ORDER,
                    "Getting CIS Settings",
                    dataFetcher::otherPayments
                )
            )

            add(
                EndPointCall(
                    Resources.DeletedAllocations.DOWNLOAD_ORDER,
                    "Getting Regions",
                    dataFetcher::oneOffTypesOptional
                )
            )

        }

        // Appended after either branch, so these calls always run last.
        if (refreshScenario == RefreshScenario.PURGE_AND_REFRESH_DATA || refreshScenario == RefreshScenario.REFRESH_DATA) {
            add(
                EndPointCall(
                    Resources.Businesses.DOWNLOAD_ORDER,
                    "Getting Businesses",
                    dataFetcher::taxes
                )
            )
        } else if (refreshScenario == RefreshScenario.REFRESH_AND_PURGE_BUSINESSES_DATA) {
            add(
                EndPointCall(
                    Resources.Businesses.DOWNLOAD_ORDER,
                    "Getting Countries",
                    dataFetcher::salesInvoices
                )
            )
            // Both tail calls share Businesses.DOWNLOAD_ORDER, so the listener receives the same
            // order value twice in a row.
            add(
                EndPointCall(
                    Resources.Businesses.DOWNLOAD_ORDER,
                    "Getting Purchase Invoices",
                    dataFetcher::purchaseInvoices
                )
            )
        }

    }

    /**
     * Runs the jobs strictly in list order, each waiting for the previous one. The first exception
     * stops the remaining steps and skips both the non-mandatory fetch and the save of the refresh
     * time.
     */
    suspend fun runSequentially(
        jobs: MutableList<EndPointCall>,
        listener: RefreshListener,
        requestedFrom: DocumentApiService.SyncScope
    ) {
        try {

            withContext(Dispatchers.IO) {

                // The nested context switches make each step hop to Main for progress, then to IO
                // for the work, before the next index starts.
                jobs.forEachIndexed { index, step ->
                    withContext(Dispatchers.Default) {

                        // Progress is reported before the step runs
                        withContext(Dispatchers.Main) {

                            // Progress is index over size times 100, so the first step reports 0
                            // and the value never reaches 100 inside the loop. With 9 jobs, index
                            // 4 gives 44.44. An empty list skips the loop and never divides.
                            val progress = (index.toFloat() / jobs.size.toFloat()) * 100

                            Log.i("j", "onRefreshDataProgress: $progress ${step.downloadOrder}")
                            // toInt truncates, so 44.44 is reported as 44.
                            listener.onStatusChanged(progress.toInt(), step.downloadOrder)

                        }

                        withContext(Dispatchers.IO) {
                            // Any exception thrown by the fetcher propagates to the outer catch.
                            step.block()
                        }

                    }
                }

                // Non-mandatory data is only fetched when that scope was requested
                withContext(Dispatchers.IO) {
                    if (requestedFrom == DocumentApiService.SyncScope.NON_MANDATORY_DATA) {
                        // Runs only after every job has finished, and only for the
                        // NON_MANDATORY_DATA scope.
                        dataFetcher.runSyncNonMandatoryData()
                    }
                }

                // On successful download save refresh date time
                withContext(Dispatchers.IO) {
                    // Reached only when all steps succeed, so an interrupted run leaves the stored
                    // last refresh unchanged.
                    syncRepository.saveLastRefreshDateTime()
                }

            }

        } catch (e: Exception) {

            // Always reports with the REFRESH_DATA scenario and the ERROR_DATA scope, whatever
            // scenario built the jobs.
            withContext(Dispatchers.Main) {
                listener.onRefreshRequested(
                    requestedFrom = DocumentApiService.SyncScope.ERROR_DATA,
                    refreshScenario = RefreshScenario.REFRESH_DATA,
                    apiError = toAppErrorWithDefaults(e).also {
                        analytics.logError("SyncManager.refreshData", it)
                    }
                )
            }

        }

    }

    /**
     * Runs one block with its own lifecycle. It first reports status 0 with the given order, then
     * runs block on IO, then calls onRefreshDataCompleted. Unlike runSequentially, it neither
     * saves a refresh time nor reports fractional progress.
     */
    suspend fun downloadResource(
        requestedFrom: DocumentApiService.SyncScope,
        listener: RefreshListener,
        refreshScenario: RefreshScenario,
        downloadOrder: Int,
        block: suspend () -> Unit
    ) {

        withContext(Dispatchers.IO) {

            try {

                withContext(Dispatchers.Main) {
                    listener.onStatusChanged(0, downloadOrder)
                }

                withContext(Dispatchers.IO) {
                    block()
                }

                withContext(Dispatchers.Main) {
                    // Called only when block returns without throwing.
                    listener.onRefreshDataCompleted(requestedFrom, refreshScenario)
                }

            } catch (e: Exception) {

                withContext(Dispatchers.Main) {

                    // Conversion and logging run on Main here, before the listener is told.
                    val apiError = toAppErrorWithDefaults(e)
                    analytics.logError("SyncManager.refreshData", apiError)

                    // Unlike the other error paths, the caller's own scope and scenario are passed
                    // back unchanged.
                    listener.onRefreshRequested(
                        requestedFrom = requestedFrom,
                        refreshScenario = refreshScenario,
                        apiError = apiError
                    )

                }

            }

        }

    }


}
