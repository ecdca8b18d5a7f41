/*
 * Routes a settings menu event to one action, chosen by an int type fixed when the handler is
 * built, as an RxJava Action1 callback. On each call it reads the owner fragment's current
 * listener and invokes the SettingsListener method matching the type, so a listener set or cleared
 * after subscription is picked up. Type 7 instead shows a sign-out confirmation dialog, and only
 * type 0 reaches onSignOut directly. Each instance holds one owner and one type, and neither
 * changes afterwards.
 */
package app.settingspage;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zenvonor.accounting.R;

import rx.functions.Action1;
import app.util2.UiUtilsKt;

/**
 * Forwards a settings menu action, chosen by type, to the fragment's listener.
 */
public final class MenuActionHandler implements Action1<Object> {
    /**
     * Selects the branch taken in call: values 0 to 8 map to specific actions, while any other
     * value, negatives included, falls to the default branch.
     */
    public final int type;
    // referenced objects
    public final SettingsFragment owner;

    /**
     * Every type keeps the same owner; the type only selects the action in b.
     */
    public MenuActionHandler(final SettingsFragment owner, final int type) {
        this.type = type;
        // Every case, default included, assigns the same owner, so the final field is set whatever
        // type is passed.
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            default:
                this.owner = owner;
                break;
        }
    }

    @Override
    public final void call(final Object o) {
        // The emitted object o is never read, so a given handler performs the same action for
        // every emission.
        switch (type) {
            case 0: {
                // The listener is read at call time rather than cached in the constructor, so the
                // current value on the owner is used.
                final SettingsFragment owner = this.owner;
                // A missing listener makes the action a silent no-op rather than an error.
                SettingsFragment.SettingsListener settingsListener = owner.listener;
                if (settingsListener != null) {
                    // This is the only branch that signs out without first asking the user.
                    settingsListener.onSignOut();
                }
                break;
            }
            case 1: {
                final SettingsFragment owner = this.owner;
                SettingsFragment.SettingsListener settingsListener = owner.listener;
                if (settingsListener != null) {
                    settingsListener.onOpenSyncStatus();
                }
                break;
            }
            case 2: {
                final SettingsFragment owner = this.owner;
                SettingsFragment.SettingsListener settingsListener = owner.listener;
                if (settingsListener != null) {
                    settingsListener.onOpenProfile();
                }
                break;
            }
            case 3: {
                final SettingsFragment owner = this.owner;
                SettingsFragment.SettingsListener settingsListener = owner.listener;
                if (settingsListener != null) {
                    settingsListener.onOpenTermsLegal();
                }
                break;
            }
            case 4: {
                final SettingsFragment owner = this.owner;
                SettingsFragment.SettingsListener settingsListener = owner.listener;
                if (settingsListener != null) {
                    settingsListener.onOpenAccounts();
                }
                break;
            }
            case 5: {
                final SettingsFragment owner = this.owner;
                SettingsFragment.SettingsListener settingsListener = owner.listener;
                if (settingsListener != null) {
                    settingsListener.onOpenInvoices();
                }
                break;
            }
            case 6: {
                final SettingsFragment owner = this.owner;
                SettingsFragment.SettingsListener settingsListener = owner.listener;
                if (settingsListener != null) {
                    settingsListener.onOpenTaxes();
                }
                break;
            }
            case 7: {
                // Type 7 does not call the listener directly; it asks for confirmation first under
                // the "confirm_sign_out" tag.
                final Fragment owner = this.owner;
                Context context = owner.getContext();
                // getContext() returns null when the fragment is not attached, in which case no dialog is
                // shown.
                if (context != null) {
                    // The title and message are resolved from the owner's string resources at the
                    // moment of the click; the button labels are passed as resource ids, and the
                    // trailing true and null are passed through unchanged.
                    UiUtilsKt.showConfirmDialog(context, "confirm_sign_out", owner.getString(R.string.menu_sign_out), owner.getString(R.string.message_are_you_sure_you_want_to_sign_out), R.string.ok, R.string.cancel, true, null);
                }
                break;
            }
            case 8: {
                final SettingsFragment owner = this.owner;
                SettingsFragment.SettingsListener settingsListener = owner.listener;
                if (settingsListener != null) {
                    settingsListener.onOpenBusiness();
                }
                break;
            }
            // Any type other than 0 to 8 opens the debug screen.
            default: {
                // For example, type 9 or type -1 both end up here and call onOpenDebug.
                final SettingsFragment owner = this.owner;
                SettingsFragment.SettingsListener settingsListener = owner.listener;
                if (settingsListener != null) {
                    settingsListener.onOpenDebug();
                }
                break;
            }
        }
    }
}
