package $packageName$;

import com.ibm.pdp.qualitycontrol.design.provider.DesignEntityResource;
import com.ibm.pdp.qualitycontrol.design.rules.templates.AbstractDesignRuleTemplate;

/**
 * The design rule template $ruleLabel$ ($ruleID$), set through its parameter MANDATORY_MACROS_LIST.
 */
public class $className$ extends AbstractDesignRuleTemplate {

	/**
	 * @return true when the design entity satisfies the rule, false for a violation
	 */
	public boolean analyzeResource(DesignEntityResource resource) {
		return true;
	}
}
