/*
 * Declares a memberless singleton object visible only inside this module.
 */
package app.lineitem

internal object EmptySingletonHolderOther
