/*
 * A Dialog that sets a layout resource as its content when first created, provided the constructor
 * used supplied a non-zero layout id.
 */
package com.jalratix.housekeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

public class MyDialogCopyIos extends Dialog {

    private Context context;
    private int resId;

    public MyDialogCopyIos(@NonNull Context context) {
        // This constructor leaves resId at 0, so onCreate sets no layout.
        super(context);
    }

    public MyDialogCopyIos(Context context, int resLayout) {
        // A theme id of 0 makes Dialog fall back to the context's default dialog theme.
        this(context, 0, resLayout);
    }

    public MyDialogCopyIos(Context context, int themeResId, int resLayout) {
        super(context, themeResId);
        this.context = context;
        this.resId = resLayout;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (resId != 0) {
            setContentView(resId);
        }

    }

}
