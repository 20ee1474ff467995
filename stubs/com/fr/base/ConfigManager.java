// FineReport host stand-in.
package com.fr.base;

import java.util.HashMap;

public class ConfigManager extends HashMap<Class, Object> {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getProviderInstance() { return INSTANCE; }
    public Object getGlobalAttribute(Class type) { return get(type); }
}
