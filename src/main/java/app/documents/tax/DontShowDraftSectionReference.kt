/*
 * Ignores the resources and always answers false.
 */
package app.documents.tax

import app.breakdown.DocumentResources

class DontShowDraftSectionReference : (DocumentResources) -> Boolean {
    override fun invoke(p1: DocumentResources): Boolean {
        return false
    }
}
