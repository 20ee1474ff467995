// FineReport host stand-in.
package com.fr.form.ui.container;

import com.fr.form.ui.Widget;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.*;

public class WAbsoluteLayout extends Widget {
    public final List<Widget> widgets = new ArrayList<>();
    public Dimension designingResolution = new Dimension(1440, 900);
    public int compState;

    public int getWidgetCount() { return widgets.size(); }
    public Widget getWidget(int i) { return widgets.get(i); }
    public Dimension getDesigningResolution() { return designingResolution; }
    public int getCompState() { return compState; }

    public static class BoundsWidget extends Widget {
        private final Widget widget;
        private final Rectangle bounds;

        /** The widget's content fills the rectangle. */
        public BoundsWidget(Widget widget, Rectangle bounds) {
            this.widget = widget;
            this.bounds = bounds;
            resize(1, 1, 1);
        }

        public Widget getWidget() { return widget; }
        public Rectangle getBounds() { return bounds; }

        @Override
        public void resize(double ratioWidth, double ratioHeight, double fillRatio) {
            bounds.setRect(bounds.x * ratioWidth, bounds.y * ratioHeight, bounds.width * ratioWidth, bounds.height * ratioHeight);
            widget.contentWidth = bounds.width;
            widget.contentHeight = bounds.height;
        }
    }
}
