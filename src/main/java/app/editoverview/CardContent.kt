package app.editoverview

/**
 * The content view of the edit overview screen that the card presenter updates.
 */
interface CardContent
