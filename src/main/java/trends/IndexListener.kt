/*
 * Callback contract that receives a new integer index; TrendsSingleGraphView implements it.
 */
package trends

interface IndexListener {
    fun onIndexChanged(index: Int)
}
