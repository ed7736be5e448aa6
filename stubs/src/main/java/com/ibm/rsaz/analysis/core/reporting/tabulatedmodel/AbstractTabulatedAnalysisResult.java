/* Stand-in for the software-analyzer framework (a host program, not served by any registry): called members only. */
package com.ibm.rsaz.analysis.core.reporting.tabulatedmodel;

/** A result as a row of a report. */
public abstract class AbstractTabulatedAnalysisResult {

	private final boolean visible;

	protected AbstractTabulatedAnalysisResult(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}
}
