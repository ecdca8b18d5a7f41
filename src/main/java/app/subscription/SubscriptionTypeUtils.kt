package app.subscription

import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.country.entities.Country

/**
 * Only ACCOUNTING depends on the country: GB and CA get the "plus" label, and any other code, or
 * null, gets the plain label.
 */
fun AccountingEdition.getNameResId(code: Country.Code?): Int {
    return when(this) {
        AccountingEdition.START  -> {
            R.string.subscription_accounting_start
        }

        AccountingEdition.ACCOUNTING -> {
            if(isPlusCountry(code)) {
                R.string.subscription_accounting_plus
            }
            else {
                R.string.subscription_accounting
            }
        }

        AccountingEdition.ACCOUNTING_STANDARD -> {
            R.string.subscription_accounting_standard
        }

        AccountingEdition.UNKNOWN -> {
            R.string.subscription_type_unknown
        }
    }
}

/**
 * A null code is never in the list, so it counts as not a plus country.
 */
fun isPlusCountry(code: Country.Code?): Boolean {
    return listOf(Country.Code.GB, Country.Code.CA).contains(code)
}

@JvmName("isPlusCountryCode")
fun Country.Code?.isPlusCountry(): Boolean = isPlusCountry(this)

fun AccountingEdition.isStartType(): Boolean {
    return isStart()
}

fun AccountingEdition.isStart(): Boolean {
    return this == AccountingEdition.START
}

private fun isNotStart(edition: AccountingEdition): Boolean {
    return edition != AccountingEdition.START
}

/** The edition rules under the name that Java callers and the screens use. */
object SubscriptionTypeUtils {

    @JvmStatic
    fun isStartType(edition: AccountingEdition): Boolean = edition.isStartType()

    @JvmStatic
    fun isStart(edition: AccountingEdition): Boolean = edition.isStart()

    /** The Start edition is the basic one: it shows money in and out rather than other receipts and payments. */
    @JvmStatic
    fun isBasicEdition(edition: AccountingEdition): Boolean = edition.isStart()

    /** The basic edition labels transactions with the primary (income, expense) words. */
    @JvmStatic
    fun usesPrimaryLabels(edition: AccountingEdition): Boolean = isBasicEdition(edition)

    @JvmStatic
    fun getNameResId(edition: AccountingEdition, code: Country.Code?): Int = edition.getNameResId(code)
}
