/*
 * Holds one tag's display data: name, number, highlight flag, style colour, extension attribute
 * and order, as plain fields with no logic.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class ShowTagDto {

	/**
	 * 属性标签
	 */
	private String TagName; // 标签名称
	private String TagNo; // 编号
	/*点亮*/
	private boolean Highlight;
	private String StyleColor; // 样式
	private String ExtendAttr; // 扩展属性
	/**
	 * A primitive int, so it reads 0 when never set and cannot express "unset".
	 */
	private int Seq; // 顺序

	public String getTagName() {
		return TagName;
	}

	public void setTagName(String tagName) {
		TagName = tagName;
	}

	public String getTagNo() {
		return TagNo;
	}

	public void setTagNo(String tagNo) {
		TagNo = tagNo;
	}

	/**
	 * Uses the is prefix because the field is a primitive boolean, which defaults to false.
	 */
	public boolean isHighlight() {
		return Highlight;
	}

	public void setHighlight(boolean highlight) {
		Highlight = highlight;
	}

	public String getStyleColor() {
		return StyleColor;
	}

	public void setStyleColor(String styleColor) {
		StyleColor = styleColor;
	}

	public String getExtendAttr() {
		return ExtendAttr;
	}

	public void setExtendAttr(String extendAttr) {
		ExtendAttr = extendAttr;
	}

	public int getSeq() {
		return Seq;
	}

	public void setSeq(int seq) {
		Seq = seq;
	}
}
