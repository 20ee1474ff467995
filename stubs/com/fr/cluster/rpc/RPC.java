// FineReport host stand-in.
package com.fr.cluster.rpc;

import java.lang.reflect.Proxy;
import java.util.*;

public class RPC {
    private static final Map<Class, Object> SKELETONS = new HashMap<>();

    public static void registerSkeleton(Object skeleton) { SKELETONS.put(skeleton.getClass(), skeleton); }

    public static Object getProxy(final Class type, String ip) {
        return Proxy.newProxyInstance(type.getClassLoader(), type.getInterfaces(),
                (proxy, method, args) -> method.invoke(SKELETONS.get(type), args));
    }
}
