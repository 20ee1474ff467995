/*
 * Holds the PC fit-state code and the font flag, and round-trips them through two XML attributes
 * of the same names.
 */
package com.fr.plugin.reportfit;

import com.fr.stable.fun.ReportFitAttrProvider;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;

/**
 * 自适应属性
 */
public class ReportFitAttr implements ReportFitAttrProvider {
    private int fitStateInPC;
    private boolean fitFont;

    public ReportFitAttr() {}

    public ReportFitAttr(int fitStateInPC, boolean fitFont) {
        this.fitStateInPC = fitStateInPC;
        this.fitFont = fitFont;
    }

    @Override
    public int fitStateInPC() {
        return fitStateInPC;
    }

    @Override
    public boolean isFitFont() {
        return fitFont;
    }

    @Override
    public boolean fitInBrowser() {
        // Any code other than NOT_FIT's counts as fitting, including codes that parse would treat
        // as DEFAULT.
        return fitStateInPC != FitAttrState.NOT_FIT.getState();
    }

    @Override
    public void readXML(XMLableReader reader) {
        // parseInt throws if the attribute is absent or not numeric, while parseBoolean treats
        // anything but true, in any case, as false.
        fitStateInPC = Integer.parseInt(reader.getAttrAsString("fitStateInPC"));
        fitFont = Boolean.parseBoolean(reader.getAttrAsString("fitFont"));
    }

    @Override
    public void writeXML(XMLPrintWriter writer) {
        writer.attr("fitStateInPC", fitStateInPC);
        writer.attr("fitFont", fitFont);
    }
}
