/*
 * Handles the XRU read-for-update micro-pattern: id XRU, access code RU, READUPDATE access type.
 * addF80Fragments resolves the organization-specific generator, then requests the RU, RW and UN
 * tags in turn at the current CS line's file rank. It writes READUPDATE, REWRITE and UNLOCK text
 * into each tag that exists and is still empty. When the generator asks for CALLs on read-update,
 * the "1" and "3" tags get CALL1 and CALL3 text the same way.
 */
package com.ibm.pdp.pacbase.dialog.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;
import com.ibm.pdp.pacbase.extension.micropattern.internal.SQLAndF80Utilities;

/**
 * Rule XRU
 */
public class XRUMicroPatternHandler extends AbstractXnnMicroPatternHandler {

	/** The copyright. */
	@SuppressWarnings("nls")
	public static final String copyright = "Licensed Materials - Property of IBM\n" + "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2012, 2017.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication " + "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * {@inheritDoc}
	 */
	public String getId() {
		return "XRU";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getAccessCode() {
		return "RU";
	}

	/**
	 * {@inheritDoc}
	 */
	public String getDescription() {
		return DescriptionContentAssistMP.XRUMicroPattern_DESCRIPTION;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected AccessTypeFileValues getAccessType() {
		return AccessTypeFileValues.READUPDATE;
	}

	/**
	 * The tags are requested from the builder in this order: RU, RW, UN, then 1 and 3.
	 */
	@Override
	protected void addF80Fragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder, String segment) {
		AbstractXnnGenerationForOrganization xnnForOrg = getXnnGenerationForOrg(microPattern);
		// Without a generator no tag is requested or filled.
		if (xnnForOrg == null) {
			return;
		}		

		IBuilderTag tag = SQLAndF80Utilities.getTagForF80Generation(genInfoBuilder, segment, "RU",
				getCurrentCsLine(microPattern).getCsLineFileRank(), xnnForOrg.getHierarchyForF80(), true);
		// Tags that already hold text are left untouched. A null tag skips only its own fragment,
		// so the following tags are still processed, unlike the XR handler.
		if (tag != null && tag.getText().length() == 0) {
			String text = xnnForOrg.generateF80nn(AccessTypeFileValues.READUPDATE, segment, getCurrentCsLine(microPattern));
			tag.setText(text);
		}
		tag = SQLAndF80Utilities.getTagForF80Generation(genInfoBuilder, segment, "RW",
				getCurrentCsLine(microPattern).getCsLineFileRank(), xnnForOrg.getHierarchyForF80(), true);
		if (tag != null && tag.getText().length() == 0) {
			String text = xnnForOrg.generateF80nn(AccessTypeFileValues.REWRITE, segment, getCurrentCsLine(microPattern));
			tag.setText(text);
		}

		tag = SQLAndF80Utilities.getTagForF80Generation(genInfoBuilder, segment, "UN",
				getCurrentCsLine(microPattern).getCsLineFileRank(), xnnForOrg.getHierarchyForF80(), true);
		if (tag != null && tag.getText().length() == 0) {
			String text = xnnForOrg.generateF80nn(AccessTypeFileValues.UNLOCK, segment, getCurrentCsLine(microPattern));
			tag.setText(text);
		}

		// The CALL fragments are optional; the generator decides whether read-update access emits
		// them.
		if (xnnForOrg.isCALLGeneratedForRU()) {
			tag = SQLAndF80Utilities.getTagForF80Generation(genInfoBuilder, segment, "1",
					getCurrentCsLine(microPattern).getCsLineFileRank(), xnnForOrg.getHierarchyForF80(), true);
			if (tag != null && tag.getText().length() == 0) {
				String text = xnnForOrg.generateF80nn(AccessTypeFileValues.CALL1, segment, getCurrentCsLine(microPattern));
				tag.setText(text);
			}
			tag = SQLAndF80Utilities.getTagForF80Generation(genInfoBuilder, segment, "3",
					getCurrentCsLine(microPattern).getCsLineFileRank(), xnnForOrg.getHierarchyForF80(), true);
			if (tag != null && tag.getText().length() == 0) {
				String text = xnnForOrg.generateF80nn(AccessTypeFileValues.CALL3, segment, getCurrentCsLine(microPattern));
				tag.setText(text);
			}
		}
	}
}
