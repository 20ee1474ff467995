/*
 * Fits computed reports and form element cases to the browser's size. For reports, fitResultSheet
 * reads the fit flag and page size from the calculator, resets the book's web display attributes
 * and scales fonts. It then calls resizeElemAndPaperSetting, which swaps in a margin-free paper
 * size and scales row heights and column widths by ratios from FitAttrState. For form element
 * cases, the widget's content size is divided by the two absolute resolution scale fields, which
 * resizeFitLayout updates while it resizes fit-layout children. Fit attributes fall back from the
 * widget or book to the form, then to the global ReportFitXMLFileManager settings.
 */
package com.fr.plugin.reportfit;

import com.fr.base.ConfigManager;
import com.fr.base.DynamicUnitList;
import com.fr.base.FRContext;
import com.fr.base.Margin;
import com.fr.base.PaperSize;
import com.fr.base.Style;
import com.fr.base.Utils;
import com.fr.base.chart.BaseChartCollection;
import com.fr.data.TableDataSource;
import com.fr.form.FormElementCaseProvider;
import com.fr.form.FormProvider;
import com.fr.form.ui.ElementCaseEditorProvider;
import com.fr.form.ui.PaddingMargin;
import com.fr.form.ui.Widget;
import com.fr.form.ui.container.WAbsoluteLayout;
import com.fr.form.ui.container.WFitLayout;
import com.fr.general.FRFont;
import com.fr.general.FRLogger;
import com.fr.general.FRScreen;
import com.fr.main.impl.WorkBook;
import com.fr.page.PaperSettingProvider;
import com.fr.page.ReportPageAttrProvider;
import com.fr.page.ReportSettingsProvider;
import com.fr.page.ResultReportProvider;
import com.fr.plugin.ExtraClassManager;
import com.fr.report.ResultWorkBookProvider;
import com.fr.report.cell.CellElement;
import com.fr.report.cellcase.CellElementCaseGetter;
import com.fr.report.fun.impl.AbstractReportFitProcessor;
import com.fr.report.stable.ReportSettings;
import com.fr.report.web.WebPage;
import com.fr.report.web.WebWrite;
import com.fr.stable.StringUtils;
import com.fr.stable.UtilEvalError;
import com.fr.stable.fun.FitProvider;
import com.fr.stable.fun.FunctionHelper;
import com.fr.stable.fun.FunctionProcessor;
import com.fr.stable.fun.ReportFitAttrProvider;
import com.fr.stable.fun.impl.AbstractFunctionProcessor;
import com.fr.stable.script.CalculatorProvider;
import com.fr.stable.unit.FU;
import com.fr.stable.unit.UNIT;
import com.fr.web.attr.ReportWebAttr;
import com.fr.web.core.ReportSessionIDInfor;
import com.fr.web.core.SessionDealWith;
import com.fr.web.core.SessionIDInfor;
import com.fr.web.utils.WebUtils;

