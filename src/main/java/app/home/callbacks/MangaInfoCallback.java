package app.home.callbacks;

import app.http.callback.BaseJsonCallback;
import com.androidx.lv.base.http.BaseRes;
import com.miveza.cstore.bean.MangaInfoBean;
import com.miveza.cstore.ui.home.MangaPicActivity;

/**
 * Stores the chapter list and loads the current chapter's pictures.
 */
public class MangaInfoCallback extends BaseJsonCallback<BaseRes<MangaInfoBean>> {
    public final MangaPicActivity activity;

    public MangaInfoCallback(MangaPicActivity activity, String str) {
        super(str);
        this.activity = activity;
    }

    @Override
    public void onLvSuccess(BaseRes<MangaInfoBean> o) {
        BaseRes baseRes = (BaseRes) o;
        // Skips when the view is gone, the code is not 200 or data is missing.
        if (this.activity.binding == null || baseRes.getCode() != 200 || baseRes.getData() == null) {
            return;
        }
        // A null or empty chapter list leaves the current state unchanged.
        if (((MangaInfoBean) baseRes.getData()).getChapterList() == null || ((MangaInfoBean) baseRes.getData()).getChapterList().size() <= 0) {
            return;
        }
        this.activity.chapterList = ((MangaInfoBean) baseRes.getData()).getChapterList();
        for (MangaInfoBean.ChapterList chapter : this.activity.chapterList) {
            this.activity.chapterIds.add(chapter.getChapterId());
        }
        // A non-zero chapter id is kept; zero falls back to the first chapter in the list.
        if (this.activity.currentChapterId != 0) {
            MangaPicActivity.fetchChapter(this.activity, this.activity.currentChapterId);
        } else {
            this.activity.currentChapterId = this.activity.chapterList.get(0).getChapterId();
            MangaPicActivity.fetchChapter(this.activity, this.activity.currentChapterId);
        }
        // The manga info is stored only after the chapter fetch has been started.
        this.activity.mangaInfo = (MangaInfoBean) baseRes.getData();
        ((MangaInfoBean) baseRes.getData()).getFakeLikes();
        ((MangaInfoBean) baseRes.getData()).getIsLike();
    }
}
