package com.jalratix.housekeeper.followup;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.product.agency.activity.BorrowAndReturnActivity;
import com.jalratix.housekeeper.product.agency.activity.BorrowKeyListActivity;
import com.jalratix.housekeeper.product.agency.activity.DeliverKeyActivity;
import com.jalratix.housekeeper.product.agency.activity.KeyBoxListActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** Jobs 42 and 43: the keys of a property in a key-box city, and the keys the user holds. */
@RunWith(RobolectricTestRunner.class)
public class KeysTest {

    @Test
    public void theKeysOfAPropertyListedAndOneOpenedToBorrow() {
        Screens.server();
        V1PropDetailActivity detail = Work.propertyDetail(Screens.loginAs("zhangsan", "secret020"));
        detail.findViewById(R.id.atv_houseinfo_key).performClick();
        Intent started = Screens.next();
        assertEquals(KeyBoxListActivity.class.getName(), started.getComponent().getClassName());
        KeyBoxListActivity keys = Screens.open(started);
        RecyclerView list = (RecyclerView) keys.findViewById(R.id.srv_key_box_list);
        // The property's two keys and the list's state row.
        Screens.await(() -> list.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder lent = list.findViewHolderForAdapterPosition(1);
        assertEquals("Wang Wu", ((TextView) lent.itemView.findViewById(R.id.atv_name)).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent borrow = Screens.next();
        assertEquals(BorrowAndReturnActivity.class.getName(), borrow.getComponent().getClassName());
        assertEquals("KEY-GZ-001", borrow.getStringExtra("KEY_BOX_KEYID"));
        assertEquals("在钥匙柜", borrow.getStringExtra("KEY_BOX_STATE"));
        assertEquals(true, borrow.getBooleanExtra("KEY_BOX_IS", false));
    }

    @Test
    public void aHeldKeyIsHandedOverThroughTheDeliveryScreen() {
        Screens.server();
        Activity main = Screens.loginAs("zhangsan", "secret020");
        BorrowKeyListActivity held = Screens.open(Work.tile(main, 320, "借用钥匙"));
        RecyclerView list = (RecyclerView) held.findViewById(R.id.swipeRecyclerView);
        // Only the key zhangsan borrowed, and the list's state row.
        Screens.await(() -> list.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Tower A", ((TextView) row.findViewById(R.id.atv_block)).getText().toString());

        // Guangzhou asks the server whether the key boxes are in service before handing over.
        row.findViewById(R.id.atv_deliver_key).performClick();
        Intent deliver = Screens.next();
        assertEquals(DeliverKeyActivity.class.getName(), deliver.getComponent().getClassName());
        assertEquals("KEY-GZ-004", deliver.getStringExtra("KEY_BOX_KEYID"));
        assertEquals("K0204", deliver.getStringExtra("KEY_BOX_KEYNO"));
    }
}
