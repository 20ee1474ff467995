// FineReport host stand-in.
package com.fr.form;

import com.fr.form.ui.Widget;
import com.fr.stable.fun.*;

import java.util.*;

public class FormProvider implements FitProvider {
    public final Map<String, Widget> widgets = new HashMap<>();
    public ReportFitAttrProvider fitAttr;

    public Widget getWidgetByName(String name) { return widgets.get(name); }
    public ReportFitAttrProvider getFitAttr() { return fitAttr; }
}
