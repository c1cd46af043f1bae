/*
 * Adds nothing to Info; InfoDetailBean uses it as its decoded detail type.
 */
package com.jalratix.housekeeper.product.liandong.bean;

public class InfoDetail extends Info{
}
