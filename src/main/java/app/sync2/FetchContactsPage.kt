package app.sync2

import accounting.sync.AttributeLists

/**
 * Builds one page request for contacts that match a fixed search text.
 */
class FetchContactsPage(
    private val downloader: AccountingDownloader,
    private val search: String,
) {

    /**
     * Pages hold 50 contacts and include their addresses and phones.
     */
    suspend operator fun invoke(page: Int) = downloader.service.getContacts(
        page = page,
        items_per_page = 50,
        search_context = search,
        include_contact_addresses = 1,
        include_contact_phones = 1,
        fields = AttributeLists.contactFields.joinAttributes(),
        include = "all"
    )
}
