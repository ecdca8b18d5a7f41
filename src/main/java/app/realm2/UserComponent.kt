package app.realm2

import app.analytics.AnalyticsTracker

/**
 * What every screen can have before a user is signed in: the analytics tracker. The component
 * after sign-in ([ApplicationComponent]) extends it.
 */
interface UserComponent {

    fun analytics(): AnalyticsTracker
}
