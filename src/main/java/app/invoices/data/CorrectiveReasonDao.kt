/*
 * Marker DAO for corrective reasons; it adds nothing to RealmDao.
 */
package app.invoices.data

import com.zenvonor.accounting.database.realm.RealmDao

interface CorrectiveReasonDao : RealmDao
