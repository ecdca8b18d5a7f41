/*
 * One card's id, sort order and visibility, stored as JSON by Gson.
 */
package app.overview.cards2

data class OverviewCardData(
    val id: String,
    val order: Int,
    val visible: Boolean
)
