/*
 * Keeps the global fit settings for forms and reports, stored in fit.xml, as a lazily created
 * singleton. On first access in a cluster, a member gets an RPC proxy to the main service and
 * skips reading the file. The leader builds a local instance, registers it for RPC and reads the
 * file, and a standalone server does the same without registering. An environment change clears
 * the instance, so the next access rebuilds it. readFromInputStream replaces the instance with a
 * freshly parsed one and writes it back.
 */
package com.fr.plugin.reportfit;

import com.fr.base.FRContext;
import com.fr.cluster.rpc.RPC;
import com.fr.file.BaseClusterHelper;
import com.fr.file.XMLFileManager;
import com.fr.general.ComparatorUtils;
import com.fr.general.GeneralContext;
import com.fr.stable.EnvChangedListener;
import com.fr.stable.fun.ReportFitAttrProvider;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLTools;
import com.fr.stable.xml.XMLableReader;

import java.io.InputStream;

/**
*控制主流程的分页算法，若进行了保存设置，则记录至 env中fit.xml文件中
*/
public class ReportFitXMLFileManager extends XMLFileManager implements ReportFitMangerProvider {
    protected static final String XML_TAG = "ReportFitManager";
    private static final String FRM_TAG = "FrmFitManager";
    private static final String CPT_TAG = "CptFitManager";

    /**
     * Built-in defaults used until fit.xml provides values: forms start at DEFAULT, reports at
     * NOT_FIT.
     */
    protected ReportFitAttr frmFitAttr = new ReportFitAttr(FitAttrState.DEFAULT.getState(), false);
    protected ReportFitAttr cptFitAttr = new ReportFitAttr(FitAttrState.NOT_FIT.getState(), false);

    private static ReportFitMangerProvider manager = null;

    private ReportFitXMLFileManager() {}

    public static synchronized ReportFitXMLFileManager getInstance() {
        return (ReportFitXMLFileManager) getProviderInstance();
    }

    /**
     * isClusterMember assigns manager in every branch, so the non-member path always has an
     * instance to read into.
     */
    public static synchronized ReportFitMangerProvider getProviderInstance() {
        if (manager == null) {
            if (isClusterMember()){
                return manager;
            } else {
                manager.readXMLFile();
                return manager;
            }
        }
        return manager;
    }

    private static synchronized boolean isClusterMember() {
        switch (BaseClusterHelper.getClusterState()) {
            case MEMBER:
                String ip = BaseClusterHelper.getMainServiceIP();
                manager = (ReportFitMangerProvider) RPC.getProxy(ReportFitXMLFileManager.class, ip);
                return true;
            case LEADER:
                manager = new ReportFitXMLFileManager();
                RPC.registerSkeleton(manager);
                return false;
            default:
                manager = new ReportFitXMLFileManager();
                return false;
        }
    }

    /**
     * Clearing the field makes the next getProviderInstance call rebuild the instance and, off
     * cluster members, reread fit.xml.
     */
    protected static synchronized void envChanged() {
        manager = null;
    }

    static {
        GeneralContext.addEnvChangedListener(new EnvChangedListener() {
            public void envChanged() {

                ReportFitXMLFileManager.envChanged();
            }
        });
    }

    public String fileName() {
        return "fit.xml";//$NON-NLS-1$
    }

    @Override
    public ReportFitAttr getCptFitAttr() {
        return cptFitAttr;
    }

    @Override
    public void setCptFitAttr(ReportFitAttrProvider cptFitAttr) {
        this.cptFitAttr = (ReportFitAttr) cptFitAttr;
    }

    @Override
    public ReportFitAttr getFrmFitAttr() {
        return frmFitAttr;
    }

    @Override
    public void setFrmFitAttr(ReportFitAttrProvider frmFitAttr) {
        this.frmFitAttr = (ReportFitAttr) frmFitAttr;
    }

    @Override
    public void readXML(XMLableReader xmlableReader) {
        // Only child nodes tagged FRM_TAG or CPT_TAG are read, each into its current attribute
        // object; other tags are ignored.
        String tagName = xmlableReader.getTagName();
        if (xmlableReader.isChildNode()) {
            if (ComparatorUtils.equals(FRM_TAG, tagName)) {
                setFrmFitAttr((ReportFitAttr) xmlableReader.readXMLObject(frmFitAttr));
            } else if (ComparatorUtils.equals(CPT_TAG, tagName)) {
                setCptFitAttr((ReportFitAttr) xmlableReader.readXMLObject(cptFitAttr));
            }
        }
    }

    @Override
    public void writeXML(XMLPrintWriter xmlPrintWriter) {
        // Both attributes are nested under XML_TAG, form first; readXML matches by tag, so the
        // order does not matter when reading.
        xmlPrintWriter.startTAG(XML_TAG);
        xmlPrintWriter.startTAG(FRM_TAG);
        frmFitAttr.writeXML(xmlPrintWriter);
        xmlPrintWriter.end();
        xmlPrintWriter.startTAG(CPT_TAG);
        cptFitAttr.writeXML(xmlPrintWriter);
        xmlPrintWriter.end();
        xmlPrintWriter.end();
    }

    @Override
    public boolean writeResource() throws Exception {
        // Writes the current provider instance, which can differ from this object after an
        // environment change or readFromInputStream.
        return FRContext.getCurrentEnv().writeResource(getProviderInstance());
    }

    @Override
    public void readFromInputStream(InputStream in) throws Exception {
        // Parsing happens before the lock, so a stream that fails to parse throws and leaves the
        // current manager in place.
        ReportFitXMLFileManager newInstance = new ReportFitXMLFileManager();
        XMLTools.readInputStreamXML(newInstance, in);
        synchronized (ReportFitXMLFileManager.class) {
            manager = newInstance;
            FRContext.getCurrentEnv().writeResource(manager);
        }
    }
}
