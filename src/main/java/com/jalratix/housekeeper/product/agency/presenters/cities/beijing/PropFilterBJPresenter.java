/*
 * Beijing's property-filter presenter extends two option lists built by the base presenter. It
 * appends a D level to the level list and a registered-consignation tag to the tag list.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropFilterPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropFilterView;

import java.util.List;

/**
 * @Description 功能描述：北京房源筛选，添加委托房源类别设置
 */

public class PropFilterBJPresenter extends AbsPropFilterPresenter {


    public PropFilterBJPresenter(IPropFilterView selfView) {
        super(selfView);
    }

    /***
     * 北京经纪人增加D级房源
     * @return List<SelectItemDto>
     */
    @Override
    public List<SelectItemDto> getPropLevelList() {
        // The base call fills the inherited levelData first; the D entry is appended afterwards,
        // so it comes last in the returned list.
        super.getPropLevelList();
        itemDto = new SelectItemDto();
        itemDto.setItemText("D级");
        itemDto.setItemValue("D");
        levelData.add(itemDto);
        return levelData;
    }

    /***
     * 添加委托房源筛选项
     * @return propTagList
     */
    @Override
    public List<SelectItemDto> getPropTagList(SysParamModel sysParamModel) {
        super.getPropTagList(sysParamModel);
        SelectItemDto holdData = new SelectItemDto();
        holdData.setItemText("委托房源");
        holdData.setItemValue("HASREGISTERTRUSTS");
        // List.contains compares with equals, so the tag is skipped only when an equal item is
        // already in the list.
        if (!propTagList.contains(holdData)) {//列表中没有时才添加
            propTagList.add(holdData);
        }
        return propTagList;
    }
}
