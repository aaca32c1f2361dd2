package com.sankuai.titans.protocol.webcompat.elements;

/**
 * One element of a described title bar: an image or a text, with its action and layout.
 */
public class DynamicTitleBarElementEntity {
    private String name;
    /**
     * Kept as given; nothing here checks that it is an image or a text.
     */
    private String type;
    private String content;
    private String action;
    /**
     * A double, unlike the int paddings and font size, so it may hold a fraction.
     */
    private double width;
    private int paddingTop;
    private int paddingBottom;
    /**
     * False unless it is set.
     */
    private boolean primary;
    private String textAlign;
    private int fontSize;
    /**
     * Kept as a string; its format is not checked here.
     */
    private String fontColor;

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public void setTextAlign(String textAlign) {
        this.textAlign = textAlign;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }
}
