/*
 * Lists the situations that can start a data refresh and maps stored ordinals back to them.
 */
package com.zenvonor.accounting.synchronization.entities

enum class RefreshScenario {
    LOGIN_SCENARIO,
    SIGNUP_SCENARIO,
    RELOAD_ALL_DATA_SCENARIO,
    REFRESH_SCENARIO,
    OFFLINE_SYNC_SCENARIO,
    CHANGE_BUSINESS,
    ;

    companion object {
        fun fromInt(index: Int): RefreshScenario {
            var type = REFRESH_SCENARIO
            try {
                // An index outside 0..5, negative ones included, throws and is swallowed, so
                // fromInt(9) returns REFRESH_SCENARIO.
                type = values()[index]
            } catch (ignored: Exception) {
            }
            return type
        }
    }
}
