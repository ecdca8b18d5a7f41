/*
 * Exception whose message names the account type that was rejected.
 */
package com.zenvonor.accounting.api.errors

class AccountTypeNotValid(accountType: String) : Exception("Wrong account type found $accountType")
