/*
 * Calls the downloader's settings() and returns its result unchanged.
 */
package app.sync2

suspend fun AccountingDownloader.SettingsContinuation() =
    (settings())
