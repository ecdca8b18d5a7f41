/*
 * Subscription states keyed by the status text the API sends, with helpers that group them into
 * ended, trial and paying.
 */
package com.zenvonor.accounting.settings.entities

enum class TrialStatus(val apiStatus: String) {
    MobileTrial("free"),
    AppTrial("trial"),
    Paying("paying"),
    /**
     * Has no API text of its own; it is derived from the 30-day creation check.
     */
    MobileTrialExpired(""),
    Expired("expired"),
    Cancelled("cancelled"),
    ;

    fun expiredOrCancelled(): Boolean {
        return arrayOf(Expired, MobileTrialExpired, Cancelled).contains(this)
    }

    fun isTrial(): Boolean {
        return arrayOf(MobileTrial, AppTrial).contains(this)
    }

    fun isPaying(): Boolean {
        return this == Paying
    }
}
