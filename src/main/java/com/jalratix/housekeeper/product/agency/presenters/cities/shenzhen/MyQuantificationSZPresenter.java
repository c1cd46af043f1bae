/*
 * Turns the inherited raw quantification response into eight labelled counters and hands them to
 * the view. showMyQuantificationInfo casts the parsed bean to the Shenzhen type and branches three
 * ways: success with data, success with no data, or an error. On success it reads the first
 * WorkStats entry and adds up sale and rent figures. It then fills the inherited
 * myQuantificationMap through setInfo before the view reads that map, so setInfo must run first.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen;

import com.jalratix.housekeeper.product.agency.bean.MyQuantificationSZBean;
import com.jalratix.housekeeper.product.agency.bean.WorkStatsSZ;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyQuantificationPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyQuantificationView;

public class MyQuantificationSZPresenter extends AbsMyQuantificationPresenter {
    public MyQuantificationSZPresenter(IMyQuantificationView selfView) {
        super(selfView);
    }

    @Override
    public void showMyQuantificationInfo() {
        // The result is cast to MyQuantificationSZBean, so the base parser must yield that type or
        // the cast throws ClassCastException.
        MyQuantificationSZBean quantificationBean = (MyQuantificationSZBean) getMyQuantificationInfo(myQuantificationInfo);
        // A status of 1 is the success case; any other status sends the bean's error message to
        // the view instead.
        if (quantificationBean.getStatus() == 1) {
            if (quantificationBean.getWorkStats() != null
                    && quantificationBean.getWorkStats().size() != 0) {
                // Only the first WorkStats entry is used; any later entries are ignored.
                WorkStatsSZ myWashContent = (WorkStatsSZ) (quantificationBean.getWorkStats().get(0));

                // Each pair is summed as integers, so "3" sale plus "2" rent gives 5; a null or
                // non-numeric field throws NumberFormatException.
                int sumBothPNum = Integer.parseInt(myWashContent.getPropertysCountSaleSum())
                        + Integer.parseInt(myWashContent.getPropertysCountRentSum());

                int sumBothINum = Integer.parseInt(myWashContent.getInquirysCountSaleSum())
                        + Integer.parseInt(myWashContent.getInquirysCountRentSum());

                int sumbothLookNum = Integer.parseInt(myWashContent.getTakeSeeSale())
                        + Integer.parseInt(myWashContent.getTakeSeeRent());

                String sumBothPNums = String.valueOf(sumBothPNum);
                String sumBothINums = String.valueOf(sumBothINum);
                String rentPKeyNums = myWashContent.getKeysRent();
                String saleRealInspectionNums = myWashContent.getRealSurvey();
                String saleRepresentSingleNum = myWashContent.getExclusive();
                String sumbothLookNums = String.valueOf(sumbothLookNum);

                String propertyTakeNum = myWashContent.getPropertyFllow();
                String intentionTakeNum = myWashContent.getInquiryFllow();

                setInfo(sumBothPNums, sumBothINums, saleRealInspectionNums, saleRepresentSingleNum,
                        sumbothLookNums, propertyTakeNum, intentionTakeNum, rentPKeyNums);

                // The view receives the map filled by setInfo just above.
                selfView.showMyQuantificationInfo(myQuantificationMap);

            } else {
                // A null or empty WorkStats list leads here, even though the status reported
                // success.
                showNoResultInfo();
            }
        } else {
            String msg = quantificationBean.getErrorMsg();
            selfView.showErrorMessage(msg);
        }
    }

    @Override
    protected void setInfo(String sumBothPNums, String sumBothINums,
                           String saleRealInspectionNums, String saleRepresentSingleNum,
                           String sumbothLookNums, String propertyTakeNum, String intentionTakeNum, String rentPKeyNums) {
        // Each label is a map key, so a repeated call overwrites the same eight entries rather
        // than adding new ones.
        myQuantificationMap.put("新增房源", sumBothPNums);
        myQuantificationMap.put("新增客源", sumBothINums);
        myQuantificationMap.put("新增实勘", saleRealInspectionNums);
        myQuantificationMap.put("新增签约", saleRepresentSingleNum);
        myQuantificationMap.put("新增带看", sumbothLookNums);
        myQuantificationMap.put("房源跟进", propertyTakeNum);
        myQuantificationMap.put("客源跟进", intentionTakeNum);
        myQuantificationMap.put("新增钥匙", rentPKeyNums);

    }
}
