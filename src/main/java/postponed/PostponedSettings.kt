package postponed

import java.io.Serializable

/**
 * The postponed-VAT flags a document's tax lookup needs; carried in DocumentData, so Serializable.
 */
data class PostponedSettings(
    val zeroDocument: Boolean,
    val enterAmountsExVAT: Boolean,
    val hasPostponedVATAccounting: Boolean
) : Serializable
