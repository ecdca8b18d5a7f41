package app.sylero

/**
 * The content view of the edit overview screen that the card presenter updates.
 */
interface CardContent
