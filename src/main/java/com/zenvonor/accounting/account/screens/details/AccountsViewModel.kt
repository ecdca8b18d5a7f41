/*
 * Exposes one account's fields to the screen as NotifyingLiveData, fed by a subscription to
 * AccountStore. Resources are loaded first, because prepareServerState needs them.
 * prepareServerState then creates the Logic and derives an AccountState.
 * dynamicScreenValuesFunctions maps each field to a lambda that reads that state or
 * Logic.calculated. The lateinit logic is shared by refreshState and the visibility lambdas, so
 * neither may run before prepareServerState has assigned it.
 */
package com.zenvonor.accounting.account.screens.details

import app.account.state.Logic
import app.account.state.AccountResources
import app.account.state.AccountState
import app.account.state.AccountStore
import androidx.lifecycle.MutableLiveData
import com.zenvonor.accounting.R
import com.zenvonor.accounting.forms.ServerViewModel
import server.NotifyingLiveData

class AccountsViewModel(private val accountFactory: AccountStore): ServerViewModel<AccountState, AccountResources>() {

	/**
	 * These defaults are what the screen shows until the first state is mapped.
	 */
	val accountExists = NotifyingLiveData(false)
	val showDefaultSection = NotifyingLiveData(false)
	val showNumber = NotifyingLiveData(false)
	val showIban = NotifyingLiveData(false)
	val showBic = NotifyingLiveData(false)
	val editable = NotifyingLiveData(false)
	val name = NotifyingLiveData("")
	val balance = NotifyingLiveData(0.0)
	val number = NotifyingLiveData("")
	val bic = NotifyingLiveData("")
	val iban = NotifyingLiveData("")
	val type = NotifyingLiveData("")
	/**
	 * defaultValue and accountStatus hold string resource ids, not text.
	 */
	val defaultValue = NotifyingLiveData(R.string.no)
	val accountStatus = NotifyingLiveData(R.string.active_account)

	/**
	 * postValue lets onInitCompleted run off the main thread; the value changes to true only once
	 * init is complete.
	 */
	val initialized = MutableLiveData(false)
	override fun onInitCompleted() {
		initialized.postValue(true)
	}

	private lateinit var logic: Logic
	fun refreshState() {
		// The state argument is unused; a new state is derived from the existing logic.calculated
		// and the current resources.
		server.updateScreen("refreshState") { state, resources ->
			logic.init(logic.calculated, resources)
		}
	}

	/**
	 * Subscribes once, while the view model is being constructed.
	 */
	override val server = accountFactory.subscribe(this)

	override suspend fun prepareServerResources(): AccountResources {
		return accountFactory.getResources()
	}

	override suspend fun prepareServerState(resources: AccountResources): AccountState {
		// Each call replaces logic, discarding any earlier calculated values.
		logic = Logic()
		return logic.init(logic.calculated, resources)
	}

	override suspend fun staticScreenValuesFunctions(resources: AccountResources): Map<NotifyingLiveData<out Any?>, () -> Any?> =
		mapOf()


	/**
	 * Each lambda keeps the state and resources passed in, but reads logic when it is called. As a
	 * result, the show and editable flags reflect the current Logic, not the state.
	 */
	override fun dynamicScreenValuesFunctions(state: AccountState, resources: AccountResources): Map<NotifyingLiveData<out Any?>, () -> Any?> =
		mapOf(
			accountExists to { state.accountExists },
			name to { state.name },
			number to { state.number },
			balance to { state.balance },
			bic to { state.bic },
			iban to { state.iban },
			type to { state.type },
			defaultValue to { state.defaultDisplay },
			showDefaultSection to { logic.calculated.canBeDefault(resources) },
			showIban to { logic.calculated.ibanPresent(resources) },
			showBic to { logic.calculated.bicPresent(resources) },
			showNumber to { logic.calculated.numberPresent(resources) },
			editable to { logic.calculated.editable(resources) },
			accountStatus to { state.status }
		)

}
