/*
 * Orders users with null before non-null and two nulls equal, then by email, first name and
 * surname. The first field that differs decides the result. ProfileEditState treats a zero result
 * as no user changes.
 */
package app.profile.edit

import com.zenvonor.accounting.user.entities.User
import strings.compare
import java.util.Comparator

internal class UserComparator : Comparator<User> {
    override fun compare(o1: User?, o2: User?): Int {
        if ((o1 == null) != (o2 == null)) {
            return if (o1 == null) -1 else 1
        }

        if (o1 == null) {
            return 0
        }

        var result = compare(o1.email, o2!!.email)
        if (result != 0) {
            return result
        }

        result = compare(o1.firstname, o2.firstname)
        if (result != 0) {
            return result
        }

        return compare(o1.surname, o2.surname)
    }
}
