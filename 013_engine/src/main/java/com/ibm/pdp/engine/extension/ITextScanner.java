package com.ibm.pdp.engine.extension;

import com.ibm.pdp.engine.IProblem;

import java.util.Map;

/**
 * After scan, foundTag and foundProblem tell whether the tag getters or getProblem hold data for
 * the position given by index. isBeginIndex tells whether that tag position opens or closes.
 */
public interface ITextScanner {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * This fonction is responsible for the scan of the text.
	 * @return the scan result
	 */
	 boolean scan();
	
	/**
	 * This fonction returns a boolean inducing if a tag is found or not 
	 * @return the inducer for tag presence or not
	 */
	 boolean foundTag();
	
	/**
	 * Returns the name of the found tag.
	 * 
	 * @return the tag name 
	 */
	 String  getTagName();
	
	/**
	 * Returns the properties of the found tag.
	 * 
	 * @return a properties map 
	 */
	 Map<String, String> getTagProperties();

	/**
	 * Get the current cursor Index
	 * @return the index
	 */
	 int index();

	/**
	 * Tells whether this tag is a begin tag index or not.
	 * 
	 * @return true if this corresponds to a begin suite of characters.
	 */
	 boolean isBeginIndex();

	/**
	 * The scanner will report any issue pointed during the scan
	 * @return the problem if any is found
	 */
	 boolean foundProblem();

	/**
	 * 
	 * Gets the problem.
	 *
	 * @return the problem
	 */
	 IProblem getProblem();

}
