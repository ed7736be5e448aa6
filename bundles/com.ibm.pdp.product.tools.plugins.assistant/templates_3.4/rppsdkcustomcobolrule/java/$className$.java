package $packageName$;

import com.ibm.pdp.qualitycontrol.sdk.sourcecode.provider.AbstractSourceCodeRule;
import com.ibm.pdp.qualitycontrol.sdk.sourcecode.provider.SourceCodeResource;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;

/**
 * The source code rule $ruleLabel$ ($ruleID$).
 */
public class $className$ extends AbstractSourceCodeRule {

	/**
	 * Reports each violation found in the source with addViolation.
	 */
	public void analyzeResource(AnalysisHistory history, SourceCodeResource sourceCodeResource) {
	}
}
