/*
 * Lets the user edit a new-estate search filter and hands it back to the screen that opened it.
 * The `NewEstFilter` arrives in the intent under `EXTRA_FILTER`, and each handler changes that one
 * object in place: the room toggles, the price and area dialogs, the cash switch and the reset
 * menu item. The screen stores price and area as indexes into fixed step lists, as display labels
 * and as numbers. The matching `set*` methods then redraw the views from the filter. Commit puts
 * the same object back as the `RESULT_OK` extra and finishes.
 */
package com.jalratix.housekeeper.product.liandong.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.bean.NewEstFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义筛选
 */
public class NewEstFilterActivity extends LdBaseActivity implements View.OnClickListener {

    /**
     * Intent extra key used both for the filter passed in and for the filter returned on commit.
     */
    public static final String EXTRA_FILTER = "EXTRA_FILTER";

    private AppCompatButton abtn_commit;

    private FrameLayout fl_room_one, fl_room_two, fl_room_three, fl_room_four, fl_room_five, fl_room_more;

    private AppCompatTextView atv_room_one, atv_room_two, atv_room_three, atv_room_four, atv_room_five,
            atv_room_more, atv_price_left, atv_price_right, atv_area_left, atv_area_right;

    private SwitchCompat sc_only_cash;

    /**
     * Price steps in 万 (ten-thousands). The filter keeps an index into this list, and the dialogs
     * build their choices from it, so its order must stay ascending.
     */
    private List<Integer> priceList = new ArrayList<>();//所有的价格

    private List<Integer> areaList = new ArrayList<>();//所有的面积

