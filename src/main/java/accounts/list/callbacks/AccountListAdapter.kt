package accounts.list.callbacks

import io.realm.RealmRecyclerViewAdapter
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvonor.accounting.R
import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.account.entities.RealmAccount
import com.zenvonor.accounting.account.screens.list.AccountListItemView
import com.zenvonor.accounting.country.entities.Country
import io.realm.OrderedRealmCollection
import android.widget.TextView

/**
 * Adapter used to display a list of [RealmAccount] in a [RecyclerView]
 */
class AccountListAdapter constructor(
		val currencyCode: String,
		val listener: OnAccountClickListener?,
		val countryCode: Country.Code,
		collection: OrderedRealmCollection<RealmAccount>?,
		flags: Int) : RealmRecyclerViewAdapter<RealmAccount, RecyclerView.ViewHolder>(collection, true), View.OnClickListener {

	// The list screen's form: no collection up front, the rows come as cells through submitList.
	constructor(baseCurrency: String, listener: OnAccountClickListener?, countryCode: Country.Code) :
			this(baseCurrency, listener, countryCode, null, 0)

	/** A row of the list: an account, or the text shown when there is none. */
	sealed class Cell {
		class EmptyItem(val text: String) : Cell()
		class ItemCell(val account: RealmAccount) : Cell()
	}

	private var cells: List<Cell>? = null

	fun submitList(cells: List<Cell>) {
		this.cells = cells
		notifyDataSetChanged()
	}

	override fun getItemCount(): Int = cells?.size ?: super.getItemCount()

	override fun getItemViewType(position: Int): Int = if (cells?.get(position) is Cell.EmptyItem) EMPTY_VIEW_TYPE else 0

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		if (viewType == EMPTY_VIEW_TYPE) {
			val text = TextView(parent.context)
			val padding = parent.resources.getDimensionPixelSize(R.dimen.vertical_divider_medium) * 4
			text.setPadding(padding, padding, padding, padding)
			return object : RecyclerView.ViewHolder(text) {}
		}
		// inflate the row view
		val context = parent.context
		// Inflated with a null parent, so layout params are set below; without them the row would
		// not fill the RecyclerView width.
		val view = View.inflate(context, R.layout.account_list_item_view, null)
		// One adapter-wide listener handles every row; the clicked account is read back from the
		// row view rather than from the position.
		view.setOnClickListener(this)

		// create view holder from view
		val viewHolder = AccountViewHolder(view)
		viewHolder.view.setLayoutParams(RecyclerView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT))

		return viewHolder
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		(cells?.get(position) as? Cell.EmptyItem)?.let {
			(holder.itemView as TextView).text = it.text
			return
		}
		val accountHolder = holder as AccountViewHolder
		// A null items collection or null entry leaves the row showing whatever it was last bound
		// to.
		val account = cells?.let { (it[position] as? Cell.ItemCell)?.account } ?: data?.get(position)

		// bind the account to its row view
		if (account != null) {
			accountHolder.accountItemView.bind(account, currencyCode, countryCode)
		}
	}

	/**
	 * Rows whose item view has no account yet are ignored, so the listener only ever receives a
	 * non-null account.
	 */
	override fun onClick(v: View) {
		// find and get account from ui
		val view = v.findViewById<View>(R.id.account_list_item_view) as AccountListItemView
		val account = view.account
		if (account != null) {
			// tell click listener
			listener?.onAccountClick(account)
		}
	}

	// Provides a reference to the views for each data item
	inner class AccountViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
		/**
		 * Returns the view ui
		 *
		 * @return the [AccountListItemView]
		 */
		val accountItemView: AccountListItemView = view.findViewById<View>(R.id.account_list_item_view) as AccountListItemView
	}

	/*########### INTERFACE - LISTENER METHODS ###############*/

	interface OnAccountClickListener {
		/**
		 * Called when the user clicks on the row in [RecyclerView]
		 *
		 * @param account the account selected
		 */
		fun onAccountClick(account: Account)
	}

	companion object {
		private const val EMPTY_VIEW_TYPE = 1
	}
}
