package mere.ram.mersalexpress;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchShowsTheBundledWebApp() throws Exception {
        var webView = new PackageInfo();
        webView.versionName = "120";
        // Sets versionName "120" as the current WebView package before setupActivity runs.
        org.robolectric.shadows.ShadowWebView.setCurrentWebViewPackage(webView);
        var bridge = Robolectric.setupActivity(MainActivity.class).getBridge();
        assertEquals("http://localhost", shadowOf(bridge.getWebView()).getLastLoadedUrl());
        // Dynamic proxy: getUrl returns the root URL and every other method returns an empty map,
        // such as request headers.
        var request = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class},
            (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse("http://localhost/") : java.util.Map.of());
        var page = bridge.getLocalServer().shouldInterceptRequest((WebResourceRequest) request).getData();
        assertTrue(new String(page.readAllBytes()).contains("<body>App</body>"));
        assertEquals("Program", bridge.getContext().getString(R.string.app_name));
    }
}