    /**
     * The one filter object that every handler mutates and commit returns. The reset menu item
     * replaces it with a fresh instance.
     */
    private NewEstFilter newEstFilter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_est_filter;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);

        setToolbar("筛选", true);

        fl_room_one = (FrameLayout) findViewById(R.id.fl_room_one);
        fl_room_two = (FrameLayout) findViewById(R.id.fl_room_two);
        fl_room_three = (FrameLayout) findViewById(R.id.fl_room_three);
        fl_room_four = (FrameLayout) findViewById(R.id.fl_room_four);
        fl_room_five = (FrameLayout) findViewById(R.id.fl_room_five);
        fl_room_more = (FrameLayout) findViewById(R.id.fl_room_more);

        atv_room_one = (AppCompatTextView) findViewById(R.id.atv_room_one);
        atv_room_two = (AppCompatTextView) findViewById(R.id.atv_room_two);
        atv_room_three = (AppCompatTextView) findViewById(R.id.atv_room_three);
        atv_room_four = (AppCompatTextView) findViewById(R.id.atv_room_four);
        atv_room_five = (AppCompatTextView) findViewById(R.id.atv_room_five);
        atv_room_more = (AppCompatTextView) findViewById(R.id.atv_room_more);

        atv_room_one.setText("一室");
        atv_room_two.setText("二室");
        atv_room_three.setText("三室");
        atv_room_four.setText("四室");
        atv_room_five.setText("五室");
        atv_room_more.setText("更多");

        priceList.add(50);
        priceList.add(100);
        priceList.add(150);
        priceList.add(200);
        priceList.add(250);
        priceList.add(300);
        priceList.add(500);
        priceList.add(800);
        priceList.add(1000);

        areaList.add(50);
        areaList.add(70);
        areaList.add(110);
        areaList.add(130);
        areaList.add(150);
        areaList.add(200);
        areaList.add(300);
        areaList.add(500);

        atv_price_left = (AppCompatTextView) findViewById(R.id.atv_price_left);
        atv_price_right = (AppCompatTextView) findViewById(R.id.atv_price_right);
        atv_area_left = (AppCompatTextView) findViewById(R.id.atv_area_left);
        atv_area_right = (AppCompatTextView) findViewById(R.id.atv_area_right);

        sc_only_cash = (SwitchCompat) findViewById(R.id.sc_only_cash);
        // The listener is attached before the filter is read, but it fires only on a change. The
        // restore at the end of `initView` runs it when the stored flag is true, which also
        // enables commit.
        sc_only_cash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                newEstFilter.setOnlyCash(isChecked);
                setCommitEnable();
            }
        });


        abtn_commit = (AppCompatButton) findViewById(R.id.abtn_commit);

        // Must run before the restore calls below, because all of them dereference the filter.
        newEstFilter = (NewEstFilter) getIntent().getSerializableExtra(EXTRA_FILTER);

        // `roomPos` starts at -1, so a stored room of -1 hits the "same position" branch and
        // leaves every frame unselected.
        selectRoom(newEstFilter.getRoom());
        setPrice();
        setArea();
        sc_only_cash.setChecked(newEstFilter.isOnlyCash());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.abtn_commit:
                Intent intent = new Intent();
                intent.putExtra(EXTRA_FILTER, newEstFilter);
                setResult(RESULT_OK, intent);
                finish();
                break;

            // Room frames enable commit at once. The price and area labels enable it only after a
            // dialog item is picked, so cancelling a dialog changes nothing.
            case R.id.fl_room_one:
                setCommitEnable();
                selectRoom(0);
                break;

            case R.id.fl_room_two:
                setCommitEnable();
                selectRoom(1);
                break;

            case R.id.fl_room_three:
                setCommitEnable();
                selectRoom(2);
                break;

            case R.id.fl_room_four:
                setCommitEnable();
                selectRoom(3);
                break;

            case R.id.fl_room_five:
                setCommitEnable();
                selectRoom(4);
                break;

            case R.id.fl_room_more:
                setCommitEnable();
                selectRoom(5);
                break;

            case R.id.atv_price_left:
                selectPirce(0);
                break;

            case R.id.atv_price_right:
                selectPirce(1);
                break;

            case R.id.atv_area_left:
                selectArea(0);
                break;

            case R.id.atv_area_right:
                selectArea(1);
                break;
        }
    }

    /**
     * Index of the highlighted room frame, 0 to 5, or -1 for none. `selectRoom` copies it into the
     * filter.
     */
    private int roomPos = -1;

    /**
     * Acts as a toggle. Tapping the selected room clears it. Tapping another room unhighlights the
     * old one (a no-op when none was set) and highlights the new one.
     */
    private void selectRoom(int pos) {
        if (pos == roomPos) {
            //未选中
            roomPos = -1;
            setRoomSelect(pos, false);
        } else {
            //选中
            setRoomSelect(roomPos, false);
            roomPos = pos;
            setRoomSelect(roomPos, true);
        }
        newEstFilter.setRoom(roomPos);
        // Gives the room count, capped at 5. Position 2 gives 3, and positions 4 and 5 ("更多") both
        // give 5. When nothing is selected, -1 gives 0.
        newEstFilter.setRoomValue(roomPos + 1 < 5 ? roomPos + 1 : 5);
    }

    /**
     * Positions outside 0 to 5, such as -1, match no case and change nothing.
     */
    private void setRoomSelect(int pos, boolean isSelect) {
        switch (pos) {
            case 0:
                fl_room_one.setSelected(isSelect);
                break;
            case 1:
                fl_room_two.setSelected(isSelect);
                break;
            case 2:
                fl_room_three.setSelected(isSelect);
                break;
            case 3:
                fl_room_four.setSelected(isSelect);
                break;
            case 4:
                fl_room_five.setSelected(isSelect);
                break;
            case 5:
                fl_room_more.setSelected(isSelect);
                break;
        }
    }

    /**
     * `tag` 0 edits the lower bound and 1 the upper bound. Item 0 is always "不限", and items from 1
     * on map to price indexes.
     */
    private void selectPirce(final int tag) {
        final List<String> titles = new ArrayList<>();
        titles.add("不限");
        if (tag == 0) {
            // Lower-bound choices stop just below the current upper index. With the maximum at
            // index 3 (200万), only 50, 100 and 150 are offered; with no maximum (-1), all steps
            // are offered.
            final int size = newEstFilter.getMaxPrice() == -1 ? priceList.size() : newEstFilter.getMaxPrice();
            for (int i = 0; i < size; i++) {
                titles.add(String.valueOf(priceList.get(i)) + "万");
            }
        } else {
            int size = priceList.size();
            int min = newEstFilter.getMinPirce();
            // Upper-bound choices start one past the current lower index. With no minimum (-1),
            // the loop starts at 0 and offers every step.
            for (int i = min + 1; i < size; i++) {
                titles.add(String.valueOf(priceList.get(i)) + "万");
            }
        }
        new AlertDialog.Builder(this)
                .setTitle("总价范围")
                .setItems(titles.toArray(new String[titles.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // "不限" clears the bound: index -1, label "不限" and numeric value 0.
                        if (which == 0) {
                            if (tag == 0) {
                                newEstFilter.setMinPirce(-1);
                                newEstFilter.setMinPirceValue("不限");
                                newEstFilter.setMinP(0);
                            } else {
                                newEstFilter.setMaxPrice(-1);
                                newEstFilter.setMaxPriceValue("不限");
                                newEstFilter.setMaxP(0);
                            }
                        } else {
                            if (tag == 0) {
                                // Lower-bound lists start at step 0, so item `which` is step
                                // `which - 1`. The numeric value converts 万 to units: 100万 becomes
                                // 1000000.
                                newEstFilter.setMinPirce(which - 1);
                                newEstFilter.setMinPirceValue(titles.get(which));
                                newEstFilter.setMinP(priceList.get(which - 1) * 10000);
                            } else {
                                // Upper-bound lists start at step min+1, so item `which` is step
                                // `min + which`. With min at index 1, item 1 is index 2 (150万),
                                // stored as 1500000.
                                newEstFilter.setMaxPrice(newEstFilter.getMinPirce() + which);
                                newEstFilter.setMaxPriceValue(titles.get(which));
                                newEstFilter.setMaxP(priceList.get(newEstFilter.getMinPirce() + which) * 10000);
                            }
                        }

                        setCommitEnable();
                        setPrice();
                    }
                })
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    /**
     * Shows the stored label when a bound index is set and "不限" when it is -1.
     */
    private void setPrice() {
        if (newEstFilter.getMinPirce() > -1) {
            atv_price_left.setText(newEstFilter.getMinPirceValue());
        } else {
            atv_price_left.setText("不限");
        }
        if (newEstFilter.getMaxPrice() > -1) {
            atv_price_right.setText(newEstFilter.getMaxPriceValue());
        } else {
            atv_price_right.setText("不限");
        }
    }

    /**
     * Same selection and index mapping as the price dialog, using the area steps. Stored numbers
     * are square metres and are not scaled.
     */
    private void selectArea(final int tag) {
        final List<String> titles = new ArrayList<>();
        titles.add("不限");
        if (tag == 0) {
            // The lower-bound list is limited by the current maximum index, just as for price.
            final int size = newEstFilter.getMaxArea() == -1 ? areaList.size() : newEstFilter.getMaxArea();
            for (int i = 0; i < size; i++) {
                titles.add(String.valueOf(areaList.get(i)) + "平米");
            }
        } else {
            int size = areaList.size();
            int min = newEstFilter.getMinArea();
            for (int i = min + 1; i < size; i++) {
                titles.add(String.valueOf(areaList.get(i)) + "平米");
            }
        }
        new AlertDialog.Builder(this)
                .setTitle("面积范围")
                .setItems(titles.toArray(new String[titles.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        if (which == 0) {
                            if (tag == 0) {
                                newEstFilter.setMinArea(-1);
                                newEstFilter.setMinAreaValue("不限");
                                newEstFilter.setMinA(0);
                            } else {
                                newEstFilter.setMaxArea(-1);
                                newEstFilter.setMaxAreaValue("不限");
                                newEstFilter.setMaxA(0);
                            }
                        } else {
                            if (tag == 0) {
                                newEstFilter.setMinArea(which - 1);
                                newEstFilter.setMinAreaValue(titles.get(which));
                                newEstFilter.setMinA(areaList.get(which - 1));
                            } else {
                                // Upper-bound item `which` maps to area index `min + which`. With
                                // min at index 0 (50), item 2 is index 2 (110平米).
                                newEstFilter.setMaxArea(newEstFilter.getMinArea() + which);
                                newEstFilter.setMaxAreaValue(titles.get(which));
                                newEstFilter.setMaxA(areaList.get(newEstFilter.getMinArea() + which));
                            }
                        }

                        setCommitEnable();
                        setArea();
                    }
                })
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    /**
     * Redraws the area labels from the filter, using "不限" for an index of -1.
     */
    private void setArea() {
        if (newEstFilter.getMinArea() > -1) {
            atv_area_left.setText(newEstFilter.getMinAreaValue());
        } else {
            atv_area_left.setText("不限");
        }
        if (newEstFilter.getMaxArea() > -1) {
            atv_area_right.setText(newEstFilter.getMaxAreaValue());
        } else {
            atv_area_right.setText("不限");
        }
    }

    /**
     * Only ever enables the commit button; nothing on this screen disables it again.
     */
    private void setCommitEnable() {
        abtn_commit.setEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_new_est_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_reset) {
            // Discards all edits by replacing the filter with a new one built from -1. The calls
            // below then redraw every control from that new object.
            newEstFilter = new NewEstFilter(-1);
            selectRoom(newEstFilter.getRoom());
            setPrice();
            setArea();
            setCommitEnable();
            sc_only_cash.setChecked(newEstFilter.isOnlyCash());
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
