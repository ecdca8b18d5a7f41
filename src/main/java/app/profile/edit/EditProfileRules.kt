package app.profile.edit

/**
 * Characters the profile's name fields accept while typing: letters (accented Latin ones too),
 * digits, white space and the punctuation names and company names use.
 */
object EditProfileRules {
    @JvmField
    val allowedCharacters = Regex("[a-zA-Z0-9'.@!&*()+,\\s\\-\u00aa\u00b5\u00c0-\u017f\u0192]*")
}
