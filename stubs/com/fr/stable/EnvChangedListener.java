// FineReport host stand-in.
package com.fr.stable;

public interface EnvChangedListener {
    void envChanged();
}
