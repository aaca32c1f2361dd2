package com.sankuai.titans.protocol.webcompat.elements;

/**
 * A title bar drawn from a description: its height, border and elements.
 */
public class DynamicTitleBarEntity {
    private int height;
    private int borderWidth;
    private DynamicTitleBarElementEntity[] elements;

    public void setHeight(int height) {
        this.height = height;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    /**
     * The array is kept as given, not copied, and null is accepted.
     */
    public void setElements(DynamicTitleBarElementEntity[] elements) {
        this.elements = elements;
    }
}
