package ui.behaviors;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;
import java.util.WeakHashMap;

import views.DocumentView;
import views.ViewAnimatorHelper;

/**
 * Shifts the view up by the deepest overlapping snackbar among its dependencies.
 */
public class SnackbarTranslationBehavior extends VisibilityAnimBehavior {
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout coordinatorLayout, View view, View view2) {
        boolean z;
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) view2;
        List<View> dependencies = coordinatorLayout.e(view);
        int size = dependencies.size();
        // Translation starts at 0 and only goes down, so with no overlapping snackbar the view
        // returns to its place.
        float translationY = 0.0f;
        for (int i = 0; i < size; i++) {
            View dependency = dependencies.get(i);
            if (dependency instanceof Snackbar.SnackbarLayout) {
                // Only shift for snackbars that overlap the view.
                if (view.getVisibility() != View.VISIBLE || dependency.getVisibility() != View.VISIBLE) {
                    z = false;
                } else {
                    Rect childRect = CoordinatorLayout.a();
                    ViewParent parent = view.getParent();
                    // Coordinates are mapped to the coordinator when the view is nested, so both
                    // rects share one space.
                    coordinatorLayout.d(view, parent != coordinatorLayout, childRect);
                    Rect snackbarRect = CoordinatorLayout.a();
                    coordinatorLayout.d(dependency, dependency.getParent() != coordinatorLayout, snackbarRect);
                    try {
                        z = childRect.left <= snackbarRect.right && childRect.top <= snackbarRect.bottom && childRect.right >= snackbarRect.left && childRect.bottom >= snackbarRect.top;
                    } finally {
                        childRect.setEmpty();
                        CoordinatorLayout.R.c(childRect);
                        snackbarRect.setEmpty();
                        CoordinatorLayout.R.c(snackbarRect);
                    }
                }
                if (z) {
                    WeakHashMap<View, ViewAnimatorHelper> animators = DocumentView.animatorMap;
                    // Example: a 48px snackbar at translation 0 gives -48, moving the view up
                    // above it.
                    translationY = Math.min(translationY, dependency.getTranslationY() - dependency.getHeight());
                }
            }
        }
        view.setTranslationY(translationY);
        return false;
    }
}
