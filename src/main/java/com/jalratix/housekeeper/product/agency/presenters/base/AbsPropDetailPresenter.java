/*
 * Default property-detail behaviour that subclasses tune by overriding. It builds the trustor
 * lookup request for the shown property, sets up the detail options menu, and sends permission
 * checks to propDetailPermissionsImpl together with the view's department permissions. It also
 * validates a listing before publishing. getPublishPropErrorMsg takes its limits from
 * getPropDetailPublishBO, so a subclass changes them by overriding that one method. The remaining
 * hooks are fixed defaults, mostly false.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.api.AgencyApi;
import com.jalratix.housekeeper.product.agency.api.GetTrustorsApi;
import com.jalratix.housekeeper.product.agency.bean.PropDetialBean;
import com.jalratix.housekeeper.product.agency.interfaces.impl.AbsPropDetailPermissionsImpl;
import com.jalratix.housekeeper.product.agency.model.bo.PropDetailPublishBO;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.product.agency.views.IPropDetailView;

/**
 * 房源详情的默认展示与权限逻辑
 */
public abstract class AbsPropDetailPresenter extends AbsMakeCallPresenter
{
	/**
	 * Not assigned in this class; it must be set before canViewFollowInfos through canModifyHouse
	 * run, because each of them calls it.
	 */
	protected AbsPropDetailPermissionsImpl propDetailPermissionsImpl;

	public AbsPropDetailPresenter(IPropDetailView selfView)
	{
		super(selfView);
	}

	public AgencyApi createTrustorsApi()
	{
		// The request is keyed by the property key id the view reports, and its response goes to
		// the view's listener.
		GetTrustorsApi api = new GetTrustorsApi(selfView.getContext(), selfView.getResponseListener());
		api.setKeyId(selfView.getPropKeyId());
		return api;
	}

	// 房源详情显示房型
	public String getHouseInfoKeyName()
	{
		return "房型:";
	}

	// 房源详情显示独家的名字。
	public String getHouseInfoExicClusiveName()
	{
		return "独家";
	}

	public boolean showHouseNumFlag()
	{
		return false;
	}

	/**
	 * 显示房源详情下的菜单
	 *
	 * @param contentView 目标父容器
	 */
	public void showOptionsMenu(View contentView, boolean isCollect, boolean isAddEntrust)
	{
		// The collect label follows isCollect. The entrust label uses the add text when
		// isAddEntrust is true and the edit text otherwise, although the entrust row is hidden
		// just below.
		TextView collect = (TextView) contentView.findViewById(R.id.action_collect);
		collect.setText(isCollect ? "取消收藏" : "收藏");

		TextView entrust = (TextView) contentView.findViewById(R.id.action_entrust);
		ImageView entrustImg = (ImageView) contentView.findViewById(R.id.img_entrust);

		entrust.setText(isAddEntrust ? selfView.getContext().getString(R.string.action_entrues) :
				selfView.getContext().getString(R.string.action_entrues_edit));
		entrustImg.setImageResource(R.drawable.ic_pop_wt);
		// The base menu hides the entrust, call record, modify, issue and image share entries and
		// their divider lines; a subclass can show them again after calling this.
		contentView.findViewById(R.id.rl_entrust).setVisibility(View.GONE);
		contentView.findViewById(R.id.action_entrust).setVisibility(View.GONE);
		contentView.findViewById(R.id.img_entrust).setVisibility(View.GONE);
		contentView.findViewById(R.id.line_entrust).setVisibility(View.GONE);

		contentView.findViewById(R.id.action_call_record).setVisibility(View.GONE);

		contentView.findViewById(R.id.action_modify).setVisibility(View.GONE);
		contentView.findViewById(R.id.line_modify).setVisibility(View.GONE);

		contentView.findViewById(R.id.action_issue).setVisibility(View.GONE);
		contentView.findViewById(R.id.line_issue).setVisibility(View.GONE);

		contentView.findViewById(R.id.line_image_share).setVisibility(View.GONE);
		contentView.findViewById(R.id.action_image_share).setVisibility(View.GONE);

		// Not every layout has the website reviews row, so both views are hidden only when the
		// divider is found.
		if (contentView.findViewById(R.id.line_official_website_reviews) != null)
		{
			contentView.findViewById(R.id.line_official_website_reviews).setVisibility(View.GONE);
			contentView.findViewById(R.id.action_official_website_reviews).setVisibility(View.GONE);
		}
	}

	/**
	 * 是否有查看跟进信息权限
	 */
	public boolean canViewFollowInfos()
	{
		// Permission checks pass the view's department permissions; call records need none, and
		// modification also passes the inherited propDetialBean.
		return propDetailPermissionsImpl.havaViewFollowInfosPerm(selfView.getDepartPermissions());
	}

	/**
	 * 是否有查看实勘信息权限
	 */
	public boolean canViewRealProspecting()
	{
		return propDetailPermissionsImpl.havaViewRealProspectingPerm(selfView.getDepartPermissions());
	}

	// 判断是否有查看钥匙信息
	public boolean canViewHouseKey()
	{
		return propDetailPermissionsImpl.havaViewHouseKeyPerm(selfView.getDepartPermissions());
	}

	/**
	 * 是否有增加实勘的相片权限
	 */
	public boolean canUploadImage()
	{
		return propDetailPermissionsImpl.havaUploadImagePerm(selfView.getDepartPermissions());
	}

	public boolean canViewCallRecords()
	{
		return propDetailPermissionsImpl.havaViewCallRecordsPerm();
	}

