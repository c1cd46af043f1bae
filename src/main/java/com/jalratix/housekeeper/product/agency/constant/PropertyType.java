package com.jalratix.housekeeper.product.agency.constant;

/**
 * <p>房盘列表房盘的分类</p>
 *
 */

public final class PropertyType {

	/** 1 : 战区房盘 */
	public static final int WARZONE = 1;

	/** 2 : X行信息 */
	public static final int RECOMMEND = 2;

	/** 3 : X行信息 */
	public static final int CONTRIBUTION = 3;

	/** 4 : 我辖 */
	public static final int RESPONSIBLE = 4;

	/** 5 : 收藏 */
	public static final int FAVORITE = 5;

	/** 6 : 我的推荐 */
	public static final int MYRECOMMEND = 6;

	/** 7 : 公盘 */
	public static final int PUBLIC_PROPERTY = 7;

	/** 8 : 我的求盘 */
	public static final int MYINQUIRY = 8;

	/** 9 : 公求 */
	public static final int PUBLIC_INQUIRY = 9;

	/** 10 : 推荐给我 */
	public static final int MYREFERRAL = 10;
}
