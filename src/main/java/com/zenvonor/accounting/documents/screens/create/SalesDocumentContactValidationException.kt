/*
 * Exception type carrying only a message string, passed to Exception.
 */
package com.zenvonor.accounting.documents.screens.create

class SalesDocumentContactValidationException(message : String) : Exception(message)
