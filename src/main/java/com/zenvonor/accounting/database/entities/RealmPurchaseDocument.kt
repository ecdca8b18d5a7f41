/*
 * Document contract that adds a mutable importer flag.
 */
package com.zenvonor.accounting.database.entities

interface RealmPurchaseDocument: RealmDocument {
    var importer: Boolean
}
