/*
 * Bundles the create-account screen's operations as replaceable function values, each defaulting
 * to the matching CreateAccountHandler function. Every setter and dismiss function takes the
 * current ScreenState and returns a new one. save and delete are suspend functions, and init and
 * save also receive the calculated set held here.
 */
package account.create

import app.ui.listeners.ScreenSettings
import app.ui.listeners.ScreenState

/**
 * Since every parameter has a default, a caller can override one operation through named arguments
 * or copy while the others keep the handler's behaviour.
 */
data class CreateAccountLogic(
    val init: (CreateAccountCalculatedSet, ScreenSettings) -> ScreenState = CreateAccountHandler::init,
    val calculated: CreateAccountCalculatedSet = CreateAccountCalculatedSet(),
    val setName: (String, ScreenState) -> ScreenState = CreateAccountHandler::setName,
    val setNumber: (String, ScreenState) -> ScreenState = CreateAccountHandler::setNumber,
    val setBic: (String, ScreenState) -> ScreenState = CreateAccountHandler::setBic,
    val setIban: (String, ScreenState) -> ScreenState = CreateAccountHandler::setIban,
    val setActive: (Boolean, ScreenState) -> ScreenState = CreateAccountHandler::setActive,
    val setDefault: (Boolean, ScreenState) -> ScreenState = CreateAccountHandler::setDefault,
    val save: suspend (CreateAccountCalculatedSet, ScreenState, ScreenSettings) -> ScreenState = CreateAccountHandler::save,
    val delete: suspend (ScreenState, ScreenSettings) -> ScreenState = CreateAccountHandler::delete,
    val dismissUploadError: (ScreenState) -> ScreenState = CreateAccountHandler::dismissUploadError,
    val dismissDeleteError: (ScreenState) -> ScreenState = CreateAccountHandler::dismissDeleteError,
    val dismissShowConfirmActive: (Boolean, ScreenState) -> ScreenState = CreateAccountHandler::dismissShowConfirmActive,
)
