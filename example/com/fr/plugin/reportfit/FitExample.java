// The host's part, as FineReport's report server would play it.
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
import com.fr.stable.unit.*;
import com.fr.web.core.*;

import java.awt.*;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import javax.servlet.http.HttpServletRequest;

public class FitExample {
    public static void main(String[] args) throws Exception {
        // main takes three arguments: a folder for fit.xml, then the browser width and height in
        // pixels. The sizes go to the request as text, and they must also parse as int for
        // resizeFitLayout.
        ReportFitImpl fit = start(args[0]);
        System.out.println(settings(fit));
        System.out.println(report(fit, "session1", null, false, args[1], args[2]));
        ElementCaseEditorProvider block = new ElementCaseEditorProvider();
        WAbsoluteLayout absolute = new WAbsoluteLayout();
        fit.resizeFitLayout(body(block, absolute), Integer.parseInt(args[1]), Integer.parseInt(args[2]), 0);
        System.out.println("report block " + block.contentWidth + " x " + block.contentHeight + ", absolute layout " + absolute.contentWidth
                + " x " + absolute.contentHeight + "\nreport block's sheet: " + blockSheet(fit, block, new FormProvider()));
    }

    static ReportFitImpl start(String folder) {
        // setCurrentEnv fires GeneralContext's env-changed listeners. The test calls start again
        // on the same folder to have the settings read anew.
        FRContext.setCurrentEnv(new Env(folder));
        ReportFitImpl fit = new ReportFitImpl();
        // WorkBook.execute calls fitResultSheet on this field for every sheet, so it must be set
        // before any book runs. Each start replaces the processor held here.
        ExtraClassManager.getInstance().fitProcessor = fit;
        return fit;
    }

    /** Loads the global settings, saving the defaults if there are none; the host's answers. */
    static String settings(ReportFitImpl fit) throws Exception {
        String saved = "";
        // A fresh folder has no fit.xml, so readXMLFile gives false and the settings in memory are
        // written out. The test expects these defaults to answer cpt false, frm true and frm font
        // false.
        if (!ReportFitXMLFileManager.getProviderInstance().readXMLFile()) {
            ReportFitXMLFileManager.getProviderInstance().writeResource();
            saved = "saved the defaults to fit.xml\n";
        }
        return saved + "cpt fit " + fit.isCptFitInBrowser(null) + ", frm fit " + fit.isFrmFitInBrowser(null) + ", frm font fit " + fit.parseFontFit(null);
    }

    /** A session on a one-sheet book and a fit request: the ordinary and the fitted sheet. */
    static String report(ReportFitImpl fit, String sessionID, ReportFitAttr fitAttr, boolean firstRowFrozen, String width, String height) {
        WorkBook book = new WorkBook();
        book.fitAttr = fitAttr;
        // WorkBook.execute calls the supplier on each run, so each result builds its own sheet,
        // and fitting one leaves the other's sizes alone.
        book.sheets.add(() -> sheet(firstRowFrozen));
        ReportSessionIDInfor session = new ReportSessionIDInfor(sessionID, book);
        // The session is registered before applyFitPara, because its request names the session
        // only by id.
        SessionDealWith.addSession(session);
        fit.applyFitPara(request("sessionID", sessionID, ReportFitImpl.FIT, "true",
                ReportFitImpl.PAPER_WIDTH, width, ReportFitImpl.PAPER_HEIGHT, height));
        // The test expects the empty map to give the sheet as built, 100.0 25.0 793.7 1122.5 with
        // fonts 9 10 11. The session's parameters, read after applyFitPara, give the fitted sheet.
        return "ordinary sheet: " + sizes(fit.getResultWorkBook(new HashMap(), session).getSheets().get(0))
                + "\nfitted sheet: " + sizes(fit.getResultWorkBook(session.getParameters(), session).getSheets().get(0));
    }

