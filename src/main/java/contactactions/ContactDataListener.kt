package contactactions

/** What a tap on a shown contact detail asks for. */
enum class ContactActionType {
    CALL_TO_PHONE,
    SEND_EMAIL
}

/**
 * Receives the contact actions of the profile screens: calling or emailing a shown detail, and
 * sharing the profile as a vCard.
 */
interface ContactDataListener {
    fun onContactAction(data: String, action: ContactActionType)

    fun onShareVCard(vCard: String)
}
