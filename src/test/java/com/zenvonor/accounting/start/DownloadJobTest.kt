package com.zenvonor.accounting.start

import android.widget.TextView
import com.zenvonor.accounting.R
import com.zenvonor.accounting.profile.entities.RealmBusiness
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import server.standin.AccountingServer

/** Job 6: the first download stores the signed-in business as the current one, then the main screen opens. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DownloadJobTest {

    private val server: AccountingServer = Screens.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun firstDownloadFillsTheDatabaseAndOpensTheMainScreen() {
        val businessId = server.signUp("bob@example.com", "Bob", "GB")[1]

        // While it runs, the download's screen says which step it is at.
        val download = Screens.startSignIn(server, "bob@example.com")
        assertTrue(download.findViewById<TextView>(R.id.downloadingMessage).text.isNotBlank())
        val main = Screens.nextOf("MainActivity")

        assertEquals("MainActivity", main.javaClass.simpleName)
        Realm.getInstance(Screens.app.appComponent().realmConfiguration()).use { realm ->
            assertEquals(businessId, RealmBusiness.queryCurrentBusiness(realm).findFirst()?.id)
        }
    }
}
