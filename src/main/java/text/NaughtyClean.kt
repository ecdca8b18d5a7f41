package text

/**
 * A value read from the phone's contacts, cleaned for the app's fields: control and invisible
 * format characters (line breaks, zero-width marks, direction overrides) are dropped, and the
 * ends trimmed.
 */
fun String.naughtyClean(): String =
    filterNot { Character.isISOControl(it) || Character.getType(it) == Character.FORMAT.toInt() }.trim()
