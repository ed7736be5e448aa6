/* Stand-in for the software-analyzer framework (a host program, not served by any registry): called members only. */
package com.ibm.rsaz.analysis.core.reporting.tabulatedmodel;

/** A report row naming a file and a line. */
public class SingleFileTabulatedAnalysisResult extends AbstractTabulatedAnalysisResult {

	private final String file;
	private final int line;

	public SingleFileTabulatedAnalysisResult(String file, int line, boolean visible) {
		super(visible);
		this.file = file;
		this.line = line;
	}

	public String getFile() {
		return file;
	}

	public int getLine() {
		return line;
	}
}
