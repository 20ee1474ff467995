/*
 * Maps a stored fit-state code to a mode, and from that mode derives page sizes and cell scale
 * factors; the horizontal scale is passed into getVerticalScale as ratioWidth.
 */
package com.fr.plugin.reportfit;

import com.fr.base.PaperSize;
import com.fr.stable.fun.ReportFitAttrProvider;
import com.fr.stable.unit.FU;
import com.fr.stable.unit.UNIT;

/**
 * 自适应方式；有冻结行列时表格在浏览器大小的页面中滚动
 */
public enum FitAttrState {
    DEFAULT(0), HORIZONTAL_FIT(1), DOUBLE_FIT(2), NOT_FIT(3);

    private final int state;

    FitAttrState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public static FitAttrState parse(ReportFitAttrProvider fitAttr) {
        int state = fitAttr.fitStateInPC();
        // Codes outside 1..3, such as 7 or -1, fall back to DEFAULT, as does 0; since the
        // constants are declared in code order, each ordinal equals its state code.
        return state > 0 && state < values().length ? values()[state] : DEFAULT;
    }

    public double getHorizontalScale(FU cellsWidth, double paperWidth, int ppi, boolean hasFreeze) {
        if (this == NOT_FIT) {
            return 1;
        }
        // Every mode but NOT_FIT scales the width, DEFAULT included; with a freeze, the scroll
        // bar's width is taken off the page width first.
        return (hasFreeze ? paperWidth - ReportFitImpl.SCROLL_BAR_WIDTH : paperWidth) / cellsWidth.toPixD(ppi);
    }

    public double getVerticalScale(FU cellsHeight, double paperHeight, int ppi, double ratioWidth, boolean hasFreeze) {
        // && binds tighter than ||, so DOUBLE_FIT with a freeze keeps the width ratio, while
        // DEFAULT and NOT_FIT get 1 below.
        if (this == HORIZONTAL_FIT || this == DOUBLE_FIT && hasFreeze) {
            return ratioWidth;
        }
        return this == DOUBLE_FIT ? paperHeight / cellsHeight.toPixD(ppi) : 1;
    }

    public UNIT getPaperWidth(PaperSize paperSize, int paperWidth, boolean hasFreeze) {
        return this == NOT_FIT && !hasFreeze ? paperSize.getWidth() : toUnit(paperWidth);
    }

    public UNIT getPaperHeight(PaperSize paperSize, int paperWidth, int paperHeight, boolean hasFreeze) {
        if (hasFreeze || this == DOUBLE_FIT) {
            return toUnit(paperHeight);
        }
        if (this == HORIZONTAL_FIT) {
            // Keeps the paper's aspect: the paper height is scaled by paperWidth over the paper
            // width in pixels at 96 per inch.
            return FU.getInstance((long) (paperSize.getHeight().toFU() * paperWidth / paperSize.getWidth().toPixD(96)));
        }
        return paperSize.getHeight();
    }

    private static UNIT toUnit(int pix) {
        // Converts pixels at 96 per inch to FU, so 96 pixels give one inch.
        return FU.getInstance(pix * UNIT.FU_PER_INCH / 96);
    }
}
