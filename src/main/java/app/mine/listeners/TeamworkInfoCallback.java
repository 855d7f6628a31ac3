/*
 * Fills the teamwork screen's contact text from a network response. A 200 code with at least one
 * entry shows that entry's contact, and a 200 code without entries shows a fixed fallback message.
 */
package app.mine.listeners;

import com.androidx.lv.base.http.BaseRes;
import com.miveza.cstore.bean.TeamworkBean;
import com.miveza.cstore.ui.mine.TeamworkActivity;

import app.http.callback.BaseJsonCallback;

public class TeamworkInfoCallback extends BaseJsonCallback<BaseRes<TeamworkBean>> {
    public final TeamworkActivity activity;

    public TeamworkInfoCallback(TeamworkActivity teamworkActivity, String tag) {
        super(tag);
        this.activity = teamworkActivity;
    }

    @Override
    public void onLvSuccess(BaseRes<TeamworkBean> baseRes) {
        // Any code other than 200 leaves the text unchanged.
        if (baseRes.getCode() == 200) {
            if (baseRes.getData() != null && baseRes.getData().getData() != null && baseRes.getData().getData().size() > 0) {
                // Only the first entry is used; concatenating with an empty string turns a null
                // contact into the text "null".
                this.activity.binding.contactText.setText("" + baseRes.getData().getData().get(0).getContact());
            } else {
                this.activity.binding.contactText.setText("商务合作请发邮件至：联系客服");
            }
        }
    }
}
