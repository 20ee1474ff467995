// FineReport host stand-in.
package com.fr.general;

import java.awt.Dimension;
import java.util.Arrays;

public enum FRScreen {
    p1280(1280, 800), p1440(1440, 900);

    private final Dimension dimension;

    FRScreen(int width, int height) { dimension = new Dimension(width, height); }
    public double getValue() { return dimension.width; }
    public Dimension getDimension() { return dimension; }
    public static boolean findByDimension(Dimension dimension) { return getByDimension(dimension) != null; }

    public static FRScreen getByDimension(Dimension dimension) {
        return Arrays.stream(values()).filter(screen -> screen.dimension.equals(dimension)).findFirst().orElse(null);
    }
}
