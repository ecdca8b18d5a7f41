package app.realm2

import com.zenvonor.accounting.api.service.DocumentApiService
import featureflags.FlagReader

/**
 * What a signed-in session adds to the application: the accounting service of the session and
 * the feature flags that were read at start.
 */
class ApiContract(
    val apiService: DocumentApiService?,
    val featureFlags: FlagReader
)
