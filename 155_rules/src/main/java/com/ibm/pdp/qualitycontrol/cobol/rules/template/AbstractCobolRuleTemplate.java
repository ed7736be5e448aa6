/*
 * Splits a rule parameter's value into tokens separated by commas or whitespace; getParam looks
 * the parameter up by name first.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules.template;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;

public abstract class AbstractCobolRuleTemplate extends AbstractRppCobolRule {
	
	private static final String SPLITPATTERN = "[,\\s]+";

	protected String[] getParameters (String param) {
		// Leading separators are removed first, so " a, b" gives ["a","b"] instead of a leading
		// empty element.
		param=param.replaceFirst("^" + SPLITPATTERN, "");
		return param.split(SPLITPATTERN);
	}

	protected String[] getParam(String input) {
		String param = getParameter(input).getValue();
		return getParameters(param);
	}
}
