// FineReport host stand-in.
package com.fr.plugin;

import com.fr.report.fun.impl.AbstractReportFitProcessor;
import com.fr.stable.fun.FunctionProcessor;

public class ExtraClassManager {
    private static final ExtraClassManager INSTANCE = new ExtraClassManager();
    public AbstractReportFitProcessor fitProcessor;

    public static ExtraClassManager getInstance() { return INSTANCE; }
    /** No function processor is registered with this stand-in. */
    public FunctionProcessor getFunctionProcessor() { return null; }
}
