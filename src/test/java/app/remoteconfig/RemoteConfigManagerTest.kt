package app.remoteconfig

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The forced-update rule that the start screens route by (job 8): forced only while the console
 * switches it on and this version (135000427) is at or below the console's version code.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigManagerTest {

    @Before
    fun freshConfig() = FirebaseRemoteConfig.reset()

    @After
    fun dropConfig() = FirebaseRemoteConfig.reset()

    private fun managerWithConsole(values: Map<String, String>): RemoteConfigManager {
        val manager = RemoteConfigManager(ApplicationProvider.getApplicationContext())
        FirebaseRemoteConfig.getInstance().setRemoteValues(values)
        manager.fetchIfStale()
        return manager
    }

    @Test
    fun inAppDefaultsForceNothing() {
        val manager = RemoteConfigManager(ApplicationProvider.getApplicationContext())
        assertFalse(manager.isForceUpdateRequired())
        assertEquals(1, manager.getConfigVersion())
    }

    @Test
    fun thisVersionAtOrBelowTheConsoleVersionIsForced() {
        assertTrue(managerWithConsole(mapOf("force_update_enabled" to "true", "update_from_version_code_or_lower" to "135000427")).isForceUpdateRequired())
        FirebaseRemoteConfig.reset()
        assertFalse(managerWithConsole(mapOf("force_update_enabled" to "true", "update_from_version_code_or_lower" to "135000426")).isForceUpdateRequired())
    }

    @Test
    fun switchedOffIsNeverForced() {
        assertFalse(managerWithConsole(mapOf("force_update_enabled" to "false", "update_from_version_code_or_lower" to "999999999")).isForceUpdateRequired())
    }

    @Test
    fun aFreshFetchIsNotRepeatedWithinSixHours() {
        val manager = managerWithConsole(mapOf("force_update_enabled" to "false"))
        // The console changes after the fetch: the next check within the interval keeps the old values.
        FirebaseRemoteConfig.getInstance().setRemoteValues(mapOf("force_update_enabled" to "true", "update_from_version_code_or_lower" to "999999999"))
        manager.fetchIfStale()
        assertFalse(manager.isForceUpdateRequired())
    }
}
