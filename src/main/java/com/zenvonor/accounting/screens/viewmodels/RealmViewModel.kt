/*
 * Holds one Realm opened from the given configuration for the view model's lifetime and closes it
 * in onCleared.
 */
package com.zenvonor.accounting.screens.viewmodels

import androidx.lifecycle.ViewModel
import io.realm.Realm
import io.realm.RealmConfiguration

open class RealmViewModel(config: RealmConfiguration) : ViewModel() {

    private val _realm: Realm = Realm.getInstance(config)

    val realm: Realm
        get() = _realm

    public override fun onCleared() {
        _realm.close()
    }
}
