package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.zenvonor.accounting.R;

import j.ContextThemeWrapperCompat;

/**
 * Wraps a context with the theme overlay given by the {@code materialThemeOverlay} attribute,
 * then applies any {@code android:theme} or {@code theme} attribute on top of it.
 */
public class ThemeOverlayWrapper {

    /**
     * Order matters: index 0 is read as android:theme and index 1 as the app theme attribute.
     */
    public static final int[] themeAttrs =
            new int[]{
                    android.R.attr.theme,
                    R.attr.theme
            };

    /**
     * The overlay resource is read from index 0 of this array; a value of 0 means the attribute is
     * absent.
     */
    public static final int[] overlayAttrs = new int[]{com.zenvonor.accounting.R.attr.materialThemeOverlay};


    /**
     * Returns the context unchanged when no overlay is set or the same overlay is already wrapped,
     * so repeated inflation never nests identical wrappers.
     */
    public static Context wrapWithOverlay(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray overlayAttributes =
                context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int themeOverlayResourceId = overlayAttributes.getResourceId(0, 0);
        overlayAttributes.recycle();

        // Another themeOverlay has been applied with the same resource ID, don't reapply
        boolean isOverlayAlreadyApplied =
                context instanceof ContextThemeWrapperCompat
                        && ((ContextThemeWrapperCompat) context).themeResource == themeOverlayResourceId;
        if (themeOverlayResourceId != 0 && !isOverlayAlreadyApplied) {
            ContextThemeWrapperCompat themedContext =
                    new ContextThemeWrapperCompat(context, themeOverlayResourceId);

            // The "android:theme" attribute if present will override any themeOverlay that is set.
            TypedArray themeAttributes = context.obtainStyledAttributes(attrs, themeAttrs);
            int androidThemeId = themeAttributes.getResourceId(0, 0);
            int appCompatThemeId = themeAttributes.getResourceId(1, 0);
            themeAttributes.recycle();

            // android:theme wins when both are set; forcing the style lets it override values from
            // the overlay.
            int themeId = androidThemeId != 0 ? androidThemeId : appCompatThemeId;
            if (themeId != 0) {
                themedContext.getTheme().applyStyle(themeId, true);
            }
            return themedContext;
        }

        return context;
    }

}
