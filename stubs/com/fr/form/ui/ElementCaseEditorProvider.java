// FineReport host stand-in.
package com.fr.form.ui;

import com.fr.stable.fun.ReportFitAttrProvider;

public class ElementCaseEditorProvider extends Widget {
    public ReportFitAttrProvider fitAttr;

    public ReportFitAttrProvider getReportFitAttr() { return fitAttr; }
}
