package app.realmconfig

/**
 * Kept by RealmConfigProvider for the Realm configurations; RealmSageOne.getMainConfig builds
 * them, and nothing calls this yet.
 */
class RealmConfigFactory
