/*
 * Row model for ListItemAdapter, holding text, subtitle, icon, visibility and selection state,
 * plus one int of packed layout flags.
 */
package com.telnelor.ilookji.adapter.list;

public final class ListItem {
	public static final int FLAGS_LINE_HEIGHT_MASK = 0xff;
	/**
	 * FLAGS_TEXT_TITLE includes the separator bit, so the masked value equals it only when
	 * 0x100000 and 0x10000 are both set.
	 */
	public static final int FLAGS_TEXT_MASK = 0x110000;
	public static final int FLAGS_TEXT_TITLE = 0x110000;
	public static final int FLAGS_TYPE_SEPERATOR = 0x100000;

	// 图标id
	public final int iconResId;
	public final int type;
	// flags描述
	// 1.	最低8位表示分隔线高度
	// 2.	分隔项的8-15位表示分隔线高度（dp）
	// 3.	0x10000表示分隔项显示标题
	// 4.	0x100000表示是否是分隔，分隔不可以被选取
	public final int flags;
	public String text;
	public String subtitle;

	protected boolean enabled;
	public boolean visible;
	public boolean selected = false;

	public ListItem(int type, int flags, String text) {
		this.type = type;
		this.flags = flags;
		this.iconResId = 0;
		this.text = text;
		this.enabled = true;
		this.visible = true;
	}

	public static ListItem createSeparator(int height) {
		// The height goes into bits 8-15, which the adapter reads as dp; for example, 10 gives
		// 0x100A00. Only 0 to 255 fits, and larger values carry into the flag bits above.
		int flags = FLAGS_TYPE_SEPERATOR | height << 8;
		return new ListItem(0, flags, null);
	}

	public final boolean isSelectable() {
		return (this.enabled) && ((this.flags & FLAGS_TYPE_SEPERATOR) != FLAGS_TYPE_SEPERATOR);
	}
}
