package trends

import com.zenvonor.accounting.overview.card.graph.trends.Period

/**
 * The axis labels of the trends graph: month names for a year, week labels for a month, day
 * labels for a week; [period] says which set the graph shows.
 */
class PeriodLabels(@JvmField val monthLabels: FontStream, @JvmField val weekLabels: FontStream, @JvmField val dayLabels: FontStream) {

    @JvmField
    var period: Period = Period.WEEK
}
