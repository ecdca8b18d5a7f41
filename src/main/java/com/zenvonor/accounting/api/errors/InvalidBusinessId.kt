/*
 * Exception that keeps the business id no longer accessible, and also puts it in its message.
 */
package com.zenvonor.accounting.api.errors

class InvalidBusinessId(val businessId: String) : Exception("Business id $businessId can not be accessed anymore")
