package app.remote

import app.realm.SubscriptionLoader

/**
 * Adds nothing to SubscriptionLoader. Code can depend on this type while implementations only fill
 * in the loader contract.
 */
interface SyncStore : SubscriptionLoader
