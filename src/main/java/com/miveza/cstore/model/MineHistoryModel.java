/*
 * Holds a LiveData of novel history entries for observers; nothing here creates or fills it.
 */
package com.miveza.cstore.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.androidx.lv.base.bean.NovelHistory;

import java.util.List;

public class MineHistoryModel extends ViewModel {

    public MutableLiveData<List<NovelHistory>> historyList;
}
