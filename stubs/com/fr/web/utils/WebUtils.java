// FineReport host stand-in.
package com.fr.web.utils;

import javax.servlet.http.HttpServletRequest;

public class WebUtils {
    public static String getHTTPRequestParameter(HttpServletRequest request, String name) {
        String[] values = request.getParameterMap().get(name);
        return values == null ? null : values[0];
    }

    public static boolean getHTTPRequestBoolParameter(HttpServletRequest request, String name) {
        return Boolean.parseBoolean(getHTTPRequestParameter(request, name));
    }
}
