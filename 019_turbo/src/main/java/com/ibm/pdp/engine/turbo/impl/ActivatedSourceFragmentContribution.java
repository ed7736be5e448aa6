package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.extension.IMicroPattern;
import com.ibm.pdp.engine.extension.IMicroPatternFragmentContribution;
import com.ibm.pdp.engine.extension.IMicroPatternProcessingContext;
import com.ibm.pdp.engine.extension.ITextArtefactLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Represents the String the MicroPattern will contribute to the
 * generated source.
 * In case of a MicroPattern that should be activated, we output the full
 * MicroPattern declaration to make it active in the MacroPart.
 */
public class ActivatedSourceFragmentContribution implements
		IMicroPatternFragmentContribution {
	
	/**
	 * In user code the order is header, local generation area, closing sequence. In generated code
	 * only the local generation area is added.
	 */
	ArrayList<String> lines = new ArrayList<String>(30);
	ITextArtefactLocation location;


	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
			"5724-T07\n" +
			"(C) Copyright Example Vendor 2010.  " +
			" All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure " +
			"restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Constructor for ActivatedSourceFragementContribution
	 * 
	 * @param microPattern
	 *            IMicroPattern
	 */
	public ActivatedSourceFragmentContribution( IMicroPattern microPattern ) {
		location = microPattern.getLocation();
		boolean inUserCode = microPattern.getProcessingContext().inUserCode();
		if(inUserCode) {
			Map<String, String> mpAttributeMap = microPattern.getAttributes();
			// We remove the enabled attribute from the header so that
			// whatever its value, the mp is activated
			if( mpAttributeMap.containsKey("enabled") ) {
				// The attribute is removed before the header is read on the next line.
				mpAttributeMap.remove("enabled");
				
			}
			lines.add(microPattern.getHeader() );
		} else{
			// Report an error: the mp was found in generated code
			IMicroPatternProcessingContext context = microPattern.getProcessingContext();
			// The status is reported at the micro-pattern's begin index. No header or closing
			// sequence is emitted in this case.
			context.setStatus(4, location.getBeginIndex(), 
					"The " + microPattern.getId() + " Micro-Pattern should be activated but was found in generated code",
					"Please, activate the Micro-Pattern in the Macro it is declared in");
		}
		// Output the possible String which has been generated in the local generation
		// area by the generate() method
		lines.add(microPattern.getLocalGenerationArea());
		// Make sure we output the micro pattern's closing sequence when output in-line.
		if(inUserCode) {
			lines.add(microPattern.getClosingSequence() );
		}
	}

	// Additional contributions cannot be gathered from attributes. 
	public String getAttribute(String microPatternAttribute) {
		// Returns null for every attribute name.
		return null;
	}

	@Override
	public ITextArtefactLocation getContributionLocation() {
		return location;
	}

	@Override
	public List<String> getLines() {
		// The internal list itself is returned, so changes made by the caller show up in this
		// contribution.
		return lines;
	}
}
