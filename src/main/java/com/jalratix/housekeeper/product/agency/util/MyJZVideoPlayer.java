package com.jalratix.housekeeper.product.agency.util;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The JiaoZi standard player as placed in the video screen's layout; the screen itself wires its
 * back and full-screen buttons.
 */
public class MyJZVideoPlayer extends JZVideoPlayerStandard {

    public MyJZVideoPlayer(Context context) {
        super(context);
    }

    public MyJZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
