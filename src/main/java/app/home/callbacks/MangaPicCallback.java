/*
 * Applies one chapter's image list to the picture activity, then shows the images, an empty state
 * or an error state. On success it sets the top, bottom and current chapter to the loaded one,
 * retitles the page and tells the activity the chapter has loaded.
 */
package app.home.callbacks;

import app.http.callback.BaseJsonCallback;
import com.androidx.lv.base.http.BaseRes;
import com.miveza.cstore.bean.MangaPicBean;
import com.miveza.cstore.ui.home.MangaPicActivity;
import util.text.TextUtil;

public class MangaPicCallback extends BaseJsonCallback<BaseRes<MangaPicBean>> {
    public final MangaPicActivity activity;

    public MangaPicCallback(MangaPicActivity activity, String taskTag) {
        super(taskTag);
        this.activity = activity;
    }

    @Override
    public void onLvSuccess(BaseRes<MangaPicBean> res) {
        if (this.activity.binding == null) {
            return;
        }
        // Refresh and load-more are both ended before the code is checked, so the indicators stop
        // on error too.
        this.activity.binding.refreshLayout.finishRefresh();
        this.activity.binding.refreshLayout.finishLoadMore();
        MangaPicActivity.dismissLoading(this.activity);
        int code = res.getCode();
        if (code == 200) {
            if (res.getData() == null || res.getData().getImgList() == null || res.getData().getImgList().size() <= 0) {
                this.activity.binding.statusLayout.showEmpty();
                return;
            }
            this.activity.adapter.setData(res.getData().getImgList());
            // The new chapter replaces the old images, so the list returns to the first picture.
            this.activity.binding.recyclerView.scrollToPosition(0);
            this.activity.topChapterId = res.getData().getChapterId();
            this.activity.bottomChapterId = res.getData().getChapterId();
            this.activity.currentChapterId = res.getData().getChapterId();
            // Wraps the chapter number, so chapter 12 gives the title 第12話.
            this.activity.binding.titleView.setText(TextUtil.newBuilder("第").append(res.getData().getChapterNum()).append("話").toString());
            this.activity.mangaPicBean = res.getData();

            this.activity.onChapterLoaded();
        } else {
            this.activity.binding.statusLayout.showError();
        }
    }
}
