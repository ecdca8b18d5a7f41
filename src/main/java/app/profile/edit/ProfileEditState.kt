/*
 * Holds the profile form's values and the country rules for the edit screen. Form fields are
 * seeded from the edited user and from the edited business, or the original business when none is
 * given. The country code fixes which fields are visible, editable and region-bearing. buildUser
 * and buildBusiness turn the current form values back into entities. hasUserChanges and
 * hasBusinessChanges compare those against the originals with the comparators, which decides what
 * ProfileEditPresenter saves.
 */
package app.profile.edit

import android.content.res.Resources
import api.impl.isNotGbOrIreland
import app.subscription.SessionManager
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.AddressRegion
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.country.entities.Country.Code.CA
import com.zenvonor.accounting.country.entities.Country.Code.DE
import com.zenvonor.accounting.country.entities.Country.Code.ES
import com.zenvonor.accounting.country.entities.Country.Code.FR
import com.zenvonor.accounting.country.entities.Country.Code.GB
import com.zenvonor.accounting.country.entities.Country.Code.IE
import com.zenvonor.accounting.country.entities.Country.Code.US
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.profile.entities.addressIsEditable
import com.zenvonor.accounting.profile.entities.nameIsEditable
import com.zenvonor.accounting.profile.screens.edit.EditProfileField
import com.zenvonor.accounting.profile.screens.edit.EditProfileField.ADDRESS1
import com.zenvonor.accounting.profile.screens.edit.EditProfileField.BUSINESS
import com.zenvonor.accounting.profile.screens.edit.EditProfileField.CITY
import com.zenvonor.accounting.profile.screens.edit.EditProfileField.EMAIL
import com.zenvonor.accounting.profile.screens.edit.EditProfileField.FIRST_NAME
import com.zenvonor.accounting.profile.screens.edit.EditProfileField.LAST_NAME
import com.zenvonor.accounting.profile.screens.edit.EditProfileField.POSTCODE
import com.zenvonor.accounting.profile.screens.edit.EditProfileField.REGION
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.user.entities.User

