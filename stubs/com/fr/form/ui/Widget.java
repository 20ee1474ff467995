// FineReport host stand-in.
package com.fr.form.ui;

import java.util.Arrays;

public class Widget {
    public int contentWidth;
    public int contentHeight;
    public boolean visible = true;

    public int getContentWidth() { return contentWidth; }
    public int getContentHeight() { return contentHeight; }
    public boolean isVisible() { return visible; }

    public void resize(double ratioWidth, double ratioHeight, double fillRatio) {}

    public boolean acceptType(Class... types) { return Arrays.stream(types).anyMatch(type -> type.isInstance(this)); }
}
