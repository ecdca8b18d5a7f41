package profile.detail;

import android.content.Intent;

import app.attachment.ScreenArgs;

/**
 * Passes the intent unchanged to ScreenArgs and adds no state of its own.
 */
public class ProfileDetailArgs extends ScreenArgs {

    public ProfileDetailArgs(Intent args) {

        super(args);
    }
}
