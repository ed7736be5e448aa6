package com.ibm.pdp.maf.rpp.pac.common;

import com.ibm.pdp.maf.rpp.pac.inputaid.InputAid;

import java.util.List;

/**
 * A G line that calls an input aid.
 */
public interface InputAidGLine extends GLine {

	/**
	 * @return the input aid called by the line
	 */
	InputAid getInputAid();

	/**
	 * @return the data given to the input aid
	 */
	List<String> getData();
}
