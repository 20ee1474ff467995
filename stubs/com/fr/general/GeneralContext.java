// FineReport host stand-in.
package com.fr.general;

import com.fr.stable.EnvChangedListener;

import java.util.*;

public class GeneralContext {
    private static final List<EnvChangedListener> LISTENERS = new ArrayList<>();

    public static void addEnvChangedListener(EnvChangedListener listener) { LISTENERS.add(listener); }

    public static void fireEnvChanged() { LISTENERS.forEach(EnvChangedListener::envChanged); }
}
