/*
 * Exception with no parameters and a fixed message, for an expired trial.
 */
package com.zenvonor.accounting.api.errors

class TrialExpiredException : Exception("Trial expired")
