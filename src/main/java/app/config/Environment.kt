/*
 * Deployment environments, each carrying a code string; isQa is true only for QA.
 */
package app.config

enum class Environment(val code: String) {
    PRODUCTION("SO_LIVE"),
    PRE_PROD("SO_PREPROD"),
    QA("SO_QA");

    val isQa: Boolean get() = this == QA
}
