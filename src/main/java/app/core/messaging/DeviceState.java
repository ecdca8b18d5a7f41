/*
 * Loads the fresh-install and test-device flags once at construction; reading them also stores
 * their defaults on first run.
 */
package app.core.messaging;

public class DeviceState {

  public final BooleanPrefs prefs;
  public boolean freshInstall;
  public int launchCount = 0;
  public boolean testDevice;

  public DeviceState(BooleanPrefs prefs) {
    this.prefs = prefs;
    this.freshInstall = prefs.getBoolean("fresh_install", true);
    this.testDevice = prefs.getBoolean("test_device", false);
  }
}
