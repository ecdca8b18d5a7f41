/*
 * Holds a contact's tax treatment as nullable Boolean flags per tax region plus an importer flag;
 * unlike its siblings it does not implement AbsApiEntity.
 */
package com.zenvonor.accounting.contacts.entities

import com.google.gson.annotations.SerializedName

class ApiTaxTreatment(
    @SerializedName("home_tax") val homeTax: Boolean?,
    @SerializedName("eu_tax_registered") val euTaxRegistered: Boolean?,
    @SerializedName("eu_not_tax_registered") val euNotTaxRegistered: Boolean?,
    @SerializedName("rest_of_world_tax") val restOfWorldTax: Boolean?,
    @SerializedName("is_importer") val isImporter: Boolean?
) {}
