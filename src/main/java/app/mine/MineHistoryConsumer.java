package app.mine;

import com.miveza.cstore.model.MineHistoryModel;

import f.a.b0.g_2;

import java.util.List;

/**
 * 作用：观看历史数据消费者
 * 意义：接收历史列表数据，设置到 MineHistoryModel 的 LiveData 后调用 onDone.d()。
 */
public class MineHistoryConsumer implements g_2 {

    public final MineHistoryModel history;
    public final f.a.z.a_2 onDone;

    public MineHistoryConsumer(MineHistoryModel history, f.a.z.a_2 onDone) {
        this.history = history;
        this.onDone = onDone;
    }

    @Override
    public void accept(Object list) {
        history.historyList.setValue((List) list);
        onDone.d();
    }
}
