// FineReport host stand-in.
package com.fr.report.fun.impl;

import com.fr.form.FormProvider;
import com.fr.page.ResultReportProvider;
import com.fr.report.ResultWorkBookProvider;
import com.fr.stable.fun.ReportFitAttrProvider;
import com.fr.stable.script.CalculatorProvider;
import com.fr.web.core.SessionIDInfor;

import java.util.Map;

public abstract class AbstractReportFitProcessor {
    public abstract int currentAPILevel();
    public abstract ReportFitAttrProvider newInstanceFitAttr();
    public abstract void fitFormElementCaseResultSheet(FormProvider form, ResultReportProvider resultSheet, String widgetName);
    public abstract void fitResultSheet(CalculatorProvider calculator, ResultReportProvider resultSheet);
    public abstract ResultWorkBookProvider getResultWorkBook(Map para, SessionIDInfor sessionIDInfor);
    public abstract void removeResultWorkBook(String sessionID);
    public abstract void removeExtendPara(Map parameterMap);
    public abstract boolean isCptFitInBrowser(ReportFitAttrProvider fitAttr);
    public abstract boolean isFrmFitInBrowser(ReportFitAttrProvider fitAttr);
}
