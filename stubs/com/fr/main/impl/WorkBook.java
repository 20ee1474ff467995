// FineReport host stand-in.
package com.fr.main.impl;

import com.fr.data.TableDataSource;
import com.fr.page.ResultReportProvider;
import com.fr.plugin.ExtraClassManager;
import com.fr.report.ResultWorkBookProvider;
import com.fr.stable.fun.*;
import com.fr.stable.script.CalculatorProvider;
import com.fr.web.attr.ReportWebAttr;

import java.util.*;
import java.util.function.Supplier;
import java.util.stream.Collectors;

public class WorkBook implements TableDataSource, FitProvider {
    public final List<Supplier<ResultReportProvider>> sheets = new ArrayList<>();
    public ReportFitAttrProvider fitAttr;
    private ReportWebAttr reportWebAttr;

    public ReportFitAttrProvider getFitAttr() { return fitAttr; }
    public ReportWebAttr getReportWebAttr() { return reportWebAttr; }
    public void setReportWebAttr(ReportWebAttr reportWebAttr) { this.reportWebAttr = reportWebAttr; }

    public ResultWorkBookProvider execute(Map parameters) {
        CalculatorProvider calculator = new CalculatorProvider() {
            public Object getAttribute(Class type) { return type.isInstance(WorkBook.this) ? WorkBook.this : null; }
            public Object eval(String name) { return parameters.get(name); }
        };
        List<ResultReportProvider> results = sheets.stream().map(Supplier::get).collect(Collectors.toList());
        results.forEach(result -> ExtraClassManager.getInstance().fitProcessor.fitResultSheet(calculator, result));
        return () -> results;
    }
}
