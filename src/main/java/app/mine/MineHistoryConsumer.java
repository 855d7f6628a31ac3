/*
 * Publishes a received history list to the LiveData in MineHistoryModel.
 */
package app.mine;

import com.miveza.cstore.model.MineHistoryModel;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 作用：观看历史数据消费者
 * 意义：接收历史列表数据，设置到 MineHistoryModel 的 LiveData 后调用 disposable.dispose()。
 */
public class MineHistoryConsumer implements Consumer {

    public final MineHistoryModel history;
    public final io.reactivex.disposables.CompositeDisposable disposable;

    public MineHistoryConsumer(MineHistoryModel history, io.reactivex.disposables.CompositeDisposable disposable) {
        this.history = history;
        this.disposable = disposable;
    }

    @Override
    public void accept(Object list) {
        history.historyList.setValue((List) list);
        // Disposing the whole CompositeDisposable also disposes every other subscription it holds,
        // and anything added to it later is disposed at once.
        disposable.dispose();
    }
}
