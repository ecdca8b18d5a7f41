/*
 * Forwards dbDirAndName unchanged to the RealmSageOne object through an instance, returning the
 * same directory, name and extension triple.
 */
package com.zenvonor.accounting.database.realm

import oauth.OAuthRegion

class RealmSageOneWrapper {
    private fun getFoo() = RealmSageOne

    fun dbDirAndName(
        oAuthRegion: OAuthRegion?,
        userId: String?,
        businessId: String?,
        useEncryption: Boolean
    ): Triple<String, String, String> = getFoo().dbDirAndName(oAuthRegion, userId, businessId,useEncryption)
}
