package com.zenvonor.accounting.profile.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.taxes.entities.ApiCisTaxRate

import json.ApiField

/**
 * Mobile representation of API Business settings for the CIS module.
 */
data class ApiBusinessCisSettings(
    /**
     * The Unique Tax Reference (UTR) for the business
     */
    @ApiField("unique_tax_reference") val uniqueTaxReference: String?,
    /**
     * Specifies whether the business is a contractor
     */
    @ApiField("contractor") val contractor: Boolean,
    /**
     * Specifies whether the business is a subcontractor
     */
    @ApiField("subcontractor") val subcontractor: Boolean,
    /**
     * The business’ HMRC accounts office reference number
     */
    @ApiField("accounts_office_reference") val accountsOfficeReference: String?,
    /**
     * The business’ Pay As You Earn reference number
     */
    @ApiField("paye_reference") val payeReference: String?,
    /**
     * Specify the Base CIS Tax Rate for the business
     */
    @ApiField("tax_rate") val taxRate: ApiCisTaxRate?
) : AbsApiEntity
