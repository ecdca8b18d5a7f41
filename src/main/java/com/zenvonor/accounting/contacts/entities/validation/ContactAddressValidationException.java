/*
 * Checked exception carrying only a message, which callers must catch or declare.
 */
package com.zenvonor.accounting.contacts.entities.validation;

public class ContactAddressValidationException extends Exception {
    public ContactAddressValidationException(String message) {
        super(message);
    }
}
