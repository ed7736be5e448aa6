package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternFilter;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.micropattern.analyzer.tool.MPDesignReference;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Class for filter of WF Micro Pattern
 */
public class WFMicroPatternFilter extends AbstractMicroPatternFilter implements IMicroPatternFilter,
		MicroPatternConstants, WFMicroPatternConstants {


	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright Example Vendor 2013, 2018.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.engine.IMicroPatternFilter#filters(java.util.List, com.ibm.pdp.engine.IMicroPatternProcessingContext)
	 */
	public List<IMicroPattern> filters(List<IMicroPattern> microPatterns, IMicroPatternProcessingContext context) {
		// Set once any WF pattern is seen. The builder below is only created in that case.
		boolean isMPWFexist = false;
		IMicroPattern microPattern;
		for (Iterator<IMicroPattern> iterator = microPatterns.iterator(); iterator.hasNext();) {
			microPattern = iterator.next();
			if (MPWF_IDENTIFIER.equals(microPattern.getId())) {
				// Must run before analyseSelection, since SEL may only exist as an analyzer
				// parameter until converted.
				convertToAttributes(microPattern);
				isMPWFexist = true;
				analyseSelection(microPattern);
			}
		}
		// Add specific tags if needed
		if(isMPWFexist) {
			IGenInfoBuilder genInfoBuilder = context.getGeneratedInfo().toGeneratedInfoBuilder();
			addTagsIfNeeded(genInfoBuilder);
			
		}
		// Patterns are neither added nor removed; the same list is returned.
		return microPatterns;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.engine.IMicroPatternFilter#getName()
	 */
	public String getName() {
		// This filter reports no name.
		return null;
	}

	/**
	 * Analyze <code>PARAM_SEL</code> to check if informations are ignored into SEL parameter
	 * @param microPattern : IMicroPattern for current generation
	 */
	protected void analyseSelection(IMicroPattern microPattern)
	{
		String sel = microPattern.getAttribute(PARAM_SEL);
		if(sel!=null) {
			int ind = sel.indexOf("=");
			int lgth = sel.length();
			// The condition is effectively ind > 2. ABCD=X becomes ABCD, while AB=X and values
			// without "=" stay unchanged.
			if(ind>0 && ind>2) {
				lgth=ind;
				sel = sel.substring(0, lgth);
				Map<String, String> mapAttr = microPattern.getAttributes();
				mapAttr.put(PARAM_SEL, sel);
			}
		}
	}
		

	/**
	 * Add Tag if needed for WF Context : to overide
	 * @param genInfoBuilder : current generated info builder
	 */
	protected void addTagsIfNeeded(IGenInfoBuilder genInfoBuilder) {
	}

	/**
	 * Converts spec parameters to attributes to avoid
	 * dependence to spec parameters in completion
	 *
	 * @param microPattern microPattern to convert
	 */
	protected void convertToAttributes(IMicroPattern microPattern)
	{
		// Without an analyzer result, attributes are left as they are.
		if (microPattern.getAnalyzerResult() != null) {

			Map.Entry<String, Object> entry;
			String key;
			Object value;
			for (Iterator<Map.Entry<String, Object>> iterator = microPattern.getAnalyzerResult().getParameters().entrySet().iterator(); iterator.hasNext();) {
				entry = iterator.next();
				key = entry.getKey();
				value = entry.getValue();
				// Strings are copied as is, integers as decimal text, design references by name.
				// Values of other types are skipped.
				if (value instanceof String) {
					microPattern.getAttributes().put(key, (String) value);
				} else if (value instanceof Integer) {
					microPattern.getAttributes().put(key, ((Integer) value).toString());
				} else if (value instanceof MPDesignReference) {
					microPattern.getAttributes().put(key, ((MPDesignReference) value).getName());
				}
			}
		}
	}

}
