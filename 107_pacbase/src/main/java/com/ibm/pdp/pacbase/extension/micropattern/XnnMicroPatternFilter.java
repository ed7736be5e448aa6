/*
 * Micro-patterns whose id begins with X or Y are mapped onto one shared usage id per letter, and
 * the rest of the id is carried in an "nn" attribute. The engine passes the list to filters, which
 * changes each matching entry in place and returns that same list, so no pattern is added, removed
 * or reordered.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.extension.IMicroPattern;
import com.ibm.pdp.engine.extension.IMicroPatternFilter;
import com.ibm.pdp.engine.extension.IMicroPatternProcessingContext;

import java.util.Iterator;
import java.util.List;

/**
 * Filter the X and Y micro-patterns to handle the nn attribute.
 */
public class XnnMicroPatternFilter implements IMicroPatternFilter {
	
	/** Schema name. */
	public static final String SCHEMA_X = "X";
	public static final String SCHEMA_Y = "Y";
	
	/** Filter name. */
	public static final String NAME = "nnMicroPatternFilter";

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n0000-X00\n(C) Copyright Example Corp.   All rights reserved.";

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.engine.extension.IMicroPatternFilter#filters(java.util.List, com.ibm.pdp.engine.extension.IMicroPatternProcessingContext)
	 */
	public List<IMicroPattern> filters(List<IMicroPattern> microPatterns, IMicroPatternProcessingContext context) {
		
		Iterator<IMicroPattern> iterator = microPatterns.iterator();
		
		while (iterator.hasNext()) {
			IMicroPattern microPattern = iterator.next();
			// The match is case-sensitive and looks only at the first character; for example,
			// "X12" gets usage id XNN and nn "12".
			if (microPattern.getId().startsWith(SCHEMA_X)) {
				String func = microPattern.getId().substring(1);
				microPattern.setUsageId("XNN");
				microPattern.getAttributes().put("nn", func);
			} else if (microPattern.getId().startsWith(SCHEMA_Y)) {
				String func = microPattern.getId().substring(1);
				microPattern.setUsageId("YNN");
				microPattern.getAttributes().put("nn", func);
			}
		}
		
		// The caller gets back the very list it passed in, not a copy.
		return microPatterns;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.engine.extension.IMicroPatternFilter#getName()
	 */
	public String getName() {
		return NAME;
	}

}
