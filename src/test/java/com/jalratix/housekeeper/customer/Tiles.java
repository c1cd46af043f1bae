package com.jalratix.housekeeper.customer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Calendar;

/** Test helper: the tiles of the old UI's home page, list rows, and results handed back. */
final class Tiles {

    private Tiles() {
    }

    /** Taps the home page's tile of a function code, as the H5 home page sends it, and returns the screen it starts. */
    static Intent tile(Activity main, int function) {
        WebView home = (WebView) main.findViewById(R.id.wv_public_webview);
        // JumpContent is itself a JSON string, so its quotes are escaped twice: function 5 gives
        // jump:{"Title":"tile","JumpType":2,"JumpContent":"{\"Function\":5}"}.
        String jump = "jump:{\"Title\":\"tile\",\"JumpType\":2,\"JumpContent\":\"{\\\"Function\\\":" + function + "}\"}";
        // Calls the page's WebViewClient directly with the link, as the page would, without
        // loading the page.
        shadowOf(home).getWebViewClient().shouldOverrideUrlLoading(home, jump);
        return Screens.next();
    }

    /** Opens the work tab of the new UI and taps its module with the given title; returns the screen it starts. */
    static Intent workTile(Activity main, String title) {
        main.findViewById(R.id.rl_main_work).performClick();
        return tapTitle(main, title);
    }

    /** Taps the grid cell or row that shows the given title, once it is on screen; returns the screen it starts. */
    static Intent tapTitle(Activity screen, String title) {
        // A one-slot array lets the lambda store the view it finds.
        final View[] cell = new View[1];
        Screens.await(() -> (cell[0] = titled(screen.getWindow().getDecorView(), title)) != null);
        View clickable = cell[0];
        // The matched text often sits inside a clickable row or cell, so the walk goes up to the
        // first view with a listener.
        while (!clickable.hasOnClickListeners()) {
            clickable = (View) clickable.getParent();
        }
        clickable.performClick();
        return Screens.next();
    }

    /** Whether a screen shows a text holding the given part, in its views or the rows of its lists. */
    static boolean shows(Activity screen, String part) {
        return found(screen.getWindow().getDecorView(), part, false) != null;
    }

    private static View titled(View view, String title) {
        return found(view, title, true);
    }

    /** The shown text view with the given text (or holding it), looking into every row of the lists on the way. */
    private static View found(View view, String title, boolean whole) {
        // Views that are not visible are skipped with their subtree, so a hidden title never
        // matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && (whole ? title.equals(((TextView) view).getText().toString())
                : ((TextView) view).getText().toString().contains(title))) {
            return view;
        }
        // A RecyclerView binds only rows on screen, so each position is scrolled to and laid out
        // before its holder is read.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                layOut(list.getRootView());
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                View found = holder == null ? null : found(holder.itemView, title, whole);
                if (found != null) {
                    return found;
                }
            }
            // The recycler's current children are not searched again; rows are reached only by
            // position.
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = found(((ViewGroup) view).getChildAt(i), title, whole);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void layOut(View root) {
        // A fixed 480 by 800 pixel layout gives the list a size, so the scrolled row gets a
        // holder.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** Picks a day (and a time, when the picker offers one) in the date picker dialog on screen and confirms it. */
    static void pickDate(Calendar when) {
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        DatePicker date = find(picker.getWindow().getDecorView(), DatePicker.class);
        // Either picker may be missing from the dialog, so each is set only when found.
        if (date != null) {
            date.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        }
        TimePicker time = find(picker.getWindow().getDecorView(), TimePicker.class);
        if (time != null) {
            time.setCurrentHour(when.get(Calendar.HOUR_OF_DAY));
            time.setCurrentMinute(when.get(Calendar.MINUTE));
        }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the confirm posted before the caller reads the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the item with the given text in the list dialog on screen. */
    static void choose(String item) {
        // Expects the support library's AlertDialog; pickDate uses the platform one.
        ListView items = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items are matched by their string form, so it must be the text the dialog shows.
            if (item.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                tapRow(items, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** Taps a row of the list in the bottom sheet on screen. */
    static void chooseInSheet(int row) {
        tapRow(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class), row);
    }

    /** Types into a search box and taps the first row its list then shows. */
    static void searchAndPick(TextView box, ListView list, String text) {
        box.setText(text);
        // Between 1 and 9 data rows: at least one hit, and fewer than 10 taken to mean the search
        // has narrowed the list.
        Screens.await(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() > 0
                && list.getAdapter().getCount() - list.getFooterViewsCount() < 10);
        tapRow(list, 0);
    }

    /** Waits until a list shows at least the given number of rows (footers not counted). */
    static void awaitRows(final ListView list, final int rows) {
        Screens.await(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() >= rows);
    }

    /** Taps a row of a list. */
    static void tapRow(ListView list, int position) {
        // A fresh row view from the adapter, so a row not laid out on screen can be tapped too.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }

    /**
     * Hands a finished screen's result to its caller under the caller's request code; for a
     * screen started twice with the same kind of intent, where the started intent can't tell them apart.
     */
    static void back(Activity caller, int requestCode, Activity finished) {
        ShadowActivity shadow = shadowOf(finished);
        assertTrue(finished.isFinishing());
        try {
            // onActivityResult is protected, so it is reached by reflection to pass a request code
            // chosen by the caller.
            Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            result.setAccessible(true);
            result.invoke(caller, requestCode, shadow.getResultCode(), shadow.getResultIntent());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    static void back(Activity caller, Intent started, Activity finished) {
        ShadowActivity shadow = shadowOf(finished);
        assertTrue(finished.isFinishing());
        // Robolectric matches the started intent to the request code it recorded when the screen
        // was started.
        shadowOf(caller).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
    }
}
