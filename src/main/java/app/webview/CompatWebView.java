package app.webview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView whose constructor swaps the context it is built on for older platform levels.
 */
public class CompatWebView extends WebView
{
    public CompatWebView(Context context, AttributeSet attrs) {
        // below API 23 the view is built on a context created from a default Configuration
        super(Build.VERSION.SDK_INT < 23 ? context.createConfigurationContext(new Configuration()) : context, attrs);
    }
}
