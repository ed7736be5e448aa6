package com.ibm.pdp.micropattern.pacbase.analyzer;

import com.ibm.pdp.micropattern.analyzer.MPAbstractAnalyzer;
import com.ibm.pdp.micropattern.analyzer.MPParameter;

/**
 * Abstract parent class for PacBase analyzers
 */
public abstract class AbstractPacAnalyzer extends MPAbstractAnalyzer {

	/** Copyright notice */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2018, 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Macro parameter markers, $1 to $9 and $A to $J. A value containing any of them is resolved
	 * later, so it cannot be checked here.
	 */
	private static String[] _macroParams = {

			"$1",
			"$2",
			"$3",
			"$4",
			"$5",
			"$6",
			"$7",
			"$8",
			"$9",
			"$A",
			"$B",
			"$C",
			"$D",
			"$E",
			"$F",
			"$G",
			"$H",
			"$I",
			"$J"};

	/**
	 * Constructor
	 */
	public AbstractPacAnalyzer() {
		super();
		// Every subclass starts with the "id" (numeric) and "pl" (string) parameters already
		// registered.
		addPredefinedParameters();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean accept(String methodName) {
		if (getIdentifier().endsWith("*")) {
			String identifier = getIdentifier();
			if (methodName.regionMatches(_PREFIX_END, identifier, 0, identifier.length() - 1) && methodName.regionMatches(6, "*!", 0, _MP_DECLARATION_TOKEN_LENGTH)) {
				// the wildcard stands for one or two characters up to the next space
				String suffix = methodName.substring(_PREFIX_END + (identifier.length() - 1));
				int spaceIndex = suffix.indexOf(' ');
				suffix = suffix.substring(0, spaceIndex >= 0 ? spaceIndex : suffix.length());
				// An empty suffix, or one of three or more characters, is rejected.
				if (suffix.length() == 1 || (suffix.length() == 2)) {
					return true;
				}
			}
			// A wildcard identifier never falls back to the inherited matching.
			return false;
		}
		return super.accept(methodName);
	}

	/**
	 * Tells whether the value contains no macro parameter and can therefore be checked.
	 */
	public boolean isValueCheckable(String value) {
		for (String str : _macroParams) {
			if (value.contains(str)) {
				return false;
			}
		}
		return true;
	}

	private void addPredefinedParameters() {
		// id parameter
		MPParameter idParameter = new MPParameter("id", null, "Numeric", null, true, false, null);
		// Each parameter goes both into the ordered list and into the map keyed by its name.
		getParameters().add(idParameter);
		getKeyedParameters().put(idParameter.getName(), idParameter);
		// pl parameter
		MPParameter plParameter = new MPParameter("pl", null, "String", null, true, false, null);
		getParameters().add(plParameter);
		getKeyedParameters().put(plParameter.getName(), plParameter);
	}

	/**
	 * This method analyzes the parameter to find the data element on which the parameter is based.
	 * 
	 * @param param
	 * @return String the name of the data element
	 */
	public static String GetPacDataElementFromParameter(String param) {
		String ret = "";
		if (param == null || param.length() <= 0) {
			return null;
		}
		// Example: "W-AB-CODE(3) X" becomes "W-AB-CODE(3)", then "W-AB-CODE", and yields "CODE".
		int ix = param.indexOf(' ');
		if (ix != -1) {
			param = param.substring(0, ix);
		}
		// if param contains an opening parenthesis, strip off everything from the last one
		if (param.contains("(")) {
			ix = param.lastIndexOf('(');
			param = param.substring(0, ix);
		}
		ix = param.lastIndexOf('-');
		// Without a hyphen the whole remaining text is returned. That text is empty when param
		// starts with a space or with its only parenthesis.
		if (ix == -1) {
			return param;
		}

		ret = param.substring(ix + 1);
		// A trailing part of seven or more characters, or nothing after the last hyphen, gives
		// null.
		if (ret.length() >= 7 || ret.length() <= 0) {
			return null;
		}
		return ret;
	}

}
