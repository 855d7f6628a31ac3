/*
 * Static helpers that build strings by plain concatenation, wrappers around StringBuilder, a
 * linear value mapping and a debug logger. Each method is independent and keeps no state.
 */
package util.text;

import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.http.ApiConfig;

import app.common.item.model.KeyValueItem;

import java.util.List;

public class TextUtil {
    /**
     * Shifts by min, scales by factor, then adds offset. For example, value 5, min 2, factor 3 and
     * offset 1 give (5-2)*3+1 = 10.
     */
    public static float mapValue(float value, float min, float factor, float offset) {
        return (value - min) * factor + offset;
    }

    /**
     * Only the passed item is added to host. The returned new item is not added, so the caller
     * must add it later.
     */
    public static KeyValueItem addAndCreate(List host, KeyValueItem item, String key, String value) {
        host.add(item);
        return new KeyValueItem(key, value);
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    /**
     * The fragment is inserted through its toString text.
     */
    public static String concatFragment(String prefix, Fragment fragment, String url) {
        return prefix + fragment + url;
    }

    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Mutates the caller's builder and returns all of its content, not just the part appended
     * here.
     */
    public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendThree(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    /**
     * Returns the builder unconverted so callers can keep appending.
     */
    public static StringBuilder newBuilder(String tag) {
        return new StringBuilder().append(tag);
    }

    public static StringBuilder newBuilderWithInt(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderWithInts(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder().append(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static StringBuilder newBuilderPair(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder newBuilderTriple(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * The tag comes last, unlike Log.d. The message is followed directly by the value, with no
     * separator.
     */
    public static void logDebug(String message, int value, String tag) {
        Log.d(tag, message + value);
    }

    /**
     * The base URL is read at call time and written before the name, so the result starts with the
     * builder's existing content.
     */
    public static String appendName(ApiConfig apiConfig,StringBuilder builder,String name){
        builder.append(apiConfig.getBaseUrl());
        builder.append(name);
        return builder.toString();
    }

    public static String appendNameAndInt(ApiConfig apiConfig, StringBuilder builder, String marker, int value) {
        builder.append(apiConfig.getBaseUrl());
        builder.append(marker);
        builder.append(value);
        return builder.toString();
    }

    public static String concatChar(String prefix, char marker, String suffix) {
        return prefix + marker + suffix;
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatIntString(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Separators come from the arguments. For example, ("from ", 1, " to ", 2, "") gives "from 1
     * to 2".
     */
    public static String concatMixed(String prefix, int first, String middle, int second, String suffix) {
        return prefix + first + middle + second + suffix;
    }

}
