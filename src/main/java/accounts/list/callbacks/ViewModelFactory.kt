/*
 * Builds one of two view models from a Realm configuration, a read-only flag and one extra
 * argument. Each constructor fixes kind and stores its argument as Any, and create later switches
 * on kind and casts argument back to the type that constructor took, so kind and argument must
 * stay paired.
 */
package accounts.list.callbacks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvonor.accounting.account.screens.list.AccountFilterActivity
import com.zenvonor.accounting.account.screens.list.AccountListViewModel
import com.zenvonor.accounting.documents.screens.details.corrections.ViewCorrectionsViewModel
import io.realm.RealmConfiguration

/**
 * Creates either an [AccountListViewModel] (kind 0) or a [ViewCorrectionsViewModel] (kind 1),
 * depending on the constructor used.
 */
class ViewModelFactory : ViewModelProvider.Factory {
 
	/**
	 * Set only by the constructors; any value other than 0 sends create to the corrections branch.
	 */
	val kind: Int
	val realmConfig: RealmConfiguration
	val argument: Any
	val readOnly: Boolean
 
	constructor(config: RealmConfiguration, filter: AccountFilterActivity.FilterStatus, readOnly: Boolean) {
		this.kind = 0
		this.realmConfig = config
		this.argument = filter
		this.readOnly = readOnly
	}
 
	constructor(config: RealmConfiguration, invoiceId: String, readOnly: Boolean) {
		this.kind = 1
		this.realmConfig = config
		this.argument = invoiceId
		this.readOnly = readOnly
	}

	/**
	 * modelClass is never consulted, so the class returned depends only on kind, and the cast to T
	 * is unchecked.
	 */
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		return if (this.kind == 0) {
			AccountListViewModel(
				this.realmConfig,
				this.argument as AccountFilterActivity.FilterStatus,
				this.readOnly
			) as T
		} else {
			ViewCorrectionsViewModel(
				this.realmConfig,
				this.argument as String,
				this.readOnly
			) as T
		}
	}
}
