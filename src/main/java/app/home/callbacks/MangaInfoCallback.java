/*
 * Takes a manga's chapter list, stores it and its chapter ids on the picture activity, and then
 * asks the activity to fetch one chapter. That chapter is the one already chosen, or the first in
 * the list when none is set.
 */
package app.home.callbacks;

import app.http.callback.BaseJsonCallback;
import com.androidx.lv.base.http.BaseRes;
import com.miveza.cstore.bean.MangaInfoBean;
import com.miveza.cstore.ui.home.MangaPicActivity;

public class MangaInfoCallback extends BaseJsonCallback<BaseRes<MangaInfoBean>> {
    public final MangaPicActivity activity;

    public MangaInfoCallback(MangaPicActivity activity, String taskTag) {
        super(taskTag);
        this.activity = activity;
    }

    @Override
    public void onLvSuccess(BaseRes<MangaInfoBean> res) {
        // Stops without any change when the view binding is gone or the response failed, so
        // nothing is fetched.
        if (this.activity.binding == null || res.getCode() != 200 || res.getData() == null) {
            return;
        }
        if (res.getData().getChapterList() == null || res.getData().getChapterList().size() <= 0) {
            return;
        }
        this.activity.chapterList = res.getData().getChapterList();
        for (MangaInfoBean.ChapterList chapter : this.activity.chapterList) {
            // Ids are appended to the activity's existing collection in list order.
            this.activity.chapterIds.add(chapter.getChapterId());
        }
        // Zero means no chapter is chosen yet; with chapters 7, 8, 9 and no choice, chapter 7
        // becomes current and is fetched.
        if (this.activity.currentChapterId != 0) {
            MangaPicActivity.fetchChapter(this.activity, this.activity.currentChapterId);
        } else {
            this.activity.currentChapterId = this.activity.chapterList.get(0).getChapterId();
            MangaPicActivity.fetchChapter(this.activity, this.activity.currentChapterId);
        }
        this.activity.mangaInfo = res.getData();
    }
}
