package com.zenvonor.accounting.api.errors

/**
 * Exception class to represent when the mobile trial has expired
 */
class MobileTrialExpiredException : Exception("Mobile trial expired")
