/*
 * Carries reveal x and y coordinates between screens. toIntent writes them beside the mode
 * ordinal, and both constructors read them from an Intent or a saved Bundle, defaulting each to 0
 * when absent.
 */
package app.contacts.view;

import android.content.Intent;
import android.os.Bundle;

import app.attachment.ScreenArgs;

public class RevealArgs extends ScreenArgs {

    public final int revealX;
    public final int revealY;

    public RevealArgs(Intent intent) {
        super(intent);
        revealX = intent.getIntExtra("revealX", 0);
        revealY = intent.getIntExtra("revealY", 0);
    }

    @Override
    public Intent toIntent(Intent intent) {
        intent.putExtra("489tuibriuu", mode.ordinal());
        intent.putExtra("revealX", revealX);
        intent.putExtra("revealY", revealY);
        return intent;
    }

    public RevealArgs(Bundle savedInstanceState) {
        super(savedInstanceState);
        revealX = savedInstanceState.getInt("revealX", 0);
        revealY = savedInstanceState.getInt("revealY", 0);
    }
}
