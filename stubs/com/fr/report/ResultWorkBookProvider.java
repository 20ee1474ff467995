// FineReport host stand-in.
package com.fr.report;

import com.fr.page.ResultReportProvider;

import java.util.List;

public interface ResultWorkBookProvider {
    List<ResultReportProvider> getSheets();
}
