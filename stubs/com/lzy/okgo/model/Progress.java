// Stand-in for OkGo's Progress: bytes done and total of a transfer.
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    public long totalSize;
}
