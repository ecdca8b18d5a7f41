/*
 * An empty public singleton object with no members or state.
 */
package app.documents.tax

object DocumentTypeRules
