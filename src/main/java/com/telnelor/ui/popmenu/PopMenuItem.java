package com.telnelor.ui.popmenu;

public final class PopMenuItem {
    /**
     * 菜单项唯一标识.
     */
    public int id;

    /**
     * 菜单显示图标Resource ID.
     */
    public int iconRes;

    /**
     * 菜单显示文字.
     */
    public String text;

    /**
     * 构造方法.
     *
     * @param id
     * @param text
     */
    public PopMenuItem(int id, String text) {
        // iconRes starts at 0, which PopMenuAdapter treats as no icon. Set the field afterwards to
        // show one.
        this.id = id;
        this.iconRes = 0;
        this.text = text;
    }
}
