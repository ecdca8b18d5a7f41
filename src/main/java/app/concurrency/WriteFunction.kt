/*
 * Declares a named function type from P to R that can be implemented.
 */
package app.concurrency

interface WriteFunction<P, R> : (P) -> R
