package profile.detail;

import android.content.Intent;

import app.attachment.TaldaLixListener;

/**
 * Passes the intent unchanged to TaldaLixListener and adds no state of its own.
 */
public class ProfileDetailArgs extends TaldaLixListener {

    public ProfileDetailArgs(Intent args) {

        super(args);
    }
}
