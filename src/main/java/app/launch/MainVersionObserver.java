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
            MainActivity a = activity;
            a.versionBean = res.getData();
            VersionBean versionBean = a.versionBean;
            try {
                if (!TextUtils.isEmpty(versionBean.getVersionNum())) {
                    int serverVersion = Integer.parseInt(versionBean.getVersionNum().replace(".", ""));
                    int localVersion = Integer.parseInt(AppUtils.getVersionName(a).replace(".", ""));
                    if (localVersion < serverVersion) {
                        String link = versionBean.getLink();
                        String versionName = "V" + versionBean.getVersionNum();
                        if (versionBean.isIsForceUpdate()) {
                            a.dialog = new VersionUpdateDialog(a, versionName, versionBean.getInfo(), versionBean.getLink(), true, a);
                        } else {
                            a.dialog = new VersionUpdateDialog(a, versionName, versionBean.getInfo(), versionBean.getLink(), false, a);
                        }
                        a.dialog.show();
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            a.versionModel.onNoNewVersion();
        }
    }
}
