package userformat

import com.zenvonor.accounting.user.entities.User

/** The user's name as the drawer and the profile show it: first name and surname, or whichever is set. */
val User.fullName: String
    get() = when {
        firstname.isNotEmpty() && surname.isNotEmpty() -> "$firstname $surname"
        firstname.isNotEmpty() -> firstname
        else -> surname
    }

fun fullName(user: User): String = user.fullName