	public boolean canModifyHouse()
	{
		return propDetailPermissionsImpl.havaModifyHousePerm(propDetialBean, selfView.getDepartPermissions());
	}

	/**
	 * Default publish limits are sale price 5–10000, rent 800–500000 and area 2–10000000. Only the
	 * area and sale price limits are checked by getPublishPropErrorMsg.
	 */
	protected PropDetailPublishBO getPropDetailPublishBO()
	{
		PropDetailPublishBO propDetailPublishBO = new PropDetailPublishBO();

		propDetailPublishBO.setMinSalePrice(5);
		propDetailPublishBO.setMaxSalePrice(10000);

		propDetailPublishBO.setMinRentPrice(800);
		propDetailPublishBO.setMaxRentPrice(500000);

		propDetailPublishBO.setMinArea(2);
		propDetailPublishBO.setMaxArea(10000000);
		return propDetailPublishBO;
	}

	/**
	 * 详情发布房源校验方式
	 */
	public String getPublishPropErrorMsg(PropDetialBean detialBean, int propertyType)
	{
		// Checks run in a fixed order and the first failure is returned: area, then sale price
		// when propertyType is 1, then usage, then orientation. Null means the listing passes.
		PropDetailPublishBO bo = getPropDetailPublishBO();

		// A blank area is skipped, but a filled one must parse as a float within the limits,
		// bounds included; e.g. "1.5" is below 2 and returns the area message. Non-numeric text
		// makes Float.parseFloat throw NumberFormatException.
		if (!TextUtils.isEmpty(detialBean.getSquare()))
		{
			float square = Float.parseFloat(detialBean.getSquare());
			float minArea = bo.getMinArea();
			float maxArea = bo.getMaxArea();

			if (square < minArea || square > maxArea)
			{
				return getErrorAreaMsg();
			}
		}

		// 出售类型校验售价
		if (propertyType == 1)
		{
			// For sale listings a missing price fails the same way as an out-of-range one; e.g.
			// "3" is below 5.
			if (TextUtils.isEmpty(detialBean.getSalePrice()))
			{
				return getErrorSalePriceMsg();
			}
			float salePrice = Float.parseFloat(detialBean.getSalePrice());
			float minSalePrice = bo.getMinSalePrice();
			float maxSalePrice = bo.getMaxSalePrice();

			if (salePrice < minSalePrice || salePrice > maxSalePrice)
			{
				return getErrorSalePriceMsg();
			}
		}

		// 物业用途。
		if (StringUtil.isNullOrEmpty(detialBean.getPropertyUsage()))
		{
			return selfView.getContext().getString(R.string.prop_null_property_purpose);
		}
		// 朝向。
		if (StringUtil.isNullOrEmpty(detialBean.getHouseDirection()))
		{
			return selfView.getContext().getString(R.string.prop_null_orientation);
		}

		return null;
	}

	/**
	 * 房源发布限制总面积错误文案
	 */
	public String getErrorAreaMsg()
	{
		return selfView.getContext().getString(R.string.prop_error_square);
	}

	/**
	 * 售价超出范围的错误文案
	 */
	public String getErrorSalePriceMsg()
	{
		return selfView.getContext().getString(R.string.prop_error_sale_price);
	}

	public boolean isCheckPublishPropertyPhotosCount()
	{
		return true;
	}

	/**
	 * 详情编辑时是否上传房源编号
	 */
	public boolean isUploadPropertyNo()
	{
		return false;
	}

	public int getPageSize()
	{
		return 1;
	}

	/**
	 * 是否显示摄影师
	 */
	public boolean isShowCameraman()
	{
		return false;
	}

    public boolean finishWithData()
	{
		return false;
	}

	/**
	 * 房源信息样式控制
	 */
	public boolean isShowHQPropInfoStyle()
	{
		return false;
	}

	public boolean isRecreate()
	{
		return false;
	}

	/**
	 * 房源详情图片样式控制
	 */
	public boolean isShowImage()
	{
		return false;
	}

	/**
	 * 房源详情是否显示房号
	 */
	public boolean isShowHouseNum()
	{
		return false;
	}

	/**
	 * 房源详情是否要根据新的申请修改接口
	 *
	 * @return 默认false (true 新的接口 false 老的接口)
	 */
	public boolean isNewModify()
	{
		return false;
	}

	/**
	 * 房源详情是否要根据新的申请发布接口
	 *
	 * @return 默认false (true 新的接口 false 老的接口)
	 */
	public boolean isNewIssue()
	{
		return false;
	}

	/**
	 * 详情分享控制,比如跳转类型
	 */
	public boolean isMoreShareActivity()
	{
	return false;
	}

	/**
	 * 房源详情是否有图片新增权限
	 */
	public boolean isPicturePermission(PropDetialBean propDetialBean)
	{
		// The argument is unused by this default, which denies adding pictures.
		return false;
	}

	/**
	 * 房源详情toobar是否能显示上个界面传递值
	 */
	public boolean getToobarNameFromLastPage()
	{
		return true;
	}

	/**
	 * 房源详情是否显示其他房源信息
	 */
	public boolean canShowOtherPropInfo()
	{
		return false;
	}

	/**
	 * 房源详情是否能获取实勘保护期的时间
	 */
	public boolean canGetRealProtectedDuration(int protectDov)
	{
		// protectDov is ignored here; the default allows it for any value.
		return true;
	}

	/**
	 * 是否显示平方单位
	 */
	public boolean canShowSquareUnitName()
	{
		return true;
	}

	/**
	 * 房源详情使用独特的房源自带钥匙
	 */
	public boolean isCentaKeyBox()
	{
		return false;
	}

}
