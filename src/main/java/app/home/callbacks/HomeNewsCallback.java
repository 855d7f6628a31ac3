/*
 * Handles the news-list response for the home fragment. On a non-200 code or an empty list it
 * hides the news row. Otherwise it shows the row and adds one inflated text view per item to the
 * view flipper.
 */
package app.home.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.http.callback.BaseJsonCallback;
import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.http.BaseRes;
import com.miveza.cstore.bean.NewsListBean;
import com.miveza.cstore.ui.home.HomeFragment;

import java.util.List;

public class HomeNewsCallback extends BaseJsonCallback<BaseRes<NewsListBean>> {
    public final HomeFragment fragment;

    public HomeNewsCallback(HomeFragment fragment, String taskTag) {
        super(taskTag);
        this.fragment = fragment;
    }

    @Override
    public void onLvSuccess(BaseRes<NewsListBean> res) {
        if (res.getCode() != 200) {
            this.fragment.binding.llNewsList.setVisibility(View.GONE);
        } else if (res.getData() == null || res.getData().getData().size() <= 0) {
            this.fragment.binding.llNewsList.setVisibility(View.GONE);
        } else {
            this.fragment.binding.llNewsList.setVisibility(View.VISIBLE);
            List<NewsListBean.NewsListData> list = res.getData().getData();
            this.fragment.binding.viewFlipper.clearFocus();
            for (int i = 0; i < list.size(); i++) {
                // Inflated with a null parent, so the item is attached only by addView below;
                // three news items give the flipper three children.
                View itemView = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.widget_scroll_text_layout, null);
                ((TextView) itemView.findViewById(R.id.tv_banner)).setText(list.get(i).getContent());
                this.fragment.binding.viewFlipper.addView(itemView);
            }
        }
    }
}
