/*
 * Activity whose onCreate defers to HostActivity and then always throws IllegalStateException, so
 * it never opens.
 */
package com.zenvonor.accounting.debug.screens

import android.os.Bundle

import base.HostActivity

@Suppress("UNUSED")
class DebugWidgetsActivity : HostActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        throw IllegalStateException("Not allowed in live release")
    }
}
