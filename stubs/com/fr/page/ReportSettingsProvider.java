// FineReport host stand-in.
package com.fr.page;

public interface ReportSettingsProvider {
    PaperSettingProvider getPaperSetting();
    void setPaperSetting(PaperSettingProvider paperSetting);
}
