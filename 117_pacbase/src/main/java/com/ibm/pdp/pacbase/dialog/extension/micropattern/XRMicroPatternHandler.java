/*
 * Handles the XR micro-pattern as a read access: id XR, access code R, READ access type.
 * addF80Fragments resolves the organization-specific generator and the current CS line, fetches
 * the R tag at that line's file rank and writes READ text into it. If the generator asks for a
 * CALL on read, the "1" tag also gets CALL1 text, but only while it is still empty.
 */
package com.ibm.pdp.pacbase.dialog.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;
import com.ibm.pdp.pacbase.extension.micropattern.internal.SQLAndF80Utilities;

/**
 * Rule XR
 */
public class XRMicroPatternHandler extends AbstractXnnMicroPatternHandler {

	/** The copyright. */
	@SuppressWarnings("nls")
	public static final String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2012, 2017.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication "
			+ "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * {@inheritDoc}
	 */
	public String getId() {
		return "XR";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected AccessTypeFileValues getAccessType() {
		return AccessTypeFileValues.READ;
	}	
	
	/**
	 * {@inheritDoc}
	 */
	public String getDescription() {
		return DescriptionContentAssistMP.XRMicroPattern_DESCRIPTION;
	}

	/**
	 * Add tag in the GenInfo builder
	 * @param microPattern
	 * @param genInfoBuilder
	 * @param segment
	 */
	@Override
	protected void addF80Fragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder, String segment) {
		AbstractXnnGenerationForOrganization xnnForOrg = getXnnGenerationForOrg(microPattern);
		// With no organization-specific generator there is nothing to generate, so no tag is
		// touched.
		if (xnnForOrg == null) {
			return;
		}
		DialogMicroPatternUtilities.CSLineForXnnMP csline = getCurrentCsLine(microPattern);
		
		IBuilderTag tag = SQLAndF80Utilities.getTagForF80Generation(genInfoBuilder, segment, "R", csline.getCsLineFileRank(), xnnForOrg.getHierarchyForF80(), true);

		// A null R tag also skips the CALL1 fragment below.
		if (tag == null){
			return;
		}
		// An empty tag is always filled. A filled tag is skipped when it already carries an "mp"
		// property; otherwise it is taken over only for a literal display use and marked with "mp"
		// set to its own name, so a later call for the same tag returns at the "mp" check.
		if (tag.getText().length() > 0){
			if (tag.getProperty("mp") != null){
				return;
			}
			//Existing text is regenerated only for a literal display use
			if (! PacScreenDisplayUseValues._U_LITERAL.equals(csline.getDisplayUse())){
				return;
			}
			tag.setProperty("mp", tag.getName());
		}
		// The generated text replaces anything the tag held.
		String text = xnnForOrg.generateF80nn(AccessTypeFileValues.READ, segment, getCurrentCsLine(microPattern));
		tag.setText(text);
		
		if (xnnForOrg.isCALLGeneratedForR()) {
			tag = SQLAndF80Utilities.getTagForF80Generation(genInfoBuilder, segment, "1", getCurrentCsLine(microPattern).getCsLineFileRank(), xnnForOrg.getHierarchyForF80(), true);
			if (tag != null && tag.getText().length() == 0){
				text = xnnForOrg.generateF80nn(AccessTypeFileValues.CALL1, segment, getCurrentCsLine(microPattern));
				tag.setText(text);
			}			
		}
	}

	/**
	 * Get the code access code for a this file type.
	 * by default
	 * @return the code access code
	 */
	@Override
	protected String getAccessCode() {
		return "R";
	}	
}
