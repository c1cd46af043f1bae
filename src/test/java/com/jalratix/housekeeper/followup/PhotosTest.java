package com.jalratix.housekeeper.followup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.product.agency.activity.ImageListActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropDetailActivity;
import com.jalratix.housekeeper.product.agency.bean.ImagesItemBaseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Job 37: the photos of a property's passed surveys, and one photo full screen. */
@RunWith(RobolectricTestRunner.class)
public class PhotosTest {

    @Test
    public void photosOfPassedSurveysOpenFullScreen() {
        V1PropDetailActivity detail = Work.propertyDetail(Screens.loginAs("zhangsan", "secret020"));
        detail.findViewById(R.id.atv_houseinfo_real_image).performClick();
        ImageListActivity images = Screens.open(Screens.next());
        RecyclerView grid = (RecyclerView) images.findViewById(R.id.rv_images);
        // Only the passed survey's two photos; the survey waiting for audit shows none.
        Screens.await(() -> grid.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent full = Screens.next();
        assertEquals(1, full.getIntExtra("item_current_position", -1));
        ArrayList<ImagesItemBaseBean> all = full.getParcelableArrayListExtra("all_item");
        assertEquals("房型图", all.get(1).getPhotoType());
        Screens.open(full);
    }
}
