package app.home.callbacks;

import app.http.callback.BaseJsonCallback;
import com.androidx.lv.base.http.BaseRes;
import com.miveza.cstore.bean.MangaInfoBean;
import com.miveza.cstore.bean.MangaPicBean;
import com.miveza.cstore.databinding.ActivityMangaPicBinding;
import com.miveza.cstore.ui.home.MangaPicActivity;
import util.text.TextUtil;

/**
 * Shows the pictures of one chapter and updates the chapter state.
 */
public class MangaPicCallback extends BaseJsonCallback<BaseRes<MangaPicBean>> {
    public final MangaPicActivity activity;

    public MangaPicCallback(MangaPicActivity activity, String str) {
        super(str);
        this.activity = activity;
    }

    @Override
    public void onLvSuccess(BaseRes<MangaPicBean> o) {
        BaseRes baseRes = (BaseRes) o;
        // After the view is gone, nothing is touched, not even the refresh layout or loading
        // dialog.
        if (this.activity.binding == null) {
            return;
        }
        ((ActivityMangaPicBinding) this.activity.binding).refreshLayout.finishRefresh();
        ((ActivityMangaPicBinding) this.activity.binding).refreshLayout.finishLoadMore();
        // Loading is dismissed before the result is checked, so it closes on success and on error.
        MangaPicActivity.dismissLoading(this.activity);
        int code = baseRes.getCode();
        if (code == 200) {
            // A 200 response with no data or no images shows the empty state.
            if (baseRes.getData() == null || ((MangaPicBean) baseRes.getData()).getImgList() == null || ((MangaPicBean) baseRes.getData()).getImgList().size() <= 0) {
                ((ActivityMangaPicBinding) this.activity.binding).statusLayout.showEmpty();
                return;
            }
            this.activity.adapter.setData(((MangaPicBean) baseRes.getData()).getImgList());
            ((ActivityMangaPicBinding) this.activity.binding).recyclerView.scrollToPosition(0);
            // Top, bottom and current ids all point to this chapter, so the loaded range starts as
            // one chapter.
            this.activity.topChapterId = ((MangaPicBean) baseRes.getData()).getChapterId();
            this.activity.bottomChapterId = ((MangaPicBean) baseRes.getData()).getChapterId();
            this.activity.currentChapterId = ((MangaPicBean) baseRes.getData()).getChapterId();
            ((ActivityMangaPicBinding) this.activity.binding).titleView.setText(TextUtil.newBuilder("第").append(((MangaPicBean) baseRes.getData()).getChapterNum()).append("話").toString());
            this.activity.mangaPicBean = (MangaPicBean) baseRes.getData();

            MangaInfoBean mangaInfoBean = this.activity.mangaInfo;

            // Runs last so the activity sees the new adapter data and chapter ids.
            this.activity.onChapterLoaded();
        } else {
            ((ActivityMangaPicBinding) this.activity.binding).statusLayout.showError();
        }
    }
}
