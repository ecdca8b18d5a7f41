package com.zenvonor.accounting.main

import app.subscription.SessionManager
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import com.zenvonor.accounting.settings.entities.RealmSubscription
import server.Refreshable

/** What the main screen's rules (app.analytics3 CalculatedValues) read from the signed-in business. */
interface IMainResources : Refreshable {
    val countryCode: Country.Code
    val business: RealmBusiness?
    val financialSettings: RealmFinancialSettings
    val subscription: RealmSubscription?
    val companyProfile: CompanyProfile
    val documentSettings: DocumentSettings

    fun userStore(): SessionManager

    fun accountingEdition(): AccountingEdition

    /** The business's figures that the drawer shows: the balance of its bank accounts. */
    class CompanyProfile(val amount: Double)

    /** Which kinds of document the business has stored. */
    fun interface DocumentSettings {
        fun isDocumentTypeEnabled(type: DocumentType): Boolean
    }
}
