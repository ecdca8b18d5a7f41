/*
 * Abstracts remote settings: refreshing them, reading a config version, and checking whether an
 * update must be forced.
 */
package app.remoteconfig

interface AppConfig {

    fun fetchIfStale()

    fun getConfigVersion(): Int

    fun isForceUpdateRequired(): Boolean
}
