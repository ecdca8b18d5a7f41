package com.zenvonor.accounting.start

import androidx.core.view.GravityCompat
import app.ui.clicks.MenuSheetFragment
import com.zenvonor.accounting.R
import com.zenvonor.accounting.documents.screens.create.CreateDocumentActivity
import com.zenvonor.accounting.globalsearch.GlobalSearchActivity
import com.zenvonor.accounting.main.MainActivity
import com.zenvonor.accounting.start.Screens.idle
import com.zenvonor.accounting.start.Screens.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.standin.AccountingServer

/** Job 11: the main screen's drawer (header, pages), its title bar and its create sheet. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MainScreenJobTest {

    private val server: AccountingServer = Screens.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun drawerPagesAndCreateSheet() {
        server.signUp("cat@example.com", "Cat Shop", "GB")
        val main = Screens.signIn(server, "cat@example.com") as MainActivity
        main.drawerLayout.openDrawer(GravityCompat.START)
        idle()
        // The header's texts are the assertion message, so a failure shows what the header did
        // show.
        assertTrue(texts(main.navigationView.getHeaderView(0)).toString(), "Cat Shop" in texts(main.navigationView.getHeaderView(0)))

        // Each drawer item shows its page.
        val menu = main.navigationView.menu
        // The overview page comes last, so the title-bar check after the loop sees its title.
        for (id in listOf(R.id.menu_sales, R.id.menu_sales_quotes, R.id.menu_purchase, R.id.menu_contacts,
                R.id.menu_products_services, R.id.menu_settings, R.id.menu_overview)) {
            assertTrue(menu.findItem(id).isVisible)
            menu.performIdentifierAction(id, 0)
            idle()
            // MainActivity.PAGES maps each menu id to the class name of the fragment that it puts
            // in main_content.
            assertEquals(MainActivity.PAGES[id], main.supportFragmentManager.findFragmentById(R.id.main_content)?.javaClass?.name)
        }

        // The title bar shows the page's title and its actions: the search opens.
        assertEquals(main.getString(R.string.title_overview), main.supportActionBar?.title)
        // tapAction fails if the search action is hidden or off on the overview page.
        Screens.tapAction(main, R.id.action_search)
        // The started intent is only read here; the search screen itself is not built.
        assertEquals(GlobalSearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // The create sheet lists what can be made; a sales invoice opens the document form.
        main.fabSheetGroup.fab.performClick()
        idle()
        // idle above lets the sheet's fragment transaction commit, so it can be found by the tag
        // it is shown under.
        val sheet = main.supportFragmentManager.findFragmentByTag("FabSheetGroup") as MenuSheetFragment
        Screens.click(sheet.optionsListView, main.getString(R.string.title_sales_invoice))
        // Started for a result, so the form's outcome comes back to the main screen under
        // CREATE_REQUEST_CODE.
        val form = shadowOf(main).nextStartedActivityForResult
        assertEquals(CreateDocumentActivity::class.java.name, form.intent.component?.className)
        assertEquals(MainActivity.CREATE_REQUEST_CODE, form.requestCode)
    }
}
