/*
 * Adds nothing to AgencyBean and only gives it a concrete type.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class SimpleBean extends AgencyBean {

    /**
     * 简单得 通用类
     */
}
