package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractGFAMicroPatternHandler;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * C-Server Version Micro Pattern GFA
 */
public class GFAServerMicroPatternHandler extends AbstractGFAMicroPatternHandler {

	/**
	 * @param microPattern: IMicro Pattern
	 * @param contribution
	 * 
	 */
	@Override
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		// The superclass output comes before the GO TO line.
		super.handleLocal(microPattern, contribution);
		if (checkStatus(microPattern.getProcessingContext())) {
			// With LV "AB", the target is FAB-SELC-FN. Without a logical view code, it is
			// F-SELC-FN.
			contribution.append("GO TO F");
			// Check if there is a coded logical view in the text
			String lv = MicroPatternUtilities.searchLogicalViewCode(CurrentTag(microPattern), microPattern);
			if (lv != null)
				contribution.append(lv);
			contribution.append("-SELC-FN");
			if (isDotGenerated(microPattern))
				contribution.append(".");
			contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
		}
	}

	@Override
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		// To process the personality values of the micro pattern
		convertGxxFAmilyToAttributes(microPattern, parameters);
	}

	// From an annotation try to get back the parameters of the micro pattern
	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		// To process the personality values of the micro pattern
		LinkedHashMap<String, String> result = convertGxxFamilyToParameters(microPattern, operandes);
		// A null result is returned without the superclass parameters. Otherwise, superclass
		// entries replace same-named ones.
		if (result == null)
			return result;
		result.putAll(super.convertToParameters(microPattern, operandes));
		return result;
	}

}
