// FineReport host stand-in.
package com.fr.plugin;

import com.fr.report.fun.impl.AbstractReportFitProcessor;
import com.fr.stable.fun.FunctionProcessor;

public class ExtraClassManager {
    private static final ExtraClassManager INSTANCE = new ExtraClassManager();
    public AbstractReportFitProcessor fitProcessor;

    public static ExtraClassManager getInstance() { return INSTANCE; }
    public FunctionProcessor getFunctionProcessor() { return null; }
}
