/*
 * Adapts the base search pattern to the interface above. It converts the inherited parameter list
 * into MAFSearchPatternParameter objects and fixes how that list and the regex pattern are
 * produced, since both methods are final.
 */
package com.ibm.pdp.maf.rpp.search;

import com.ibm.pdp.explorer.model.pattern.PTAbstractAdvancedSearchPattern;
import com.ibm.pdp.explorer.model.pattern.PTAdvancedSearchPatternParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public abstract class MAFAbstractAdvancedSearchPattern extends PTAbstractAdvancedSearchPattern
		implements IMAFAdvancedSearchPattern {

	// The copyright string
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + "5725-H03\n"
			+ "(C) Copyright Example Vendor 2018.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted "
			+ "by GSA ADP Schedule Contract with Example Vendor.";

	// The parameters
	private List<MAFSearchPatternParameter> _mafParameters;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.maf.rpp.search.IMAFAdvancedSearchPattern#getMAFPatternParameters()
	 */
	@Override
	public final List<MAFSearchPatternParameter> getMAFPatternParameters() {
		// Built only once, on the first call that finds _parameters non-null. Later changes to
		// _parameters are not reflected. If _parameters is null, the result is null.
		if (_mafParameters == null && _parameters != null) {
			_mafParameters = new ArrayList<MAFSearchPatternParameter>();
			for (PTAdvancedSearchPatternParameter parameter : _parameters) {
				// Copies only the name and Java type. Values start unset, so getValue falls back
				// to the type's default.
				MAFSearchPatternParameter mafParameter = new MAFSearchPatternParameter(parameter.getName(),
						parameter.getJavaType());
				_mafParameters.add(mafParameter);
			}
		}
		return _mafParameters;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.explorer.model.pattern.PTAbstractAdvancedSearchPattern#getPattern(java.lang.String,
	 * boolean)
	 */
	@Override
	protected final Pattern getPattern(String expression, boolean caseSensitive) {
		// Delegates unchanged. Final keeps subclasses from changing how expressions are compiled.
		return super.getPattern(expression, caseSensitive);
	}

}
