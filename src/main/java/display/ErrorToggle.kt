/*
 * Declares two mutable Boolean flags, error and showError, for implementers.
 */
package display

interface ErrorToggle {
	var showError: Boolean
	var error: Boolean
}
