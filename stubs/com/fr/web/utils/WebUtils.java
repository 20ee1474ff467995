// FineReport host stand-in.
package com.fr.web.utils;

import javax.servlet.http.HttpServletRequest;

public class WebUtils {
    public static String getHTTPRequestParameter(HttpServletRequest request, String name) { return request.getParameter(name); }
    public static boolean getHTTPRequestBoolParameter(HttpServletRequest request, String name) { return Boolean.parseBoolean(request.getParameter(name)); }
}
