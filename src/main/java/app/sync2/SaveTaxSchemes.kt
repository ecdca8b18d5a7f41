package app.sync2

class SaveTaxSchemes(private val downloader: AccountingDownloader)
{
    /**
     * Hands the batch of tax schemes straight to the local cache.
     */
    suspend operator fun invoke( taxSchemes : List<ApiTaxScheme> ) {
        downloader.localCache.saveTaxSchemes(taxSchemes)
    }
}
