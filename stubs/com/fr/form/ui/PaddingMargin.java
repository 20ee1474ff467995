// FineReport host stand-in.
package com.fr.form.ui;

public class PaddingMargin {
    public int getTop() { return 0; }
    public int getLeft() { return 0; }
    public int getBottom() { return 0; }
    public int getRight() { return 0; }
}
