// FineReport host stand-in.
package com.fr.stable.unit;

public abstract class UNIT {
    public static final long FU_PER_INCH = 1828800;

    public abstract long toFU();
    public double toPixD(int ppi) { return (double) toFU() * ppi / FU_PER_INCH; }
}
