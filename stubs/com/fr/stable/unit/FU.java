// FineReport host stand-in.
package com.fr.stable.unit;

public class FU extends UNIT {
    private final long value;

    private FU(long value) { this.value = value; }
    public static FU getInstance(long value) { return new FU(value); }
    public long toFU() { return value; }
}
