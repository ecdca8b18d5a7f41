/*
 * Holds the tax rate id passed to a screen, read from a Bundle or Intent and written back beside
 * the inherited mode. Both writers store the mode as its enum ordinal, so whoever reads it must
 * map the number back by enum position.
 */
package app.tax.model;

import android.content.Intent;
import android.os.Bundle;

import app.attachment.ScreenArgs;

public final class TaxRateArguments extends ScreenArgs {

    public final String taxRateId;

    /**
     * The id is null when the key is absent from the source.
     */
    public TaxRateArguments(Bundle args) {
        super(args);
        this.taxRateId = args.getString("arg_tax_rate_id");
    }

    public TaxRateArguments(Intent intent) {
        super(intent);
        this.taxRateId = intent.getStringExtra("arg_tax_rate_id");
    }

    @Override
    public Bundle writeToBundle(final Bundle args) {
        args.putInt("489tuibriuu", this.mode.ordinal());
        args.putString("arg_tax_rate_id", this.taxRateId);
        return args;
    }

    @Override
    public Intent writeToIntent(final Intent intent) {
        intent.putExtra("489tuibriuu", this.mode.ordinal());
        intent.putExtra("arg_tax_rate_id", this.taxRateId);
        return intent;
    }
}
