/*
 * Wraps private SharedPreferences files, one SpUtils per file name kept in a static cache, and
 * stores user info and the classify list as Gson JSON strings; an empty string stands for nothing
 * stored.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

import com.androidx.lv.base.bean.ClassifyBean;
import com.androidx.lv.base.bean.UserInfo;
import com.google.gson.Gson;

import java.util.List;

import app.AppUtils;

@SuppressLint("ApplySharedPref")
public class SpUtils {


    public static SimpleArrayMap<String, SpUtils> cache = new SimpleArrayMap<>();

    public SharedPreferences prefs;

    public SpUtils(String spName) {
        prefs = AppUtils.appContext.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * Always returns the instance for the file named spUtils, creating and caching it on first
     * use.
     */
    public static SpUtils getInstance() {
        SpUtils spUtils = cache.get("spUtils");
        if (spUtils == null) {
            spUtils = new SpUtils("spUtils");
            cache.put("spUtils", spUtils);
        }
        return spUtils;
    }

    public void saveUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            // apply writes asynchronously; the empty string is what getUserInfo later turns into a
            // blank UserInfo.
            prefs.edit().putString("userInfo", "").apply();
            return;
        }
        // Serialized to JSON by Gson.
        String value = new Gson().toJson(userInfo);
        prefs.edit().putString("userInfo", value).apply();
    }

    public UserInfo getUserInfo() {
        // Reads through getInstance, so it always uses the spUtils file even when called on an
        // instance made for another file.
        String value = getInstance().prefs.getString("userInfo", "");
        UserInfo userInfo;
        if (TextUtils.isEmpty(value)) {
            userInfo = null;
        } else
            userInfo = new Gson().fromJson(value, UserInfo.class);
        // Never returns null: missing data or JSON that parses to null yields a new empty
        // UserInfo.
        return userInfo == null ? new UserInfo() : userInfo;
    }

    public void saveClassifyList(List<ClassifyBean.ClassifyData> data) {
        if (data == null || data.size() == 0) {
            prefs.edit().putString("classify", "").apply();
            return;
        }
        String value = new Gson().toJson(data);
        prefs.edit().putString("classify", value).apply();
    }

}
