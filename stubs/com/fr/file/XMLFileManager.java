// FineReport host stand-in.
package com.fr.file;

import com.fr.base.FRContext;
import com.fr.stable.xml.XMLTools;

import java.io.InputStream;

public abstract class XMLFileManager implements XMLFileManagerProvider {
    public boolean readXMLFile() {
        try (InputStream in = FRContext.getCurrentEnv().readResource(fileName())) {
            if (in != null) {
                XMLTools.readInputStreamXML(this, in);
            }
            return in != null;
        } catch (Exception e) {
            FRContext.getLogger().error(e.getMessage());
            return false;
        }
    }
}
