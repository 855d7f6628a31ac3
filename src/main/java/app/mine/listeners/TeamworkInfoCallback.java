package app.mine.listeners;

import com.androidx.lv.base.http.BaseRes;
import com.miveza.cstore.bean.TeamworkBean;
import com.miveza.cstore.databinding.ActivityTeamworkBinding;
import com.miveza.cstore.ui.mine.TeamworkActivity;

import app.http.callback.BaseJsonCallback;

public class TeamworkInfoCallback extends BaseJsonCallback<BaseRes<TeamworkBean>> {
    public final TeamworkActivity activity;

    public TeamworkInfoCallback(TeamworkActivity teamworkActivity, String str) {
        super(str);
        this.activity = teamworkActivity;
    }

    @Override
    public void onLvSuccess(BaseRes<TeamworkBean> o) {
        BaseRes baseRes = (BaseRes) o;
        if (baseRes.getCode() == 200) {
            if (baseRes.getData() != null && ((TeamworkBean) baseRes.getData()).getData() != null && ((TeamworkBean) baseRes.getData()).getData().size() > 0) {
                ((ActivityTeamworkBinding) this.activity.binding).contactText.setText("" + ((TeamworkBean) baseRes.getData()).getData().get(0).getContact());
            } else {
                ((ActivityTeamworkBinding) this.activity.binding).contactText.setText("商务合作请发邮件至：联系客服");
            }
        }
    }
}
