/*
 * CoordinatorLayout behavior for an ImageView that hands its work to a BehaviorChain built in the
 * constructor. The chain pairs a snackbar translation behavior with SnackbarLayout and a scroll
 * behavior with AppBarLayout. layoutDependsOn asks the chain whether the dependency matches any
 * registered type. onDependentViewChanged forwards each change to the chain.
 */
package com.zenvonor.accounting.screens.behaviors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

import ui.behaviors.BehaviorChain;
import ui.behaviors.FloatingButtonScrollBehavior;
import ui.behaviors.SnackbarTranslationBehavior;

public class CustomBehaviorSample extends CoordinatorLayout.Behavior<ImageView> {
    //region Fields

    public BehaviorChain dependencyBehavior;

    //endregion

    //region Constructors

    public CustomBehaviorSample(Context context, AttributeSet attrs) {
        super(context, attrs);
        dependencyBehavior = new BehaviorChain();
        // Each behavior is paired with the dependency view type it reacts to
        dependencyBehavior.behaviors.add(new SnackbarTranslationBehavior());
        // behaviors and dependencyTypes are filled in the same order, so each behavior sits at the
        // same position as its type.
        dependencyBehavior.dependencyTypes.add(Snackbar.SnackbarLayout.class);
        dependencyBehavior.behaviors.add(new FloatingButtonScrollBehavior());
        dependencyBehavior.dependencyTypes.add(AppBarLayout.class);
    }

    //endregion

    //region CoordinatorLayout.Behavior Methods
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ImageView fab, View dependency) {
        return dependencyBehavior.matchesAnyViewType(dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ImageView fab, View dependency) {
        dependencyBehavior.onDependentViewChanged(parent, fab, dependency);
        // Returning false tells CoordinatorLayout that this behavior did not report a change to
        // the child's size or position.
        return false;
    }

    //endregion
}
