/*
 * Screen variant of the WF micro pattern filter. Filtering is passed unchanged to the superclass,
 * and addTagsIfNeeded ensures that an AFTER-INDEX tag exists.
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.pacbase.extension.micropattern.WFMicroPatternFilter;

import java.util.List;

/**
 * Filter for the WF micro patterns of screens
 */
public class WFScreenMicroPatternFilter extends WFMicroPatternFilter {
	  

	/**
	 * Filter microPatterns
	 * @param microPatterns
	 * @param context
	 * @return
	 */
	@Override
	public List<IMicroPattern> filters(List<IMicroPattern> microPatterns, IMicroPatternProcessingContext context) {
		return super.filters(microPatterns, context);
	}
	
	protected void addTagsIfNeeded(IGenInfoBuilder genInfoBuilder) {
		if (genInfoBuilder.tagFromName("AFTER-INDEX")==null) {
			IBuilderTag tag = genInfoBuilder.tagFromName("AA200");
			if (tag != null) {
				// The tag is added empty at the end of AA200 as its child. The earlier lookup
				// stops repeated calls from adding it twice, and nothing is added when AA200 is
				// absent.
				genInfoBuilder.addTag(tag.getEndIndex(), tag.getEndIndex(), "AFTER-INDEX", "AA200");
			}
		}
	}	
	
}
