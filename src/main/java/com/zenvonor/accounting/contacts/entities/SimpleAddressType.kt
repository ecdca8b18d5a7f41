/*
 * Distinguishes a main address from a delivery address; no other kinds exist.
 */
package com.zenvonor.accounting.contacts.entities

enum class SimpleAddressType {
    MAIN, DELIVERY;
}
