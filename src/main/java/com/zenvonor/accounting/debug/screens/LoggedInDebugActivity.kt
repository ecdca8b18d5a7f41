/*
 * Activity that runs the HostActivity onCreate, then always throws IllegalStateException and never
 * opens.
 */
package com.zenvonor.accounting.debug.screens

import android.os.Bundle

import base.HostActivity

class LoggedInDebugActivity : HostActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        throw IllegalStateException("Not allowed in live release")
    }
}
