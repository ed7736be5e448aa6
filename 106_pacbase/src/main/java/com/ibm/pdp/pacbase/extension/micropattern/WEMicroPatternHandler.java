/*
 * Handles the WE micropattern by reporting the identifier WE, the reference format E and a
 * description text. Attribute conversion is passed unchanged to the inherited W-line handler, and
 * operand conversion returns an empty ordered map, so no operand text becomes a parameter.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Micropattern handler for WE microPattern (Writings)
 * 
 * 
 */
public class WEMicroPatternHandler extends AbstractWLineMicroPatternHandler {
	
	public static final String copyright="Licensed Materials - Property of Example\n" + //
	"5725-H03\n" + //
	"(C) Copyright Example Corp. 2010, 2019.   All rights reserved.\n" + //
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";//$

	public static final String MPWE_IDENTIFIER = "WE";

	@Override
	public String getReferenceFormat() {
		return "E";
	}

	@Override
	public String getId() {
		return MPWE_IDENTIFIER;
	}

	public String getDescription() {
		return DescriptionContentAssistMP.WEMicroPattern_DESCRIPTION;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
	
		// Adds no conversion of its own, so the attributes are exactly what the inherited W-line
		// conversion produces.
		super.convertToAttributes(microPattern, parameters);
		
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected LinkedHashMap<String,String> convertToParameters(IMicroPattern microPattern, String operandes) {
		LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();

		 
		return parameters;
	}
}
