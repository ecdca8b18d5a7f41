package trends

/**
 * Labels the weeks of a month with the prefix and the week's number, from 1: "W1", "W2"...
 */
class WeekPrefixLabel(private val prefix: String, categoryId: String?) : FontStream(prefix, categoryId) {

    override fun getLabel(monthOfYear: Int): String {
        return prefix + (monthOfYear + 1)
    }
}
