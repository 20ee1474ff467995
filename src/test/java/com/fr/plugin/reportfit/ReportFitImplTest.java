package com.fr.plugin.reportfit;

import org.junit.After;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Runs the example for a 1600 x 900 browser: its sheets are 3 x 3 cells of 100 x 25 px, fonts 9 to 11, on an A4 paper.
 */
public class ReportFitImplTest {
    @After
    public void tearDown() {
        System.clearProperty("fr.cluster.state");
    }

    private static String settings(int frmState, boolean frmFont, int cptState, boolean cptFont) {
        return String.format("<ReportFitManager><FrmFitManager fitStateInPC=\"%d\" fitFont=\"%b\"/>"
                + "<CptFitManager fitStateInPC=\"%d\" fitFont=\"%b\"/></ReportFitManager>", frmState, frmFont, cptState, cptFont);
    }

    /** What the example prints in a new folder whose fit.xml holds the settings, or that has none. */
    private static String example(String settings) throws Exception {
        Path folder = Files.createTempDirectory("env");
        if (settings != null) {
            Files.write(folder.resolve("fit.xml"), settings.getBytes("UTF-8"));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FitExample.run(folder.toString(), "1600", "900", new PrintStream(out));
        return out.toString();
    }

    @Test
    public void savesDefaultsThenAnswersFromTheSettingsOfEachEnvironment() throws Exception {
        assertTrue(example(null).startsWith("saved the defaults to fit.xml\ncpt fit false, frm fit true, frm font fit false\n"));
        assertTrue(example(settings(3, true, 1, false)).startsWith("cpt fit true, frm fit false, frm font fit true\n"));
    }

    @Test
    public void fitsReportSessionAndFormToBrowser() throws Exception {
        String sheet = ": column, row, paper width, height (px), fonts: ";
        String recorded = "recorded FR-Engine_Fit-Impl\n";
        assertEquals("cpt fit true, frm fit true, frm font fit false\n"
                + "ordinary" + sheet + "100.0 25.0 793.7 1122.5 9 10 11\n" + recorded + recorded
                // 1600 / 300 px of columns, 900 / 75 px of rows, fonts x 1600 / 793.7
                + "fitted" + sheet + "533.3 300.0 1600.0 900.0 18 20 22\n"
                // a frozen sheet scrolls in the browser: (1600 - 18) / 300 both ways
                + "fitted, first row frozen" + sheet + "527.3 131.8 1600.0 900.0 18 20 22\n"
                + "same result on the next request true\npage view at centre false, write view at left true\n"
                // the block takes the hidden widget's place; its paper is 1600 / (1280 / 1440) wide
                + "report block 1600 x 500, absolute layout 1600 x 400\n" + recorded
                + "report block" + sheet + "600.0 25.0 1800.0 1122.5 9 10 11\n", example(settings(0, false, 2, true)));
    }

    @Test
    public void clusterMemberWorksThroughLeadersManager() throws Exception {
        System.setProperty("fr.cluster.state", "LEADER");
        example(settings(0, false, 2, true));
        System.setProperty("fr.cluster.state", "MEMBER");
        assertTrue(example(null).contains("cpt fit true"));
    }
}
