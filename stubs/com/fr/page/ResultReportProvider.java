// FineReport host stand-in.
package com.fr.page;

import com.fr.base.DynamicUnitList;
import com.fr.form.FormElementCaseProvider;
import com.fr.report.cell.CellElement;
import com.fr.report.cellcase.CellElementCaseGetter;

import java.util.*;

public class ResultReportProvider implements CellElementCaseGetter, FormElementCaseProvider {
    public final DynamicUnitList columnWidths = new DynamicUnitList();
    public final DynamicUnitList rowHeights = new DynamicUnitList();
    public final List<CellElement> cells = new ArrayList<>();
    public ReportPageAttrProvider pageAttr;
    public ReportSettingsProvider settings;

    public int getRowCount() { return rowHeights.size(); }
    public int getColumnCount() { return columnWidths.size(); }
    public DynamicUnitList getColumnWidthList_DEC() { return columnWidths; }
    public DynamicUnitList getRowHeightList_DEC() { return rowHeights; }
    public ReportPageAttrProvider getReportPageAttr() { return pageAttr; }
    public ReportSettingsProvider getReportSettings() { return settings; }
    public Iterator cellIterator() { return cells.iterator(); }
}
