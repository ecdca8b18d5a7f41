package com.zenvonor.accounting.documents.screens.create;

/**
 * The message given here is the only detail this exception carries; it has no error code or cause.
 */
public class SalesRalnoBexValidationException extends Exception {

    public SalesRalnoBexValidationException(String string) {
        super(string);
    }
}
