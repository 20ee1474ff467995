// FineReport host stand-in.
package com.fr.stable.xml;

import org.w3c.dom.*;

public class XMLableReader {
    private final Element element;
    private final boolean childNode;

    public XMLableReader(Element element, boolean childNode) { this.element = element; this.childNode = childNode; }
    public String getTagName() { return element.getTagName(); }
    public boolean isChildNode() { return childNode; }
    public String getAttrAsString(String name) { return element.getAttribute(name); }

    public XMLable readXMLObject(XMLable xmlable) {
        xmlable.readXML(this);
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                xmlable.readXML(new XMLableReader((Element) node, true));
            }
        }
        return xmlable;
    }
}
