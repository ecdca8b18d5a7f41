package accounting.sync

/**
 * Each entry's single argument is the message, for example "404" for NOT_FOUND; code, description
 * and hint start empty.
 */
enum class ApiError(message: String = "", code: String = "", cause: Throwable? = null, data: Any? = null, description: String = "", hint: String = "") {

    UNKNOWN("unknown"),
    NOT_FOUND("404"),
    NO_INTERNET(""),
    SAGE_ACCOUNT_UNAUTHORIZED(""),
    ACCOUNT_TYPE_INVALID(""),
    NOT_ENOUGH_PERMISSIONS_FOR_INVITED_BUSINESS(""),
    TIMEOUT(""),
    TOKEN_REFRESH_TIMEOUT(""),
    TOKEN_REFRESH_FAILED(""),
    TOKEN_EXPIRED("401"),
    TOKEN_INVALID(""),
    BUSINESS_NOT_FOUND("404"),
    CALL_FORBIDDEN("403"),
    NO_PERMISSIONS_FOR_BUSINESS("401"),
    STOCK_MOVEMENT(""),
    DTO_TO_JSON_ERROR(""),
    TRIAL_EXPIRED(""),
    SUBSCRIPTION_CANCELLED(""),
    FREE_MORE_THAN_30_DAYS(""),
    FATAL_HTTP_ERROR("422"),
    CORRUPTED_DB_ERROR(""),
    READ_ONLY_MODE(""),
    BUSINESS_COUNTRY_DOES_NOT_MATCH(""),
    AUTHORISATION_ERROR(""),
    USER_ACCESS_TO_THE_PRODUCT_IS_NOT_ALLOWED(""),
    BUSINESS_IS_NOT_FOUND_OR_ACCESSIBLE_FOR_USER(""),
    REMOVED(""),
    BUSINESS_DOES_NOT_BELONG_TO_ANY_ACCOUNT(""),
    BUSINESS_IS_NOT_OWNED_BY_REQUESTING_USER("");

    /**
     * Vars on enum constants are process-wide, so a change here is seen by every user of that
     * constant.
     */
    var message: String = message
    var code: String = code
    var cause: Throwable? = cause
    var data: Any? = data
    var description:String = description
    var hint:String = hint
    var requestId: String = ""
    var errorCode: String = ""
    var endpoint: String = ""
    var businessId: String = ""
    var throwable: Throwable? = null

    /**
     * Copies what the failed request told (request id, code, endpoint, message and throwable) onto
     * [other], which is returned.
     */
    infix fun copyTo(other: ApiError): ApiError {
        other.requestId = requestId
        other.errorCode = errorCode
        other.endpoint = endpoint
        other.message = message
        other.throwable = throwable
        return other
    }

    /**
     * merges this error into the error that is passed as
     * [other]: non-blank code, message and description and
     * non-null data and cause are copied
     *
     * @return [other] with updated fields from this error
     */
    infix fun mergeInto(other: ApiError): ApiError {

        // Blank values never overwrite: message "404" here replaces "unknown" in other, but an
        // empty message leaves other's unchanged.
        if (!this.code.isNullOrBlank()) {
            other.code = this.code
        }

        if (!this.message.isNullOrBlank()) {
            other.message = this.message
        }

        if (!description.isNullOrBlank()){
            other.description = this.description
        }

        // Null data or cause here leaves the value in other in place.
        this.data?.let {
            other.data = it
        }

        this.cause?.let {
            other.cause = it
        }

        // other is changed in place; the returned value is that same constant.
        return other
    }

}
