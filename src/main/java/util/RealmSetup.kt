package util

import android.content.Context
import io.realm.Realm

/** Initialises the Realm library for the app's context before a configuration is built. */
fun prepareRealm(context: Context) = Realm.init(context)
