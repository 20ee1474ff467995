// FineReport host stand-in.
package com.fr.stable.xml;

import java.util.*;

public class XMLPrintWriter {
    private final StringBuilder xml = new StringBuilder();
    private final Deque<String> tags = new ArrayDeque<>();

    public void startTAG(String tag) {
        xml.append('<').append(tag).append('>');
        tags.push(tag);
    }

    /** An attribute of the tag just started. */
    public void attr(String name, Object value) { xml.insert(xml.length() - 1, " " + name + "=\"" + value + "\""); }
    public void end() { xml.append("</").append(tags.pop()).append('>'); }
    public String toString() { return xml.toString(); }
}