import java.awt.Dimension;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class ReportFitImpl extends AbstractReportFitProcessor {
    /**
    * 分页算法—页面铺满浏览器（非真实打印）
    */
    public static final String FIT = "__fit__";
    
    /**
    * 分页算法—获取当前页面显示的内容
    */
    public static final String WEB_PAGE = "__webpage__";
	
	/**
	 * Calculator variable whose value fitResultSheet parses as the target paper width; an
	 * unparsable value aborts fitting.
	 */
	public static final String PAPER_WIDTH = "_paperWidth";
	
	public static final String PAPER_HEIGHT = "_paperHeight";
	
	/**
	 * Pixels taken off the available width in resizeFitLayout whenever the fit layout's compState
	 * is not 0.
	 */
	public static final int SCROLL_BAR_WIDTH = 18 ;
    
    public static final String PLUGIN_ID = "com.fr.plugin.reportfit";
    
    /**
     * Recorded with the platform function processor on every resize, so plugin usage is counted;
     * its id is derived from PLUGIN_ID.
     */
    private static final FunctionProcessor FUNCTION_RECORD = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return FunctionHelper.generateFunctionID(PLUGIN_ID);
        }

        @Override
        public String getLocaleKey() {
            return "FR-Engine_Fit-Impl";
        }
    };
    
    /**
     * Shared instance state. Both start at 1.0 and change only in setAbsoluteResolutionScale.
     * fitFormElementCaseResultSheet divides widget content sizes by them, so a later call sees the
     * values left by the last absolute layout that resizeFitLayout processed.
     */
    private double absoluteResolutionScaleW = 1.0;
    private double absoluteResolutionScaleH = 1.0;
    
	/**
     * 设置 AbsoluteLayout控件 的变化系数
     */	
	private void setAbsoluteResolutionScale(Dimension designingResolution, int compState) {
		// Layouts with a nonzero compState leave both scales as they were.
		if (compState != 0) {
			return;
		}
		// A known screen size gives one uniform scale from the screen's value relative to p1440.
		// Any other size scales width and height separately against p1440's dimensions, so a
		// non-standard aspect ratio gives unequal factors.
		if (FRScreen.findByDimension(designingResolution)) {
			absoluteResolutionScaleW = FRScreen.getByDimension(designingResolution).getValue() / FRScreen.p1440.getValue();
			absoluteResolutionScaleH = absoluteResolutionScaleW;
		} else {
			absoluteResolutionScaleW = designingResolution.getWidth() / FRScreen.p1440.getDimension().getWidth();
			absoluteResolutionScaleH = designingResolution.getHeight() / FRScreen.p1440.getDimension().getHeight();
		}
	}
    
    @Override
    public int currentAPILevel() {
        return 3;
    }

    @Override
    public ReportFitAttrProvider newInstanceFitAttr() {
        return new ReportFitAttr();
    }

    /**
     * 根据ReportFitAttr中的参数设置来改变报表块结果页面的属性，
     * 组件未设置时使用表单的设置，表单也未设置时使用全局设置。
     */
    @Override
    public void fitFormElementCaseResultSheet(FormProvider form, ResultReportProvider resultSheet, String widgetName) {
    	if (form == null || StringUtils.isEmpty(widgetName)) {
    		return;
    	}
    	Widget widget = form.getWidgetByName(widgetName);
        if (widget == null) {
        	return;
        }
        // Divides by the absolute resolution scales; with the defaults of 1.0 the content size is
        // used unchanged.
        double paperWidth = widget.getContentWidth() / absoluteResolutionScaleW;
        double paperHeight = widget.getContentHeight() / absoluteResolutionScaleH;
        
        // Fallback order is the widget's own attribute, then the form's, then the global form
        // setting.
        ReportFitAttrProvider fitAttr = ((ElementCaseEditorProvider) widget).getReportFitAttr();
        if (fitAttr == null) {
        	fitAttr = ((FitProvider) form).getFitAttr() == null ? ReportFitXMLFileManager.getProviderInstance().getFrmFitAttr() : ((FitProvider) form).getFitAttr();
        }
        
        resizeElemAndPaperSetting(resultSheet, paperWidth, paperHeight, fitAttr);
     }
    
    /**
	 * 根据自适应设置调整纸张大小，并相应放大所有的element
	 */
	private void resizeElemAndPaperSetting(ResultReportProvider resultSheet, double paperWidth, double paperHeight, ReportFitAttrProvider fitAttr) {
    	// pageAttr and repSet may be null; adjustPaperSetting and resizeElementCase each handle
    	// that case.
    	ReportPageAttrProvider pageAttr = resultSheet.getReportPageAttr();
    	ReportSettingsProvider repSet = resultSheet.getReportSettings();
    	FunctionProcessor functionProcessor = ExtraClassManager.getInstance().getFunctionProcessor();
        if (functionProcessor != null) {
            functionProcessor.recordFunction(FUNCTION_RECORD);
        }
    	// The paper is adjusted before the cells are scaled; the two steps use the same target
    	// width and height.
    	adjustPaperSetting(paperWidth, paperHeight, pageAttr, repSet, fitAttr);
    	resizeElementCase(paperWidth, paperHeight, resultSheet, pageAttr, fitAttr);
	}
	
	@Override
	public void fitResultSheet(CalculatorProvider calculator, ResultReportProvider resultSheet) {
		// The calculator's TableDataSource attribute is the workbook itself; it is cast to
		// FitProvider here and to WorkBook further down.
		FitProvider book = (FitProvider) calculator.getAttribute(TableDataSource.class);
		ReportFitAttrProvider fitAttr = book.getFitAttr() == null ? ReportFitXMLFileManager.getProviderInstance().getCptFitAttr() : book.getFitAttr() ; 
        double pageWidth;
        double pageHeight;
        try {
            // Fitting runs only when the FIT variable evaluates to the string "true". Otherwise,
            // or if any evaluation or number parse throws, the method returns and leaves the sheet
            // and book untouched.
            boolean fit = Boolean.valueOf(Utils.objectToString(calculator.eval(FIT)));
            if (!fit) {
        		return;
        	}
            pageWidth = Double.parseDouble(Utils.objectToString(calculator.eval(PAPER_WIDTH)));
            pageHeight = Double.parseDouble(Utils.objectToString(calculator.eval(PAPER_HEIGHT)));
            // Reached only when both dimensions parsed, so web attributes change only for a book
            // that is actually being fitted.
            resetWebAttr((WorkBook) book);
        } catch (UtilEvalError e) {
        	return;
        } catch (Exception e) {
        	return;
        }
        // Fonts are scaled before the paper is replaced, because fitCptFont measures the scale
        // against the sheet's current paper width; after resizeElemAndPaperSetting that width
        // would already equal the target.
        fitCptFont(resultSheet, fitAttr, pageWidth);
        resizeElemAndPaperSetting(resultSheet, pageWidth, pageHeight, fitAttr);
	}

    private void fitCptFont(ResultReportProvider resultSheet, ReportFitAttrProvider fitAttr, double paperWidth) {
        if (fitAttr.isFitFont()) {
            ReportSettingsProvider repSet = resultSheet.getReportSettings();
            if (repSet == null) {
                repSet = ReportSettings.DEFAULTSETTINGS;
            }
            // Converts the original paper width to pixels at 96 PPI. For example, an 800 px paper
            // fitted to a 1200 px page gives a scale of 1.5.
            double noFitPaperWidth = repSet.getPaperSetting().getPaperSize().getWidth().toPixD(96);
            double scale = paperWidth / noFitPaperWidth;
            scaleFontSize(scale, (CellElementCaseGetter) resultSheet);
        }
    }

    /**
     * 对参数进行设置
     */
	@Override
	public ResultWorkBookProvider getResultWorkBook(Map para,
			SessionIDInfor sessionIDInfor) {
		// The FIT entry is compared through its string form, so both a Boolean true (as stored by
		// removeExtendPara) and the text "true" enable fitting.
		boolean fitFlag = Boolean.valueOf(Utils.objectToString(para.get(FIT)));
    	if (!fitFlag) {
    		return ((ReportSessionIDInfor)sessionIDInfor).getWorkBook2Show();
    	}
    	// Fitted requests get a separate result book from FitResultBookManager, keyed by the
    	// session; removeResultWorkBook releases it.
    	return FitResultBookManager.getInstance().getResultBook((ReportSessionIDInfor) sessionIDInfor);
	}
	
	private void resetWebAttr(WorkBook book) {
		// The global attribute is used only as a template when the book has no web page or web
		// write setting of its own.
		ReportWebAttr currentReportWebAttr = book.getReportWebAttr();
		ReportWebAttr webAttr = (ReportWebAttr) ConfigManager.getProviderInstance().getGlobalAttribute(ReportWebAttr.class);
		// A book with no web attributes gets a fresh ReportWebAttr, so the two setters below
		// always have a target.
		if (currentReportWebAttr == null) {
			currentReportWebAttr = new ReportWebAttr();
			book.setReportWebAttr(currentReportWebAttr);
		}
		//取消分页预览的居中显示
		setWebPageAttr(currentReportWebAttr, webAttr);
		//填报预览设置为靠左显示
		setWebWriteAttr(currentReportWebAttr, webAttr);
	}

	private void setWebPageAttr(ReportWebAttr currentReportWebAttr, ReportWebAttr webAttr) {
		// An existing book-level setting is edited in place. Otherwise the global one is cloned,
		// so the change lands on the book's own copy and not on the global configuration object. A
		// failed clone is only logged.
		if (currentReportWebAttr.getWebPage() != null) {
			currentReportWebAttr.getWebPage().setViewAtCenter(false);
		} else if (webAttr != null && webAttr.getWebPage() != null) {
			try {
				WebPage webPage = (WebPage) webAttr.getWebPage().clone();
				webPage.setViewAtCenter(false);
				currentReportWebAttr.setWebPage(webPage);
			} catch (CloneNotSupportedException ex) {
				FRLogger.getLogger().error(ex.getMessage());
			}
		}
	}

	private void setWebWriteAttr(ReportWebAttr currentReportWebAttr, ReportWebAttr webAttr) {
		// Follows the same pattern as setWebPageAttr: edit the book's own setting, or attach a
		// clone of the global one with left alignment.
		if (currentReportWebAttr.getWebWrite() != null) {
			currentReportWebAttr.getWebWrite().setViewAtLeft(true);
		} else if (webAttr != null && webAttr.getWebWrite() != null) {
			try {
				WebWrite webWrite = (WebWrite) webAttr.getWebWrite().clone();
				webWrite.setViewAtLeft(true);
				currentReportWebAttr.setWebWrite(webWrite);
			} catch (CloneNotSupportedException ex) {
				FRLogger.getLogger().error(ex.getMessage());
			}
		}
	}
	
	@Override
	public void removeResultWorkBook(String sessionID) {
		FitResultBookManager.getInstance().removeResultBook(sessionID);
    }

	@Override
	public void removeExtendPara(Map parameterMap) {
		// FIT becomes false when any parameter value equals "page_content", and true otherwise;
		// this overwrites any FIT value already present.
		parameterMap.put(FIT, !(parameterMap.containsValue("page_content")));
	}
	
	/**
	 * 设置自适应后的纸张大小
	 */
    private void adjustPaperSetting(double paperWidth, double paperHeight, ReportPageAttrProvider pageAttr, ReportSettingsProvider repSet, ReportFitAttrProvider fitAttr) {
    	// With no report settings, the shared default settings are used as the base.
    	if (repSet == null) {
    		repSet = ReportSettings.DEFAULTSETTINGS;
    	}
    	PaperSettingProvider paperSet = null;
    	try {
    		// The paper setting is cloned, so the new size and margin go on a copy that then
    		// replaces the original through setPaperSetting.
    		paperSet = (PaperSettingProvider) repSet.getPaperSetting().clone();
		} catch (CloneNotSupportedException e) {
			FRContext.getLogger().error(e.getMessage());
		}
    	// The sizes are truncated to int pixels here; for example, 1023.7 becomes 1023.
    	PaperSize ps = getNewPaperSize((int)paperWidth, (int)paperHeight, paperSet, pageAttr, fitAttr);
    	paperSet.setPaperSize(ps);

    	//自适应页面之后，不存在边缘空白
    	paperSet.setMargin(new Margin());
    	repSet.setPaperSetting(paperSet);
    }
    
    /**
	 * 根据分页模式调整纸张大小，
	 */
    private PaperSize getNewPaperSize(int paperWidth, int paperHeight, PaperSettingProvider paperSet, ReportPageAttrProvider pageAttr, ReportFitAttrProvider fitAttr) {
    	// Orientation 0 keeps the computed width and height in place; any other orientation swaps
    	// them in the new PaperSize.
    	boolean isLandScapeSet = paperSet.getOrientation() == 0;
    	// A freeze setting changes how FitAttrState computes both dimensions.
    	boolean hasFreeze = pageAttr != null && pageAttr.getFreezeColumnRow() != null;
    	PaperSize paperSize = paperSet.getPaperSize();
    	FitAttrState fitState = FitAttrState.parse(fitAttr);
    	UNIT newHeight = fitState.getPaperHeight(paperSize, paperWidth, paperHeight, hasFreeze);
    	UNIT newWidth = fitState.getPaperWidth(paperSize, paperWidth, hasFreeze);
    	return isLandScapeSet ? new PaperSize(newWidth, newHeight) : new PaperSize(newHeight, newWidth);
    }
	
   /*
    * 根据自适应设置来调整报表块大小，行高/列宽按不同的比例进行放大。
    */
    private void resizeElementCase(double paperWidth, double paperHeight, ResultReportProvider resultSheet, ReportPageAttrProvider pageAttr, ReportFitAttrProvider fitAttr) {
        int rowCnt = resultSheet.getRowCount();
        int columnCnt = resultSheet.getColumnCount();
        DynamicUnitList columnWidth = resultSheet.getColumnWidthList_DEC();
        DynamicUnitList rowHeight = resultSheet.getRowHeightList_DEC();
        int PPI = 96;
        // Total width and height of all columns and rows in FU, compared with the paper size to
        // derive the ratios.
        FU cellsWidth = columnWidth.getRangeValue(0, columnCnt);
        FU cellsHeight = rowHeight.getRangeValue(0, rowCnt);
        boolean hasFreeze = pageAttr != null && pageAttr.getFreezeColumnRow() != null;
        FitAttrState fitState = FitAttrState.parse(fitAttr);
        double ratioWidth = fitState.getHorizontalScale(cellsWidth, paperWidth, PPI, hasFreeze);
        // The vertical ratio is given the horizontal one, so a fit state may reuse it to keep
        // proportions.
        double ratioHeight= fitState.getVerticalScale(cellsHeight, paperHeight, PPI, ratioWidth, hasFreeze);
        // Rows and columns are scaled in place in the sheet's own DynamicUnitLists.
        scaleColumnRow(rowCnt, rowHeight, ratioHeight);
        scaleColumnRow(columnCnt, columnWidth, ratioWidth);
    }

    private void scaleColumnRow(int count, DynamicUnitList sizes, double ratio) {
        // A ratio of exactly 1 skips the loop because nothing would change.
        if (ratio == 1) {
        	return;
        }
        for (int i = 0; i < count; i++) {
            // The result is truncated to whole FU; for example, 10 FU at ratio 0.333 becomes 3.
            sizes.set(i, FU.getInstance((long) (sizes.get(i).toFU() * ratio)));
        }
    }
    
    /**
    *  按照指定的scale对模板中字号大小进行放大
    */
    public void scaleFontSize (double scale, CellElementCaseGetter cellsGetter) {
        // Every cell's font size is multiplied by scale and truncated; for example, size 9 at
        // scale 1.5 becomes 13. Charts held in cells get the same scale for their own fonts.
        Iterator iter = cellsGetter.cellIterator();
        while (iter.hasNext()) {
            CellElement ele = (CellElement) iter.next();
            Style style = ele.getStyle();
            FRFont font = style.getFRFont();
            ele.setStyle(style.deriveFRFont(font.applySize((int)(font.getSize() * scale))));
            if (ele.getValue() != null && ele.getValue() instanceof BaseChartCollection) {
            	((BaseChartCollection) ele.getValue()).setFontScale(scale);
            }
        }
    }
    /**
    *  按照指定的scale对控件中字号大小进行放大
    */
    public void scaleFontSize (double scale, FormElementCaseProvider elementCase) {
    	this.scaleFontSize(scale, (CellElementCaseGetter)elementCase);
    }
    
	public void resizeFitLayout(Widget widget, double paperWidth, double paperHeight, double layoutFillXYRatio) {
    	WFitLayout fitLayout = (WFitLayout) widget;
    	// Layouts with a nonzero compState lose SCROLL_BAR_WIDTH from the available width, and
    	// later their height ratio is tied to the width ratio.
    	if (fitLayout.getCompState() != 0) {
    		paperWidth -= SCROLL_BAR_WIDTH; //预留滚动条宽度
    	}
        // Margins and intervals are processed before the margin is read, so the container size
        // below uses the processed values.
        fitLayout.processFitLayoutMargin();
        fitLayout.processFitLayoutInterval(fitLayout.getActualWidth(), fitLayout.getActualHeight());
        
        PaddingMargin margin = fitLayout.getMargin();
		double containerWidth = paperWidth - (margin.getLeft() + margin.getRight());
		double containerHeight = paperHeight - (margin.getBottom() + margin.getTop());
		new LayoutGap(fitLayout);
		// The ratio is the available inner width over the design inner width, with margins scaled
		// back by the layout's resolution scaling. For example, paper 1000 with compState nonzero
		// gives 982; margins of 10 and 10 give 962; content 500 with scaling 1 gives 480, so the
		// ratio is about 2.0.
		double ratioWidth = containerWidth / (fitLayout.getContentWidth() - margin.getLeft() / fitLayout.getResolutionScaling() - margin.getRight() / fitLayout.getResolutionScaling());
		double ratioHeight = containerHeight / (fitLayout.getContentHeight() - margin.getTop() / fitLayout.getResolutionScaling() - margin.getBottom() / fitLayout.getResolutionScaling());
		// The layout is marked as resized whenever either ratio differs from 1.
		fitLayout.setHasResized(ratioWidth != 1 || ratioHeight != 1);
        
        // For these layouts, height follows width proportionally, so the container height grows to
        // content height times ratioWidth.
        if (fitLayout.getCompState() != 0) {
        	containerHeight = fitLayout.getContentHeight() * ratioWidth;
        	ratioHeight = ratioWidth;
        }
        // A value of -1 becomes 1; any other incoming value is replaced by the height ratio.
        if (layoutFillXYRatio == -1) {
        	layoutFillXYRatio = 1;
        } else {
        	layoutFillXYRatio = ratioHeight;
        }

        fitLayout.setContainerWidth((int) containerWidth);
        fitLayout.setContainerHeight((int) containerHeight);
        int widgetCount = fitLayout.getWidgetCount();
        for (int i = 0; i < widgetCount; i++) {
            Widget widgetItem = fitLayout.getWidget(i);
        	// Each child is treated as a BoundsWidget. Children wrapping an absolute layout also
        	// update this object's absolute resolution scales, and their own children get the same
        	// ratios.
        	widgetItem.resize(ratioWidth, ratioHeight, layoutFillXYRatio);
        	if (((WAbsoluteLayout.BoundsWidget) widgetItem).getWidget().acceptType(WAbsoluteLayout.class)) {
        		WAbsoluteLayout absoluteLayout = (WAbsoluteLayout) (((WAbsoluteLayout.BoundsWidget) widgetItem).getWidget());
        		setAbsoluteResolutionScale(absoluteLayout.getDesigningResolution(), absoluteLayout.getCompState());
        		for (int j = 0; j < absoluteLayout.getWidgetCount(); j++) {
                    Widget child = absoluteLayout.getWidget(j);
                    child.resize(ratioWidth, ratioHeight, layoutFillXYRatio);
                }
        	}
        }
    }

    public void applyFitPara(HttpServletRequest request) {
        // Requests whose sessionID matches no session are ignored.
        SessionIDInfor sessionIDInfor = SessionDealWith.getSessionIDInfor(
                WebUtils.getHTTPRequestParameter(request, "sessionID"));
        if (sessionIDInfor == null) {
            return;
        }
        // The request's parameters are applied to the session only when FIT is true.
        if(WebUtils.getHTTPRequestBoolParameter(request, FIT)){
            sessionIDInfor.applySessionIDInforParameters(request);
        }
    }
    
    /**
     * A null attribute falls back to the global form setting's font flag.
     */
    public boolean parseFontFit(ReportFitAttrProvider fitAttr) {
    	if (fitAttr == null) {
    		return ReportFitXMLFileManager.getProviderInstance().getFrmFitAttr().isFitFont();
     	}
    	return fitAttr.isFitFont();
    }

    @Override
    public boolean isCptFitInBrowser(ReportFitAttrProvider fitAttr) {
        if (fitAttr == null) {
            fitAttr = ReportFitXMLFileManager.getProviderInstance().getCptFitAttr();
        }
        // A report counts as fitted in the browser for every PC fit state except NOT_FIT; a null
        // attribute uses the global report setting.
        return fitAttr.fitStateInPC() != FitAttrState.NOT_FIT.getState();
    }

    @Override
    public boolean isFrmFitInBrowser(ReportFitAttrProvider fitAttr) {
        if (fitAttr == null) {
            fitAttr = ReportFitXMLFileManager.getProviderInstance().getFrmFitAttr();
        }
        // Form fitting is decided by the attribute's own fitInBrowser flag, with the global form
        // setting used when it is null.
        return fitAttr.fitInBrowser();
    }
}
