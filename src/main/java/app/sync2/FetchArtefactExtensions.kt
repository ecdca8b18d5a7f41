/*
 * Fetches artefact extensions for the given name from the service, retrying through retryIO.
 */
package app.sync2

import accounting.sync.retryIO

class FetchArtefactExtensions(
    private val downloader: AccountingDownloader,
    private val name: String,
) {

    suspend operator fun invoke() = retryIO {
        downloader.service.getArtefactExtensions(name)
    }
}
