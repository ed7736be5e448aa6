/* Stand-in for the software-analyzer framework (a host program, not served by any registry): called members only. */
package com.ibm.rsaz.analysis.core.viewer;

import com.ibm.rsaz.analysis.core.result.AbstractAnalysisResult;

/** Shows a result that the user opens. */
public interface IAnalysisViewer {

	void showView(AbstractAnalysisResult result);
}
