/*
 * Holds a transaction row view for a RecyclerView, adding nothing beyond the base holder.
 */
package app.transactions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TransactionViewHolder extends RecyclerView.ViewHolder {

    public TransactionViewHolder(View itemView) {
        super(itemView);
    }
}
