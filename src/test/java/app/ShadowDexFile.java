package app;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter.init lists the APK's dex classes to find route tables; Robolectric has no dex, so this lists the
 * classes of com.alibaba.android.arouter.routes in the class folders on the test classpath.
 */
@Implements(className = "dalvik.system.DexFile", isInAndroidSdk = false)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected static String[] getClassNameList(Object cookie) throws Exception {
        List<String> names = new ArrayList<>();
        // Every classpath entry holding the package answers here, so route classes from several
        // class folders are all listed. The cookie is not used.
        Enumeration<URL> dirs = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (dirs.hasMoreElements()) {
            URL dir = dirs.nextElement();
            // Only "file:" URLs are listed, so a routes package packed in a jar adds no names; the
            // route classes must sit in a class folder.
            String[] files = "file".equals(dir.getProtocol()) ? new File(dir.toURI()).list() : new String[0];
            for (String file : files) {
                if (file.endsWith(".class")) {
                    // Drops ".class" (6 characters) and turns slashes into dots, so "Foo.class"
                    // becomes "com.alibaba.android.arouter.routes.Foo".
                    names.add(ROUTES.replace('/', '.') + "." + file.substring(0, file.length() - 6));
                }
            }
        }
        return names.toArray(new String[0]);
    }
}
