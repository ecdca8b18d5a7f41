/*
 * Carries the fields of a sign-up request between Android components as a Parcelable and builds an
 * application/x-www-form-urlencoded body from them. writeToParcel and CREATOR move the same
 * fourteen values as strings in one fixed order, with the two enums stored by name.
 * toFormUrlEncoded picks a service name and country fields from the ordinals of AccountingEdition
 * and ProductPlan, so reordering those enums changes the form. equals and hashCode cover all
 * fourteen properties.
 */
package signup

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import app.analytics.DateFormatter
import app.config.ProductPlan
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.country.entities.Country
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

class SignUpParams(val service: AccountingEdition,
                   val countryCode: Country.Code,
                   var clientId: String?,
                   @JvmField var provider: String?,
                   var redirectUri: String?,
                   var scope: String?,
                   @JvmField var userFirstName: String?,
                   @JvmField var userLastName: String?,
                   @JvmField var userEmail: String?,
                   @JvmField var businessCountry: String,
                   @JvmField var businessName: String?,
                   var businessTelephone: String?,
                   var termsAndConditions: String?,
                   var referral: String?) : Parcelable {

    companion object {

        val TAG: String = SignUpParams::class.java.getSimpleName()

        @JvmField
        val CREATOR: Parcelable.Creator<SignUpParams> = object : Parcelable.Creator<SignUpParams> {

            override fun createFromParcel(source: Parcel): SignUpParams {
                return SignUpParams(
                        AccountingEdition.valueOf(source.readString()),
                        Country.Code.valueOf(source.readString()),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString())
            }

            override fun newArray(size: Int): Array<SignUpParams?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Writes key=value with only the value URL-encoded, then "&" unless this is the last pair. For
     * example, key "scope" with value "a b" adds "scope=a+b&".
     */
    internal fun appendParam(stringBuilder: StringBuilder, key: String, value: String?, isLastParam: Boolean) {
        stringBuilder.append(key).append("=")
        stringBuilder.append(URLEncoder.encode(value, "UTF-8"))
        if (!isLastParam) {
            stringBuilder.append("&")
        }
    }

    /**
     * Nests the key under signup_params with encoded brackets, but the key itself is not encoded.
     * For example, key "user_email" with value "x" and isLastParam false adds
     * "signup_params%5Buser_email%5D=x&".
     */
    private fun appendSignupParam(stringBuilder: StringBuilder, key: String, value: String?, isLastParam: Boolean) {
        val openSquareBracket = URLEncoder.encode("[", "UTF-8")
        val closeSquareBracket = URLEncoder.encode("]", "UTF-8")
        stringBuilder.append("signup_params").append(openSquareBracket)
                .append(key).append(closeSquareBracket).append("=")
        stringBuilder.append(URLEncoder.encode(value, "UTF-8"))
        if (!isLastParam) {
            stringBuilder.append("&")
        }
    }

    /**
     * Builds the body in a fixed order: service, the OAuth-style fields, the optional names and
     * email, then country and locale by plan, then business name, phone and terms. Terms goes last
     * with isLastParam true, so the body has no trailing "&". The result is never null, even
     * though the return type allows it.
     */
    @Throws(UnsupportedEncodingException::class)
    fun toFormUrlEncoded(productPlan: ProductPlan): String? {
        val stringBuilder = StringBuilder()
        // This is used only to check for Country.Code.CA in the service choice below.
        val businessCountryCode = Country.Code.fromString(businessCountry)
        val serviceName: String

        // Only ordinals 0 and 1 are handled, and any other edition throws. For example, with
        // ordinal 1 and fromString giving CA, service=accounts_extra; with another country,
        // productPlan.product is used.
        when (this.service.ordinal) {
            0 -> serviceName = productPlan.plan
            1 -> serviceName = if (businessCountryCode === Country.Code.CA) "accounts_extra" else productPlan.product
            else -> throw IllegalStateException("Unhandled service $service in service name lookup")
        }

        appendParam(stringBuilder, "service", serviceName, false)
        appendParam(stringBuilder, "client_id", clientId, false)
        appendParam(stringBuilder, "redirect_uri", redirectUri, false)
        appendParam(stringBuilder, "response_type", "code", false)
        appendParam(stringBuilder, "provider", provider, false)
        appendParam(stringBuilder, "scope", scope, false)
        // Null or empty names and email are left out of the form entirely.
        if (userFirstName != null && !userFirstName!!.isEmpty()) {
            appendSignupParam(stringBuilder, "user_first_name", userFirstName, false)
        }
        if (userLastName != null && !userLastName!!.isEmpty()) {
            appendSignupParam(stringBuilder, "user_last_name", userLastName, false)
        }
        if (userEmail != null && !userEmail!!.isEmpty()) {
            appendSignupParam(stringBuilder, "user_email", userEmail, false)
        }

        // Ordinal 0 sends the country nested as signup_params[business_country], and ordinal 1
        // sends it as a plain country param. Both add a locale from DateFormatter.localeFor with
        // the device language. Any other plan adds neither country nor locale.
        when (productPlan.ordinal) {
            0 -> {
                appendSignupParam(stringBuilder, "business_country", businessCountry, false)
                appendParam(stringBuilder, "locale", DateFormatter.localeFor(businessCountry, Locale.getDefault().getLanguage()), false)
            }
            1 -> {
                appendParam(stringBuilder, "country", businessCountry, false)
                appendParam(stringBuilder, "locale", DateFormatter.localeFor(businessCountry, Locale.getDefault().getLanguage()), false)
            }
        }

        appendSignupParam(stringBuilder, "business_name", businessName, false)
        // A null or empty phone is sent as "-", so business_telephone is always present.
        val phoneNumber = if (businessTelephone != null && !businessTelephone!!.isEmpty()) businessTelephone else "-"
        appendSignupParam(stringBuilder, "business_telephone", phoneNumber, false)
        // A null or empty value is sent as "1", so terms_and_conditions is always present.
        val terms = if (termsAndConditions != null && !termsAndConditions!!.isEmpty()) termsAndConditions else "1"
        appendSignupParam(stringBuilder, "terms_and_conditions", terms, true)

        val form = stringBuilder.toString()
        Log.d(TAG, "[getFormUrlEncoded] form:" + form)
        return form
    }

    /**
     * Only the five name, email and business fields appear. The ids, redirect URI, scope, phone,
     * terms and referral are left out.
     */
    override fun toString(): String {
        return "SignUpParams{" +
                "userFirstName='" + userFirstName + '\'' +
                ", userLastName='" + userLastName + '\'' +
                ", userEmail='" + userEmail + '\'' +
                ", businessCountry='" + businessCountry + '\'' +
                ", businessName='" + businessName + '\'' +
                '}'.toString()
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Enums are compared by identity and strings by value. Two nulls count as equal, and null
     * against a value does not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignUpParams) return false

        val that = other as SignUpParams?

        if (service !== that!!.service) return false
        if (countryCode !== that.countryCode) return false
        if (clientId != that.clientId) return false
        if (provider != that.provider) return false
        if (redirectUri != that.redirectUri) return false
        if (scope != that.scope) return false
        if (userFirstName != that.userFirstName) return false
        if (userLastName != that.userLastName) return false
        if (userEmail != that.userEmail) return false
        if (businessCountry != that.businessCountry) return false
        if (businessName != that.businessName) return false
        if (businessTelephone != that.businessTelephone) return false
        if (termsAndConditions != that.termsAndConditions) return false
        // This is true when both referrals are null or when they are equal.
        return !if (referral != null) referral != that.referral else that.referral != null

    }

    /**
     * Combines the same fields as equals with the usual multiply-by-31 step, and null fields add
     * 0. Objects that are equal therefore get the same hash.
     */
    override fun hashCode(): Int {
        var result = service.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + (clientId?.hashCode() ?: 0)
        result = 31 * result + (provider?.hashCode() ?: 0)
        result = 31 * result + (redirectUri?.hashCode() ?: 0)
        result = 31 * result + (scope?.hashCode() ?: 0)
        result = 31 * result + (userFirstName?.hashCode() ?: 0)
        result = 31 * result + (userLastName?.hashCode() ?: 0)
        result = 31 * result + (userEmail?.hashCode() ?: 0)
        result = 31 * result + businessCountry.hashCode()
        result = 31 * result + (businessName?.hashCode() ?: 0)
        result = 31 * result + (businessTelephone?.hashCode() ?: 0)
        result = 31 * result + (termsAndConditions?.hashCode() ?: 0)
        result = 31 * result + if (referral != null) referral!!.hashCode() else 0
        return result
    }

    /**
     * The order here must match CREATOR.createFromParcel exactly, or values land in the wrong
     * fields. The enums are written by name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(service.name)
        dest.writeString(countryCode.name)
        dest.writeString(clientId)
        dest.writeString(provider)
        dest.writeString(redirectUri)
        dest.writeString(scope)
        dest.writeString(userFirstName)
        dest.writeString(userLastName)
        dest.writeString(userEmail)
        dest.writeString(businessCountry)
        dest.writeString(businessName)
        dest.writeString(businessTelephone)
        dest.writeString(termsAndConditions)
        dest.writeString(referral)
    }
}
