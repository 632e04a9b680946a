package host;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of a WebView: Robolectric's runs no page, so this notes each WebView given a page, on screen or
 * not, for the start driver to report the page as loaded, as a browser would.
 */
@Implements(WebView.class)
public class ShadowLoadingWebView extends ShadowWebView {
    static final List<WebView> LOADING = new ArrayList<>();

    @RealObject
    private WebView real;

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        LOADING.add(real);
    }
}
