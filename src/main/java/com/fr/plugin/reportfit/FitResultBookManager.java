/*
 * Process-wide singleton that caches one executed result book per session ID; the first
 * getResultBook for a session runs its workbook with that session's parameters, and later calls
 * reuse the result until removeResultBook drops it.
 */
package com.fr.plugin.reportfit;

import com.fr.report.ResultWorkBookProvider;
import com.fr.web.core.ReportSessionIDInfor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 每个会话一份自适应结果，首次请求时用会话的参数执行其模板
 */
public class FitResultBookManager {
    private static final FitResultBookManager INSTANCE = new FitResultBookManager();

    private final Map<String, ResultWorkBookProvider> resultBooks = new ConcurrentHashMap<>();

    public static FitResultBookManager getInstance() {
        return INSTANCE;
    }

    public ResultWorkBookProvider getResultBook(ReportSessionIDInfor sessionIDInfor) {
        // computeIfAbsent runs execute at most once per session, even when requests for that
        // session arrive at the same time.
        return resultBooks.computeIfAbsent(sessionIDInfor.getSessionID(),
                id -> sessionIDInfor.getWorkBook().execute(sessionIDInfor.getParameters()));
    }

    public void removeResultBook(String sessionID) {
        resultBooks.remove(sessionID);
    }
}
