/*
 * Holds an editable copy of a Canadian tax profile and checks its registration numbers. The
 * constructor copies each number and collect flag into mutable properties. The screen edits them,
 * directly or through the alias names, then calls isValid and builds the result with toTaxProfile.
 * A number is checked only when its collect flag is true.
 */
package app.profile

import app.tax.model.TaxUtils
import com.zenvonor.accounting.taxes.entities.TaxProfileCA

class TaxProfileValidator(taxProfile: TaxProfileCA) {

    /**
     * Each constant carries a province code string, with "ALL" for the federal GST/HST entry;
     * isValid checks them in declaration order and stops at the first failure.
     */
    enum class TaxProfileField {
        TAX_GST_HST { override fun getProvinceCode() = "ALL" },
        TAX_PST_BC { override fun getProvinceCode() = "BC" },
        TAX_QST { override fun getProvinceCode() = "QC" },
        TAX_PST_MB { override fun getProvinceCode() = "MB" },
        TAX_PST_SK { override fun getProvinceCode() = "SK" };
        abstract fun getProvinceCode(): String
    }

    /**
     * The copies below are taken once at construction, so assigning a new taxProfile later does
     * not change them, and toTaxProfile reads only the copies.
     */
    var taxProfile = taxProfile
    var federalTaxNumber:String = taxProfile.federalTaxNumber
    var pstBcNumber:String = taxProfile.pstBcNumber
    var pstMbNumber:String = taxProfile.pstMbNumber
    var pstSkNumber:String = taxProfile.pstSkNumber
    var qstNumber:String = taxProfile.qstNumber
    var collectFederalTax = taxProfile.collectFederalTax
    var collectBCTax = taxProfile.collectBCTax
    var collectMBTax = taxProfile.collectMBTax
    var collectSKTax = taxProfile.collectSKTax
    var collectQCTax = taxProfile.collectQCTax
    // The same values under the names the edit screen reads and writes.
    var gstHstNumber by ::federalTaxNumber
    var collectGstHst by ::collectFederalTax
    var collectPstBc by ::collectBCTax
    var collectPstMb by ::collectMBTax
    var collectPstSk by ::collectSKTax
    var collectQst by ::collectQCTax

    fun toTaxProfile(): TaxProfileCA{
        return TaxProfileCA(
            federalTaxNumber = federalTaxNumber,
            pstBcNumber = pstBcNumber,
            pstMbNumber = pstMbNumber,
            pstSkNumber = pstSkNumber,
            qstNumber = qstNumber,
            collectFederalTax = collectFederalTax,
            collectBCTax = collectBCTax,
            collectMBTax = collectMBTax,
            collectSKTax = collectSKTax,
            collectQCTax = collectQCTax
        )
    }

    fun isFieldValid (field: TaxProfileField): Boolean{
        return when (field){
            // Any flag value other than true skips the check. Example: collecting federal tax with
            // a 12-character number fails, since exactly 13 characters are required; QST needs
            // exactly 14.
            TaxProfileField.TAX_GST_HST -> if (collectFederalTax == true) federalTaxNumber.length == 13 else true
            TaxProfileField.TAX_PST_BC -> if (collectBCTax == true) TaxUtils.isValidTaxNumber( pstBcNumber, "CA-BC") else true
            TaxProfileField.TAX_QST -> if (collectQCTax == true) qstNumber.length == 14 else true
            TaxProfileField.TAX_PST_MB -> if (collectMBTax == true) TaxUtils.isValidTaxNumber( pstMbNumber, "CA-MB") else true
            TaxProfileField.TAX_PST_SK -> if (collectSKTax == true) TaxUtils.isValidTaxNumber( pstSkNumber, "CA-SK") else true
        }
    }

    fun isValid(): Boolean{
        for (field in TaxProfileField.values()){
            if (!isFieldValid(field)) return false
        }
        return true
    }

}
