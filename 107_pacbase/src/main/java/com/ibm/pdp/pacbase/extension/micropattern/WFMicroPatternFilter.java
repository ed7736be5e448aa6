/*
 * Scans the micro-patterns given to the filter and trims the SEL attribute of each WF entry. When
 * at least one WF is present, it also opens a generated-info builder and hands it to a tag hook.
 * The list is returned as received, so the only change is to the WF entries' attributes.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternFilter;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;

import java.util.Iterator;
import java.util.List;

/**
 * MicroPattern Filter for MicroPattern WF for COBOL
 * 
 */
public class WFMicroPatternFilter extends AbstractMicroPatternFilter implements IMicroPatternFilter,MicroPatternConstants,WFMicroPatternConstants 
{
	public static final String copyright = 
		"Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/*
	 * (non-Javadoc)
	 * @see IMicroPatternFilter#filters(List, IMicroPatternProcessingContext)
	 */	
	public List<IMicroPattern> filters(List<IMicroPattern> microPatterns, IMicroPatternProcessingContext ctx){
		boolean isMPWFexist = false;
		for(Iterator<IMicroPattern> i = microPatterns.iterator() ; i.hasNext() ;)
		{
			IMicroPattern microPattern = i.next() ;
			if ( MPWF_IDENTIFIER.equals(microPattern.getId()) )
			{
				isMPWFexist = true;
				analyseSelection(microPattern);				
			}
		}
		
		
		// The builder is requested only when a WF micro-pattern was found. The hook does nothing
		// in this class, so any tags come from subclasses.
		if (isMPWFexist)
		{
			IGenInfoBuilder genInfoBuilder = ctx.getGeneratedInfo().toGeneratedInfoBuilder();
			addTagsIfNeeded(genInfoBuilder);
		}
		return microPatterns ;
	}
	
	protected void addTagsIfNeeded(IGenInfoBuilder genInfoBuilder) {
		
	}
	
	/**
	 * {@inheritDoc }
	 */
	public String getName() {
		return null;
	}
	
	/**
	 * Filter Selection couple (SEL=const)  
	 * @param microPattern
	 */
	protected void analyseSelection(IMicroPattern microPattern) {
		String sel = microPattern.getAttribute(PARAM_SEL);
		if (sel != null)
		{
			int ind = sel.indexOf("=");
			int lgth = sel.length();
			if (ind > 0)
			{
				// The value is cut to the text before the first equals sign only when that sign is
				// at index 3 or later. "ABCD=1" becomes "ABCD", while "AB=1", "=1" or a value with
				// no "=" is left unchanged.
				if (ind > 2) {
					lgth = ind;
					sel = sel.substring(0, lgth);
					microPattern.getAttributes().put(PARAM_SEL, sel);
				}
			}
			
			
		}
	}

}
