/*
 * A status bar that behaves exactly like OfflineStatusBar and adds nothing of its own.
 */
package com.zenvonor.accounting.screens.views.status

import android.content.Context
import android.util.AttributeSet

class DownloadStatusBar
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : OfflineStatusBar(context, attrs) {
    }
