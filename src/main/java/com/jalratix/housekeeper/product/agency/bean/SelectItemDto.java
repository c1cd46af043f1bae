/*
 * Represents one selectable option: value, text, code, status, extension attribute, default flag,
 * order and a colour string. equals and hashCode both use the same seven fields and leave mColor
 * out, so two items that differ only in colour count as equal and hash alike. This keeps the two
 * methods consistent with each other for hash-based collections. The constructors fill only the
 * code and text, plus the colour in the three-argument form.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class SelectItemDto {

	/**
	 * 选择项
	 */
	private String ItemValue; // 选择项的值
	private String ItemText; // 选择项的文本描述
	private String ItemCode; // 选择项的代码
	private int ItemStatus; // 状态
	private String ExtendAttr; // 扩展属性

	private boolean FlagDefault; // 是否默认选择项
	private int Seq; // 顺序

	/*扩展属性color值*/
	private String mColor;

	/**
	 * The accessor names keep the m prefix of the field, as getmColor and setmColor.
	 */
	public String getmColor() {
		return mColor;
	}

	public void setmColor(String mColor) {
		this.mColor = mColor;
	}

	public SelectItemDto() {
		super();

	}

	/**
	 * Sets only ItemCode and ItemText; ItemValue and ExtendAttr stay null, ItemStatus and Seq stay
	 * 0, and FlagDefault stays false.
	 */
	public SelectItemDto(String itemCode, String itemText) {
		super();
		this.ItemCode = itemCode;
		this.ItemText = itemText;
	}

	public SelectItemDto(String itemCode, String itemText,String color) {
		super();
		this.ItemCode = itemCode;
		this.ItemText = itemText;
		this.mColor = color;
	}


	public String getItemValue() {
		return ItemValue;
	}

	public void setItemValue(String itemValue) {
		ItemValue = itemValue;
	}

	public String getItemText() {
		return ItemText;
	}

	public void setItemText(String itemText) {
		ItemText = itemText;
	}

	public String getItemCode() {
		return ItemCode;
	}

	public void setItemCode(String itemCode) {
		ItemCode = itemCode;
	}

	public int getItemStatus() {
		return ItemStatus;
	}

	public void setItemStatus(int itemStatus) {
		ItemStatus = itemStatus;
	}

	public String getExtendAttr() {
		return ExtendAttr;
	}

	public void setExtendAttr(String extendAttr) {
		ExtendAttr = extendAttr;
	}

	public boolean isFlagDefault() {
		return FlagDefault;
	}

	public void setFlagDefault(boolean flagDefault) {
		FlagDefault = flagDefault;
	}

	public int getSeq() {
		return Seq;
	}

	public void setSeq(int seq) {
		Seq = seq;
	}

	/**
	 * Uses getClass() rather than instanceof, so a subclass instance never equals a plain
	 * SelectItemDto. The primitive fields are compared first, then the strings null-safely, where
	 * two nulls count as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		SelectItemDto that = (SelectItemDto) o;

		if (ItemStatus != that.ItemStatus)
			return false;
		if (FlagDefault != that.FlagDefault)
			return false;
		if (Seq != that.Seq)
			return false;
		if (ItemValue != null ? !ItemValue.equals(that.ItemValue)
				: that.ItemValue != null)
			return false;
		if (ItemText != null ? !ItemText.equals(that.ItemText)
				: that.ItemText != null)
			return false;
		if (ItemCode != null ? !ItemCode.equals(that.ItemCode)
				: that.ItemCode != null)
			return false;
		return ExtendAttr != null ? ExtendAttr.equals(that.ExtendAttr)
				: that.ExtendAttr == null;

	}

	/**
	 * Uses the usual 31-multiplier fold over the same fields as equals, with null strings counting
	 * as 0. For example, with all strings null, ItemStatus 1, FlagDefault false and Seq 2, the
	 * steps are 0, 0, 0, 1, 31, 961, 29793; int overflow simply wraps.
	 */
	@Override
	public int hashCode() {
		int result = ItemValue != null ? ItemValue.hashCode() : 0;
		result = 31 * result + (ItemText != null ? ItemText.hashCode() : 0);
		result = 31 * result + (ItemCode != null ? ItemCode.hashCode() : 0);
		result = 31 * result + ItemStatus;
		result = 31 * result + (ExtendAttr != null ? ExtendAttr.hashCode() : 0);
		result = 31 * result + (FlagDefault ? 1 : 0);
		result = 31 * result + Seq;
		return result;
	}
}
