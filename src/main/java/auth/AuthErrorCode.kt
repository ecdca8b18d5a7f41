/*
 * Maps each authentication failure to an ErrorType. Each entry carries the server's error text in
 * message, a user-facing displayMessage and a detail string that defaults to empty. Several
 * entries share one ErrorType and differ only in message or detail.
 */
package auth

import com.zenvonor.accounting.api.errors.ErrorType

enum class AuthErrorCode(
    val errorType: ErrorType,
    val message: String,
    val displayMessage: String,
    val detail: String? = "")
{

    /**
     * Message and display text are both empty here, and detail keeps its empty default.
     */
    UNKNOWN_AUTHORIZATION_ERROR(
        errorType = ErrorType.UNKNOWN_AUTHORIZATION_ERROR,
        message = "",
        displayMessage = ""
    ),

    /**
     * This entry and the next share the BUSINESS_NOT_PROVISIONED type and both texts, and differ
     * only in the spelling of detail.
     */
    BUSINESS_NOT_PROVISIONED1(
        errorType = ErrorType.BUSINESS_NOT_PROVISIONED,
        message = "-----",
        displayMessage = "-----",
        detail = "business_not_provsioned"
    ),
    BUSINESS_NOT_PROVISIONED2(
        errorType = ErrorType.BUSINESS_NOT_PROVISIONED,
        message = "-----",
        displayMessage = "-----",
        detail = "business_not_provisioned"
    ),
    /**
     * Most messages take the form errors[field][]=text; this entry and the next both map to
     * EMAIL_ADDRESS_TAKEN_ERROR.
     */
    EMAIL_ADDRESS_TAKEN_ERROR(
        errorType = ErrorType.EMAIL_ADDRESS_TAKEN_ERROR,
        message = "errors[user_email][]=has already been taken",
        displayMessage = "Email already in use"
    ),
    EMAIL_ADDRESS_TAKEN_ERROR2(
        errorType = ErrorType.EMAIL_ADDRESS_TAKEN_ERROR,
        message = "errors[user_email][]=translation missing: en-US.activerecord.errors.messages.taken",
        displayMessage = "-----"
    ),
    INVALID_CLIENT_ID_ERROR(
        errorType = ErrorType.INVALID_CLIENT_ID_ERROR,
        message = "errors[system][]=Invalid Client ID",
        displayMessage = "Invalid Client ID"
    ),
    /**
     * This entry and USER_IS_NOT_BUSINESS_OWNER_ERROR use the plain errors=text form, with no
     * bracketed field.
     */
    USER_DOES_NOT_EXIST_ERROR(
        errorType = ErrorType.USER_DOES_NOT_EXIST_ERROR,
        message = "errors=User does not exist",
        displayMessage = "User does not exist"
    ),
    EMAIL_ADDRESS_INVALID(
        errorType = ErrorType.EMAIL_ADDRESS_INVALID,
        message = "errors[user_email][]=is invalid_=_",
        displayMessage = "is invalid"
    ),
    USER_IS_NOT_BUSINESS_OWNER_ERROR(
        errorType = ErrorType.USER_IS_NOT_BUSINESS_OWNER_ERROR,
        message = "errors=User is not business owner",
        displayMessage = "User is not business owner"
    ),
    UNAUTHORIZED_ERROR(
        errorType = ErrorType.UNAUTHORIZED_ERROR,
        message = "errors[system][]=Unauthorised!",
        displayMessage = "Unauthorised",
    );

    companion object {
        const val errorGroup = "AuthError"
    }
}
