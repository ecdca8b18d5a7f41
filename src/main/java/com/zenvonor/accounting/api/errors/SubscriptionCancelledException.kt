/*
 * Exception with no parameters and a fixed message, for a cancelled subscription.
 */
package com.zenvonor.accounting.api.errors

class SubscriptionCancelledException : Exception("Subscription cancelled")
