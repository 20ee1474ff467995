// FineReport host stand-in.
package com.fr.stable.xml;

import org.w3c.dom.*;

import java.io.File;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

public class XMLPrintWriter {
    private final Document document;
    private Node current;

    public XMLPrintWriter() throws Exception {
        document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        current = document;
    }

    public void startTAG(String tag) { current = current.appendChild(document.createElement(tag)); }
    public void attr(String name, Object value) { ((Element) current).setAttribute(name, String.valueOf(value)); }
    public void end() { current = current.getParentNode(); }

    public void writeTo(File file) throws Exception {
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(file));
    }
}
