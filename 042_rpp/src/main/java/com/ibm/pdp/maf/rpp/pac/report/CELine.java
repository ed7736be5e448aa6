package com.ibm.pdp.maf.rpp.pac.report;

import com.ibm.pdp.maf.rpp.kernel.Element;

import java.util.List;

/**
 * A structure of a report and its composition lines.
 */
public interface CELine extends Element {

	/**
	 * @return the structure id
	 */
	int getStructureID();

	/**
	 * @return the composition lines
	 */
	List<CompositionCELine> getComposition();
}
