/*
 * Reads the radical entity from the design resource and returns true to pass it or false to flag
 * it, so only a present entity with no keywords fails, and a resource lacking a radical entity
 * passes unchecked.
 */
package com.ibm.pdp.qualitycontrol.sdk.design.rules;

import com.ibm.pdp.mdl.kernel.Keyword;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.qualitycontrol.sdk.design.provider.AbstractDesignRule;
import com.ibm.pdp.qualitycontrol.sdk.design.provider.DesignEntityResource;

import java.util.List;

/**
 * This rule checks if the analyzed entity has at least one keyword
 *
 */
public class MandatoryKeyword extends AbstractDesignRule {
	
	/** Copyright information. */
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";	//$NON-NLS-1$

	public boolean analyzeResource(DesignEntityResource designEntityResource) {
		RadicalEntity radicalEntity = designEntityResource.getRadicalEntity();
		if (radicalEntity == null) {
			return true; // No verification 
		}
		List<Keyword> keywords = radicalEntity.getKeywords();
		// A null keyword list is treated like an empty one, so both fall through to the failing
		// result below.
		if(keywords != null && !keywords.isEmpty()) {	
			return true;
		}
		return false; // Missing keyword		
	}

}
