/*
 * Wraps a SectionHeaderView so a RecyclerView adapter can hold it as a row.
 */
package datedsections

import androidx.recyclerview.widget.RecyclerView

class SectionHeaderViewHolder(view: SectionHeaderView) : RecyclerView.ViewHolder(view)
