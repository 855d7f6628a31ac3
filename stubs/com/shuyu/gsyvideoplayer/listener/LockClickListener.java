// Stand-in for GSYVideoPlayer's LockClickListener.
package com.shuyu.gsyvideoplayer.listener;

public interface LockClickListener {
}
