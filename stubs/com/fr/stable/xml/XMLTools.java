// FineReport host stand-in.
package com.fr.stable.xml;

import java.io.InputStream;
import javax.xml.parsers.DocumentBuilderFactory;

public class XMLTools {
    public static void readInputStreamXML(XMLable xmlable, InputStream in) throws Exception {
        new XMLableReader(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement(), false)
                .readXMLObject(xmlable);
    }
}
