/*
 * Immutable record of one download state change: the constructor sets the code, OkGo's Progress
 * and the file, and nothing changes them afterwards.
 */
package com.androidx.lv.base.bean;

import com.lzy.okgo.model.Progress;

import java.io.File;

/**
 * code: 0 start, 1 progress, 2 failure, 3 done.
 */
public class DownLoadBean {

    private int code;
    private Progress progress;
    private File file;

    public DownLoadBean(int code, Progress progress, File file) {
        this.code = code;
        this.progress = progress;
        this.file = file;
    }

    public int getCode() {
        return code;
    }

    public Progress getProgress() {
        return progress;
    }

    public File getFile() {
        return file;
    }
}
