/*
 * Holds string keys for this module; the fragments here use ID_EST, ID_INFO and ID_ACT as Intent
 * extra names that carry the selected item's id to detail screens.
 */
package com.jalratix.housekeeper.product.liandong.constant;

public final class LDContant {

    public static final String ESTATE = "ESTATE";
    public static final String ID_EST = "ID_EST";
    public static final String TITLE_EST = "TITLE_EST";

    public static final String ID_INFO = "ID_INFO";
    public static final String TITLE_INFO = "TITLE_INFO";

    public static final String ID_ACT = "ID_ACT";
    public static final String TITLE_ACT = "TITLE_ACT";

    public static final String ID_REPLY = "ID_REPLY";


}
