/*
 * Gson-mapped holder for one diagnostic entry, filled from JSON keys that start with a dollar
 * sign; source stays a plain Object, so it can take any JSON shape.
 */
package com.zenvonor.accounting.api.errors;

import com.google.gson.annotations.SerializedName;

public class ApiDiagnose {

    @SerializedName("$dataCode")
    public String dataCode;

    @SerializedName("$message")
    public String message;

    @SerializedName("$severity")
    public String severity;

    @SerializedName("$source")
    public Object source;
}
