/*
 * Handles every click on the name-entry sign-up screen, with the constructor's action code
 * choosing the behaviour: 0 goes back, 1 and 2 log an analytics event and open the privacy policy
 * or terms document from a string-resource URL, 3 asks the activity to update the terms state, and
 * any other code runs the continue step. The continue step reads the business name, first name,
 * surname and email fields through the activity's view binding, trims each one and validates all
 * four together. On success it writes the values into the activity's sign-up parameters and starts
 * the password-creation screen with them. On failure it marks the first empty field, or the email
 * field, with an error. All state lives on the activity: its binding, signUpParams and countryCode
 * must be set before a continue click, or a Kotlin UninitializedPropertyAccessException naming the
 * missing property is thrown.
 */
package app.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.zenvonor.accounting.databinding.ActivityEnterNameBinding;
import app.util2.UiUtilsKt;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.country.entities.Country;
import com.zenvonor.accounting.onboarding.screens.firststeps.activity.CreatePwdActivity;
import com.zenvonor.accounting.onboarding.screens.firststeps.activity.EnterNameActivity;

import kotlin.jvm.internal.Intrinsics;

import signup.SignUpParams;

/**
 * One instance is attached per clickable view, and its action code stays fixed for the life of the
 * listener, so a single class can serve the whole screen.
 */
