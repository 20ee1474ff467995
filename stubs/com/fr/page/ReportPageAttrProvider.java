// FineReport host stand-in.
package com.fr.page;

public interface ReportPageAttrProvider {
    Object getFreezeColumnRow();
}
