// FineReport host stand-in.
package com.fr.base;

import com.fr.file.XMLFileManagerProvider;
import com.fr.stable.xml.XMLPrintWriter;

import java.io.*;
import java.nio.file.Files;

public class Env {
    private final File folder;

    public Env(String path) { folder = new File(path); }

    public InputStream readResource(String name) throws IOException {
        File file = new File(folder, name);
        return file.exists() ? new FileInputStream(file) : null;
    }

    public boolean writeResource(XMLFileManagerProvider manager) throws Exception {
        XMLPrintWriter writer = new XMLPrintWriter();
        manager.writeXML(writer);
        Files.write(new File(folder, manager.fileName()).toPath(), writer.toString().getBytes("UTF-8"));
        return true;
    }
}
