/*
 * Orders Business values, with null before non-null and two nulls equal, then by name, website,
 * mobile, telephone and finally the address's display text. The first field that differs decides
 * the result. ProfileEditState uses a zero result to mean the edited business has no changes. Any
 * field not compared here, such as region when it does not alter the display address, cannot
 * register as a change.
 */
package app.profile.edit

import com.zenvonor.accounting.contacts.entities.Address
import com.zenvonor.accounting.contacts.entities.getDisplayAddress
import com.zenvonor.accounting.profile.entities.Business
import strings.compare
import java.util.Comparator

internal class BusinessComparator : Comparator<Business> {
    override fun compare(o1: Business?, o2: Business?): Int {
        if ((o1 == null) != (o2 == null)) {
            return if (o1 == null) -1 else 1
        }
        if (o1 == null) {
            return 0
        }
        // Reaching here means both are non-null, so the `!!` cannot throw. For example, two
        // businesses with equal names but different websites return the website comparison, and
        // the later fields are never read.
        var result = compare(o1.name, o2!!.name)
        if (result != 0) {
            return result
        }
        result = compare(o1.website, o2.website)
        if (result != 0) {
            return result
        }
        result = compare(o1.mobile, o2.mobile)
        if (result != 0) {
            return result
        }
        result = compare(o1.telephone, o2.telephone)
        if (result != 0) {
            return result
        }
        return addressComparator.compare(o1.address, o2.address)
    }

    companion object {
        private val addressComparator = AddressComparator()
    }

    internal class AddressComparator : Comparator<Address> {
        override fun compare(address: Address, address2: Address): Int {
            return compare(address.getDisplayAddress(), address2.getDisplayAddress())
        }
    }
}
