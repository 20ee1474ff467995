// FineReport host stand-in.
package com.fr.file;

public class BaseClusterHelper {
    public enum ClusterState { NOT_CLUSTER, LEADER, MEMBER }

    public static ClusterState getClusterState() { return ClusterState.valueOf(System.getProperty("fr.cluster.state", "NOT_CLUSTER")); }
    public static String getMainServiceIP() { return System.getProperty("fr.cluster.leader", "localhost"); }
}
