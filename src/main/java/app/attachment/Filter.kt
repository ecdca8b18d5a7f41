package app.attachment

/**
 * A filter that a list screen applies to what it shows.
 */
interface Filter
