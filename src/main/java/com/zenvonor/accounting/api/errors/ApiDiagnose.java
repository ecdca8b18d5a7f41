package com.zenvonor.accounting.api.errors;

import json.JsonField;

/**
 * Diagnostic entry mapped from JSON keys that start with a dollar sign.
 */
public class ApiDiagnose {

    @JsonField("$dataCode")
    public String dataCode;

    @JsonField("$message")
    public String message;

    @JsonField("$severity")
    public String severity;

    @JsonField("$source")
    public Object source;
}