public final class EnterNameClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick: 0 to 3 pick the back, privacy, terms and terms-state
     * actions, and any other value, negative ones included, picks continue.
     */
    public final int action;
    public final EnterNameActivity activity;

    public EnterNameClickListener(EnterNameActivity enterNameActivity, int action) {
        this.action = action;
        this.activity = enterNameActivity;
    }

    /**
     * Each branch calls back into the activity instead of keeping state here, so the listener
     * reflects whatever the activity holds at click time.
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                EnterNameActivity enterNameActivity = this.activity;
                int i = EnterNameActivity.ZERO;
                Intrinsics.checkNotNullParameter(enterNameActivity, "this$0");
                // Delegates to the activity's back handling, which behaves the same as the system
                // back button.
                enterNameActivity.onBackPressed();
                return;
            }
            case 1: {
                EnterNameActivity enterNameActivity = this.activity;
                int i = EnterNameActivity.ZERO;
                Intrinsics.checkNotNullParameter(enterNameActivity, "this$0");
                // The analytics event is logged before the document opens, so it is recorded even
                // if opening the document fails.
                enterNameActivity.getAnalytics().onSignUpPrivacyPolicyOpened();
                // The URL comes from string resources, so each locale's resources can point at a
                // different document.
                String url = enterNameActivity.getResources().getString(R.string.privacy_policy_url);
                Intrinsics.checkNotNullExpressionValue(url, "resources.getString(R.string.privacy_policy_url)");
                // The first argument is a string resource id passed along with the URL; the second
                // branch passes its own pair the same way.
                enterNameActivity.openPdf(R.string.sign_up_privacy_policy, url);
                return;
            }
            case 2: {
                EnterNameActivity enterNameActivity = this.activity;
                int i = EnterNameActivity.ZERO;
                Intrinsics.checkNotNullParameter(enterNameActivity, "this$0");
                enterNameActivity.getAnalytics().onSignUpTermsAndConditions();
                String url = enterNameActivity.getResources().getString(R.string.terms_and_conditions_url);
                Intrinsics.checkNotNullExpressionValue(url, "resources.getString(R.st\u2026terms_and_conditions_url)");
                enterNameActivity.openPdf(R.string.terms_and_conditions, url);
                return;
            }
            case 3: {
                EnterNameActivity enterNameActivity = this.activity;
                int i = EnterNameActivity.ZERO;
                Intrinsics.checkNotNullParameter(enterNameActivity, "this$0");
                // Only delegates; any toggling or enabling of the continue control is done inside
                // the activity.
                enterNameActivity.updateTermsState();
                return;
            }
            default:
                EnterNameActivity enterNameActivity = this.activity;
                int i = EnterNameActivity.ZERO;
                Intrinsics.checkNotNullParameter(enterNameActivity, "this$0");
                // The binding is re-read from the activity before every field access instead of
                // being cached, and a null value at any point ends the click with the
                // uninitialized-property exception below.
                ActivityEnterNameBinding businessNameBinding = enterNameActivity.binding;
                if (businessNameBinding != null) {
                    // Trim leading and trailing characters <= ' ' from each field
                    String businessNameInput = ((EditText) businessNameBinding.businessName).getText().toString();
                    // Two-pointer trim: the start index moves right past characters at or below
                    // the space code, then the end index moves left, so "  Ann " (length 6) ends
                    // with start 2 and end 4 and yields "Ann".
                    int businessNameEnd = businessNameInput.length() - 1;
                    int businessNameStart = 0;
                    boolean businessNameStartFound = false;
                    while (businessNameStart <= businessNameEnd) {
                        // Compares against 32, the space character, so tabs, newlines and other
                        // control characters count as blank, the same rule String.trim uses.
                        boolean isBlank = Intrinsics.compare(businessNameInput.charAt(!businessNameStartFound ? businessNameStart : businessNameEnd), 32) <= 0;
                        if (!businessNameStartFound) {
                            if (!isBlank) {
                                businessNameStartFound = true;
                            } else {
                                businessNameStart++;
                            }
                        } else if (!isBlank) {
                            break;
                        } else {
                            businessNameEnd--;
                        }
                    }
                    // For an all-blank or empty input the start index runs past the end (for "   "
                    // start becomes 3 and end stays 2), so subSequence(3, 3) returns an empty
                    // string instead of throwing.
                    String businessName = businessNameInput.subSequence(businessNameStart, businessNameEnd + 1).toString();
                    ActivityEnterNameBinding firstNameBinding = enterNameActivity.binding;
                    if (firstNameBinding != null) {
                        String firstNameInput = ((EditText) firstNameBinding.firstName).getText().toString();
                        int firstNameEnd = firstNameInput.length() - 1;
                        int firstNameStart = 0;
                        boolean firstNameStartFound = false;
                        while (firstNameStart <= firstNameEnd) {
                            boolean isBlank = Intrinsics.compare(firstNameInput.charAt(!firstNameStartFound ? firstNameStart : firstNameEnd), 32) <= 0;
                            if (!firstNameStartFound) {
                                if (!isBlank) {
                                    firstNameStartFound = true;
                                } else {
                                    firstNameStart++;
                                }
                            } else if (!isBlank) {
                                break;
                            } else {
                                firstNameEnd--;
                            }
                        }
                        // Same trim as the business name, applied to the first-name field.
                        String firstName = firstNameInput.subSequence(firstNameStart, firstNameEnd + 1).toString();
                        ActivityEnterNameBinding surnameBinding = enterNameActivity.binding;
                        if (surnameBinding != null) {
                            String surnameInput = ((EditText) surnameBinding.surname).getText().toString();
                            int surnameEnd = surnameInput.length() - 1;
                            int surnameStart = 0;
                            boolean surnameStartFound = false;
                            while (surnameStart <= surnameEnd) {
                                boolean isBlank = Intrinsics.compare(surnameInput.charAt(!surnameStartFound ? surnameStart : surnameEnd), 32) <= 0;
                                if (!surnameStartFound) {
                                    if (!isBlank) {
                                        surnameStartFound = true;
                                    } else {
                                        surnameStart++;
                                    }
                                } else if (!isBlank) {
                                    break;
                                } else {
                                    surnameEnd--;
                                }
                            }
                            // Same trim, applied to the surname field.
                            String surname = surnameInput.subSequence(surnameStart, surnameEnd + 1).toString();
                            ActivityEnterNameBinding emailBinding = enterNameActivity.binding;
                            if (emailBinding != null) {
                                String emailInput = ((EditText) emailBinding.emailAddress).getText().toString();
                                int emailEnd = emailInput.length() - 1;
                                int emailStart = 0;
                                boolean emailStartFound = false;
                                while (emailStart <= emailEnd) {
                                    boolean isBlank = Intrinsics.compare(emailInput.charAt(!emailStartFound ? emailStart : emailEnd), 32) <= 0;
                                    if (!emailStartFound) {
                                        if (!isBlank) {
                                            emailStartFound = true;
                                        } else {
                                            emailStart++;
                                        }
                                    } else if (!isBlank) {
                                        break;
                                    } else {
                                        emailEnd--;
                                    }
                                }
                                // The email is trimmed before matching, so surrounding spaces do
                                // not make an otherwise valid address fail the pattern.
                                String email = emailInput.subSequence(emailStart, emailEnd + 1).toString();
                                // Valid only if all three trimmed names are non-empty and the
                                // trimmed email is non-empty and fully matches the platform email
                                // pattern; an empty name short-circuits to false before the email
                                // is checked.
                                boolean isValid = (!(businessName.length() > 0) || !(firstName.length() > 0) || !(surname.length() > 0)) ? false : !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
                                if (isValid) {
                                    // The parameters are written only when validation passes, so a
                                    // failed click leaves any earlier values untouched.
                                    SignUpParams signUpParams = enterNameActivity.signUpParams;
                                    if (signUpParams != null) {
                                        // The provider is overwritten with a fixed string on every
                                        // valid continue, whatever value the activity set earlier.
                                        signUpParams.provider = "sageid";
                                        Country.Code code = enterNameActivity.countryCode;
                                        if (code != null) {
                                            // The business country is stored as the name() of the
                                            // activity's country code, so countryCode must be set
                                            // before continue.
                                            String name = code.name();
                                            Intrinsics.checkNotNullParameter(name, "<set-?>");
                                            signUpParams.businessCountry = name;
                                            // The field is read again after setting provider and
                                            // country, and it must still be non-null for the name
                                            // and email values to be stored.
                                            SignUpParams updatedParams = enterNameActivity.signUpParams;
                                            if (updatedParams != null) {
                                                updatedParams.businessName = businessName;
                                                updatedParams.userFirstName = firstName;
                                                updatedParams.userLastName = surname;
                                                updatedParams.userEmail = email;
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("signUpParams");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("countryCode");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("signUpParams");
                                        throw null;
                                    }
                                }
                                // Checked a second time because the block above only fills in the
                                // parameters; this block moves on to the next screen and returns,
                                // so the error checks below run only for invalid input.
                                if (isValid) {
                                    enterNameActivity.getAnalytics().logEnterNameContinueClicked();
                                    // The analytics event is logged before navigation, and it is
                                    // logged only for input that passed validation.
                                    SignUpParams paramsToSend = enterNameActivity.signUpParams;
                                    if (paramsToSend != null) {
                                        Intent intent = new Intent(enterNameActivity, CreatePwdActivity.class);
                                        Bundle bundle = new Bundle();
                                        // The parameters travel as a Parcelable under the key
                                        // "signup_params", which the password-creation screen must
                                        // read with the same key.
                                        bundle.putParcelable("signup_params", paramsToSend);
                                        intent.putExtras(bundle);
                                        enterNameActivity.startActivity(intent);
                                        // Called straight after startActivity so the
                                        // slide-in-from-right animation applies to this transition
                                        // instead of the default one.
                                        enterNameActivity.overridePendingTransition(R.anim.page_slide_from_right, R.anim.page_slide_to_left);
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("signUpParams");
                                    throw null;
                                }
                                // Errors are shown in field order, business name, first name,
                                // surname, then email, and each branch returns, so only the first
                                // failing field is marked on a click.
                                ActivityEnterNameBinding businessNameCheckBinding = enterNameActivity.binding;
                                if (businessNameCheckBinding != null) {
                                    CharSequence businessNameText = ((EditText) businessNameCheckBinding.businessName).getText();
                                    // These checks use the raw, untrimmed text, so a field holding
                                    // only spaces counts as filled here.
                                    if (businessNameText == null || businessNameText.length() == 0) {
                                        ActivityEnterNameBinding businessNameErrorBinding = enterNameActivity.binding;
                                        if (businessNameErrorBinding != null) {
                                            EditText businessNameField = (EditText) businessNameErrorBinding.businessName;
                                            Intrinsics.checkNotNullExpressionValue(businessNameField, "binding.businessName");
                                            // Marks the field with the shared "field is required"
                                            // message through the common UI helper.
                                            UiUtilsKt.showFieldError(businessNameField, enterNameActivity, R.string.field_is_required);
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ActivityEnterNameBinding firstNameCheckBinding = enterNameActivity.binding;
                                    if (firstNameCheckBinding != null) {
                                        CharSequence firstNameText = ((EditText) firstNameCheckBinding.firstName).getText();
                                        if (firstNameText == null || firstNameText.length() == 0) {
                                            ActivityEnterNameBinding firstNameErrorBinding = enterNameActivity.binding;
                                            if (firstNameErrorBinding != null) {
                                                EditText firstNameField = (EditText) firstNameErrorBinding.firstName;
                                                Intrinsics.checkNotNullExpressionValue(firstNameField, "binding.firstName");
                                                UiUtilsKt.showFieldError(firstNameField, enterNameActivity, R.string.field_is_required);
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ActivityEnterNameBinding surnameCheckBinding = enterNameActivity.binding;
                                        if (surnameCheckBinding != null) {
                                            CharSequence surnameText = ((EditText) surnameCheckBinding.surname).getText();
                                            if (surnameText == null || surnameText.length() == 0) {
                                                ActivityEnterNameBinding surnameErrorBinding = enterNameActivity.binding;
                                                if (surnameErrorBinding != null) {
                                                    EditText surnameField = (EditText) surnameErrorBinding.surname;
                                                    Intrinsics.checkNotNullExpressionValue(surnameField, "binding.surname");
                                                    UiUtilsKt.showFieldError(surnameField, enterNameActivity, R.string.field_is_required);
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ActivityEnterNameBinding emailCheckBinding = enterNameActivity.binding;
                                            if (emailCheckBinding != null) {
                                                CharSequence emailText = ((EditText) emailCheckBinding.emailAddress).getText();
                                                // An empty email field gets the required message;
                                                // non-empty text reaches the invalid-email message
                                                // below.
                                                if (emailText == null || emailText.length() == 0) {
                                                    ActivityEnterNameBinding emailRequiredBinding = enterNameActivity.binding;
                                                    if (emailRequiredBinding != null) {
                                                        EditText emailField = (EditText) emailRequiredBinding.emailAddress;
                                                        Intrinsics.checkNotNullExpressionValue(emailField, "binding.emailAddress");
                                                        UiUtilsKt.showFieldError(emailField, enterNameActivity, R.string.field_is_required);
                                                        return;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                // Reached when every raw field has text but
                                                // validation still failed, and it always marks the
                                                // email field as invalid.
                                                ActivityEnterNameBinding emailInvalidBinding = enterNameActivity.binding;
                                                if (emailInvalidBinding != null) {
                                                    EditText invalidEmailField = (EditText) emailInvalidBinding.emailAddress;
                                                    Intrinsics.checkNotNullExpressionValue(invalidEmailField, "binding.emailAddress");
                                                    UiUtilsKt.showFieldError(invalidEmailField, enterNameActivity, R.string.field_email_invalid);
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reached only when the activity's binding is null at the first read in the
                // continue branch.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
