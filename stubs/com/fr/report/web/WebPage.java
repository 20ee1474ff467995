// FineReport host stand-in.
package com.fr.report.web;

public class WebPage implements Cloneable {
    public void setViewAtCenter(boolean viewAtCenter) {}
    public Object clone() throws CloneNotSupportedException { return super.clone(); }
}
