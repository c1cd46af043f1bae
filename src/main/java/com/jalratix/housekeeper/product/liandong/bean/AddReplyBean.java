package com.jalratix.housekeeper.product.liandong.bean;

/**
 * 回复、点赞等请求的反馈
 */
public class AddReplyBean extends LDBean {
}
