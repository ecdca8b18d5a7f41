/*
 * Gives implementers a mutable disputed flag that callers can read and set.
 */
package com.zenvonor.accounting.documents.entities

interface Disputable {
    var disputed: Boolean
}
