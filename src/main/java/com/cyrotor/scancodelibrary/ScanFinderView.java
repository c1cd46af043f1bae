/*
 * Overlay for a scanner screen that inflates a layout holding a scan frame image, an error text
 * and a line image, then paints a translucent mask around the frame. Once the frame has been laid
 * out, its measured size is stored and passed to the OnViewWH callback. opeanMove uses that stored
 * height for the line's travel, so it only animates after layout has run. drawViewfinder hides the
 * line and stops its animation.
 */
package com.cyrotor.scancodelibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

final class ScanFinderView extends FrameLayout {

    /**
     * Must be set before the first layout pass, because the layout listener calls it
     * unconditionally.
     */
    private OnViewWH onViewWH ;

    public void setOnViewWH(OnViewWH onViewWH) {
        this.onViewWH = onViewWH;
    }

    public interface OnViewWH {
        void getViewWH(int W, int H);
    }

    /**
     * ARGB value: black at alpha 0x60, which is 96 of 255, used as the mask tint.
     */
    private int maskColor = 0x60000000;

    private final Paint paint;
    private TextView mTvError;
    private ImageView mImgSc;
    private ImageView mImgLine;

    public ScanFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default, so this is needed for the mask to be painted at
        // all.
        setWillNotDraw(false);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(maskColor);
        paint.setAntiAlias(true);

        View view = LayoutInflater.from(context).inflate(R.layout.scan_finder_view, this, false);
        mTvError = (TextView) view.findViewById(R.id.tv_error);
        mImgSc = (ImageView) view.findViewById(R.id.img_sv);
        mImgLine = (ImageView) view.findViewById(R.id.img_sc_line);
        addView(view);


        addListener();

    }

    /**
     * Paints four bands (top, left, right, bottom) that cover everything except the frame. Each
     * inner edge is pulled 2 px into the frame, so the mask overlaps the frame border with no gap;
     * for example, with a frame top of 100, the top band ends at 102.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // 扫描框四周绘制半透明遮罩
        canvas.drawRect(0, 0, width, mImgSc.getTop() + 2, paint);
        canvas.drawRect(0, mImgSc.getTop() + 2, mImgSc.getLeft() + 2, mImgSc.getBottom() - 2, paint);
        canvas.drawRect(mImgSc.getRight() - 2, mImgSc.getTop() + 2, width, mImgSc.getBottom() - 2, paint);
        canvas.drawRect(0, mImgSc.getBottom() - 2, width, height, paint);
    }


    /**
     * The flag is inverted: true hides the error text with INVISIBLE, which keeps its space, and
     * false shows it.
     */
    public void showToast(boolean isShow) {
        if (isShow)
            mTvError.setVisibility(View.INVISIBLE);
        else
            mTvError.setVisibility(View.VISIBLE);

    }

    /**
     * Stay 0 until the first layout pass, which keeps opeanMove from animating before then.
     */
    private int scY;
    private int scX;
    private void addListener() {
        ViewTreeObserver vto = mImgSc.getViewTreeObserver();
        // Runs once the frame has a measured size, then removes itself so the callback fires only
        // once.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                scY= mImgSc.getMeasuredHeight();
                scX= mImgSc.getMeasuredWidth();

                ViewTreeObserver obs = mImgSc.getViewTreeObserver();
                obs.removeOnGlobalLayoutListener(this);
                onViewWH.getViewWH(scX,scY);


            }

        });

    }

    /**
     * 开启动画
     */
    public void opeanMove(){

        // Needs a height over 20 px, because the line moves from y 20 to scY minus 20; for
        // example, a scY of 400 gives a 360 px sweep repeated every 5 seconds.
        if (scY > 20 && mImgLine != null){
            mImgLine.setVisibility(View.VISIBLE);
            TranslateAnimation translateAnimation = new TranslateAnimation(0,0,20,scY-20);
            translateAnimation.setFillAfter(false);//当设置为true时候，动画转化结束后被应用
            translateAnimation.setDuration(5000);//时间
            translateAnimation.setRepeatCount(Animation.INFINITE);//设置重复次数
            mImgLine.startAnimation(translateAnimation);

        }

    }

    /**
     * 关闭动画
     */
    public void drawViewfinder() {
        if (mImgLine != null) {
            mImgLine.setVisibility(View.GONE);
            mImgLine.clearAnimation();
        }
    }
}
