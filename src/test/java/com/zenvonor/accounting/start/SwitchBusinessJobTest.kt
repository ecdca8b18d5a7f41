package com.zenvonor.accounting.start

import accounting.sync.ApiError
import android.app.ActivityManager
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.session.SharedPrefsUserSession
import business.login.BusinessLoginView
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.main.MainActivity
import com.zenvonor.accounting.profile.entities.BusinessData
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.user.entities.User
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import server.standin.AccountingServer

/** Job 9: profile -> business picker -> confirm; the app logs in again with the other business. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SwitchBusinessJobTest {

    private val server: AccountingServer = Screens.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun pickingTheOtherBusinessLogsInAgainWithIt() {
        // Element 0 of signUp's result is taken as the user id, which addBusiness needs to give
        // this same user a second business.
        val userId = server.signUp("ivy@example.com", "Ivy", "GB")[0]
        val other = server.addBusiness(userId, "Ivy Two", "GB")
        val main = Screens.signIn(server, "ivy@example.com") as MainActivity
        // The main looper is paused, so each action is followed by Screens.idle() before the next
        // screen or dialog is looked for.
        main.navigationView.menu.performIdentifierAction(R.id.menu_settings, 0)
        Screens.idle()

        Screens.click(main, "Menu profile")
        val profile = Screens.next()
        Screens.tap(profile.findViewById(R.id.profile_change_business_section))
        val picker = Screens.next()
        Screens.click(picker, "Ivy Two")
        // Robolectric does not pass a finished activity's result back by itself. This hands the
        // picker's result code and intent to the profile screen's onActivityResult, after which
        // the confirm dialog is expected.
        shadowOf(profile).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        Screens.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The other business has no data here yet: its first download runs, then the main screen.
        Screens.nextOf("DownloadDataActivity")
        val again = Screens.nextOf("MainActivity") as MainActivity
        // The switch is checked in three places: the new MainActivity, the app's businessApi data
        // and the current business stored in Realm. The drawer header's text is checked after
        // them.
        assertEquals(other, again.getBusinessId())
        assertEquals(other, Screens.app.businessApi.businessData?.id)
        Realm.getInstance(Screens.app.appComponent().realmConfiguration()).use { realm ->
            assertEquals(other, RealmBusiness.queryCurrentBusiness(realm).findFirst()?.id)
        }
        val header = Screens.texts(again.navigationView.getHeaderView(0))
        assertTrue(header.toString(), "Ivy Two" in header)
    }

    @Test
    fun aLoginThatFailsIsShownToTheViewAndWipesNoData() {
        server.signUp("joe@example.com", "Joe", "GB")
        Screens.signIn(server, "joe@example.com")
        val errors = mutableListOf<ApiError>()

        // A session without a business: the login fails on it.
        Screens.app.autoLogin(SharedPrefsUserSession(Screens.app).also { it.unregisterBusiness() }, object : BusinessLoginView {
            override fun onLoginSucceeded(user: User, business: BusinessData, apiService: DocumentApiService) = Unit
            override fun showError(error: ApiError) { errors += error }
        })

        // No idle runs between the call and this check, so the error must be reported before
        // autoLogin returns, and exactly once.
        assertEquals(1, errors.size)
        // Robolectric's ActivityManager shadow records a call to clearApplicationUserData; false
        // here means the failed login cleared nothing.
        assertFalse(shadowOf(Screens.app.getSystemService(ActivityManager::class.java)).isApplicationUserDataCleared)
    }
}
