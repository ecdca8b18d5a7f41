/*
 * Wraps a list row view so it can be used as a RecyclerView holder.
 */
package app.listitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ListItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
