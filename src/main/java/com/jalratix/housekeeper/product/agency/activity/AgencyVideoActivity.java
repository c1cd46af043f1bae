/*
 * Plays one video, passed by URL with an optional cover image, in a player that is set up in
 * fullscreen mode and starts playing at once. The fullscreen button switches the requested screen
 * orientation between portrait and landscape. onConfigurationChanged records the new orientation,
 * which that button's listener reads on the next tap, and it also swaps the button icon. Leaving
 * the foreground releases the players, and both the system back key and the player's back button
 * close the screen.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;

import cn.jzvd.JZVideoPlayer;

import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseActivity;
import com.jalratix.housekeeper.product.agency.util.MyJZVideoPlayer;
import com.jalratix.photoselector.util.ToastUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class AgencyVideoActivity extends HkBaseActivity{

	MyJZVideoPlayer mPlayerStandard;
    /**
     * Starts at 1, the value of Configuration.ORIENTATION_PORTRAIT, so the first tap on the
     * fullscreen button requests landscape; onConfigurationChanged keeps it current afterwards.
     */
    private int mCurrentOrientation = 1;

    @Override
	protected int setLayoutId() {
		return R.layout.activity_agency_video;
	}

	@Override
	protected void initView() {
		mPlayerStandard = (MyJZVideoPlayer) findViewById(R.id.video_player);
		String videoUrl = getIntent().getStringExtra("VIDEO_URL");
		String thumbUrl = getIntent().getStringExtra("THUMB_PHOTO_PATH");//封面图

		// With no URL there is nothing to play, so an error toast is shown and the screen closes
		// before the player is touched.
		if (TextUtils.isEmpty(videoUrl)) {
			ToastUtil.showToast(this, "视频地址错误！");
			finish();
			return;
		}

		// The flag is static, so it is reset each time this screen opens rather than keeping the
		// value left by an earlier instance.
		MyJZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = false;
		// The title is empty, and the simulated tap on the start button two lines below begins
		// playback without user input.
		mPlayerStandard.setUp(videoUrl, JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN, "");
		GlideProvider.init(this).load(thumbUrl).into(mPlayerStandard.thumbImageView);
		mPlayerStandard.startButton.performClick();
        mPlayerStandard.fullscreenButton.setImageResource(R.drawable.jz_enlarge);
        mPlayerStandard.fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // An orientation other than portrait or landscape matches no case, and the tap
                // then does nothing.
                switch (mCurrentOrientation) {
                    case Configuration.ORIENTATION_PORTRAIT:
                        AgencyVideoActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        break;
                    case Configuration.ORIENTATION_LANDSCAPE:
                        AgencyVideoActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        break;
                }
            }
        });
        mPlayerStandard.batteryTimeLayout.setVisibility(View.GONE);
        mPlayerStandard.backButton.setVisibility(View.VISIBLE);
        mPlayerStandard.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
	}

	@Override
	public void onBackPressed() {
		// Closes directly instead of calling super.onBackPressed.
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Uses the library's static call, which releases all players.
		JZVideoPlayer.releaseAllVideos();
	}

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mCurrentOrientation = newConfig.orientation;
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                mPlayerStandard.fullscreenButton.setImageResource(R.drawable.jz_enlarge);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                mPlayerStandard.fullscreenButton.setImageResource(R.drawable.jz_shrink);
                break;
        }
    }
}
