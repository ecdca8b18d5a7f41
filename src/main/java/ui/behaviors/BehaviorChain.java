package ui.behaviors;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;

/**
 * behaviors and viewTypes are parallel lists: the entry at index i applies only to dependencies of
 * type i.
 */
public class BehaviorChain extends VisibilityAnimBehavior<View, View> {
    public final ArrayList<VisibilityAnimBehavior<View, View>> behaviors = new ArrayList<>();
    public final ArrayList<Class<? extends View>> viewTypes = new ArrayList<>();

    // Forwards to each behavior whose registered view type matches the dependency.
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout coordinatorLayout, View view, View view2) {
        int i = 0;
        for (VisibilityAnimBehavior<View, View> visibilityAnimBehavior : this.behaviors) {
            // Both lists must be the same length, or get(i) throws.
            if (this.viewTypes.get(i).isInstance(view2)) {
                visibilityAnimBehavior.onDependentViewChanged(coordinatorLayout, view, view2);
            }
            i++;
        }
        // Always false: children report no change of their own, whatever they return.
        return false;
    }

    /**
     * True if any registered type matches, so it suits a layoutDependsOn-style check.
     */
    public boolean matchesAnyViewType(View view) {
        boolean z = false;
        for (Class<? extends View> viewType : this.viewTypes) {
            z |= viewType.isInstance(view);
        }
        return z;
    }
}
