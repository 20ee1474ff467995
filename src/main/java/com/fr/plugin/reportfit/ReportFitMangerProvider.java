/*
 * Contract for the global fit settings: it holds separate fit attributes for cpt and frm templates
 * and reads or writes them as a resource.
 */
package com.fr.plugin.reportfit;

import com.fr.file.XMLFileManagerProvider;
import com.fr.stable.fun.ReportFitAttrProvider;

import java.io.InputStream;

/**
 * 全局自适应设置，集群成员经它调用主节点的设置
 */
public interface ReportFitMangerProvider extends XMLFileManagerProvider {
    ReportFitAttrProvider getCptFitAttr();

    void setCptFitAttr(ReportFitAttrProvider cptFitAttr);

    ReportFitAttrProvider getFrmFitAttr();

    void setFrmFitAttr(ReportFitAttrProvider frmFitAttr);

    boolean writeResource() throws Exception;

    void readFromInputStream(InputStream in) throws Exception;
}
