/*
 * Default switches for the follow-up detail screen, used for both property and customer
 * follow-ups. goToNextActivity hands off to the view's add-follow screen, and every other method
 * returns a fixed answer that subclasses override. Several hooks take arguments that the defaults
 * ignore, and some return a boxed Boolean rather than boolean.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.views.IPropFollowDetailView;

public abstract class AbsPropFollowDetailPresenter extends AbsPresenter
{
	protected IPropFollowDetailView selfView;

	public AbsPropFollowDetailPresenter(IPropFollowDetailView selfView)
	{
		super();
		this.selfView = selfView;
	}

	public void goToNextActivity()
	{
		selfView.goToAddFollowActivity();
	}

	/**
	 * 跟进详情是否允许修改
	 */
	public boolean inflateAddCustomerFollowMenu()
	{
		return false;
	}

	public boolean finishWithData()
	{
		return false;
	}

	/**
	 * 房源跟进控制listview是否能滑动，长按功能
	 */
	public boolean canClickListViewItem()
	{
        return false;
	}

	/**
	 * 房源跟进item区分背景
	 */
	public boolean canDifferentiateBG()
	{
	return false;
	}

    /**
     * 客源跟进阶段是否添加新开放阶段请求信息
     * 主要用在客源跟进私密和新的开放阶段参数
     */
    public boolean addNewOpeningResult() {
        return false;
    }
	/**
	 * 客源跟进能否添加周转信息
	 */
	public boolean canAddInfoTrun(){
		return true;
	}

	/**
	 * 客源跟进能否添加补充信息
	 */
	public boolean canAddInfoSupplement(int customerStatus)
	{
		// customerStatus is ignored by this default, which allows supplements for any status.
		return true;
	}


	/**
	 * 房源跟进能否添加v4周转
	 */
	public Boolean canAddOtherFollowInfo()
	{
		return false;
	}

	/**
	 * 房源跟进能否添加报备（首次成交提交）
	 */
	public Boolean canAddContact()
	{
		return false;
	}

	/**
	 * 房源跟进能否加议价
	 */
	public Boolean canBid()
	{
		return false;
	}
    /**
     * 判断能否预约开放
     */
    public boolean canAddNewOpeningInfo(int followedBy, int customerKeyId)
    {
        // followedBy and customerKeyId are unused here; booking an opening is refused by default.
        return false;
    }

	/**
	 * 能否置顶 非自己的跟进是否显示置顶
	 *
	 * @param keyId 跟进人的keyId
	 */
	public boolean canMarkTop(String keyId, String deptKeyID)
	{
		// Both ids are ignored here, so no follow-up can be pinned by default.
		return false;
	}

	/**
	 * 房源确认客户和取消确认
	 */
	public boolean canConfirmOrDelete()
	{
		return false;
	}

	/**
	 * 房源跟进是否使用常规菜单类型
	 */
	public Boolean IsUaualMenuType()
	{
		return true;
	}

	/**
	 * 客源跟进详情是否只是客源状态
	 */
	public boolean isOnlyCustomerStatus(){return false;}

	/**
	 * 房源跟进是否显示自己被督导房源
	 */
	public boolean isShowSupervise(){return false;}

	/**
	 * 房源跟进是否能添加跟进补充信息
	 */
	public boolean canAddFollowSupplement(){return false;}
}
