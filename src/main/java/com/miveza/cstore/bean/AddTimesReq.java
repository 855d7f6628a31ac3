/*
 * Bundles three ints, a look type, a progress value and a video id, into one Serializable request
 * object.
 */
package com.miveza.cstore.bean;

import java.io.Serializable;

public class AddTimesReq implements Serializable {

    private int lookType;
    private int progress;
    private int videoId;

    /**
     * All three parameters are ints, so passing them out of order still compiles; the order is
     * lookType, progress, videoId.
     */
    public AddTimesReq(int lookType, int progress, int videoId) {
        this.lookType = lookType;
        this.progress = progress;
        this.videoId = videoId;
    }

    public int getLookType() {
        return lookType;
    }

    public void setLookType(int lookType) {
        this.lookType = lookType;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }
}
