// Stand-in for the task that Firebase Remote Config's calls return (see FirebaseRemoteConfig):
// the work is done when the call returns, so listeners run at once.
package com.google.firebase.remoteconfig

class RemoteConfigTask<T>(private val value: T?, val exception: Exception?) {

    val isSuccessful: Boolean get() = exception == null

    val result: T? get() = value

    fun addOnCompleteListener(listener: (RemoteConfigTask<T>) -> Unit): RemoteConfigTask<T> {
        listener(this)
        return this
    }
}
