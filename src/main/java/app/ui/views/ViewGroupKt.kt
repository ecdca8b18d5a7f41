/*
 * ViewGroup children as a Sequence; every iteration restarts at the first child.
 */
@file:JvmName("ViewGroupKt")

package app.ui.views

import android.view.View
import android.view.ViewGroup

val ViewGroup.children: Sequence<View> get() = object:Sequence<View> {
    override fun iterator(): Iterator<View> = ViewGroupIterator(this@children)
}
