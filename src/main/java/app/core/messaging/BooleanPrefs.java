/*
 * Reads and writes boolean flags in a private SharedPreferences file, storing a key's default the
 * first time that key is read.
 */
package app.core.messaging;

import android.app.Application;
import android.content.SharedPreferences;

import platform.AppInstance;

public class BooleanPrefs {

  public final AppInstance firebaseApp;

  public BooleanPrefs(AppInstance firebaseApp) {
    this.firebaseApp = firebaseApp;
  }

  /**
   * A missing key is written with dflt before it is returned, so later reads give that stored
   * value even when a different default is passed; the context must be an Application or the cast
   * throws.
   */
  public boolean getBoolean(String key, boolean dflt) {
    firebaseApp.ensureActive();
    SharedPreferences values =
        ((Application) firebaseApp.context)
            .getSharedPreferences("com.google.firebase.inappmessaging", 0);
    if (values.contains(key)) {
      return values.getBoolean(key, dflt);
    } else {
      putBoolean(key, dflt);
      return dflt;
    }
  }

  public void putBoolean(String key, boolean val) {
    firebaseApp.ensureActive();
    SharedPreferences.Editor editor =
        ((Application) firebaseApp.context)
            .getSharedPreferences("com.google.firebase.inappmessaging", 0)
            .edit();
    editor.putBoolean(key, val);
    // apply updates the in-memory preferences at once and writes to disk in the background.
    editor.apply();
  }
}
