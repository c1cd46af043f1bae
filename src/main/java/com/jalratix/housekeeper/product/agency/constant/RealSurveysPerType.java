/*
 * Holds boxed Integer photo-type codes: 0 ordinary, 1 highlight, 2 second-review highlight.
 */
package com.jalratix.housekeeper.product.agency.constant;

/**
 * 相片类型
 */

public class RealSurveysPerType {
    public static final Integer NONE = 0; //普通图片
    public static final Integer APPROVED = 1;//亮点图片
    public static final Integer REVIEWAPPROVED = 2;//二审理亮点图
}
