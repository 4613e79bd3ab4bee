/*
 * Chrome client for the app's web pages. The three openFileChooser overloads are empty here and
 * are meant to be overridden. onShowFileChooser adapts a single-Uri callback to the Uri-array
 * callback of newer WebViews and sends every request through the three-argument overload.
 */
package cn.zhui.client1821936;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The web pages' chrome client: the file a page asks for goes through openFileChooser, which the
 * pages' own clients implement; newer WebViews ask through onShowFileChooser, which leads there.
 */
public class MyWebChromeClient extends WebChromeClient {
    public MyWebChromeClient(WebChromeClient base) {
    }

    public void openFileChooser(ValueCallback uploadMsg) {
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
    }

    @Override
    public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> callback, FileChooserParams params) {
        // Empty accept type and capture are passed, so the overload receives no filter from
        // params.
        openFileChooser(new ValueCallback<Uri>() {
            public void onReceiveValue(Uri uri) {
                // No file chosen gives null, and one file gives a one-element array, as the array
                // callback expects.
                callback.onReceiveValue(uri == null ? null : new Uri[] {uri});
            }
        }, "", "");
        // True tells the WebView the request is handled and the callback will be answered.
        return true;
    }
}
