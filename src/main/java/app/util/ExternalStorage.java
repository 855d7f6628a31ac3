/*
 * Resolves the folder path once at class load; the folder itself is not created here.
 */
package app.util;

import android.os.Environment;

import java.io.File;

public class ExternalStorage {

    /**
     * 外部存储 Android/.CAD 目录.
     */
    public static File cadDir = new File(Environment.getExternalStoragePublicDirectory("Android"), ".CAD");

}
