// FineReport host stand-in.
package com.fr.report.stable;

import com.fr.base.PaperSize;
import com.fr.page.*;
import com.fr.stable.unit.FU;

public class ReportSettings implements ReportSettingsProvider {
    public static final ReportSettings DEFAULTSETTINGS = new ReportSettings(new PaperSettingProvider(
            new PaperSize(FU.getInstance(15120000), FU.getInstance(21384000))));
    private PaperSettingProvider paperSetting;

    public ReportSettings(PaperSettingProvider paperSetting) { this.paperSetting = paperSetting; }
    public PaperSettingProvider getPaperSetting() { return paperSetting; }
    public void setPaperSetting(PaperSettingProvider paperSetting) { this.paperSetting = paperSetting; }
}
