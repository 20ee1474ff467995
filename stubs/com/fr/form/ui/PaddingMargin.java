// FineReport host stand-in.
package com.fr.form.ui;

public class PaddingMargin {
    public int top;
    public int left;
    public int bottom;
    public int right;

    public int getTop() { return top; }
    public int getLeft() { return left; }
    public int getBottom() { return bottom; }
    public int getRight() { return right; }
}
