// FineReport host stand-in.
package com.fr.file;

import com.fr.stable.xml.XMLable;

public interface XMLFileManagerProvider extends XMLable {
    String fileName();
    boolean readXMLFile();
}
