package com.ibm.pdp.maf.rpp.pac.report.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.common.impl.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.pac.report.ReportNatureValues;
import com.ibm.pdp.maf.rpp.pac.report.ReportTypeValues;
import com.ibm.pdp.maf.rpp.pac.report.ReportWriteOptionValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacReport;

import java.util.List;

/**
 * @generated
 */
public class Report extends AbstractRadicalElement implements com.ibm.pdp.maf.rpp.pac.report.Report
{
	public final static String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2011, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    /**
     * @generated
     */
    public Report(Object wrapperObject) {
        super(wrapperObject);
    }
    
    /**
     * @generated
    */
    protected PacReport getPacReport() {
        return (PacReport)getWrapperObject();
    }
    
    MAFArrayList<com.ibm.pdp.maf.rpp.pac.report.CELine> CELines = null;
    MAFArrayList<com.ibm.pdp.maf.rpp.pac.report.DLine> DLines = null;
    MAFArrayList<GLine> GCLines = null;
    MAFArrayList<com.ibm.pdp.maf.rpp.pac.report.LLine> LLines = null;
    
    /**
     * @generated
     */
    public RadicalElementType getRadicalElementType() {
        return RadicalElementType.REPORT;
    }
    
    /**
     * get the CELines
     * @generated
     */
    public List<com.ibm.pdp.maf.rpp.pac.report.CELine> getCELines(){
    	if ((CELines == null)
            	&& (getPacReport().getCELines() != null)) {
        		CELines = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.report.CELine>();
            	for (Object object : getPacReport().getCELines()) {
            		CELine celine = new CELine();
            		celine.setWrapperObject((Entity)object);
            		CELines._add(celine);
            	}
            }
    	return CELines;
    }
    
    /**
     * get the comment
     * @generated
     */
    public String getComment(){
    	return getPacReport().getReportComment();
    }
    
    /**
     * get the decimalPartLength
     * @generated
     */
    public int getDecimalPartLength(){
        return getPacReport().getDecimalPartLength();   
    }
    
    /**
     * get the DLines
     * @generated
     */
    public List<com.ibm.pdp.maf.rpp.pac.report.DLine> getDLines(){
    	if ((DLines == null)
            	&& (getPacReport().getDLines() != null)) {
        		DLines = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.report.DLine>();
            	for (Object object : getPacReport().getDLines()) {
            		DLine dline = new DLine();
            		dline.setWrapperObject((Entity)object);
            		DLines._add(dline);
            	}
            }
    	return DLines;
    }
    
    /**
     * get the editionComment
     * @generated
     */
    public String getEditionComment(){
    	return getPacReport().getEditionComment();
    }
    
    /**
     * get the editionCondition
     * @generated
     */
    public String getEditionCondition(){
    	return getPacReport().getEditionCondition();
    }
    
    /**
     * get the GCLines
     * @generated
     */
    public List<GLine> getGCLines(){
    	if ((GCLines == null)
            	&& (getPacReport().getGCLines() != null)) {
        		GCLines = new MAFArrayList<GLine>();
            	for (Object object : getPacReport().getGCLines()) {
					GCLines = ValuesService.getGLines(GCLines, object);
            	}
            }
    	return GCLines;
    }
    
    /**
     * get the integerPartLength
     * @generated
     */
    public int getIntegerPartLength(){
        return getPacReport().getIntegerPartLength();   
    }
    
    /**
     * get the labelLength
     * @generated
     */
    public int getLabelLength(){
        return getPacReport().getLabelLength();   
    }
    
    /**
     * get the lineLength
     * @generated
     */
    public int getLineLength(){
    	return getPacReport().getLineLength();
    }
    
    /**
     * get the linesPerPage
     * @generated
     */
    public int getLinesPerPage(){
    	return getPacReport().getLinesPerPage();
    }

    /**
     * get the LLines
     * @generated
     */
    public List<com.ibm.pdp.maf.rpp.pac.report.LLine> getLLines(){
    	if ((LLines == null)
            	&& (getPacReport().getLLines() != null)) {
        		LLines = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.report.LLine>();
            	for (Object object : getPacReport().getLLines()) {
            		LLine lline = new LLine();
            		lline.setWrapperObject((Entity)object);
            		LLines._add(lline);
            	}
            }
    	return LLines;
    }
    
    /**
     * get the nature
     * return the value within the enum {@link com.ibm.pdp.maf.rpp.pac.report.ReportNatureValues ReportNatureValues}
     * @generated
     */
    public ReportNatureValues getNature(){
    	return ValuesService.getReportNatureValue(getPacReport().getReportNature().getValue());
    }

    /**
     * get the sectionPriority
     * @generated
     */
    public String getSectionPriority(){
    	return getPacReport().getSectionPriority();
    }
    
    /**
     * get the tableSize
     * @generated
     */
    public String getTableSize(){
    	return getPacReport().getTableSize();
    }

    /**
     * get the type
     * return the value within the enum {@link com.ibm.pdp.maf.rpp.pac.report.ReportTypeValues ReportTypeValues}
     * @generated
     */
    public ReportTypeValues getType(){
    	return ValuesService.getReportTypeValue(getPacReport().getReportType().getValue());
    }
    
    /**
     * get the writeOption
     * return the value within the enum {@link com.ibm.pdp.maf.rpp.pac.report.ReportWriteOptionValues ReportWriteOptionValues}
     * @generated
     */
    public ReportWriteOptionValues getWriteOption(){
    	return ValuesService.getReportWriteOptionValue(getPacReport().getWriteOption().getValue());
    }
}
