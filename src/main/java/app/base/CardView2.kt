package app.base

import android.app.Application

/** The Application base of the app (AccountingApplication). */
open class CardView2 : Application()
