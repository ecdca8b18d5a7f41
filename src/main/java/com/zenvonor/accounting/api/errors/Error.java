/*
 * Read-only holder of one error message string, with no setter and no constructor argument.
 */
package com.zenvonor.accounting.api.errors;

public class Error {
    private String error;

    public String getError() {
        return this.error;
    }
}