    /** A 960 x 540 fit layout: the block beside a hidden widget, below them the absolute layout designed at 1280 x 800, over a hidden one. */
    static WFitLayout body(Widget block, WAbsoluteLayout absolute) {
        WFitLayout body = new WFitLayout();
        body.contentWidth = 960;
        body.contentHeight = 540;
        // One hidden widget fills both spare places. Each BoundsWidget constructor copies its
        // rectangle into the widget's content size, so block starts at 480 x 300 and absolute at
        // 960 x 180.
        Widget hidden = new Widget();
        hidden.visible = false;
        absolute.designingResolution = new Dimension(1280, 800);
        body.widgets.add(new WAbsoluteLayout.BoundsWidget(block, new Rectangle(0, 0, 480, 300)));
        body.widgets.add(new WAbsoluteLayout.BoundsWidget(hidden, new Rectangle(480, 0, 480, 300)));
        // The test expects a 1600 x 900 resize to scale by 1600 / 960, about 1.667. The block
        // takes its hidden neighbour's width, 960 x 1.667 = 1600, and is 300 x 1.667 = 500 high.
        // The absolute layout takes the hidden row below it, (180 + 60) x 1.667 = 400.
        body.widgets.add(new WAbsoluteLayout.BoundsWidget(absolute, new Rectangle(0, 300, 960, 180)));
        body.widgets.add(new WAbsoluteLayout.BoundsWidget(hidden, new Rectangle(0, 480, 960, 60)));
        return body;
    }

    static String blockSheet(ReportFitImpl fit, ElementCaseEditorProvider block, FormProvider form) {
        // put replaces any widget already stored under report0, the name passed to
        // fitFormElementCaseResultSheet.
        form.widgets.put("report0", block);
        ResultReportProvider sheet = sheet(false);
        // The sheet is changed in place, since sizes reads the same object afterwards.
        fit.fitFormElementCaseResultSheet(form, sheet, "report0");
        return sizes(sheet);
    }

    /** A request whose parameters are the given names and values. */
    static HttpServletRequest request(String... parameters) {
        HashMap<String, String[]> map = new HashMap<>();
        // Names and values alternate. An odd count throws ArrayIndexOutOfBoundsException, and a
        // repeated name keeps its last value.
        for (int i = 0; i < parameters.length; i += 2) {
            map.put(parameters[i], new String[] {parameters[i + 1]});
        }
        // A call with no arguments, such as getParameterMap, gets the whole map. Any other call
        // gets the first value stored under its first argument, as getParameter needs, and a name
        // not in the map throws NullPointerException.
        return (HttpServletRequest) Proxy.newProxyInstance(FitExample.class.getClassLoader(), new Class[] {HttpServletRequest.class},
                (proxy, method, args) -> args == null ? map : map.get(args[0])[0]);
    }

    /** 3 x 3 cells of 100 x 25 px, fonts 9, 10, 11, on an A4 paper */
    static ResultReportProvider sheet(boolean firstRowFrozen) {
        ResultReportProvider sheet = new ResultReportProvider();
        if (firstRowFrozen) {
            // A frozen cell of A2 marks the first row frozen. The test expects such sheets to fit
            // a 1600 x 900 page, with 18 px of width spared.
            sheet.pageAttr = () -> "A2";
        }
        // Every sheet's settings wrap the very PaperSettingProvider of DEFAULTSETTINGS. Its A4
        // paper is 15120000 x 21384000 FU, which is 793.7 x 1122.5 px at 96 ppi.
        sheet.settings = new ReportSettings(ReportSettings.DEFAULTSETTINGS.getPaperSetting());
        for (int i = 0; i < 3; i++) {
            // 100 px is 100 x 1828800 / 96 = 1905000 FU and 25 px is 476250 FU, both exact, so
            // sizes reads back 100.0 and 25.0.
            sheet.columnWidths.add(FU.getInstance(100 * UNIT.FU_PER_INCH / 96));
            sheet.rowHeights.add(FU.getInstance(25 * UNIT.FU_PER_INCH / 96));
            sheet.cells.add(new CellElement(i, new Style(new FRFont("SansSerif", 0, 9 + i))));
        }
        return sheet;
    }

    /** column width, row height, paper width and height in px, then the fonts */
    static String sizes(ResultReportProvider sheet) {
        PaperSize paper = sheet.settings.getPaperSetting().getPaperSize();
        String sizes = String.format("%.1f %.1f %.1f %.1f", sheet.columnWidths.get(0).toPixD(96), sheet.rowHeights.get(0).toPixD(96),
                paper.getWidth().toPixD(96), paper.getHeight().toPixD(96));
        for (CellElement cell : sheet.cells) {
            sizes += " " + cell.getStyle().getFRFont().getSize();
        }
        return sizes;
    }
}
