package com.zenvonor.accounting.settings.entities

import d7.h_2

/**
 * Wraps the fields in a "business_settings" object under a new root. rcs_number and siret are
 * always written, while share_capital is sent only when it is non-empty.
 */
fun BusinessSettings.toJson(): h_2 {
    val jsonBodyMain = h_2()
    val businessSettingsJson = h_2()

    businessSettingsJson.e("management_centre_member", managementCentreMember)

    businessSettingsJson.g(
        "rcs_number",
        rcsNumber
    )

    businessSettingsJson.g(
        "siret",
        siretNumber
    )

    if (shareCapital.isNotEmpty()) {
        businessSettingsJson.g(
            "share_capital",
            shareCapital
        )
    }

    jsonBodyMain.a.put(
        "business_settings",
        businessSettingsJson
    )

    return jsonBodyMain
}
