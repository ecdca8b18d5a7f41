/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package com.zenvonor.accounting.documents.screens.create;

public class SalesDocumentAddressValidationException extends Exception {

    public SalesDocumentAddressValidationException(String string) {
        super(string);
    }
}
