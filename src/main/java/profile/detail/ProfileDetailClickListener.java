/*
 * Handles clicks on ProfileDetailView sections, with the id given at construction choosing the
 * action. User, business and listeners are read from the view at click time, not at construction.
 * Each action ends with no effect when an object it needs is null.
 */
package profile.detail;

import android.view.View;

import userformat.UserFormatKt;

import contactactions.ContactActionType;
import contactactions.ContactDataListener;

import com.zenvonor.accounting.contacts.entities.Address;
import com.zenvonor.accounting.contacts.entities.AddressKtKt;
import com.zenvonor.accounting.profile.entities.Business;
import com.zenvonor.accounting.profile.screens.details.ProfileDetailView;
import com.zenvonor.accounting.user.entities.User;

import kotlin.jvm.internal.Intrinsics;

/**
 * Id 0 sends an email, 1 shares a vCard, 2 opens the subscription, and any other id opens the
 * business change (the ids ProfileDetailView gives its sections).
 */
public final class ProfileDetailClickListener implements View.OnClickListener {

    public final /* synthetic */ int $id$;
    public final ProfileDetailView view;

    public /* synthetic */ ProfileDetailClickListener(ProfileDetailView profileDetailView, int i) {
        this.$id$ = i;
        this.view = profileDetailView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$id$) {
            case 0:
                // Passes the user's email to contactDataListener as SEND_EMAIL only when user,
                // email and listener are all non-null.
                ProfileDetailView profileDetailView = this.view;
                int i = ProfileDetailView.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(profileDetailView, "this$0");
                User user = profileDetailView.user;
                if (user != null) {
                    String email = user.getEmail();
                    if (email != null) {
                        ContactDataListener contactDataListener = profileDetailView.contactDataListener;
                        if (contactDataListener != null) {
                            contactDataListener.onContactAction(email, ContactActionType.SEND_EMAIL);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ProfileDetailView profileDetailView2 = this.view;
                Intrinsics.checkNotNullParameter(profileDetailView2, "this$0");
                User user2 = profileDetailView2.user;
                // Each vCard field falls back to an empty string when its object or value is null,
                // so the text is always built.
                String str = "";
                String fullName;
                if (user2 == null || (fullName = UserFormatKt.fullName(user2)) == null) {
                    fullName = str;
                }
                String displayAddress;
                Address address;
                Business business = profileDetailView2.business;
                if (business == null || (address = business.getAddress()) == null
                        || (displayAddress = AddressKtKt.getDisplayAddress(address, profileDetailView2.getResources())) == null) {
                    displayAddress = str;
                }
                String mobile;
                Business business2 = profileDetailView2.business;
                if (business2 == null || (mobile = business2.getMobile()) == null) {
                    mobile = str;
                }
                String telephone;
                Business business3 = profileDetailView2.business;
                if (business3 == null || (telephone = business3.getTelephone()) == null) {
                    telephone = str;
                }
                String email2;
                User user3 = profileDetailView2.user;
                if (user3 == null || (email2 = user3.getEmail()) == null) {
                    email2 = str;
                }
                String name;
                Business business4 = profileDetailView2.business;
                if (business4 == null || (name = business4.getName()) == null) {
                    name = str;
                }
                // Builds vCard 2.1 text with one field per line: N, FN and TITLE always carry the
                // full name, while ADR, ORG, TEL;WORK from mobile, TEL;HOME from telephone and
                // EMAIL appear only when non-empty, and END:VCARD has no trailing newline.
                // Example: full name F, email e and no business give BEGIN, VERSION, N:;F, FN:F,
                // TITLE:F, EMAIL;PREF;INTERNET:e, END.
                String vcard = "BEGIN:VCARD\n" + "VERSION:2.1\n" + "N:;" + fullName + '\n' + "FN:" + fullName + '\n' + "TITLE:" + fullName + '\n' + (!displayAddress.isEmpty() ? "ADR;WORK:;;" + displayAddress + ";;;;\n" : str) + (!name.isEmpty() ? "ORG: " + name + '\n' : str) + (!mobile.isEmpty() ? "TEL;WORK:" + mobile + '\n' : str) + (!telephone.isEmpty() ? "TEL;HOME:" + telephone + '\n' : str) + (!email2.isEmpty() ? "EMAIL;PREF;INTERNET:" + email2 + '\n' : str) + "END:VCARD";
                Intrinsics.checkNotNullExpressionValue(vcard, "vcard.toString()");
                ContactDataListener contactDataListener2 = profileDetailView2.contactDataListener;
                // Without a contactDataListener the built text is dropped.
                if (contactDataListener2 != null) {
                    contactDataListener2.onShareVCard(vcard);
                    return;
                }
                return;
            case 2:
                ProfileDetailView profileDetailView3 = this.view;
                Intrinsics.checkNotNullParameter(profileDetailView3, "this$0");
                // Id 2 calls onShareRequested on the navigation listener.
                ProfileDetailView.ProfileNavigationListener profileNavigationListener = profileDetailView3.navigationListener;
                if (profileNavigationListener != null) {
                    profileNavigationListener.onShareRequested();
                    return;
                }
                return;
            default:
                ProfileDetailView profileDetailView4 = this.view;
                Intrinsics.checkNotNullParameter(profileDetailView4, "this$0");
                // Every id other than 0, 1 and 2 calls onEditRequested.
                ProfileDetailView.ProfileNavigationListener profileNavigationListener2 = profileDetailView4.navigationListener;
                if (profileNavigationListener2 != null) {
                    profileNavigationListener2.onEditRequested();
                    return;
                }
                return;
        }
    }
}
