/*
 * Stands in for DexFile under Robolectric so ARouter's dex scan finds its route classes on the
 * class path. The constructors and close do nothing, and entries gathers class names from each
 * directory or jar that holds the routes package, passing each path through add.
 */
package host;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDexFile;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The host's part of ARouter.init: on a device ARouter lists the app's dex files to find its generated route tables;
 * Robolectric has no dex files, so this lists the compiled route tables of com.alibaba.android.arouter.routes instead.
 */
@Implements(DexFile.class)
public class ShadowDexFileForARouter extends ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes/";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected void __constructor__(File file) {
    }

    @Implementation
    protected void close() {
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        List<String> names = new ArrayList<>();
        // One URL per class path root holding the package, such as a classes folder or a jar.
        Enumeration<URL> roots = ShadowDexFileForARouter.class.getClassLoader().getResources(ROUTES);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("file".equals(root.getProtocol())) {
                String[] files = new File(root.getPath()).list();
                // list gives null when the path is not a readable directory; that root then adds
                // nothing.
                for (String f : files == null ? new String[0] : files) {
                    add(names, ROUTES + f);
                }
            } else if ("jar".equals(root.getProtocol())) {
                JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                for (JarEntry e : Collections.list(jar.entries())) {
                    add(names, e.getName());
                }
            }
        }
        return Collections.enumeration(names);
    }

    private static void add(List<String> names, String path) {
        // Keeps only classes directly in the package, since a slash after the prefix means a
        // subpackage. Dropping the last 6 characters removes ".class", so
        // "com/alibaba/android/arouter/routes/A.class" becomes
        // "com.alibaba.android.arouter.routes.A".
        if (path.startsWith(ROUTES) && path.endsWith(".class") && path.indexOf('/', ROUTES.length()) < 0) {
            names.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }
}
