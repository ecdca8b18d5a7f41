/*
 * Country data access contract: a DtoQuery over RealmCountry records.
 */
package app.countries

import app.data.access.DtoQuery
import com.zenvonor.accounting.country.entities.RealmCountry

interface CountryRepository : DtoQuery<RealmCountry>
