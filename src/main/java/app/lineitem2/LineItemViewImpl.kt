/*
 * Renders a document line into the fields of a DocumentsScreenBinding. The constructor sets up the
 * toolbar: its title, background, status bar colour, the support action bar and back navigation
 * that is forwarded to ToolbarListener. After that the setters can be called in any order, since
 * each one touches only its own field. Amounts are formatted with the currency and country given
 * at construction. Optional rows are hidden with GONE, so they leave no gap in the layout.
 */
package app.lineitem2

import android.content.res.Resources
import android.view.View
import android.widget.RelativeLayout
import app.analytics.DateFormatter
import app.databinding.DocumentsScreenBinding
import app.util2.setBackNavigation
import app.util2.setStatusBarColor
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import androidx.appcompat.app.AppCompatActivity

class LineItemViewImpl(
    private val binding: DocumentsScreenBinding,
    private val activity: AppCompatActivity,
    toolbarColor: Int,
    statusBarColor: Int,
    headerTitle: String,
    private val countryCode: Country.Code,
    private val currencyCode: String,
    val lineItem: ToolbarListener
) : LineItemView {

    /**
     * Resources come from the root view's context; the cast needs the binding root to be a
     * RelativeLayout, otherwise construction fails.
     */
    private val resources: Resources = (binding.root as RelativeLayout).context.resources

    init {
        binding.toolbarView.toolbar.title = headerTitle
        binding.toolbarView.toolbar.setBackgroundResource(toolbarColor)
        setStatusBarColor(activity, statusBarColor)
        activity.setSupportActionBar(binding.toolbarView.toolbar)
        binding.toolbarView.toolbar.setBackNavigation()
        // Setting the click listener last makes lineItem.onNavigationClicked the handler that the
        // toolbar keeps for its navigation button.
        binding.toolbarView.toolbar.setNavigationOnClickListener { lineItem.onNavigationClicked() }
    }

    /**
     * This field and the EU goods and services field are only ever made visible here, never
     * hidden; until called, their visibility is whatever the layout declares.
     */
    override fun setEuSalesDescription(euSalesDescription: String) {
        binding.euSalesDescriptionField.visibility = View.VISIBLE
        binding.euSalesDescriptionField.label = resources.getString(R.string.eu_goods_services_description)
        binding.euSalesDescriptionField.text = euSalesDescription
    }

    override fun setEuGoodsServicesType(euGoodsServicesType: String) {
        binding.euGoodsServicesField.visibility = View.VISIBLE
        binding.euGoodsServicesField.label = resources.getString(R.string.eu_goods_services)
        binding.euGoodsServicesField.text = euGoodsServicesType
    }

    override fun setUnitPrice(unitPrice: Double, hasProductCode: Boolean) {
        // A line with a product code is labelled with the unit price title, and one without it
        // with the plain price title.
        binding.unitPriceField.setTitle(if (hasProductCode) R.string.unit_price else R.string.price)
        binding.unitPriceField.showAmount(unitPrice, currencyCode, countryCode)
    }

    override fun setQuantity(hasQuantity: Boolean, quantity: Double) {
        if (hasQuantity) {
            binding.quantityField.visibility = View.VISIBLE
            binding.quantityField.setTitle(R.string.quantity)
            binding.quantityField.setQuantity(quantity)
        } else {
            binding.quantityField.visibility = View.GONE
        }
    }

    override fun setDiscount(hasDiscount: Boolean, discount: Double) {
        if (hasDiscount) {
            binding.discountField.visibility = View.VISIBLE
            binding.discountField.setTitle(R.string.discount)
            binding.discountField.showAmount(discount, currencyCode, countryCode)
        } else {
            binding.discountField.visibility = View.GONE
        }
    }

    /**
     * The whole tax row depends on hasProductCode. When hasNoTaxAmount is true only the rate name
     * is shown. Otherwise the amount is shown with the rate name as its subtitle.
     */
    override fun setTaxRate(hasProductCode: Boolean, taxAmount: Double, taxRateName: String, hasNoTaxAmount: Boolean) {
        if (hasProductCode) {
            binding.taxField.visibility = View.VISIBLE
            binding.taxField.setTitle(DateFormatter.taxLabelFor(countryCode))
            if (hasNoTaxAmount) {
                binding.taxField.setTaxName(taxRateName)
            } else {
                binding.taxField.showAmount(taxAmount, currencyCode, countryCode)
                binding.taxField.setAmountSubtitle(taxRateName)
            }
        } else {
            binding.taxField.visibility = View.GONE
        }
    }

    override fun setItemCode(hasProductCode: Boolean, itemCode: String) {
        if (hasProductCode) {
            binding.itemCodeField.visibility = View.VISIBLE
            binding.itemCodeField.label = resources.getString(R.string.item_code)
            binding.itemCodeField.text = itemCode
        } else {
            binding.itemCodeField.visibility = View.GONE
        }
    }

    override fun setItemDescription(description: String) {
        binding.itemDescriptionField.label = resources.getString(R.string.item_description)
        binding.itemDescriptionField.text = description
    }

    override fun setLedgerAccount(ledgerAccount: String) {
        binding.ledgerAccountField.label = resources.getString(R.string.ledger_account_label)
        binding.ledgerAccountField.text = ledgerAccount
    }

    override fun setTotal(total: Double, hasEuGoodsServicesType: Boolean) {
        binding.totalField.setTitle(R.string.total)
        binding.totalField.showAmount(total, currencyCode, countryCode)
        // With an EU goods or services type, the subtitle is the vat_excluded_abbr format filled
        // with the tax word for Canada and the US and the VAT word elsewhere. Without one it is
        // set to empty so an earlier subtitle does not remain.
        if (hasEuGoodsServicesType) {
            val vatExcluded: String = activity.resources.getString(R.string.vat_excluded_abbr)
            val vat: String = activity.resources.getString(
                if ((countryCode == Country.Code.CA) || (countryCode == Country.Code.US))
                    R.string.tax
                else
                    R.string.vat
            )
            binding.totalField.setAmountSubtitle(String.format(vatExcluded, vat))
        } else {
            binding.totalField.setAmountSubtitle("")
        }
    }

    /**
     * Notified when the toolbar's navigation button is clicked.
     */
    interface ToolbarListener {
        fun onNavigationClicked()
    }
}
