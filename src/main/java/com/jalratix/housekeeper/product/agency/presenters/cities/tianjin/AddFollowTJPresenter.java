/*
 * Tianjin add-follow presenter that hides the quick-input view and filters the house-status
 * choices offered to the user. shieldHouseStatus edits the given list in place and returns that
 * same list rather than a copy.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import android.text.TextUtils;

import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddFollowPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddFollowView;

import java.util.List;

public class AddFollowTJPresenter extends AbsAddFollowPresenter {

    public AddFollowTJPresenter(IAddFollowView view) {
        super(view);
    }

    @Override
    public boolean showQuickInputView() {
        return false;
    }

    /**
     * Walks the list from its end so that a removal never shifts an item not yet visited. At each
     * index it drops the item whose text equals propStatus when propStatus is one of the six cased
     * statuses, then drops it if its code is 300 and its text is 预定. Example: items [有效, 300/预定,
     * 已售] with propStatus 有效 leave only [已售].
     */
    @Override
    public List<SelectItemDto> shieldHouseStatus(List<SelectItemDto> list, String propStatus) {
        for (int i = list.size() - 1; i >= 0; i--) {
            // The emptiness check keeps a null propStatus out of the switch, since a switch on a
            // null String throws; a status outside the six cases removes nothing.
            if (!TextUtils.isEmpty(propStatus)) {
                switch (propStatus) {
                    case "有效":
                        if (list.get(i).getItemText().equals("有效")) {
                            list.remove(i);
                        }
                        break;
                    case "已售":
                        if (list.get(i).getItemText().equals("已售")) {
                            list.remove(i);
                        }
                        break;
                    case "无效":
                        if (list.get(i).getItemText().equals("无效")) {
                            list.remove(i);
                        }
                        break;
                    case "已租":
                        if (list.get(i).getItemText().equals("已租")) {
                            list.remove(i);
                        }
                        break;
                    case "暂缓":
                        if (list.get(i).getItemText().equals("暂缓")) {
                            list.remove(i);
                        }
                        break;
                    case "空置":
                        if (list.get(i).getItemText().equals("空置")) {
                            list.remove(i);
                        }
                        break;
                    default:break;
                }
            }
            // the item at i may already have been removed above
            if (i < list.size() && list.get(i).getItemCode().equals("300") && list.get(i).getItemText().equals("预定")) {
                list.remove(i);
            }
        }
        return list;
    }
}
