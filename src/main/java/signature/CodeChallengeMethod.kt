/*
 * Pairs each code challenge method with the exact string kept in value.
 */
package signature

enum class CodeChallengeMethod(val value: String) {
    SHA256("S256"),
    PLAIN("plain");
}
