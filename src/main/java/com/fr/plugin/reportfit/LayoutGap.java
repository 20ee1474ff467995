/*
 * Does all its work in the constructor: for each hidden widget in a fit layout, it grows the first
 * visible widget that shares a whole edge with it, so that their union covers the gap.
 */
package com.fr.plugin.reportfit;

import com.fr.form.ui.container.WAbsoluteLayout.BoundsWidget;
import com.fr.form.ui.container.WFitLayout;

import java.awt.Rectangle;

/**
 * 隐藏控件留下的空白由与它整边相邻的可见控件补上
 */
public class LayoutGap {
    public LayoutGap(WFitLayout fitLayout) {
        for (int i = 0; i < fitLayout.getWidgetCount(); i++) {
            BoundsWidget hidden = (BoundsWidget) fitLayout.getWidget(i);
            Rectangle gap = hidden.getBounds();
            // The loop test ends at once for a visible widget, so only hidden widgets look for a
            // neighbour.
            for (int j = 0; j < fitLayout.getWidgetCount() && !hidden.getWidget().isVisible(); j++) {
                BoundsWidget neighbour = (BoundsWidget) fitLayout.getWidget(j);
                Rectangle bounds = neighbour.getBounds();
                boolean column = bounds.x == gap.x && bounds.width == gap.width
                        && (bounds.y + bounds.height == gap.y || gap.y + gap.height == bounds.y);
                boolean row = bounds.y == gap.y && bounds.height == gap.height
                        && (bounds.x + bounds.width == gap.x || gap.x + gap.width == bounds.x);
                if (neighbour.getWidget().isVisible() && (column || row)) {
                    // Rectangle.add forms the union of the two rectangles, e.g. (0,0,100,50) above
                    // a gap at (0,50,100,30) becomes (0,0,100,80).
                    bounds.add(gap);
                    break;
                }
            }
        }
    }
}
