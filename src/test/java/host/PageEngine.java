package host;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.htmlunit.BrowserVersion;
import org.htmlunit.Page;
import org.htmlunit.WebClient;
import org.htmlunit.WebRequest;
import org.htmlunit.WebWindowEvent;
import org.htmlunit.WebWindowListener;
import org.htmlunit.corejs.javascript.BaseFunction;
import org.htmlunit.corejs.javascript.Context;
import org.htmlunit.corejs.javascript.NativeObject;
import org.htmlunit.corejs.javascript.Scriptable;
import org.htmlunit.corejs.javascript.ScriptableObject;
import org.htmlunit.corejs.javascript.Undefined;
import org.htmlunit.html.DomElement;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlTextArea;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The host's page engine, as a phone's WebView has one: HtmlUnit loads the pages the app's WebViews are given (those of
 * this machine only: nothing leaves it) and runs their scripts, with each JavaScript interface the app added to the
 * WebView as a window property whose methods call the app's @JavascriptInterface methods, on the script's thread
 * as on Android's bridge thread. HtmlUnit loads in Robolectric's sandbox, uninstrumented: outside it, its script
 * engine would probe android-all's android.os.Build on the class path, which cannot start there.
 */
class PageEngine {
    private final Map<WebView, WebClient> clients = new HashMap<>();

    void load(WebView web, String url, Map<String, String> headers) throws Exception {
        for (WebView gone : new ArrayList<>(clients.keySet())) {
            if (((ShadowLoadingWebView) Shadow.extract(gone)).wasDestroyCalled()) {
                clients.remove(gone).close();
            }
        }
        if (url != null && url.startsWith("javascript:") && page(web) != null) {
            page(web).executeJavaScript(url.substring(11));
        } else if (url != null && url.matches("https?://(127\\.0\\.0\\.1|localhost)([:/].*)?")) {
            WebRequest request = new WebRequest(new URL(url));
            if (headers != null) {
                request.setAdditionalHeaders(new HashMap<>(headers));
            }
            clients.computeIfAbsent(web, this::client).getPage(request);
        }
    }

    private WebClient client(WebView web) {
        WebClient c = new WebClient(BrowserVersion.CHROME);
        c.getOptions().setCssEnabled(false);
        c.getOptions().setThrowExceptionOnScriptError(false);
        c.getOptions().setThrowExceptionOnFailingStatusCode(false);
        c.addWebWindowListener(new WebWindowListener() {
            @Override
            public void webWindowContentChanged(WebWindowEvent e) {
                ShadowLoadingWebView shadow = Shadow.extract(web);
                Scriptable window = e.getWebWindow().getScriptableObject();
                for (String name : shadow.interfaces()) {
                    Object target = shadow.getJavascriptInterface(name);
                    if (target == null) {
                        continue;
                    }
                    NativeObject bridge = new NativeObject();
                    for (Method m : target.getClass().getMethods()) {
                        if (m.isAnnotationPresent(JavascriptInterface.class)) {
                            bridge.put(m.getName(), bridge, new Call(target, m));
                        }
                    }
                    ScriptableObject.putProperty(window, name, bridge);
                }
            }

            @Override
            public void webWindowOpened(WebWindowEvent e) {
            }

            @Override
            public void webWindowClosed(WebWindowEvent e) {
            }
        });
        return c;
    }

    /** The page shown in the WebView, or null. */
    HtmlPage page(WebView web) {
        WebClient c = clients.get(web);
        Page p = c == null ? null : c.getCurrentWindow().getEnclosedPage();
        return p instanceof HtmlPage ? (HtmlPage) p : null;
    }

    /** The page's visible text, then its inputs, buttons and links. */
    void print(HtmlPage page, String indent) {
        System.out.println(indent + "page " + page.getUrl());
        for (String line : page.asNormalizedText().split("\n")) {
            System.out.println(indent + "  \"" + line + "\"");
        }
        for (HtmlElement e : page.getHtmlElementDescendants()) {
            if (e.isDisplayed() && e.getTagName().matches("input|textarea|button|a|select")) {
                String value = e instanceof HtmlInput ? ((HtmlInput) e).getValue() : e.asNormalizedText();
                System.out.println(indent + "  " + (e.getId().isEmpty() ? "-" : e.getId()) + " " + e.getTagName()
                        + " \"" + value + "\"");
            }
        }
    }

    void type(HtmlPage page, String id, String text) {
        DomElement e = page.getElementById(id);
        if (e instanceof HtmlInput) {
            ((HtmlInput) e).setValue(text);
        } else if (e instanceof HtmlTextArea) {
            ((HtmlTextArea) e).setText(text);
        } else {
            throw new IllegalArgumentException("no view or page input " + id);
        }
    }

    /** Clicks the page's button or link of that text or id, and lets its script (its requests too) finish. */
    void tap(HtmlPage page, String key) throws Exception {
        for (HtmlElement e : page.getHtmlElementDescendants()) {
            String text = e instanceof HtmlInput ? ((HtmlInput) e).getValue() : e.asNormalizedText();
            if (e.isDisplayed() && e.getTagName().matches("button|a|input")
                    && (key.equals(e.getId()) || key.equals(text))) {
                e.click();
                page.getWebClient().waitForBackgroundJavaScript(10000);
                return;
            }
        }
        throw new IllegalArgumentException("no view or page button " + key);
    }

    /** An @JavascriptInterface method of the app's object, called with the script's arguments. */
    private static class Call extends BaseFunction {
        private final Object target;
        private final Method method;

        Call(Object target, Method method) {
            this.target = target;
            this.method = method;
        }

        @Override
        public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
            Object[] a = new Object[method.getParameterCount()];
            for (int i = 0; i < a.length; i++) {
                a[i] = Context.jsToJava(i < args.length ? args[i] : Undefined.instance, method.getParameterTypes()[i]);
            }
            try {
                Object r = method.invoke(target, a);
                return r == null ? Undefined.instance : Context.javaToJS(r, scope);
            } catch (ReflectiveOperationException e) {
                throw Context.throwAsScriptRuntimeEx(e);
            }
        }
    }
}
