// FineReport host stand-in.
package com.fr.web.core;

import java.util.*;
import javax.servlet.http.HttpServletRequest;

public class SessionIDInfor {
    private final String sessionID;
    private final Map<String, Object> parameters = new HashMap<>();

    public SessionIDInfor(String sessionID) { this.sessionID = sessionID; }
    public String getSessionID() { return sessionID; }
    public Map<String, Object> getParameters() { return parameters; }

    public void applySessionIDInforParameters(HttpServletRequest request) {
        request.getParameterMap().keySet().forEach(name -> parameters.put(name, request.getParameter(name)));
    }
}
