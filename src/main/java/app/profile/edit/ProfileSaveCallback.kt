/*
 * Receives ProfileEditPresenter save events: started, completed with result and error, or no
 * changes.
 */
package app.profile.edit

import accounting.sync.ApiError
import com.zenvonor.accounting.entities.Dto

interface ProfileSaveCallback {
    fun onSaveStarted()
    fun onSaveComplete(dto: Dto?, error: ApiError)
    fun onNoChanges()
}
