/*
 * Loads one page of manga history off the main thread and publishes it through mangaHistoryList.
 * Each loadHistory call builds a Flowable from MangaHistoryPageSource over the shared
 * HistoryManager. The source runs on the io scheduler and delivers on the main thread, where the
 * list is set on the LiveData and that call's subscription is disposed.
 */
package com.miveza.cstore.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.androidx.lv.base.bean.MangaHistory;

import app.util.HistoryManager;
import app.util.MangaHistoryPageSource;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MineMangaHistoryModel extends ViewModel {

    public MutableLiveData<List<MangaHistory>> mangaHistoryList;

    public void loadHistory(final int page) {
        final CompositeDisposable compositeDisposable = new CompositeDisposable();
        // The HistoryManager singleton is created on first use through its public static field.
        if (HistoryManager.instance == null) {
            HistoryManager.instance = new HistoryManager();
        }
        HistoryManager historyManager = HistoryManager.instance;
        Flowable<List<MangaHistory>> flowable = Flowable.create(new MangaHistoryPageSource(historyManager, page), BackpressureStrategy.ERROR);
        compositeDisposable.add(flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MangaHistory>>() {
                    @Override
                    public void accept(List<MangaHistory> mangaHistories) {
                        mangaHistoryList.setValue(mangaHistories);
                        // Disposing after the first delivered list ends this call's subscription,
                        // so only the first emission reaches the LiveData.
                        compositeDisposable.dispose();
                    }
                }));
    }
}
