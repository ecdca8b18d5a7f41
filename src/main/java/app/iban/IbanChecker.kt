package app.iban

import java.math.BigInteger

/**
 * Checks an IBAN as written in electronic form (no spaces): two letters of country, two check
 * digits, then 11 to 30 letters or digits (15 to 34 characters in all), and the ISO 7064
 * mod-97 check: with the first four characters moved to the end and each letter read as a
 * number (A = 10 ... Z = 35), the whole number leaves 1 when divided by 97.
 */
object IbanChecker {
    private val FORMAT = Regex("^[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}$")
    private val NINETY_SEVEN = BigInteger.valueOf(97)

    /** Returns normally for a valid IBAN; throws IllegalArgumentException for any other text. */
    @JvmStatic
    fun check(iban: String) {
        require(FORMAT.matches(iban)) { "Not an IBAN: wrong format" }
        val rearranged = iban.substring(4) + iban.substring(0, 4)
        val digits = buildString { rearranged.forEach { append(Character.getNumericValue(it)) } }
        require(BigInteger(digits).mod(NINETY_SEVEN) == BigInteger.ONE) { "Not an IBAN: wrong check digits" }
    }
}
