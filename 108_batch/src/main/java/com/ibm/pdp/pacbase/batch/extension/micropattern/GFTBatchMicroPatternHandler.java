/*
 * Batch variant of the GFT micro-pattern. After the common local code, when the context's status
 * check passes, it appends one line that moves ALL "1" to FT and branches to F20. Parameters are
 * converted with the Gxx family methods also used by the GDI handler, with the parent's entries
 * merged in.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractGFTMicroPatternHandler;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * GFT MicroPattern Handler.
 *
 * Description: Specifique of batch pattern
 * 
 */
public class GFTBatchMicroPatternHandler extends AbstractGFTMicroPatternHandler {

	/** The copyright. */
	static public final	String copyright = "Licensed Materials - Property of IBM\n" +
	"5725-H03\n" +
	"(C) Copyright IBM Corp. 2010, 2019.   All rights reserved.\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	@Override
	protected void handleLocal (IMicroPattern microPattern, StringBuilder contribution) {
		super.handleLocal(microPattern, contribution);
		
		IMicroPatternProcessingContext context = microPattern.getProcessingContext();
		// With an apostrophe delimiter and dots on, the line reads MOVE, twenty spaces, ALL '1' TO
		// FT GO TO F20. and then the context's newline.
		if ( checkStatus(context) ) {
			contribution.append("MOVE");
			contribution.append("                    ALL ");
			// The quote around 1 is the context's alphanumeric delimiter property, not a fixed
			// character.
			contribution.append(new StringBuilder().append(GetProperty_ALPHA_NUMERIC_DELIMITER(context)).append("1").append(GetProperty_ALPHA_NUMERIC_DELIMITER(context)).toString());
			contribution.append(new StringBuilder(" TO FT ").append("GO TO F20").toString());
			if (isDotGenerated(microPattern)) {
				contribution.append(".");
			}
			contribution.append(GetProperty_NEW_LINE(context));
		}
	}
	
	@Override
	protected void convertToAttributes (IMicroPattern microPattern, Map<String, Object> parameters) {
		this.convertGxxFAmilyToAttributes (microPattern, parameters);
	}
	
	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		LinkedHashMap<String, String> result = this.convertGxxFamilyToParameters(microPattern, operandes);
		// A null Gxx result is returned as is. Otherwise the parent's parameters are added on top,
		// and they win for equal keys.
		if (result == null)
			return result;
		// handle attributes of father class
		result.putAll(super.convertToParameters(microPattern, operandes));
		return result;
	}
}
