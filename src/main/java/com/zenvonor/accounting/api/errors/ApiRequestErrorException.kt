/*
 * Carries an ApiError as an exception, keeping the error object and reusing its message as the
 * exception message.
 */
package com.zenvonor.accounting.api.errors

import accounting.sync.ApiError

class ApiRequestErrorException(val error: ApiError) : Exception(error.message)
