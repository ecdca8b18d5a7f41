/*
 * Lists transactions and payments in date order under month headers. mapItem turns each realm
 * record into a DTO wrapped in a ListItem. onBindViewHolder binds that item to a shared row view
 * through one of two factories chosen by isTransactions. It also tags the row with its header and
 * forwards clicks to the listener.
 */
package app.transactions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.format.RealmDtoMapper
import app.listing.ListItemMapper
import app.listing.TransactionRowMapper
import app.listitem.ListItemFactory
import app.listitem.ListItemViewHolder
import app.transactions.list.ListItem
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.database.entities.RealmDated
import com.zenvonor.accounting.screens.views.listitem.ListItemView
import com.zenvonor.accounting.transactions.entities.RealmTransaction
import com.zenvonor.accounting.transactions.entities.Transaction
import com.zenvonor.accounting.transactions.payment.entities.TalreLia
import com.zenvonor.accounting.transactions.payment.entities.Payment
import com.zenvonor.accounting.transactions.payment.entities.allocatedDocumentNames
import com.zenvonor.accounting.transactions.payment.entities.RealmTalreLia
import datedsections.DateSortedAdapter
import datedsections.MonthHeaderProvider

class TransactionsAdapter(
  context: Context,
  val listener: OnItemClickListener,
  countryCode: Country.Code,
  private val currencyCode: String,
  subscriptionType: AccountingEdition,
  private val isTransactions: Boolean,
  firstInGroup: Boolean
) : DateSortedAdapter<ListItem, RecyclerView.ViewHolder>() {

  interface OnItemClickListener {
    fun onItemClick(item: ListItem)
  }

  private val resources = context.resources
  private val inflater = LayoutInflater.from(context)

  /**
   * isTransactions picks the row mapper, and the cast to ListItemFactory<Transaction> is
   * unchecked.
   */
  private val transactionsSource = when{
    isTransactions -> TransactionRowMapper(resources, countryCode, currencyCode, subscriptionType)
    else -> ListItemMapper(resources, countryCode, subscriptionType)
  } as ListItemFactory<Transaction>

  /**
   * Both branches build a ListItemMapper and differ only in the last argument, which
   * isTransactions selects.
   */
  private val paymentsSource = when{
    isTransactions -> ListItemMapper(resources, countryCode, currencyCode, 1)
    else -> ListItemMapper(resources, countryCode, currencyCode, 2)
  } as ListItemFactory<Payment>

  /**
   * The header provider reads items back by position through this lambda.
   */
  private val sectionHeaders = MonthHeaderProvider(firstInGroup) {
    getItem(it) as ListItem
  }

  init {
    setHasStableIds(true)
  }

  /**
   * Stable ids come from the hash of itemId, and a position with no item gets 0.
   */
  override fun getItemId(position: Int) =
      (getItem(position) as ListItem?)?.itemId.hashCode().toLong()

  /**
   * Only RealmTransaction and RealmTalreLia are accepted; any other realm type throws.
   */
  override fun mapItem(item: RealmDated) = when (item) {
    is RealmTransaction -> {
      val dto = RealmDtoMapper.realmToDto(item) as Transaction
      ListItem.TransactionItem(dto)
    }
    is RealmTalreLia -> {
      val dto = RealmDtoMapper.realmToDto(item) as TalreLia
      val allocatedDocumentNames = dto.allocatedDocumentNames()
      // A payment item carries its allocated document names and this adapter's currency code.
      ListItem.PaymentItem(dto, allocatedDocumentNames, currencyCode)
    }
    else -> throw IllegalArgumentException("Unsupported realm class for this adapter (${item::class}")
  }

  /**
   * Every row uses the same layout, whatever the viewType.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    System.nanoTime()
    val view = inflater.inflate(R.layout.list_item_view_item, parent, false)
    val holder = ListItemViewHolder(view)
    return holder
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    System.nanoTime()
    (holder as ListItemViewHolder).run {
      // If a position has no item, the method returns before binding or setting a click listener.
      val item = getItem(position) as ListItem? ?: return
      val view = itemView as ListItemView
      when(item){
        is ListItem.TransactionItem -> {
          System.nanoTime()
          view.bind(item.transaction, transactionsSource, isTransactions)
        }
        is ListItem.PaymentItem -> {
          System.nanoTime()
          view.bind(item.payment, paymentsSource, isTransactions)
        }
        else -> {}
      }
      // The view's tag holds the month header for this position.
      view.tag = sectionHeaders.getHeader(position, resources)
      // The listener receives the item captured when the row was bound.
      itemView.setOnClickListener { listener.onItemClick(item) }
    }
  }
}
