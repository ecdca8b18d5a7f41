package payment

import app.data.access.DtoQuery
import com.zenvonor.accounting.database.realm.RealmSearchable
import com.zenvonor.accounting.transactions.payment.entities.RealmTalreLia

/**
 * DAO interface for searching contact payments.
 */
interface TalreLiaSearchDao : DtoQuery<RealmTalreLia>, RealmSearchable<RealmTalreLia>
