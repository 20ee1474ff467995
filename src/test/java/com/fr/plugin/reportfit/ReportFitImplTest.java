/*
 * Runs ReportFitImpl through FitExample's helpers and compares the sizes strings of the resulting
 * sheets. The tests cover report sheets by fit state and frozen row, one cached fitted book per
 * session, form blocks, fit-layout resizing, and global settings per environment and cluster
 * state. Each test gets a new temporary folder and a newly registered processor. The object from
 * getProviderInstance, the sessions in SessionDealWith and system properties are shared by all
 * tests, and the last test clears the cluster property it sets.
 */
package com.fr.plugin.reportfit;

import com.fr.form.FormProvider;
import com.fr.form.ui.*;
import com.fr.form.ui.container.*;
import com.fr.web.core.*;
import org.junit.*;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;

import static com.fr.plugin.reportfit.FitExample.*;
import static com.fr.plugin.reportfit.ReportFitXMLFileManager.getProviderInstance;
import static org.junit.Assert.*;

/** A browser of 1600 x 900 px and the example's sheet(). */
public class ReportFitImplTest {
    private String folder;
    private ReportFitImpl fit;
    private final ElementCaseEditorProvider block = new ElementCaseEditorProvider();

    @Before
    public void setUp() throws Exception {
        // A new folder has no fit.xml, which lets the settings test see the defaults saved.
        folder = Files.createTempDirectory("env").toString();
        fit = start(folder);
    }

    /** FitAttrState's rows, then with a frozen row: the sheet scrolls in a 1600 x 900 page. */
    @Test
    public void fitsResultSheetByFitState() {
        // With state i % 4, state 0 scales only columns, by 1600 / 300 px, to 533.3. State 1 also
        // scales rows and paper by width, to 25 x 5.333 = 133.3 and 1122.5 x 1600 / 793.7 =
        // 2262.9. State 2 fits rows to 900 / 75 px, giving 300, and state 3 leaves the sheet
        // alone. A frozen row keeps the page at 1600 x 900 and spares 18 px, giving 1582 / 3 =
        // 527.3.
        String[] expected = {"533.3 25.0 1600.0 1122.5", "533.3 133.3 1600.0 2262.9", "533.3 300.0 1600.0 900.0", "100.0 25.0 793.7 1122.5",
            "527.3 25.0 1600.0 900.0", "527.3 131.8 1600.0 900.0", "527.3 131.8 1600.0 900.0", "100.0 25.0 1600.0 900.0"};
        for (int i = 0; i < 8; i++) {
            // fonts x 1600 / 793.7
            assertEquals("ordinary sheet: 100.0 25.0 793.7 1122.5 9 10 11\nfitted sheet: " + expected[i] + " 18 20 22",
                    report(fit, "state" + i, new ReportFitAttr(i % 4, true), i > 3, "1600", "900"));
        }
    }

    @Test
    public void servesOneFittedResultPerSessionByGlobalAttr() {
        // The book has no fit attribute of its own, so this global state 2 with false fits the
        // sheet like state 2 above but keeps fonts 9 10 11.
        getProviderInstance().setCptFitAttr(new ReportFitAttr(2, false));
        assertTrue(report(fit, "session", null, false, "1600", "900").endsWith("fitted sheet: 533.3 300.0 1600.0 900.0 9 10 11"));
        SessionIDInfor session = SessionDealWith.getSessionIDInfor("session");
        Object fitted = fit.getResultWorkBook(session.getParameters(), session);
        // The same object comes back for the session until removeResultWorkBook drops it.
        assertSame(fitted, fit.getResultWorkBook(session.getParameters(), session));
        fit.removeResultWorkBook("session");
        assertNotSame(fitted, fit.getResultWorkBook(session.getParameters(), session));
    }

    @Test
    public void fitsFormBlockByItsOwnElseFormAttr() {
        block.contentWidth = 1280;
        block.contentHeight = 400;
        FormProvider form = new FormProvider();
        form.fitAttr = new ReportFitAttr(2, false);
        // Three columns of 100 px scale by 1280 / 300 to 426.7, rows by 400 / 75 to 133.3, and the
        // paper becomes the block's 1280 x 400. The block's own state 1 then wins over the form's
        // and scales rows by width instead, 25 x 4.267 = 106.7.
        assertEquals("426.7 133.3 1280.0 400.0 9 10 11", blockSheet(fit, block, form));
        block.fitAttr = new ReportFitAttr(1, false);
        assertEquals("426.7 106.7 1280.0 1810.3 9 10 11", blockSheet(fit, block, form));
    }

    /** Neighbours fill hidden widgets' places; a scrolling layout spares the scroll bar. */
    @Test
    public void resizesFitLayoutAndItsAbsoluteLayouts() {
        WAbsoluteLayout absolute = new WAbsoluteLayout();
        fit.resizeFitLayout(body(block, absolute), 1600, 900, 0);
        assertEquals("1600 500 400", block.contentWidth + " " + block.contentHeight + " " + absolute.contentHeight);
        // paper 1600 / (1280 / 1440)
        assertEquals("600.0 25.0 1800.0 1122.5 9 10 11", blockSheet(fit, block, new FormProvider()));
        // body() wraps the block anew, and the BoundsWidget constructor resets it to 480 x 300, so
        // this resize does not start from 1600 x 500.
        WFitLayout scrolling = body(block, absolute);
        scrolling.compState = 1;
        fit.resizeFitLayout(scrolling, 1600, 900, 0);
        // (1600 - 18) / 960 both ways
        assertEquals("1582 495", block.contentWidth + " " + block.contentHeight);
    }

    /** The global settings, read again on a change of environment; on a cluster member, the leader's. */
    @Test
    public void answersHostByGlobalSettingsOfEachEnvironment() throws Exception {
        assertEquals("saved the defaults to fit.xml\ncpt fit false, frm fit true, frm font fit false", settings(fit));
        // settings sent by a cluster leader
        getProviderInstance().readFromInputStream(new ByteArrayInputStream("<a><FrmFitManager fitStateInPC='3' fitFont='true'/></a>".getBytes()));
        getProviderInstance().setCptFitAttr(new ReportFitAttr(2, false));
        getProviderInstance().writeResource();
        start(folder);
        assertEquals("cpt fit true, frm fit false, frm font fit true", settings(fit));
        System.setProperty("fr.cluster.state", "LEADER");
        start(folder);
        // As leader, this cpt state 3 stays in memory and is not written to fit.xml.
        getProviderInstance().setCptFitAttr(new ReportFitAttr(3, false));
        System.setProperty("fr.cluster.state", "MEMBER");
        start(folder);
        // The member answers false although fit.xml holds cpt state 2, so it follows the leader's
        // unsaved state. The fit asked here is the first processor, not the ones start registered
        // later.
        assertFalse(fit.isCptFitInBrowser(null));
        // BaseClusterHelper reads this property on every call, so clearing it takes the remaining
        // tests out of cluster mode.
        System.clearProperty("fr.cluster.state");
    }
}
