// FineReport host stand-in.
package com.fr.page;

import com.fr.base.*;

public class PaperSettingProvider implements Cloneable {
    private PaperSize paperSize;

    public PaperSettingProvider(PaperSize paperSize) { this.paperSize = paperSize; }
    public PaperSize getPaperSize() { return paperSize; }
    public void setPaperSize(PaperSize paperSize) { this.paperSize = paperSize; }
    public void setMargin(Margin margin) {}
    public int getOrientation() { return 0; }
    public Object clone() throws CloneNotSupportedException { return super.clone(); }
}
