// FineReport host stand-in.
package com.fr.report.cell;

import com.fr.base.Style;

public class CellElement {
    private final Object value;
    private Style style;

    public CellElement(Object value, Style style) { this.value = value; this.style = style; }
    public Object getValue() { return value; }
    public Style getStyle() { return style; }
    public void setStyle(Style style) { this.style = style; }
}
