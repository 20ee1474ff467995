// FineReport host stand-in.
package com.fr.base;

import com.fr.general.FRFont;

public class Style {
    private final FRFont font;

    public Style(FRFont font) { this.font = font; }
    public FRFont getFRFont() { return font; }
    public Style deriveFRFont(FRFont font) { return new Style(font); }
}
