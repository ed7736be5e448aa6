/*
 * Adds a branch statement to the parent handler's local output. After the parent writes its part,
 * it appends a jump to the label `F<logical view>-CHUP-FN`, but only when the processing context
 * passes the status check. The jump gets an optional trailing dot and then the context's newline.
 * Attribute and parameter conversion go through the shared Gxx-family helpers, and the parent's
 * parameters are merged in after them.
 */
package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractGFRMicroPatternHandler;

import java.util.LinkedHashMap;
import java.util.Map;

public class GFRServerMicroPatternHandler extends AbstractGFRMicroPatternHandler {

	public static final String copyright = //
			"Licensed Materials - Property of Example Corp\n" +
			"5725-H03\n" +
			"(C) Copyright Example Corp. 2011, 2019.  " +
			" All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    @Override
    protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
        super.handleLocal(microPattern, contribution);
        // Nothing is appended when the status check fails; in that case the contribution holds
        // only what the parent wrote.
        if (checkStatus(microPattern.getProcessingContext())) {
            contribution.append("GO TO F");
            // With a logical view code "ABCD", the output is "GO TO FABCD-CHUP-FN". A null code
            // leaves the label as "GO TO F-CHUP-FN".
            String lv = MicroPatternUtilities.searchLogicalViewCode(CurrentTag(microPattern), microPattern);
            if (lv != null) {
                contribution.append(lv);
            }
            contribution.append("-CHUP-FN");
            if (isDotGenerated(microPattern)) {
                contribution.append(".");
            }
            contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
        }
    }

    protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
        convertGxxFAmilyToAttributes(microPattern, parameters);
    }

    @Override
    protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		LinkedHashMap<String, String> result = convertGxxFamilyToParameters(microPattern, operandes);
		// A null result from the Gxx helper is passed back as is, so the parent's parameters are
		// not merged in that case.
		if (result == null)
			return result;
		result.putAll(super.convertToParameters(microPattern, operandes));
		return result;
	}

}
