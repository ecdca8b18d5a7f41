/*
 * Builds the edit-overview screen: a toolbar, a draggable RecyclerView of cards split into visible
 * and hidden groups, and a wait dialog. Hide and show taps from the adapter and the toolbar's save
 * item go to the presenter. The presenter calls back into updateCards, addVisibleCard,
 * addHiddenCard and reportResult. reportResult closes the dialog and sends the card descriptions
 * to the ResultListener.
 */
package app.editoverview

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.overview.cards2.OverviewCard
import app.overview.cards2.OverviewCardData
import app.util2.setCloseNavigation
import actiondialog.ModalWaitDialog
import app.databinding.ActivityEditOverviewBinding
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import androidx.appcompat.app.AppCompatActivity
import cardlist.CardActionListener
import cardlist.CardAdapter
import cardlist.CardTouchCallback
import cardlist.ExpenseLogic

class EditOverviewLayout(val activity: AppCompatActivity, val presenter: CardPresenter, val resultListener: ResultListener, val countryCode: Country.Code) : LinearLayout(activity), CardContent, ExpenseLogic {

    val binding: ActivityEditOverviewBinding =
        ActivityEditOverviewBinding.bind(LayoutInflater.from(context).inflate(R.layout.activity_edit_overview, this, false))

    val dragHandler: ModalWaitDialog = ModalWaitDialog(activity)
    private val adapter = CardAdapter(countryCode, this)

    val toolbarStatusLayout: ToolbarStatusLayout = binding.toolbarStatusLayout

    val itemTouchHelper: ItemTouchHelper

    private val list get() = binding.cardVisibilityList

    init {
        // The binding is inflated with attachToRoot false, so its root has to be added here or
        // nothing is displayed.
        addView(binding.root)

        // Inside the anonymous listener a bare this is the listener, so the layout is passed with
        // a labeled this.
        adapter.actionListener = object : CardActionListener {
            override fun onHideCard(card: OverviewCard) {
                presenter.hideCard(card, this@EditOverviewLayout)
            }

            override fun onShowCard(card: OverviewCard) {
                presenter.showCard(card, this@EditOverviewLayout)
            }
        }

        toolbarStatusLayout.toolbar.inflateMenu(R.menu.menu_new_activity)
        toolbarStatusLayout.toolbar.title = resources.getString(R.string.title_edit_overview)
        toolbarStatusLayout.toolbar.setCloseNavigation()
        // The navigation icon and the restore button both leave through a back press, without
        // saving.
        toolbarStatusLayout.toolbar.setNavigationOnClickListener { activity.onBackPressed() }
        // Save reorders the cards as the list shows them.
        toolbarStatusLayout.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_contact_save) {
                // The adapter's cards go in their current order, including any drags; returning
                // true marks the item as handled.
                presenter.reorderCards(this, adapter.getAllCards())
                true
            } else {
                false
            }
        }

        list.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@EditOverviewLayout.adapter
        }

        itemTouchHelper = ItemTouchHelper(CardTouchCallback(adapter, false))
        // Attaching ties drag gestures to this list; startDrag relies on this helper.
        itemTouchHelper.attachToRecyclerView(list)

        binding.restoreButton.setOnClickListener { activity.onBackPressed() }

        // Runs last, once the adapter, its listener and the touch helper are in place.
        presenter.refreshCards(this)
    }

    /**
     * Cards without data are skipped but still use up an index, so for A, B, C where B has no data
     * the result holds A with order 0 and C with order 2.
     */
    override fun getCardData(): List<OverviewCardData> {
        // The position in the adapter becomes the saved order of each card.
        return adapter.getAllCards().mapIndexedNotNull { index, card ->
            card.getCardData()?.copy(order = index)
        }
    }

    override fun startDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }

    fun addVisibleCard(card: OverviewCard) = adapter.addVisibleCard(card)

    fun addHiddenCard(card: OverviewCard) = adapter.addHiddenCard(card)

    /**
     * Keeps each group in input order; for [A visible, B hidden, C visible] the adapter gets [A,
     * C] and [B].
     */
    fun updateCards(cards: List<OverviewCard>) {
        val added = mutableListOf<OverviewCard>()
        cards.forEach {
            if (it.isVisible()) added.add(it)
        }
        val hidden = mutableListOf<OverviewCard>()
        cards.forEach {
            if (!it.isVisible()) hidden.add(it)
        }
        adapter.updateCards(added, hidden)
    }

    /**
     * Hides the dialog before the listener gets the descriptions.
     */
    fun reportResult(cards: List<OverviewCard>) {
        dragHandler.hide()
        // Descriptions follow the order of the given cards.
        resultListener.onResult(cards.map { it.getDescription() })
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
