/*
 * Chainable writer contract: each method takes an EncoderField and one boolean, int, long or
 * Object value, returns a b_2 and may throw IOException.
 */
package com.google.firebase.encoders;

import encoding.EncoderField;

import java.io.IOException;

public interface b_2 {
    b_2 c(EncoderField field, boolean value) throws IOException;

    b_2 b(EncoderField field, int value) throws IOException;

    b_2 a(EncoderField field, long value) throws IOException;

    b_2 d(EncoderField field, Object value) throws IOException;
}
