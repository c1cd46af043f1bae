/*
 * Describes one inquiry tag with its name, number, highlight flag, style color, extension
 * attribute and sort order. Each setter stores its argument as given and each getter returns it,
 * so colors and order are not checked here.
 */
package com.jalratix.housekeeper.product.agency.bean.v2;

public class InquiryTags {

	private String	TagName;
	private String	TagNo;
	private boolean	Highlight;
	private String	StyleColor;
	private String	ExtendAttr;
	/**
	 * Stays 0 when never set.
	 */
	private int		Seq;
	
	public void setTagName(String TagName) {
		this.TagName = TagName;
	}
	
	public String getTagName() {
		return TagName;
	}
	
	public void setTagNo(String TagNo) {
		this.TagNo = TagNo;
	}
	
	public String getTagNo() {
		return TagNo;
	}
	
	public void setHighlight(boolean Highlight) {
		this.Highlight = Highlight;
	}
	
	public boolean getHighlight() {
		return Highlight;
	}
	
	public void setStyleColor(String StyleColor) {
		this.StyleColor = StyleColor;
	}
	
	public String getStyleColor() {
		return StyleColor;
	}
	
	public void setExtendAttr(String ExtendAttr) {
		this.ExtendAttr = ExtendAttr;
	}
	
	public String getExtendAttr() {
		return ExtendAttr;
	}
	
	public void setSeq(int Seq) {
		this.Seq = Seq;
	}
	
	public int getSeq() {
		return Seq;
	}

}
