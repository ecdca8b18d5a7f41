/*
 * When invoked with a Realm, loads the standard tax rates, logs their count, maps each to a DTO
 * and appends those that are TaxRate to the activity's taxRates list.
 */
package taxes.update

import android.util.Log
import app.format.RealmDtoMapper
import app.taxes.repository.RealmTaxRateRepository
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.taxes.screens.activity.TaxesListActivity
import io.realm.Realm

class UserTaxesUpdater(
    private val activity: TaxesListActivity
) : Function1<Realm, Unit> {
    override fun invoke(realm: Realm) {
        val repository = RealmTaxRateRepository(realm)
        val taxes = repository.getStandardTaxRates()
        Log.d("TaxesListActivity", "updateUserTaxes: size=" + taxes.size)
        val dtos = ArrayList<Dto>(taxes.size)
        // Rates the mapper returns null for are dropped, and the activity list is appended to
        // without being cleared first.
        dtos.addAll(taxes.mapNotNull { RealmDtoMapper.realmToDto(it) })
        activity.taxRates.addAll(
            dtos.filterIsInstance(TaxRate::class.java)
        )
    }
}
