package $packageName$;

import com.ibm.pdp.qualitycontrol.design.provider.AbstractDesignRule;
import com.ibm.pdp.qualitycontrol.design.provider.DesignEntityResource;

/**
 * The design rule $ruleLabel$ ($ruleID$).
 */
public class $className$ extends AbstractDesignRule {

	/**
	 * @return true when the design entity satisfies the rule, false for a violation
	 */
	public boolean analyzeResource(DesignEntityResource resource) {
		return true;
	}
}
