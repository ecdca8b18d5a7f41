/*
 * Receives the built sections and linked documents for one artifact, so they can be displayed.
 */
package app.paymentsections

import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.entities.ArtifactPath

interface PaymentSectionsView {
  fun showSections(artifactPath: ArtifactPath,
                     sections: List<PaymentSectionData>,
                     linkedDocuments: List<Document>)
}
