/*
 * Builds a request body that nests the business fields under a single business_settings key.
 */
package com.zenvonor.accounting.settings.entities

import com.google.gson.JsonObject

fun BusinessSettings.toJson(): JsonObject {
    val jsonBodyMain = JsonObject()
    val businessSettingsJson = JsonObject()

    businessSettingsJson.addProperty("management_centre_member", managementCentreMember)

    businessSettingsJson.addProperty(
        "rcs_number",
        rcsNumber
    )

    businessSettingsJson.addProperty(
        "siret",
        siretNumber
    )

    // An empty share capital is left out of the body, while the other three fields are always
    // written.
    if (shareCapital.isNotEmpty()) {
        businessSettingsJson.addProperty(
            "share_capital",
            shareCapital
        )
    }

    // The result has the shape {"business_settings": {...}}.
    jsonBodyMain.add(
        "business_settings",
        businessSettingsJson
    )

    return jsonBodyMain
}
