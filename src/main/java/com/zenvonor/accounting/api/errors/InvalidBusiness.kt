/*
 * Exception with no parameters and a fixed message, for a business rejected without a known
 * reason.
 */
package com.zenvonor.accounting.api.errors

class InvalidBusiness : Exception("Invalid business for unknown reasons")
