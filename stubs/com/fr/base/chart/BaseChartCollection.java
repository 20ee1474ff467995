// FineReport host stand-in.
package com.fr.base.chart;

public class BaseChartCollection {
    public void setFontScale(double scale) {}
}
