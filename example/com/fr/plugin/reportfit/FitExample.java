// The host's part, played as FineReport's report server would: it can't run here.
package com.fr.plugin.reportfit;

import com.fr.base.*;
import com.fr.form.FormProvider;
import com.fr.form.ui.*;
import com.fr.form.ui.container.*;
import com.fr.general.FRFont;
import com.fr.main.impl.WorkBook;
import com.fr.page.ResultReportProvider;
import com.fr.plugin.ExtraClassManager;
import com.fr.report.cell.CellElement;
import com.fr.report.stable.ReportSettings;
import com.fr.report.web.*;
import com.fr.stable.fun.FunctionProcessor;
import com.fr.stable.fun.impl.AbstractFunctionProcessor;
import com.fr.stable.unit.*;
import com.fr.web.attr.ReportWebAttr;
import com.fr.web.core.*;

import java.awt.*;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.*;
import javax.servlet.http.HttpServletRequest;

public class FitExample {
    public static void main(String[] args) throws Exception {
        if (args.length != 3 || !new File(args[0]).isDirectory() || !(args[1] + args[2]).matches("\\d+")) {
            System.out.println("usage: FitExample FOLDER WIDTH HEIGHT");
        } else {
            run(args[0], args[1], args[2], System.out);
        }
    }

    static void run(String folder, String width, String height, PrintStream out) throws Exception {
        FRContext.setCurrentEnv(new Env(folder));
        ReportFitImpl fit = new ReportFitImpl();
        ExtraClassManager.getInstance().fitProcessor = fit;
        ExtraClassManager.getInstance().functionProcessor = new AbstractFunctionProcessor() {
            public int getId() { return 0; }
            public String getLocaleKey() { return null; }
            @Override
            public void recordFunction(FunctionProcessor used) { out.println("recorded " + used.getLocaleKey()); }
        };
        if (!ReportFitXMLFileManager.getProviderInstance().readXMLFile()) {
            ReportFitXMLFileManager.getProviderInstance().writeResource();
            out.println("saved the defaults to fit.xml");
        }
        out.println("cpt fit " + fit.isCptFitInBrowser(null) + ", frm fit " + fit.isFrmFitInBrowser(null)
                + ", frm font fit " + fit.parseFontFit(null));

        ReportWebAttr webAttr = new ReportWebAttr();
        webAttr.setWebPage(new WebPage());
        webAttr.setWebWrite(new WebWrite());
        ConfigManager.getProviderInstance().put(ReportWebAttr.class, webAttr);
        WorkBook book = new WorkBook();
        book.sheets.add(() -> sheet(false));
        book.sheets.add(() -> sheet(true));
        ReportSessionIDInfor session = new ReportSessionIDInfor("session1", book);
        SessionDealWith.addSession(session);
        Map<String, String[]> request = new HashMap<>();
        String[] parameters = {"sessionID", "session1", ReportFitImpl.FIT, "true", ReportFitImpl.PAPER_WHDTH, width, ReportFitImpl.PAPER_HEIGHT, height};
        for (int i = 0; i < parameters.length; i += 2) {
            request.put(parameters[i], new String[] {parameters[i + 1]});
        }
        fit.applyFitPara((HttpServletRequest) Proxy.newProxyInstance(FitExample.class.getClassLoader(),
                new Class[] {HttpServletRequest.class}, (proxy, method, methodArgs) -> methodArgs == null ? request : request.get(methodArgs[0])[0]));
        print(out, "ordinary", fit.getResultWorkBook(new HashMap(), session).getSheets().get(0));
        print(out, "fitted", fit.getResultWorkBook(session.getParameters(), session).getSheets().get(0));
        print(out, "fitted, first row frozen", fit.getResultWorkBook(session.getParameters(), session).getSheets().get(1));
        fit.removeResultWorkBook("session1");
        out.println("page view at centre " + book.getReportWebAttr().getWebPage().isViewAtCenter()
                + ", write view at left " + book.getReportWebAttr().getWebWrite().isViewAtLeft());

        // the block and a hidden widget side by side, below them an absolute layout
        WFitLayout body = new WFitLayout();
        body.contentWidth = 960;
        body.contentHeight = 540;
        ElementCaseEditorProvider block = new ElementCaseEditorProvider();
        Widget hidden = new Widget();
        hidden.visible = false;
        WAbsoluteLayout absolute = new WAbsoluteLayout();
        absolute.designingResolution = new Dimension(1280, 800);
        body.widgets.add(new WAbsoluteLayout.BoundsWidget(block, new Rectangle(0, 0, 480, 300)));
        body.widgets.add(new WAbsoluteLayout.BoundsWidget(hidden, new Rectangle(480, 0, 480, 300)));
        body.widgets.add(new WAbsoluteLayout.BoundsWidget(absolute, new Rectangle(0, 300, 960, 240)));
        fit.resizeFitLayout(body, Integer.parseInt(width), Integer.parseInt(height), 0);
        out.println("report block " + block.contentWidth + " x " + block.contentHeight + ", absolute layout "
                + absolute.contentWidth + " x " + absolute.contentHeight);
        FormProvider form = new FormProvider();
        form.widgets.put("report0", block);
        ResultReportProvider blockSheet = sheet(false);
        fit.fitFormElementCaseResultSheet(form, blockSheet, "report0");
        print(out, "report block", blockSheet);
    }

    /** 3 x 3 cells of 100 x 25 px, fonts 9, 10, 11, on an A4 paper */
    private static ResultReportProvider sheet(boolean firstRowFrozen) {
        ResultReportProvider sheet = new ResultReportProvider();
        if (firstRowFrozen) {
            sheet.pageAttr = () -> "A2";
        }
        sheet.settings = new ReportSettings(ReportSettings.DEFAULTSETTINGS.getPaperSetting());
        for (int i = 0; i < 3; i++) {
            sheet.columnWidths.add(FU.getInstance(100 * UNIT.FU_PER_INCH / 96));
            sheet.rowHeights.add(FU.getInstance(25 * UNIT.FU_PER_INCH / 96));
            sheet.cells.add(new CellElement(i, new Style(new FRFont("SansSerif", 0, 9 + i))));
        }
        return sheet;
    }

    private static void print(PrintStream out, String name, ResultReportProvider sheet) {
        out.print(name + ": column, row, paper (px), fonts:");
        PaperSize paper = sheet.settings.getPaperSetting().getPaperSize();
        for (UNIT size : new UNIT[] {sheet.columnWidths.get(0), sheet.rowHeights.get(0), paper.getWidth(), paper.getHeight()}) {
            out.printf(" %.1f", size.toPixD(96));
        }
        sheet.cells.forEach(cell -> out.print(" " + cell.getStyle().getFRFont().getSize()));
        out.println();
    }
}
