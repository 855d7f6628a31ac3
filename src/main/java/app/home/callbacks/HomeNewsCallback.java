package app.home.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.http.callback.BaseJsonCallback;
import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.http.BaseRes;
import com.miveza.cstore.bean.NewsListBean;
import com.miveza.cstore.databinding.FragmentHomeBinding;
import com.miveza.cstore.ui.home.HomeFragment;

import java.util.List;

/**
 * Fills the home news ticker from the news list response, or hides the area.
 */
public class HomeNewsCallback extends BaseJsonCallback<BaseRes<NewsListBean>> {
    public final HomeFragment fragment;

    public HomeNewsCallback(HomeFragment fragment, String str) {
        super(str);
        this.fragment = fragment;
    }

    @Override
    public void onLvSuccess(BaseRes<NewsListBean> o) {
        BaseRes baseRes = (BaseRes) o;
        // Any code other than 200, no data or an empty list hides the news row.
        if (baseRes.getCode() != 200) {
            ((FragmentHomeBinding) this.fragment.binding).llNewsList.setVisibility(8);
        } else if (baseRes.getData() == null || ((NewsListBean) baseRes.getData()).getData().size() <= 0) {
            ((FragmentHomeBinding) this.fragment.binding).llNewsList.setVisibility(8);
        } else {
            ((FragmentHomeBinding) this.fragment.binding).llNewsList.setVisibility(0);
            // A view is inflated per news item and added to the flipper in list order.
            List<NewsListBean.NewsListData> list = ((NewsListBean) baseRes.getData()).getData();
            ((FragmentHomeBinding) this.fragment.binding).viewFlipper.clearFocus();
            for (int i = 0; i < list.size(); i++) {
                // Inflated with no parent, so the flipper supplies layout parameters when the view
                // is added.
                View inflate = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.widget_scroll_text_layout, (ViewGroup) null);
                ((TextView) inflate.findViewById(R.id.tv_banner)).setText(list.get(i).getContent());
                ((FragmentHomeBinding) this.fragment.binding).viewFlipper.addView(inflate);
            }
        }
    }
}
