// Stand-in for GSYVideoPlayer's GSYVideoType; with no renderer the scaling type changes nothing.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static void setShowType(int type) {
    }
}
