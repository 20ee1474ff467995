// FineReport host stand-in.
package com.fr.report.web;

public class WebWrite implements Cloneable {
    public void setViewAtLeft(boolean viewAtLeft) {}
    public Object clone() throws CloneNotSupportedException { return super.clone(); }
}