class ProfileEditState(
    editedUser: User,
    editedBusiness: Business?,
    val originalBusiness: Business,
    val countryCode: Country.Code,
    val sessionStore: SessionManager,
    val apiService: DocumentApiService,
    val resources: Resources,
    val regions: List<AddressRegion>,
    val financialSettings: FinancialSettings
) {

    companion object {
        /**
         * Together with CA and US through isNorthAmerica, these countries make regionRequired
         * true.
         */
        private val regionCountries: List<Country.Code> = listOf<Country.Code>(IE, US, GB)

        /** Map containing which fields should be enabled for which countries */
        val fieldCountries: Map<EditProfileField, List<Country.Code>> = mapOf(
            // Countries where the names are editable
            Pair(EditProfileField.FIRST_NAME, listOf(GB, IE, FR, ES, DE)),
            Pair(EditProfileField.LAST_NAME, listOf(GB, IE, FR, ES, DE)),
            // Countries where the business names are editable
            Pair(EditProfileField.BUSINESS, listOf(FR, ES, DE)),
            // Countries where the address is editable
            Pair(EditProfileField.ADDRESS1, listOf(FR, ES, DE)),
            Pair(EditProfileField.ADDRESS2, listOf(FR, ES, DE)),
            Pair(EditProfileField.CITY, listOf(FR, ES, DE)),
            Pair(EditProfileField.REGION, listOf(FR, ES, DE))
        )

        private val userComparator = UserComparator()
        private val businessComparator = BusinessComparator()
    }

    /** The business that's being edited */
    internal val business = editedBusiness ?: originalBusiness

    /** The user that's being edited */
    internal val user: User = sessionStore.getUser()!!

    val isNorthAmerica = (countryCode == CA || countryCode == US)

    /**
     * nameEditable is false whenever isNotGbOrIreland(countryCode) is false, whatever the business
     * allows.
     */
    val nameEditable = isNotGbOrIreland(countryCode) && business.nameIsEditable()
    val addressEditable = business.addressIsEditable()
    /**
     * For example, CA gives true through isNorthAmerica, GB gives true through regionCountries,
     * and FR gives false.
     */
    val regionRequired = (isNorthAmerica || regionCountries.contains(countryCode))

    /**
     * For example, IE adds REGION, drops BUSINESS because isNotGbOrIreland is false, and drops
     * POSTCODE. That leaves first name, last name, address line one, city, email and region.
     * ADDRESS2 and the phone fields are never in this list.
     */
    val visibleFields: MutableList<EditProfileField> = mutableListOf(
        FIRST_NAME,
        LAST_NAME,
        BUSINESS,
        ADDRESS1,
        CITY,
        POSTCODE,
        EMAIL
    ).apply {
        if (regionRequired) {
            add(REGION)
        }

        if (!isNotGbOrIreland(countryCode))
            remove(BUSINESS)
        if (countryCode == IE) {
            remove(POSTCODE) // never show the postcode field for Ireland
        }
    }

    // Set the form fields from the state.
    var firstName = editedUser.firstname
    var lastName = editedUser.surname
    var businessName = business.name
    var address1 = business.address.streetOne.orEmpty()
    var address2 = business.address.streetTwo.orEmpty()
    var city = business.address.city.orEmpty()
    var region = business.address.region.orEmpty()
    var postcode = business.address.postCode.orEmpty()

    // Phone 1 is the telephone if there is one, otherwise the mobile.
    // Phone 2 is the mobile only when both numbers are set.
    var phone1: String
    var phone2: String

    /**
     * This initializer runs in declaration order after the fields above. For example, telephone ""
     * with mobile "07" gives phone1 "07" and phone2 "".
     */
    init {
        if (business.telephone.isNotEmpty()) {
            phone1 = business.telephone
            phone2 = if (business.mobile.isNotEmpty()) business.mobile else ""
        } else {
            phone1 = business.mobile
            phone2 = ""
        }
    }

    internal var email = editedUser.email

    /** The stored tax number; a tax-registered business must have one. */
    val taxNumber: String get() = financialSettings.taxNumber
    val isTaxNumberRequired: Boolean get() = financialSettings.taxRegistered

    /**
     * Runs after the property initializers above, so these assignments override the address1 and
     * city values seeded from business.
     */
    init {
        if (editedBusiness == null) {
            // Take the first address line and the city from the business when they are set.
            val line1 = business.address.streetOne
            val city = business.address.city

            if (line1 != null) {
                address1 = line1
            }
            if (city != null) {
                this.city = city
            }
        }
    }


    internal fun buildBusiness(): Business {
        // Region is copied from the form only when regionRequired. Otherwise the original
        // business's region is kept, whatever state.region holds.
        val address = if (regionRequired) {
            originalBusiness.address.copy(
                streetOne = address1,
                streetTwo = address2,
                city = city,
                region = region,
                postCode = postcode
            )
        } else {
            originalBusiness.address.copy(
                streetOne = address1,
                streetTwo = address2,
                city = city,
                postCode = postcode
            )
        }
        // A business that only had a mobile shows it as phone 1, so it goes back to the mobile.
        val (telephone, mobile) =
            if (originalBusiness.telephone.isEmpty() && originalBusiness.mobile.isNotEmpty()) {
                // For example, an original with telephone "" and mobile "07" shows phone1 "07" and
                // phone2 "". It is rebuilt as telephone "" and mobile "07", so an unedited form
                // compares equal.
                Pair(phone2, phone1)
            } else {
                Pair(phone1, phone2)
            }
        // Fields not set here, such as website, come from originalBusiness unchanged.
        return originalBusiness.copy(
            name = businessName,
            telephone = telephone,
            mobile = mobile,
            address = address
        )
    }

    /**
     * Only the names are replaced; email stays as it is on user, so email edits never reach the
     * built user.
     */
    internal fun buildUser(): User = user.copy(firstname = firstName, surname = lastName)

    /**
     * Rebuilds the business on every call, so the result always reflects the current form values.
     */
    internal fun hasBusinessChanges(): Boolean =
        businessComparator.compare(buildBusiness(), originalBusiness) != 0

    /**
     * UserComparator checks email, first name and surname. Because buildUser copies email from
     * user, only name edits can make this true.
     */
    internal fun hasUserChanges(): Boolean = userComparator.compare(buildUser(), user) != 0

}
