/*
 * Default filter options for the property search screen: the area unit from a string resource, a
 * fixed A/B/C level list, tags copied from a system parameter model, and flags that turn level
 * search on and the number and effective-status filters off.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.views.IPropFilterView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsPropFilterPresenter extends AbsPresenter
{

	protected IPropFilterView selfView;

	protected SelectItemDto itemDto;

	protected List<SelectItemDto> levelData;

	protected List<SelectItemDto> propTagList;

	public AbsPropFilterPresenter(IPropFilterView selfView)
	{
		super();
		this.selfView = selfView;
	}

    /**
     * 获取面积单位（平方米或平方英尺）
     */
    public String getSquareMeterOrfoot()
    {
        return selfView.getContext().getResources().getString(R.string.filtermore_square_unit);
    }



	/**
	 * 搜索栏是否显示房源等级搜索
	 */
	public boolean canShowPropLevel()
	{
		return true;
	}

	public List<SelectItemDto> getPropLevelList()
	{
		// Builds a fresh list on each call, in the order A, B, C; itemDto is reused for each item,
		// so it ends up pointing at the C item.
		levelData = new ArrayList<>();
		itemDto = new SelectItemDto();
		itemDto.setItemText("A级");
		itemDto.setItemValue("A");
		levelData.add(itemDto);

		itemDto = new SelectItemDto();
		itemDto.setItemText("B级");
		itemDto.setItemValue("B");
		levelData.add(itemDto);

		itemDto = new SelectItemDto();
		itemDto.setItemText("C级");
		itemDto.setItemValue("C");
		levelData.add(itemDto);

		return levelData;
	}

	/**
	 * 房源标签提取
	 *
	 * @param sysParamModel
	 */
	public List<SelectItemDto> getPropTagList(SysParamModel sysParamModel)
	{
		// The tags are copied into a new list, so later changes to the returned list leave the
		// model's item list untouched.
		propTagList = new ArrayList<>();
		propTagList.addAll(sysParamModel.getItems());
		return propTagList;
	}

	//是否显示房源编号搜索下拉框。
	public boolean isPropNumberSearch()
	{
		return false;
	}

	//是否显示生效状态筛选
	public boolean isSelectEffective()
	{
		return false;
	}
}
