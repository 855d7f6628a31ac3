/*
 * Builds JSON request bodies in one static JSONObject: getInstance replaces it with an empty
 * object, put adds entries and returns the same builder for chaining, and buildDeviceParams adds
 * device and channel fields and returns that object itself.
 */
package app.http;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import app.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestParams {

    public static RequestParams instance;
    public static JSONObject params;

    public static RequestParams getInstance()
    {
        if (instance == null)
        {
            instance = new RequestParams();
        }
        // Every call discards earlier entries, so a body must be read before the next getInstance
        // call starts another.
        params = new JSONObject();
        return instance;
    }

    public final RequestParams put(String key, Object value)
    {

        try
        {
            params.put(key, value);
        }
        catch (JSONException e)
        {
            // On a JSONException, such as a NaN number, the trace is printed and the entry is not
            // added.
            e.printStackTrace();
        }
        return this;
    }

    public JSONObject buildDeviceParams(String deviceId, String code)
    {
        put("deviceId", deviceId);
        if (code != null){
            put("code", code);
        }

        String umengChannel = "";
        try {
            ApplicationInfo appInfo = AppUtils.appContext.getPackageManager().getApplicationInfo(AppUtils.appContext.getPackageName(), PackageManager.GET_META_DATA);
            umengChannel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
        }
        Log.e("渠道号：", "-------------->" + umengChannel);

        // chCode is sent only for a non-empty channel from the manifest meta-data that differs
        // from the default; if the package info lookup fails, umengChannel stays empty and the key
        // is left out.
        if (!TextUtils.isEmpty(umengChannel) && !umengChannel.equals(AppUtils.getDefaultChannel())){
            put("chCode", umengChannel);
            Log.e("渠道号：", "chCode-------------->" + umengChannel);
        }

        return params;
    }
}
