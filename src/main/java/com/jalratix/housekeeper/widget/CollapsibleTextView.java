/*
 * A text block that collapses to a set number of lines and shows a clickable bottom bar to expand
 * or collapse it. setContent counts the text's lines: the first time from the measured TextView
 * after layout, later by laying the text out at the cached width. dynamicDisplay compares that
 * count with maxLine and applies the state held by the ExpandStatusChangeListener under the
 * current position. A click on the bar calls reverseExpandTextViewStatus, which flips that state.
 * The default listener keeps one status in internalStatus, so a list should install its own
 * listener and call setPosition before setContent.
 */
package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * TextView 收起显示
 * 注意控件宽度需设置固定宽度
 * 通过控件属性，设置不同收起显示字，颜色，字体大小
 */

public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {
    /**
     * Shows the main text; its max line count is switched between maxLine and Integer.MAX_VALUE to
     * collapse or expand it.
     */
    private TextView tv_stretchy_content;
    private TextView tv_stretchy_bottom;
    /**
     * Clickable bar holding tv_stretchy_bottom; it is hidden when the text fits in maxLine lines.
     */
    private LinearLayout ll_stretchy_content;
    /**
     * Stores and returns the expand state per position; dynamicDisplay returns early without it.
     */
    private ExpandStatusChangeListener expandStatusChangeListener;

    private String closeText = "收起";
    private String expandText = "显示全文";
    /**
     * Line count shown while collapsed; dynamicDisplay shows the bar only when the text has more
     * lines than this.
     */
    private int maxLine = 1;
    /** 位置 */
    private int position;
    /**
     * 收起
     */
    public static final int STATE_COLL = 1;
    /**
     * 展开
     */
    public static final int STATE_EXPAND = 2;
    /**
     * 默认状态
     */
    public static final int STATE_NONE = 0;

    /**
     * 0:none 1：collapse;2：expand
     */
    protected int internalStatus = STATE_NONE;
    /**
     * 文本控件宽度，单位px
     */
    private float textContentWidth = 0;

    /**
     * 设置每条记录展开状态监听器
     */
    public void setExpandStatusChangeListener(
            ExpandStatusChangeListener expandStatusChangeListener) {
        this.expandStatusChangeListener = expandStatusChangeListener;
    }

    public int getPosition() {
        return position;
    }

    /**
     * 设置位置，在数据刷新前调用
     *
     * @param position
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public CollapsibleTextView(Context context) {
        super(context);
        initView();
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initAttribute(context, attrs);

    }

    public CollapsibleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        initAttribute(context, attrs);
    }

    protected void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_tv_stretchy, this);
        view.setPadding(0, 0, 0, 0);
        tv_stretchy_content = (TextView) view.findViewById(R.id.tv_stretchy_content);
        tv_stretchy_bottom = (TextView) view.findViewById(R.id.tv_stretchy_bottom);
        ll_stretchy_content = (LinearLayout) view.findViewById(R.id.ll_stretchy_content);
        ll_stretchy_content.setOnClickListener(this);

        // Default bar alignment; initAttribute replaces it with the attribute value when the view
        // comes from XML.
        setBottomTextGravity(Gravity.LEFT);

        // Default store that keeps a single status for the whole view and ignores position.
        setExpandStatusChangeListener(new ExpandStatusChangeListener() {
            @Override
            public void setExpandStatus(int status, int position) {
                internalStatus = status;
            }

            @Override
            public int getExpandStatus(int position) {
                return internalStatus;
            }
        });
    }

    protected void initAttribute(Context context, AttributeSet attrs) {
        // The current size is read first so it becomes the default when the size attribute is
        // absent.
        int contentTextSize = (int) tv_stretchy_content.getTextSize();

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CollapsibleTextView);
        // Styleable indices: 0 close text, 3 expand text, 5 max lines, 4 gravity name, 1 text
        // color (gray by default), 2 text size in px.
        String closeText_temp = mTypedArray.getString(0);
        String expandText_temp = mTypedArray.getString(3);
        maxLine = mTypedArray.getInt(5, maxLine);
        String bottomTextGravity = mTypedArray.getString(4);
        int contentTextColor = mTypedArray.getColor(1, Color.GRAY);
        int contentTextSizeAttribute = mTypedArray.getDimensionPixelSize(2, contentTextSize);
        mTypedArray.recycle();

        tv_stretchy_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSizeAttribute);
        tv_stretchy_content.setTextColor(contentTextColor);

        if (!TextUtils.isEmpty(closeText_temp)) {
            closeText = closeText_temp;
        }

        if (!TextUtils.isEmpty(expandText_temp)) {
            expandText = expandText_temp;
        }
        // A missing gravity name falls back to "left"; unknown names also map to Gravity.LEFT in
        // the switch's default case.
        if (TextUtils.isEmpty(bottomTextGravity)) {
            bottomTextGravity = "left";
        }

        int gravity;
        switch (bottomTextGravity) {
            case "left":
                gravity = Gravity.LEFT;
                break;
            case "center":
                gravity = Gravity.CENTER;
                break;
            case "right":
                gravity = Gravity.RIGHT;
                break;
            default:
                gravity = Gravity.LEFT;
                break;
        }

        setBottomTextGravity(gravity);
    }

    /**
     * 设置底部提示栏的对齐方式
     *
     * @param gravity
     */
    public void setBottomTextGravity(int gravity) {
        ll_stretchy_content.setGravity(gravity);
    }

    /**
     * 设置内容文本颜色
     *
     * @param color
     */
    public void setContentTextColor(int color) {
        tv_stretchy_content.setTextColor(color);
    }

    /**
     * 设置内容文本大小
     *
     * @param size
     */
    public void setContentTextSize(float size) {
        // The single-argument setTextSize uses scaled-pixel units, while initAttribute sets the
        // size in raw pixels.
        tv_stretchy_content.setTextSize(size);
    }

    public void setMaxLineCount(int maxLine) {
        this.maxLine = maxLine;
    }

    public void setCloseText(String closeText) {
        this.closeText = closeText;
    }

    public void setExpandText(String expandText) {
        this.expandText = expandText;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Passes the click to VdsAgent before the expand state is toggled.
        VdsAgent.onClick(this,view);
        reverseExpandTextViewStatus();
    }

    /**
     * 设置文本，算法在setText前执行，需判断展开收起状态
     *
     * @param text 显示文本
     */
    public final void setContent(final String text) {
        // Clears any earlier collapse so the TextView can hold and count every line of the new
        // text.
        tv_stretchy_content.setMaxLines(Integer.MAX_VALUE);
        // Before the width is known, the count is posted to run after layout, by which time
        // setText below has taken effect. Once the width is cached, the count runs now and sets
        // the max lines before the text is applied.
        if (textContentWidth == 0) {

            tv_stretchy_content.post(new Runnable() {
                @Override
                public void run() {
                    dynamicDisplay(text);
                }
            });
        } else {
            dynamicDisplay(text);
        }
        tv_stretchy_content.setText(text);
    }

    /**
     * 展开收起设置算法,第一次调用时收起
     *
     * @param text
     */
    private void dynamicDisplay(String text) {
        // The line count is taken before the listener check, so the first call still caches the
        // width even without a listener.
        int c = getLineCount(text);
        if (expandStatusChangeListener == null) {
            return;
        }
        if (c > maxLine) {
            int curStatus = expandStatusChangeListener.getExpandStatus(position);
            int resStatus = curStatus;
            ll_stretchy_content.setVisibility(View.VISIBLE);
            // With maxLine 1 and text that wraps to 3 lines, a NONE or COLL status collapses the
            // text to 1 line, shows expandText and stores COLL. An EXPAND status shows all lines
            // and closeText.
            switch (curStatus) {
                //收起
                case STATE_COLL:
                case STATE_NONE:
                    tv_stretchy_content.setMaxLines(maxLine);
                    tv_stretchy_bottom.setText(expandText);
                    resStatus = STATE_COLL;
                    break;
                //展开
                case STATE_EXPAND:
                    tv_stretchy_content.setMaxLines(Integer.MAX_VALUE);
                    tv_stretchy_bottom.setText(closeText);
                    resStatus = STATE_EXPAND;
                    break;
                default:
                    Log.e("CollapsibleTextView", "nothing ! ");
                    break;
            }
            // Writes the status back so a row seen for the first time moves from NONE to COLL.
            expandStatusChangeListener.setExpandStatus(resStatus, position);
        } else {
            // Short text hides the bar and leaves the stored status unchanged.
            ll_stretchy_content.setVisibility(GONE);
        }
    }

    /**
     * 计算文本行数算法，需要设定TextView宽度；TextView在初次加载时会通过TextView的onMeasure更新控件宽度
     * @param text
     * @return
     */
    private int getLineCount(String text) {
        if (textContentWidth == 0) {
            //TextView更新宽度后，直接取控件的文本行数
            textContentWidth = tv_stretchy_content.getMeasuredWidth();
            // On the first, posted call the TextView has already laid out the text, so its own
            // line count is used directly.
            return tv_stretchy_content.getLineCount();
        }
        // Later calls lay out the text at the cached width, so line breaks and word wrapping are
        // counted.
        TextPaint paint = tv_stretchy_content.getPaint();
        // Usable width excludes compound padding and never goes below zero. For example, 720 px
        // minus 16 px on each side leaves 688 px.
        int width = Math.max(0, (int) textContentWidth - tv_stretchy_content.getCompoundPaddingLeft()
                - tv_stretchy_content.getCompoundPaddingRight());
        StaticLayout layout = new StaticLayout(text, paint, width,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, false);
        return layout.getLineCount();
    }

    /**
     * 翻转状态
     */
    public void reverseExpandTextViewStatus() {
        // Only EXPAND and COLL are toggled; NONE, which stands until dynamicDisplay has seen text
        // longer than maxLine, leaves the view unchanged.
        int curStatus = expandStatusChangeListener.getExpandStatus(position);

        if (curStatus == STATE_EXPAND) {
            tv_stretchy_content.setMaxLines(maxLine);
            ll_stretchy_content.setVisibility(View.VISIBLE);
            tv_stretchy_bottom.setText(expandText);

            expandStatusChangeListener.setExpandStatus(STATE_COLL, position);
        } else if (curStatus == STATE_COLL) {
            tv_stretchy_content.setMaxLines(Integer.MAX_VALUE);
            ll_stretchy_content.setVisibility(View.VISIBLE);
            tv_stretchy_bottom.setText(closeText);
            expandStatusChangeListener.setExpandStatus(STATE_EXPAND, position);
        }
    }

    public interface ExpandStatusChangeListener {
        /**
         * @param position
         * @return STATE_COLL・STATE_EXPAND・STATE_NONE中的一个
         */
        int getExpandStatus(int position);

        /**
         * @param status   STATE_COLL・STATE_EXPAND・STATE_NONE
         * @param position 当前rowitem的位置
         */
        void setExpandStatus(int status, int position);
    }

}
