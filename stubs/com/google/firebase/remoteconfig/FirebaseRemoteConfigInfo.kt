// Stand-in for Firebase Remote Config's fetch information (see FirebaseRemoteConfig).
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigInfo {
    /** When the last fetch ran; 0 before any. */
    var fetchTimeMillis: Long = 0L
        internal set
}
