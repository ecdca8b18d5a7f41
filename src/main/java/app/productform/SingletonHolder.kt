/*
 * Declares an empty object that has no members or state.
 */
package app.productform

object SingletonHolder
