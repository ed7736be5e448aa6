package com.ibm.pdp.qualitycontrol.design.rules;

import com.ibm.pdp.maf.rpp.kernel.Keyword;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.qualitycontrol.design.provider.AbstractDesignRule;
import com.ibm.pdp.qualitycontrol.design.provider.DesignEntityResource;

import java.util.List;

public class MandatoryKeyword extends AbstractDesignRule {

	/**
	 * This implementation check if resource has a radical with filled keywords.
	 * 
	 * @see com.ibm.pdp.qualitycontrol.design.provider.AbstractDesignRule#analyzeResource(com.ibm.pdp.qualitycontrol.design.provider.DesignEntityResource)
	 */
	public boolean analyzeResource(DesignEntityResource resource) {
		// A resource without a radical element is not checked and passes.
		RadicalElement radical = resource.getRadicalElement();
		if (radical == null) {
			return true; // By default, if we have no radical, we consider its ok
		}
		List<Keyword> keywords = radical.getKeywords();
		// A null keyword list and an empty one both fail the rule.
		if (keywords == null || keywords.isEmpty()) {
			return false;
		}
		return true;
	}

}
