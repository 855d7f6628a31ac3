/*
 * Checks the server's version response against the installed version name and shows
 * VersionUpdateDialog when the server's version is higher. Both the bean and the dialog are stored
 * on MainActivity fields. When the version is not newer, is empty or can't be parsed,
 * versionModel.onNoNewVersion() is called instead. A non-200 code or null data does nothing at
 * all.
 */
package app.launch;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.androidx.lv.base.bean.VersionBean;
import com.androidx.lv.base.http.BaseRes;
import com.miveza.cstore.ui.MainActivity;

import app.AppUtils;
import app.dialog.VersionUpdateDialog;

/**
 * 作用：版本更新数据观察者
 * 意义：解析 BaseRes→VersionBean，与当前应用版本号比较，
 *      有新版本则弹出 VersionUpdateDialog（强制更新时不可关闭），
 *      否则调用 versionModel.onNoNewVersion()。
 * 关联页面：MainActivity
 * 关联数据：VersionBean (com.androidx.lv.base.bean)
 */
public class MainVersionObserver implements Observer {

    public final MainActivity activity;

    public MainVersionObserver(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onChanged(Object baseRes) {
        BaseRes<VersionBean> res = (BaseRes<VersionBean>) baseRes;
        if (res.getCode() == 200 && res.getData() != null) {
            activity.versionBean = res.getData();
            VersionBean versionBean = activity.versionBean;
            try {
                if (!TextUtils.isEmpty(versionBean.getVersionNum())) {
                    // Compared part by part, so that 1.10 is newer than 1.9.5
                    String[] serverVersion = versionBean.getVersionNum().split("\\.");
                    String[] localVersion = AppUtils.getVersionName(activity).split("\\.");
                    int compare = 0;
                    // Missing parts count as 0, so 1.2 and 1.2.0 are equal. With local 1.9.5 and
                    // server 1.10, part 0 ties at 1 and part 1 gives compare(9, 10) = -1, which
                    // ends the loop.
                    for (int i = 0; compare == 0 && i < Math.max(serverVersion.length, localVersion.length); i++)
                        compare = Integer.compare(i < localVersion.length ? Integer.parseInt(localVersion[i]) : 0, i < serverVersion.length ? Integer.parseInt(serverVersion[i]) : 0);
                    if (compare < 0) {
                        String versionName = "V" + versionBean.getVersionNum();
                        if (versionBean.isIsForceUpdate()) {
                            activity.dialog = new VersionUpdateDialog(activity, versionName, versionBean.getInfo(), versionBean.getLink(), true, activity);
                        } else {
                            activity.dialog = new VersionUpdateDialog(activity, versionName, versionBean.getInfo(), versionBean.getLink(), false, activity);
                        }
                        activity.dialog.show();
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.versionModel.onNoNewVersion();
        }
    }
}
