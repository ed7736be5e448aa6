package com.ibm.pdp.qualitycontrol.design.rules;

import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.qualitycontrol.design.provider.AbstractDesignRule;
import com.ibm.pdp.qualitycontrol.design.provider.DesignEntityResource;

public class MandatoryLabel extends AbstractDesignRule {

	/**
	 * This implementation check if resource has a radical with a filled label.
	 * 
	 * @see com.ibm.pdp.qualitycontrol.design.provider.AbstractDesignRule#analyzeResource(com.ibm.pdp.qualitycontrol.design.provider.DesignEntityResource)
	 */
	public boolean analyzeResource(DesignEntityResource resource) {
		// A resource without a radical element is not checked and passes.
		RadicalElement radical = resource.getRadicalElement();
		if (radical == null) {
			return true; // By default, if we have no radical, we consider its ok
		}
		String label = radical.getLabel();
		// Null labels and labels made only of whitespace both count as missing.
		if (label == null || label.trim().isEmpty()) {
			return false;
		}
		return true;
	}

}
