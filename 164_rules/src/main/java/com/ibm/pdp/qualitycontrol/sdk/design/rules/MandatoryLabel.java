package com.ibm.pdp.qualitycontrol.sdk.design.rules;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.qualitycontrol.sdk.design.provider.AbstractDesignRule;
import com.ibm.pdp.qualitycontrol.sdk.design.provider.DesignEntityResource;

/**
 * This rule checks if the label of the analyzed entity is not empty
 *
 */
public class MandatoryLabel extends AbstractDesignRule {
	
	/** Copyright information. */
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";	//$NON-NLS-1$

	public boolean analyzeResource(DesignEntityResource designEntityResource) {		
		RadicalEntity radicalEntity = designEntityResource.getRadicalEntity();
		// Without a radical entity the rule passes rather than reporting a missing label.
		if (radicalEntity == null) {
			return true; // No verification 
		}
		String label = radicalEntity.getLabel();
		// Trimming makes a label of only spaces, such as "   ", count as missing, the same as null
		// or empty.
		if (label == null || label.trim().isEmpty()) {
			return false; // Missing label
		}
		return true; // Valid label
	}

}
