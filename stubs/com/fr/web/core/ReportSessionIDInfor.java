// FineReport host stand-in.
package com.fr.web.core;

import com.fr.main.impl.WorkBook;
import com.fr.report.ResultWorkBookProvider;

public class ReportSessionIDInfor extends SessionIDInfor {
    private final WorkBook workBook;
    private final ResultWorkBookProvider workBook2Show;

    public ReportSessionIDInfor(String sessionID, WorkBook workBook) {
        super(sessionID);
        this.workBook = workBook;
        this.workBook2Show = workBook.execute(getParameters());
    }

    public WorkBook getWorkBook() { return workBook; }
    public ResultWorkBookProvider getWorkBook2Show() { return workBook2Show; }
}
