/*
 * Holds the current business and the address regions for one country as live Realm-backed data,
 * built lazily on first access. profileData merges the two into an EditProfileData for the edit
 * screen. It emits only once both sources have values, so observers never see a half-filled pair.
 */
package com.zenvonor.accounting.profile.screens.details

import androidx.lifecycle.MediatorLiveData
import com.zenvonor.accounting.contacts.entities.RealmAddressRegion
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.database.realm.checkedFirst
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.screens.viewmodels.RealmViewModel
import io.realm.RealmConfiguration
import io.realm.RealmResults
import app.realm.livedata.addMergeSources
import app.realm.livedata.asLiveObject
import region.RegionRepository
import business.BusinessRepository

class ProfileViewModel(
  val country: Country.Code,
  config: RealmConfiguration
) : RealmViewModel(config) {

  private val businessRepository = BusinessRepository(realm)
  private val regionRepository = RegionRepository(realm)

  data class EditProfileData(
    val business: RealmBusiness,
    val regions: RealmResults<RealmAddressRegion>
  ) {
    /** The regions, under the name the edit screen's observer reads. */
    val addressRegions: RealmResults<RealmAddressRegion> get() = regions
  }

  /**
   * Lazily queries the current business and wraps the results as live data; profileData reads the
   * first entry.
   */
  val business by lazy {
    businessRepository
      .queryCurrentBusiness()
      .asLiveObject()
  }

  val profileData by lazy {
    MediatorLiveData<EditProfileData>().apply {
      // regions is declared later, but being lazy it is created on this first access.
      addMergeSources(*arrayOf(business, regions)) {
        val business = business.value.checkedFirst()
        val regions = regions.value

        // If either the business or the regions is still null, nothing is emitted and the previous
        // value stays.
        if (business != null && regions != null) {
          value = EditProfileData(business, regions)
        }
      }
    }
  }

  /**
   * Regions are queried by the country code's enum name.
   */
  private val regions by lazy {
    regionRepository.queryAllAddressRegions(country.name)
      .asLiveObject()
  }
}
