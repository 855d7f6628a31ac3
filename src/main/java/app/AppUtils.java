/*
 * Static helpers shared across the app. Many of them go through the Application stored in
 * appContext, so any call that touches resources, system services, preferences or the cache
 * directory needs BaseApp.onCreate to have run first. They cover network and package queries, a
 * device id read from shared preferences, an MD5 request signature, dp and count formatting, and
 * Glide image loading with one shared placeholder. They also build QR bitmaps, parse URL queries
 * and give the fixed cache paths of the player's key file and playlist. Package lookups and QR
 * encoding catch their failures and return fallback values instead of throwing.
 */
package app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.android.kof1699405564724090604.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import app.util.SpUtils;
import okhttp3.OkHttpClient;

public class AppUtils {

    /** The Application, set first thing in BaseApp.onCreate. */
    public static Application appContext;
    public static boolean isDebug;
    /**
     * Read from the http.agent system property once, at class load; the literal "Android" is used
     * only when that property is unset.
     */
    public static String userAgent = System.getProperty("http.agent", "Android");

    /**
     * Returns OkGo's own client, so requests made with it share that client's configuration and
     * connection pool.
     */
    public static OkHttpClient getOkHttpClient() {
        return OkGo.getInstance().getOkHttpClient();
    }

    public static Resources getResources() {
        return appContext.getResources();
    }

    public static String getString(int resId) {
        return appContext.getString(resId);
    }

    public static boolean isNetworkAvailable() {
        // getActiveNetworkInfo returns null when no network is active, which counts as offline; a
        // network that exists but is not yet connected also gives false.
        NetworkInfo info = ((ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any lookup failure yields an empty string rather than null.
            return "";
        }
    }

    public static String getChannel() {
        try {
            // The default channel is computed before the lookup and returned when the key is
            // absent; if the manifest has no meta-data at all, metaData is null, the call throws,
            // and the catch falls back to the same default.
            return appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL", getDefaultChannel());
        } catch (Exception e) {
            return getDefaultChannel();
        }
    }

    public static String getDefaultChannel() {
        return "lv";
    }

    public static String getDeviceId() {
        // Empty string when nothing has been stored under this key yet.
        return SpUtils.getInstance().prefs.getString("DeviceIDUtils", "");
    }

    // The backend's signature algorithm is not known; the "s" header carries the MD5 hex of the value.
    public static String getSign(String value) throws Exception {
        // Signum 1 keeps the digest positive, and %032x pads the hex with leading zeros so the
        // 16-byte digest always prints as 32 characters; a digest starting with byte 0x0a still
        // starts with "0a".
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"))));
    }

    public static int getScreenWidth() {
        return appContext.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(int dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3 dp at
        // density 2.75 gives 8.25 + 0.5 = 8.75, cast to 8; at density 3 it gives 9.5, cast to 9.
        return (int) (dp * appContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String formatCount(int count) {
        // Below 10000 the number prints as is; from 10000 up it is divided by 10000 and shown with
        // one decimal and the 万 suffix, so 12345 becomes 1.2345 and prints "1.2万", and 10000
        // prints "1.0万".
        return count < 10000 ? String.valueOf(count) : new DecimalFormat("0.0").format(count / 10000f) + "万";
    }

    public static String formatTime(long ms) {
        // Leftover milliseconds are dropped and minutes are not wrapped into hours, so 125000 ms
        // gives "02:05" and 3700000 ms gives "61:40".
        long s = ms / 1000;
        return String.format("%02d:%02d", s / 60, s % 60);
    }

    public static void loadImage(String url, ImageView view) {
        loadImage(view, url, 0, 0);
    }

    public static void loadRoundImage(String url, int radius, ImageView view) {
        loadImage(view, url, 0, radius);
    }

    /** Loads url scaled down to width (0: the view's size) with corners of radius dp. */
    public static void loadImage(ImageView view, String url, int width, int radius) {
        // The same default drawable shows while loading and when the load fails.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.base_ic_default_video).error(R.drawable.base_ic_default_video);
        if (width > 0) {
            // A fixed width with the original height, plus FIT_CENTER downsampling, decodes the
            // image scaled down to fit that width while keeping its aspect ratio.
            options = options.override(width, Target.SIZE_ORIGINAL).downsample(DownsampleStrategy.FIT_CENTER);
        }
        if (radius > 0) {
            // CenterCrop runs before RoundedCorners so the corners are cut on the cropped image;
            // the radius is given in dp and converted to pixels here.
            options = options.transform(new CenterCrop(), new RoundedCorners(dp2px(radius)));
        }
        Glide.with(view).load(url).apply(options).into(view);
    }

    public static void loadDefaultImage(int radius, ImageView view) {
        Glide.with(view).load(R.drawable.base_ic_default_video).transform(new CenterCrop(), new RoundedCorners(dp2px(radius))).into(view);
    }

    public static void saveBitmap(Context context, Bitmap bitmap) {
        // Inserts the bitmap into the shared image store under a title made unique by the current
        // time in milliseconds.
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "share_" + System.currentTimeMillis(), null);
    }

    public static Bitmap createQrBitmap(String text, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            // The matrix is copied row by row into a flat array: index i maps to column i % size
            // and row i / size, so with size 200 index 401 is column 1 of row 2.
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = matrix.get(i % size, i / size) ? Color.BLACK : Color.WHITE;
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            // Any encoding failure gives null instead of a bitmap.
            return null;
        }
    }

    /** Query parameters of url in their order; empty when it has none. */
    public static Map<String, String> parseParams(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        // With no '?' the map stays empty; otherwise everything after the first '?' is split on
        // '&'.
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        for (String pair : url.substring(start + 1).split("&")) {
            int eq = pair.indexOf('=');
            // Pairs without '=' or with an empty name (eq == 0) are skipped, and only values are
            // decoded; a repeated name keeps its first position but takes the last value, so
            // "p?a=1&b=%20x&c" gives a=1 and b=" x".
            if (eq > 0) {
                params.put(pair.substring(0, eq), Uri.decode(pair.substring(eq + 1)));
            }
        }
        return params;
    }

    /** Folder of the player's key ("kb", copied from the assets at start) and rewritten playlists. */
    public static File getCacheDir() {
        return appContext.getCacheDir();
    }

    public static String getKbPath() {
        // The key file and the playlist both sit in the kdbc subfolder of the app cache directory.
        return new File(getCacheDir(), "kdbc/kb").getPath();
    }

    public static String getTempM3u8Path() {
        return new File(getCacheDir(), "kdbc/temp.m3u8").getPath();
    }

    public static String getKeyUri() {
        return Uri.fromFile(new File(getKbPath())).toString();
    }
}
