/*
 * Reuses all XW micro-pattern handler behaviour, overriding only the identifier ("XD"), the access
 * code ("D") and the content-assist description text.
 */
package com.ibm.pdp.pacbase.dialog.extension.micropattern;

import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;

public class XDMicroPatternHandler extends XWMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n(C) Copyright Example Vendor.   All rights reserved.";
	
	@Override
	public String getId() {
		return "XD";
	}

	/**
	 * Only this value and the identifier set XD apart from its XW parent here.
	 */
	@Override
	protected String getAccessCode() {
		return "D";
	}

	@Override
	public String getDescription() {
		return DescriptionContentAssistMP.XDMicroPattern_DESCRIPTION;
	}

}
