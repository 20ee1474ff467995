package com.fr.plugin.reportfit;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The example in a 1600 x 900 browser: 3 x 3 cells of 100 x 25 px, fonts 9 to 11, an A4 paper.
 */
public class ReportFitImplTest {
    private Path folder;

    private static String settings(int frmState, boolean frmFont, int cptState, boolean cptFont) {
        return String.format("<ReportFitManager><FrmFitManager fitStateInPC=\"%d\" fitFont=\"%b\"></FrmFitManager><CptFitManager "
                + "fitStateInPC=\"%d\" fitFont=\"%b\"></CptFitManager></ReportFitManager>", frmState, frmFont, cptState, cptFont);
    }

    /** What the example prints in a new folder whose fit.xml holds the settings, or that has none. */
    private String example(String settings) throws Exception {
        folder = Files.createTempDirectory("env");
        if (settings != null) {
            Files.write(folder.resolve("fit.xml"), settings.getBytes("UTF-8"));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FitExample.run(folder.toString(), "1600", "900", new PrintStream(out));
        return out.toString();
    }

    @Test
    public void keepsSettingsOfEachEnvironmentOrOfClusterLeader() throws Exception {
        assertTrue(example(null).startsWith("saved the defaults to fit.xml\ncpt fit false, frm fit true, frm font fit false\n"));
        String custom = settings(3, true, 1, false);
        assertTrue(example(custom).startsWith("cpt fit true, frm fit false, frm font fit true\n"));
        try {
            System.setProperty("fr.cluster.state", "LEADER");
            example(custom);
            System.setProperty("fr.cluster.state", "MEMBER");
            assertTrue(example(null).contains("cpt fit true, frm fit false"));
            ReportFitXMLFileManager.getProviderInstance().readFromInputStream(new ByteArrayInputStream(settings(0, false, 3, true).getBytes()));
        } finally {
            System.clearProperty("fr.cluster.state");
        }
        assertEquals(settings(0, false, 3, true), new String(Files.readAllBytes(folder.resolve("fit.xml"))));
    }

    @Test
    public void fitsReportSessionAndFormToBrowser() throws Exception {
        String sheet = ": column, row, paper (px), fonts: ";
        String recorded = "recorded FR-Engine_Fit-Impl\n";
        assertEquals("cpt fit true, frm fit true, frm font fit false\n"
                + "ordinary" + sheet + "100.0 25.0 793.7 1122.5 9 10 11\n" + recorded + recorded // fitted once for two requests
                // 1600 / 300 px, 900 / 75 px, fonts x 1600 / 793.7
                + "fitted" + sheet + "533.3 300.0 1600.0 900.0 18 20 22\n"
                // frozen: (1600 - 18) / 300 both ways
                + "fitted, first row frozen" + sheet + "527.3 131.8 1600.0 900.0 18 20 22\n"
                + "page view at centre false, write view at left true\n"
                // the block fills the hidden widget's place; paper 1600 / (1280 / 1440)
                + "report block 1600 x 500, absolute layout 1600 x 400\n" + recorded
                + "report block" + sheet + "600.0 25.0 1800.0 1122.5 9 10 11\n", example(settings(0, false, 2, true)));
    }
}
