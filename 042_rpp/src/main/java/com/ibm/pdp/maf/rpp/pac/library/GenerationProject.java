package com.ibm.pdp.maf.rpp.pac.library;

import com.ibm.pdp.maf.rpp.kernel.Element;

/**
 * A generation project of a library: where the entities of a pattern and design type are generated.
 */
public interface GenerationProject extends Element {

	/**
	 * @return the pattern
	 */
	String getPattern();

	/**
	 * @return the design type
	 */
	String getDesignType();

	/**
	 * @return the rank
	 */
	int getRank();

	/**
	 * @return the project
	 */
	String getProject();

	/**
	 * @return the folder
	 */
	String getFolder();
}
