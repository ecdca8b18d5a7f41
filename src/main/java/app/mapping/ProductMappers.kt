package app.mapping

import app.format.realmLedgerAccountToDto
import app.format.realmProductToDto
import app.format.realmServiceToDto
import app.format.realmTaxRateToDto
import com.zenvonor.accounting.productservice.entities.Product
import com.zenvonor.accounting.productservice.entities.ProductService
import com.zenvonor.accounting.productservice.entities.RealmProduct
import com.zenvonor.accounting.productservice.entities.RealmService
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.transactions.entities.LedgerAccount
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount

/** The stored product as the app's product object. */
fun RealmProduct.toAjaps(): Product = realmProductToDto(this)

/** The stored item as the product or service the form edits. */
fun RealmProduct.toProductService(): ProductService = realmProductToDto(this)

fun RealmService.toProductService(): ProductService = realmServiceToDto(this)

/** A stored tax rate as the rate a product carries. */
fun RealmTaxRate.toAjapsProduct(): TaxRate = realmTaxRateToDto(this)

fun RealmTaxRate.toDto(): TaxRate = realmTaxRateToDto(this)

/** A stored ledger account as the account a product or service carries; none stays none. */
fun RealmLedgerAccount?.toLedgerAccount(): LedgerAccount? = this?.let { realmLedgerAccountToDto(it) }

fun RealmLedgerAccount?.toDto(): LedgerAccount? = toLedgerAccount()
