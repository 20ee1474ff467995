// FineReport host stand-in.
package com.fr.form.ui.container;

import com.fr.form.ui.PaddingMargin;

public class WFitLayout extends WAbsoluteLayout {
    public void processFitLayoutMargin() {}
    public void processFitLayoutInterval(int width, int height) {}
    public int getActualWidth() { return contentWidth; }
    public int getActualHeight() { return contentHeight; }
    public PaddingMargin getMargin() { return new PaddingMargin(); }
    public double getResolutionScaling() { return 1; }
    public void setHasResized(boolean hasResized) {}
    public void setContainerWidth(int width) {}
    public void setContainerHeight(int height) {}
}
