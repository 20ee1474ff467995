// FineReport host stand-in.
package com.fr.web.core;

import java.util.*;

public class SessionDealWith {
    private static final Map<String, SessionIDInfor> SESSIONS = new HashMap<>();

    public static void addSession(SessionIDInfor session) { SESSIONS.put(session.getSessionID(), session); }
    public static SessionIDInfor getSessionIDInfor(String sessionID) { return SESSIONS.get(sessionID); }
}
