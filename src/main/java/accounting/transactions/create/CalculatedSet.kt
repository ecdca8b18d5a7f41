/*
 * Computes the derived values of a transaction form from a MoneyState and IMoneyResources, with
 * each value held as a replaceable function-valued field and each default supplied by a private
 * object below. Several defaults take the CalculatedSet itself as an argument and read other
 * fields through it, so replacing one field, such as categories, defaultLedgerAccount, defaultTax
 * or totalAmount, also changes what loadedLines and totalAmountError produce. The dto default
 * throws, so a set must be given its own dto before a Dto is built, and loadTaxes is the only
 * suspending function here.
 */
package accounting.transactions.create

import app.tax.model.TaxUtils.toTaxRateData
import com.zenvonor.accounting.account.entities.RealmAccount
import com.zenvonor.accounting.contacts.entities.RealmAddressRegion
import app.contacts.address.AddressPair
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import com.zenvonor.accounting.transactions.entities.RealmPaymentMethod
import app.money.IMoneyResources
import app.money.LoadedPaymentLine
import app.money.MoneyState

/**
 * Each field is a plain function value, so a variant is made by passing only the overridden fields
 * to the constructor or to copy while every other field keeps its default.
 */
data class CalculatedSet(
  val address: (MoneyState, IMoneyResources) -> AddressPair = AddressResolver,
  val categories: (IMoneyResources) -> List<RealmLedgerAccount> = EmptyLines,
  val showTaxChangedByDateDialog: (MoneyState, IMoneyResources) -> Boolean = TransactionFormLogic::showTaxChangedByDateDialog,
  val showTaxChangedByContactDialog: (MoneyState, IMoneyResources) -> Boolean = TransactionFormLogic::showTaxChangedByContactDialog,
  val loadTaxes: suspend (AddressPair?, MoneyState, IMoneyResources) -> MoneyState = LoadTaxesFromDbDelegateRef(TransactionFormLogic),
  val loadedLines: (CalculatedSet, MoneyState, IMoneyResources) -> List<LoadedPaymentLine> = LineBuilder,
  val taxRegion: (MoneyState, IMoneyResources) -> RealmAddressRegion? = NullAddressRegion,
  val totalAmount: (MoneyState) -> Double = TotalAmountSum,
  val totalEditable: (MoneyState) -> Boolean = SingleItemCheck,
  val contactError: (MoneyState, IMoneyResources) -> Boolean = ContactAbsent,
  val isReadyToSave: (List<LoadedPaymentLine>, CalculatedSet, MoneyState, IMoneyResources) -> Boolean = TransactionFormLogic::canProceed,
  val dto: (List<LoadedPaymentLine>, CalculatedSet, MoneyState, IMoneyResources) -> Dto = UnconfiguredLines,
  val defaultLedgerAccount: (CalculatedSet, MoneyState, IMoneyResources) -> RealmLedgerAccount? = NoDefaultLedgerAccount,
  val defaultTax: (List<RealmTaxRate>, RealmLedgerAccount?, IMoneyResources) -> RealmTaxRate? = DefaultTaxFinder,
  val defaultSourceAccount: (IMoneyResources) -> RealmAccount? = NullDefaultAccount,
  val defaultDestAccount: (IMoneyResources) -> RealmAccount? = NullAccount,
  val defaultPaymentMethod: (CalculatedSet, IMoneyResources) -> RealmPaymentMethod? = NullPaymentMethod,
  val taxRateEditable: (MoneyState, IMoneyResources) -> Boolean = AlwaysFalseRegion,
  val totalAmountError: (CalculatedSet, MoneyState) -> Boolean = ZeroTotalCheck,
  val taxesNotLoadedError: (List<LoadedPaymentLine>, MoneyState, IMoneyResources) -> Boolean = LinesCompleteCheck,
  val sourceAccountRequiredError: (MoneyState) -> Boolean = AlwaysFalseState,
  val destAccountRequiredError: (MoneyState) -> Boolean = AlwaysFalseEditable,
  val amountError: (CalculatedSet, MoneyState) -> Boolean = TransactionFormLogic::amountError,
  val recoverableTaxApplies: (List<LoadedPaymentLine>, IMoneyResources) -> Boolean = AlwaysFalseLines,
) {
  // Throws IllegalArgumentException for every input, so building a Dto fails at run time unless
  // dto was replaced.
  private object UnconfiguredLines : (List<LoadedPaymentLine>, CalculatedSet, MoneyState, IMoneyResources) -> Dto {
    override fun invoke(
      p1: List<LoadedPaymentLine>,
      p2: CalculatedSet,
      p3: MoneyState,
      p4: IMoneyResources,
    ): Dto = throw IllegalArgumentException("This should always be customized for each transaction type.")
  }

  // Returning null makes LineBuilder fall through to the first category for lines with no matching
  // ledger account.
  private object NoDefaultLedgerAccount : (CalculatedSet, MoneyState, IMoneyResources) -> RealmLedgerAccount? {
    override fun invoke(
      p1: CalculatedSet,
      p2: MoneyState,
      p3: IMoneyResources,
    ): RealmLedgerAccount? = null
  }

  // Chooses the account's own tax code only when taxOptions.canDelete() is true and the account
  // has fixedTaxRate set to true; otherwise, or when that code is not among validTaxes, the first
  // valid tax is used, and null is returned when validTaxes is empty.
  private object DefaultTaxFinder : (List<RealmTaxRate>, RealmLedgerAccount?, IMoneyResources) -> RealmTaxRate? {
    override fun invoke(
      validTaxes: List<RealmTaxRate>,
      account: RealmLedgerAccount?,
      resources: IMoneyResources,
    ): RealmTaxRate? {
      val default =
        validTaxes.let {
          if (resources.taxOptions.canDelete() &&
            account?.fixedTaxRate == true
          ) {
            // Can yield null when taxCodeId matches no valid tax, which then falls to firstOrNull
            // on the return line.
            it.find { it.id == account.taxCodeId }
          } else {
            null
          }
        }

      return default ?: validTaxes.firstOrNull()
    }
  }

  private object NullDefaultAccount : (IMoneyResources) -> RealmAccount? {
    override fun invoke(p1: IMoneyResources): RealmAccount? = null
  }

  private object NullAccount : (IMoneyResources) -> RealmAccount? {
    override fun invoke(p1: IMoneyResources): RealmAccount? = null
  }

  private object NullPaymentMethod : (CalculatedSet, IMoneyResources) -> RealmPaymentMethod? {
    override fun invoke(
      p1: CalculatedSet,
      p2: IMoneyResources,
    ): RealmPaymentMethod? = null
  }

  private object AlwaysFalseRegion : (MoneyState, IMoneyResources) -> Boolean {
    override fun invoke(
      p1: MoneyState,
      p2: IMoneyResources,
    ): Boolean = false
  }

  // Reads the total through calculatedSet.totalAmount, so an overridden total is honoured; the
  // test is exact, so lines of 5.0 and -5.0 sum to 0.0 and count as an error.
  private object ZeroTotalCheck : (CalculatedSet, MoneyState) -> Boolean {
    override fun invoke(
      calculatedSet: CalculatedSet,
      state: MoneyState,
    ): Boolean = calculatedSet.totalAmount(state) == 0.0
  }

  private object AddressResolver : (MoneyState, IMoneyResources) -> AddressPair {
    override fun invoke(
      it: MoneyState,
      resources: IMoneyResources,
    ): AddressPair {
      val contactAddress = it.contact?.addressData()

      // The state's own address is used only when a contact is also set; with an address but no
      // contact, the contact's or the business address is chosen instead.
      return if (it.address != null && it.contact != null) {
        it.address
      } else {
        // Falls back to the business address when the contact is null or has no address data.
        contactAddress ?: resources.business.addressData()
      }
    }
  }

  private object LinesCompleteCheck : (List<LoadedPaymentLine>, MoneyState, IMoneyResources) -> Boolean {
    override fun invoke(
      it: List<LoadedPaymentLine>,
      state: MoneyState,
      resources: IMoneyResources,
    ): Boolean {
      // An empty line list always gives false; otherwise this is true under default tax options
      // when any line's tax rate id is empty or the state holds no taxes.
      return resources.taxOptions.isDefault() &&
        it.isNotEmpty() &&
        (it.any { it.taxRate.id.isEmpty() } || state.taxes.isEmpty())
    }
  }

  private object AlwaysFalseState : (MoneyState) -> Boolean {
    override fun invoke(p1: MoneyState): Boolean = false
  }

  private object AlwaysFalseEditable : (MoneyState) -> Boolean {
    override fun invoke(p1: MoneyState): Boolean = false
  }

  private object AlwaysFalseLines : (List<LoadedPaymentLine>, IMoneyResources) -> Boolean {
    override fun invoke(
      p1: List<LoadedPaymentLine>,
      p2: IMoneyResources,
    ): Boolean = false
  }

  private object ContactAbsent : (MoneyState, IMoneyResources) -> Boolean {
    override fun invoke(
      st: MoneyState,
      p2: IMoneyResources,
    ): Boolean = st.contact == null
  }

  private object TotalAmountSum : (MoneyState) -> Double {
    override fun invoke(it: MoneyState): Double {
      val lines = it.paymentLines
      // Payment lines take precedence over the bank figure: lines of 10.0 and 2.5 give 12.5, and
      // with no lines bankTotalAmount is returned unchanged.
      return if (lines.isNotEmpty()) lines.sumOf { it.amount } else it.bankTotalAmount
    }
  }

  private object SingleItemCheck : (MoneyState) -> Boolean {
    /**
     * The total counts as editable with zero or one payment line, so two or more lines make it
     * read-only.
     */
    override fun invoke(lines: MoneyState): Boolean = lines.paymentLines.size <= 1
  }

  private object EmptyLines : (IMoneyResources) -> List<RealmLedgerAccount> {
    override fun invoke(p1: IMoneyResources): List<RealmLedgerAccount> = emptyList()
  }

  private object LineBuilder : (CalculatedSet, MoneyState, IMoneyResources) -> List<LoadedPaymentLine> {
    override fun invoke(
      calculatedSet: CalculatedSet,
      st: MoneyState,
      p3: IMoneyResources,
    ): List<LoadedPaymentLine> =
      if (st.paymentLines.isEmpty()) {
        emptyList()
      } else {
        val taxes = st.taxes
        // Categories and the default ledger account are fetched once before the map and reused for
        // every line.
        val data = calculatedSet.categories(p3)
        val defaultAccount = calculatedSet.defaultLedgerAccount(calculatedSet, st, p3)

        // A line's ledger account is its matching category, else the default ledger account, else
        // the first category; its tax is the matching tax, else defaultTax for that account, else
        // the first tax.
        st.paymentLines.map { line ->
          val account: RealmLedgerAccount? =
            data.find { a -> a.id == line.ledgerAccountId }
              ?: defaultAccount
              ?: data.firstOrNull()

          val taxRate: RealmTaxRate? =
            taxes.find { t -> t.id == line.taxRateId }
              ?: calculatedSet.defaultTax(taxes, account, p3)
              ?: taxes.firstOrNull()

          // When no account or tax is found, the copied line stores an empty id and the account
          // name becomes empty, while all other line fields are kept by copy.
          LoadedPaymentLine(
            line = line.copy(ledgerAccountId = account?.id ?: "", taxRateId = taxRate?.id ?: ""),
            ledgerAccountName = account?.toDisplayString() ?: "",
            taxRate = taxRate.toTaxRateData(),
            amountError = line.amount <= 0.0,
          )
        }
      }
  }

  private object NullAddressRegion : (MoneyState, IMoneyResources) -> RealmAddressRegion? {
    override fun invoke(
      p1: MoneyState,
      p2: IMoneyResources,
    ): RealmAddressRegion? = null
  }
}
