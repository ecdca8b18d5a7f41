/*
 * Three chart spans; GraphDrawable picks label sets by their ordinal order.
 */
package com.zenvonor.accounting.overview.card.graph.trends;

public enum Period {
    WEEK,
    MONTH,
    YEAR;

    private Period() {
    }
}
