package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implementation of the MpWI Micro-Pattern
 *
 */
public class WIMicroPatternHandler extends AbstractWLineMicroPatternHandler
{
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright Example Vendor 2010, 2018.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * MpWI identifier
	 */
	public final static String MPWI_IDENTIFIER = "WI";

	/**
	 * MpWI reference format
	 */
	@Override
	public String getReferenceFormat()
	{
		return "I";
	}

	/*
	 * (non-Javadoc)
	 * @see AbstractWLineMicroPatternHandler#getId()
	 */
	@Override
	public String getId()
	{
		return MPWI_IDENTIFIER;
	}

	public String getDescription()
	{
		return DescriptionContentAssistMP.WIMicroPattern_DESCRIPTION;
	}

	/*
	 * (non-Javadoc)
	 * @see AbstractWLineMicroPatternHandler#convertToAttributes()
	 */
	@Override
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters)
	{
		// Delegates unchanged to the parent, so WI attributes are converted exactly as for other
		// W-line handlers.
		super.convertToAttributes(microPattern, parameters);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractWLineMicroPatternHandler#convertToParameters(com.ibm.pdp.engine.IMicroPattern, java.lang.String)
	 */
	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		// Returns a new empty ordered map on each call, so no parameters are derived from the
		// operand text, whatever it holds.
		return new LinkedHashMap<String, String>();
	}
	
}
