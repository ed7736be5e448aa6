package com.ibm.pdp.maf.rpp.pac.report.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacTarget;

import java.util.List;

/**
 * @generated
 */
public class UndefinedDataElementCELine extends Element implements com.ibm.pdp.maf.rpp.pac.report.UndefinedDataElementCELine
{
	public final static String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2011, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    
    MAFArrayList<com.ibm.pdp.maf.rpp.pac.report.SourceLine> sourceLines = null;
    
    /**
     * get the column
     * @generated
     */
    public int getColumn() {
        return ((PacTarget)getWrapperObject()).getColumn();
    }
    
    /**
     * get the sourceLines
     * @generated
     */
    public List<com.ibm.pdp.maf.rpp.pac.report.SourceLine> getSourceLines(){
    	if ((sourceLines == null) && (((PacTarget)getWrapperObject()).getSourceLines().size() > 0)) {
		sourceLines = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.report.SourceLine>();
		for (Object object: ((PacTarget)getWrapperObject()).getSourceLines()) {
			SourceLine sourceLine = new SourceLine();
			sourceLine.setWrapperObject((Entity)object);
			sourceLines._add(sourceLine);
		}
	}
	return sourceLines;
    }

    /**
     * get the name of the undefined data element
     * @generated
     */
    public String getName(){
    	return ((PacTarget)getWrapperObject()).getDataDescription().getName();
    }
    
    /**
     * get the format of the data
     * @generated
     */   
    public String getFormat(){
    	PacDataElementDescription pded = (PacDataElementDescription) ((PacTarget)getWrapperObject()).getDataDescription().getExtensions().get(0);
    	return pded.getInputFormat();
    }
    
    /**
     * get the definition of blankWhenZero
     * @generated
     */   
    public boolean isBlankWhenZero(){
    	PacDataElementDescription pded = (PacDataElementDescription) ((PacTarget)getWrapperObject()).getDataDescription().getExtensions().get(0);
    	if (pded.getBlkWhenZero().equals(PacBlankWhenZeroValues._FALSE_LITERAL)){
    		return false;
    	} else if (pded.getBlkWhenZero().equals(PacBlankWhenZeroValues._TRUE_LITERAL)){
    		return true;
    	}
		return false;
    }
}
