/*
 * Gathers stateless tax helpers: user display names, message digests, VAT calculation method
 * choices, tax number length checks, TDE error dialogs, resolving a contact's tax category,
 * rethrowing fatal errors and converting rates.
 */
package app.tax.model

import android.content.Context
import app.util2.showAlertDialog
import com.zenvonor.accounting.R
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.user.entities.User
import org.threeten.bp.LocalDate
import app.vat.TaxRegistrationType
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList

object TaxUtils {
  /**
   * Gives "first surname" when both parts are set, otherwise whichever part is non-empty. If both
   * are empty, the result is an empty string.
   */
  fun User.fullName(): String {
    return when {
      firstname.isNotEmpty() && surname.isNotEmpty() -> "$firstname $surname"
      firstname.isNotEmpty() -> firstname
      else -> surname
    }
  }

  /**
   * Wraps the checked NoSuchAlgorithmException in an unchecked RuntimeException.
   */
  private fun makeMessageDigest(algorithm: String) =
      try {
        MessageDigest.getInstance(algorithm)
      } catch (e: NoSuchAlgorithmException) {
        throw RuntimeException(e)
      }

  /**
   * Each read builds a new MessageDigest, so callers never share digest state.
   */
  val md5Digest: MessageDigest
    get() = makeMessageDigest("MD5")

  val sha1Digest: MessageDigest
    get() = makeMessageDigest("SHA-1")

  fun vatCalculationMethods(context: Context): List<Pair<String, String>> {
    val list = ArrayList<Pair<String, String>>()
    list.add(Pair(
        FinancialSettings.TaxCalculationType.INVOICE.type,
        context.getString(R.string.vat_calculation_method_on_invoice_description)
    ))

    list.add(Pair(
        FinancialSettings.TaxCalculationType.PAYMENT.type,
        context.getString(R.string.vat_calculation_method_on_payment_description)
    ))
    return list
  }

  /**
   * Only the length is checked: 8 characters for CA-BC, 9 for CA-MB, and 7 for any other region,
   * including null.
   */
  fun isValidTaxNumber(taxNumber: String, regionCode: String?): Boolean {
    return when (regionCode) {
      "CA-BC" -> taxNumber.length == 8
      "CA-MB" -> taxNumber.length == 9
      else -> taxNumber.length == 7
    }
  }

  @JvmStatic @JvmOverloads
  fun showGenericTdeError(context: Context, dialogId: String = "tde_error_generic") {
    val title = context.getString(R.string.taxes_tde_error_title_generic)
    showTdeErrorDialog(context, title, dialogId)
  }

  @JvmStatic @JvmOverloads
  fun showItemsTdeError(context: Context, dialogId: String = "tde_error_items") {
    val title = context.getString(R.string.taxes_tde_error_title_items)
    showTdeErrorDialog(context, title, dialogId)
  }

  @JvmStatic
  fun showTdeErrorDialog(context: Context, title: String, dialogId: String) {
    val message = context.getString(R.string.taxes_tde_error_message_generic)
    showAlertDialog(context, dialogId, title, message)
  }

  /**
   * A null or importer contact gets HOME_TAX. Otherwise, taxTreatment is matched against the enum
   * names, and HOME_TAX and REST_OF_WORLD_TAX are kept as stored. Contacts under UK rules are
   * classed by the EU test and their VAT registration; anything else keeps its stored match or
   * HOME_TAX. For example, a contact stored as EU_TAX_REGISTERED, under UK rules and failing the
   * EU test, gets REST_OF_WORLD_TAX.
   */
  fun resolveTaxCategory(
    countryCode: Country.Code,
    contact: RealmContact?,
    business: RealmBusiness,
    date: LocalDate
  ): TaxRegistrationType {
    if (contact != null && !contact.importer) {
      val fixedTaxCategories = arrayOf(
        TaxRegistrationType.HOME_TAX,
        TaxRegistrationType.REST_OF_WORLD_TAX
      )
      val contactTaxTreatmentEnum =
        TaxRegistrationType.values().find { it.name == contact.taxTreatment }
      if (fixedTaxCategories.toSet().contains(contactTaxTreatmentEnum)) {
        // The set holds no null, so a match found here is non-null.
        return contactTaxTreatmentEnum!!
      }
      if (contact.isUKTaxRules(business)) {
        val euTaxRules = contact.isEUTaxRules(business, date)
        return when {
          euTaxRules && contact.isVatRegistered ->
            TaxRegistrationType.EU_TAX_REGISTERED
          euTaxRules && !contact.isVatRegistered ->
            TaxRegistrationType.EU_NOT_TAX_REGISTERED
          else -> TaxRegistrationType.REST_OF_WORLD_TAX
        }
      }
      return contactTaxTreatmentEnum ?: TaxRegistrationType.HOME_TAX
    } else {
      return TaxRegistrationType.HOME_TAX
    }
  }

  /**
   * Only VirtualMachineError, ThreadDeath and LinkageError are rethrown; any other throwable
   * returns normally.
   */
  fun Throwable.rethrowFatal() {
    when (this){
      is VirtualMachineError -> throw this
      is ThreadDeath -> throw this
      is LinkageError -> throw this
    }
  }
  /**
   * A null receiver gives an empty id and name. A missing or non-numeric percentage becomes 0.0.
   */
  fun RealmTaxRate?.toTaxRateData(): TaxRateData {
    return TaxRateData(
        this?.id.orEmpty(),
        this?.name.orEmpty(),
        this?.percentage?.toDoubleOrNull() ?: 0.0
    )
  }
}
