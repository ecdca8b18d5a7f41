/*
 * Lists the four card kinds, each tied to a fixed string key.
 */
package com.zenvonor.accounting.overview.card.ftu

enum class FtuCardType(val key: String) {
    WELCOME_CARD("welcome_to_accounting_card"),

    CAPTURE_DOCUMENTS_CARD("capture_your_documents_card"),

    CONTROL_CASHFLOW_CARD("control_your_cashflow_card"),

    COMPARE_FEATURES_CARD("compare_features_card");
}
