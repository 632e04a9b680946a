package host;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The host's part of a WebView: Robolectric's runs no page, so this notes each WebView given a page, on screen or
 * not, and the names of its JavaScript interfaces, for the start driver to run the page (host.PageEngine) and report
 * it loaded, as a browser would.
 */
@Implements(WebView.class)
public class ShadowLoadingWebView extends ShadowWebView {
    static final List<WebView> LOADING = new ArrayList<>();

    @RealObject
    private WebView real;
    private final Set<String> interfaces = new LinkedHashSet<>();

    /** loadUrl(url) comes here too, with no headers. */
    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        LOADING.add(real);
    }

    @Implementation
    @Override
    protected void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
        interfaces.add(name);
    }

    Set<String> interfaces() {
        return interfaces;
    }
}
