/*
 * Screen arguments for the transaction filter: a filter type plus optional ledger-account and
 * account ids. They are read from an Intent, a Bundle or explicit values and written back to
 * either container under the same keys.
 */
package app.filter;

import android.content.Intent;
import android.os.Bundle;

import app.attachment.ScreenArgs;
import com.zenvonor.accounting.transactions.screens.filter.TransactionFilterType;

public final class FilterArgs extends ScreenArgs    {

	public final TransactionFilterType filterType;
	public final String ledgerAccountId;
	public final String accountId;
	
	public FilterArgs(Intent value) {
		super(value);
	    // The type index is clamped into the enum's range, so a missing or bad extra never throws;
	    // with three constants, 7 becomes 2 and -1 becomes 0. Absent string extras give null.
	    this.filterType = TransactionFilterType.values()[Math.min(TransactionFilterType.values().length - 1, Math.max(0, value.getIntExtra("typeId", 0)))];
	    this.ledgerAccountId = value.getStringExtra("ledgerAccountId");
	    this.accountId = value.getStringExtra("accountId");
	}
	  
	public FilterArgs(ScreenArgs.ScreenType value, int typeId, String ledgerAccountId, String accountId) {
		super(value);
		this.filterType = TransactionFilterType.values()[Math.min(TransactionFilterType.values().length - 1, Math.max(0, typeId))];
		this.ledgerAccountId = ledgerAccountId;
		this.accountId = accountId;	
	}
	
	public FilterArgs(Bundle input) {
		super(input);
		this.filterType = TransactionFilterType.values()[Math.min(TransactionFilterType.values().length - 1, Math.max(0, input.getInt("typeId", 0)))];
		this.ledgerAccountId = input.getString("ledgerAccountId");
		this.accountId = input.getString("accountId");
		   
	}

	@Override
	public Bundle writeToBundle(Bundle output) {
		// Stores the mode ordinal next to the filter fields. Because the enums are saved by
		// ordinal, their constant order must stay stable.
		output.putInt("489tuibriuu", this.mode.ordinal());
		output.putInt("typeId", this.filterType.ordinal());
		output.putString("ledgerAccountId", this.ledgerAccountId);
		output.putString("accountId", this.accountId);
		return output;
	}

	@Override
	public Intent writeToIntent(Intent output) {
		output.putExtra("489tuibriuu", this.mode.ordinal());
		output.putExtra("typeId", this.filterType.ordinal());
		output.putExtra("ledgerAccountId", this.ledgerAccountId);
		output.putExtra("accountId", this.accountId);
		return output;
		
	}
    
	
    
   
}
