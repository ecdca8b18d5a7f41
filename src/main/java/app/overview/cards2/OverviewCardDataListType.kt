/*
 * Gson type token for reading a JSON array into a list of OverviewCardData.
 */
package app.overview.cards2

import com.google.gson.reflect.TypeToken

class OverviewCardDataListType : TypeToken<List<OverviewCardData>>()
