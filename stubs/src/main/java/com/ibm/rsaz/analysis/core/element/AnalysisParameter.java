/* Stand-in for the software-analyzer framework (a host program, not served by any registry): called members only. */
package com.ibm.rsaz.analysis.core.element;

/** A named value of a rule made from a rule template. */
public class AnalysisParameter {

	private final String name;
	private String value;

	public AnalysisParameter(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
