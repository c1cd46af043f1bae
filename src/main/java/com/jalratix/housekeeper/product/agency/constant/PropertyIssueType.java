/*
 * Holds integer codes for whether a listing can be published; the values are 0, 1, 2 and 4.
 */
package com.jalratix.housekeeper.product.agency.constant;

public class PropertyIssueType {
    public static final int TOBEADDEDSHELVES_CANNOTPUSH = 1;//待上架的不可以发布
    public static final int INSHELVES_CANNOTISSUE = 0;//已上架不发布，发布中的可以重新发布，
    public static final int INLIST_CANNOTPUSH = 2;//在列表中不能发布
    public static final int CANNOTISSUE=4;//不能发布
}
