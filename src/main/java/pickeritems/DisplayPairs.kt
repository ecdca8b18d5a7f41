package pickeritems

import com.zenvonor.accounting.entities.Dto

/**
 * The picker's rows for these records: each one's id and the text it is shown by.
 */
fun List<Dto>.toDisplayPairs(): List<Pair<String, String>> = map { it.id to it.toDisplayString() }
