/*
 * Throwable, not Exception, raised for a Dto that could not be turned into JSON; it keeps the Dto,
 * and dtoClass reports its runtime class.
 */
package com.zenvonor.accounting.api.errors

import com.zenvonor.accounting.entities.Dto

class DtoToJsonException(val dto: Dto, override val message: String? = null, override val cause: Throwable? = null) : Throwable(message, cause) {
    val dtoClass: Class<out Dto> get() = dto.javaClass
}
