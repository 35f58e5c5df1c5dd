/*
 * Plain value holder for one list row, built with one of two constructors that set either the icon
 * id or the second text.
 */
package com.ralnolia.fortv.datashow;

/**
 * One row of a list: its title, and either its icon (a drawable id) or a second text.
 */
public class data_manual {
    private final String title_button;
    /**
     * Not final because only the int constructor sets it; rows built with the String constructor
     * keep 0.
     */
    private int img_btn;
    /**
     * Left null by the int constructor.
     */
    private String text_second;

    public data_manual(String title_button, int img_btn) {
        this.title_button = title_button;
        this.img_btn = img_btn;
    }

    public data_manual(String title_button, String text_second) {
        this.title_button = title_button;
        this.text_second = text_second;
    }

    public String getTitle_button() {
        return title_button;
    }

    public int getImg_btn() {
        return img_btn;
    }
}
