/*
 * Declares one suspend conversion from the domain User to ApiUser.
 */
package app.remote

import com.zenvonor.accounting.user.entities.ApiUser
import com.zenvonor.accounting.user.entities.User

interface UserMapper {

    suspend fun convertUser(userDocument: User): ApiUser

}
