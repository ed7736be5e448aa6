package com.ibm.pdp.maf.rpp.pac.report.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.report.ReportContinuedValues;
import com.ibm.pdp.maf.rpp.pac.report.ReportOperationValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacSourceLine;

/**
 * @generated
 */
public class SourceLine extends Element implements com.ibm.pdp.maf.rpp.pac.report.SourceLine
{
	public final static String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    /**
     * @generated
     */
    public SourceLine() {
        super();
    }
    
    /**
     * get the continued
     * return the value within the enum {@link com.ibm.pdp.maf.rpp.pac.report.ReportContinuedValues ReportContinuedValues}
     * @generated
     */
    public ReportContinuedValues getContinued(){
    	return ValuesService.getReportContinuedValue(((PacSourceLine)getWrapperObject()).getContinued());
    }

    /**
     * get the operation
     * return the value within the enum {@link com.ibm.pdp.maf.rpp.pac.report.ReportOperationValues ReportOperationValues}
     * @generated
     */
    public ReportOperationValues getOperation(){
    	return ValuesService.getReportOperationValue(((PacSourceLine)getWrapperObject()).getOperation());
    }
    
    /**
     * get the wsPrefix
     * @generated
     */
    public String getWSPrefix(){
    	return ((PacSourceLine)getWrapperObject()).getWsPrefix();
    }
    
    /**
     * get the source
     * @generated
     */
    public String getSource(){
    	return ((PacSourceLine)getWrapperObject()).getSource();
    }
    
    /**
     * get the condition
     * @generated
     */
    public String getCondition(){
    	return ((PacSourceLine)getWrapperObject()).getCondition();
    }

}
