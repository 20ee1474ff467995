// FineReport host stand-in.
package com.fr.general;

public class FRLogger {
    public static FRLogger getLogger() { return new FRLogger(); }
    public void error(String message) { System.err.println("ERROR " + message); }
}
