package host;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's side of a start under Robolectric (the tests and the start driver): one backend replacement per JVM
 * on a free port, the app's servers setting pointed at it, the phone's network, and the static state that would
 * outlive an application reset for each new one (ARouter's, SPUtil's hold on the previous application's preferences,
 * ButterKnife's click debouncing, which a finished test may leave waiting for its old main looper, and the
 * community-change and intercom zone LiveData, which a finished test's screens still observe).
 */
public final class Host {
    public static Backend backend;

    private Host() {
    }

    public static synchronized void prepare(Application app) throws Exception {
        if (backend == null) {
            backend = Backend.start(Integer.getInteger("backend.port", 0));
        }
        // The setting that ships in the app's assets, with its local port replaced by the backend's.
        try (InputStream in = app.getAssets().open("servers.properties");
             FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "servers.properties"))) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            String text = buf.toString(StandardCharsets.UTF_8.name()).replace("http://127.0.0.1:8080", backend.url());
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        // the phone is on Wi-Fi (Robolectric's default network is a 2G mobile one)
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, true));
        for (String cls : new String[] {"com.alibaba.android.arouter.launcher.ARouter",
                "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field f = Class.forName(cls).getDeclaredField("hasInit");
            f.setAccessible(true);
            f.set(null, false);
        }
        Field sp = Class.forName("com.quanedex.SMProject.Customer.utils.SPUtil").getDeclaredField("sSPUtil");
        sp.setAccessible(true);
        sp.set(null, null);
        Field live = Class.forName("com.quanedex.SMProject.Customer.Activities.home.MainLiveData").getDeclaredField("mainLiveData");
        live.setAccessible(true);
        live.set(null, null);
        Field zone = Class.forName("com.ck.jr_lib.liveData.ZoneLiveData").getDeclaredField("zoneLiveData");
        zone.setAccessible(true);
        zone.set(null, null);
        Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        java.lang.reflect.Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }
}
