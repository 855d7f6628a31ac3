/*
 * Stores the category list from the splash request. When the server's list is non-empty, four
 * built-in entries with IDs -1 to -4 are appended after the server's items.
 */
package app.launch;

import com.androidx.lv.base.bean.ClassifyBean;
import com.androidx.lv.base.http.BaseRes;
import com.miveza.cstore.ui.SplashActivity;

import java.util.List;

import app.http.callback.BaseJsonCallback;
import app.util.SpUtils;

/**
 * 作用：分类列表回调
 * 意义：请求成功且列表非空时追加 4 个内置特殊分类（ID 负数）并保存到 SpUtils，
 *      否则保存 null：
 *        - "漫画"（-1）
 *        - "小说"（-2）
 *        - "骚图"（-3）
 *        - "猎奇"（-4）
 */
public class SplashClassifyCallback extends BaseJsonCallback<BaseRes<ClassifyBean>> {

    /**
     * The activity argument is not kept; only the tag reaches the base callback.
     */
    public SplashClassifyCallback(SplashActivity activity, String tag) {
        super(tag);
    }

    @Override
    public void onLvSuccess(BaseRes<ClassifyBean> res) {
        if (res.getCode() == 200 && res.getData() != null && res.getData().getData().size() > 0) {
            List<ClassifyBean.ClassifyData> list = res.getData().getData();
            list.add(new ClassifyBean.ClassifyData("漫画", -1));
            list.add(new ClassifyBean.ClassifyData("小说", -2));
            list.add(new ClassifyBean.ClassifyData("骚图", -3));
            list.add(new ClassifyBean.ClassifyData("猎奇", -4));
            SpUtils.getInstance().saveClassifyList(list);
        } else {
            // A non-200 code, null data or an empty list all store null, not the four built-ins on
            // their own.
            SpUtils.getInstance().saveClassifyList(null);
        }
    }
}
