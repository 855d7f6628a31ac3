// Stand-in for GSYVideoPlayer's CommonUtil: time text for the player.
package com.shuyu.gsyvideoplayer.utils;

public class CommonUtil {
    public static String stringForTime(int ms) {
        int s = ms / 1000;
        return s >= 3600 ? String.format("%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60) : String.format("%02d:%02d", s / 60, s % 60);
    }
}
