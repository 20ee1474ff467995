// FineReport host stand-in.
package com.fr.general;

import java.awt.Font;

public class FRFont extends Font {
    public FRFont(String name, int style, int size) { super(name, style, size); }
    public FRFont applySize(int size) { return new FRFont(getName(), getStyle(), size); }
}
