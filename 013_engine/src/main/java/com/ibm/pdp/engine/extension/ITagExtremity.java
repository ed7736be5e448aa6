package com.ibm.pdp.engine.extension;

/**
 * This interface models any point to tag the beginning or ending of a zone to escape (if independently iff nested).
 * Typically, tag may be IDBCS DBCSOut,  SQL exec sql and end-exec,
 * go to, program-id
 * 
 *
 */
public interface ITagExtremity {
	/**
	 * One end of a zone to escape. isTagStart tells begin from end, and getIndex gives its
	 * position, which may also serve as a key.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Return the tag name, provide the actual tag name (ex. EXEC SQL) 
	 * @return the tagName
	 */
	String getTagName();

	/**
	 * This method returns the location (index) of the tag. It also can be used
	 * to place arbitrarily complex keys.
	 * @return index
	 */
	int getIndex();
	
	/**
	 * Get the tagStart state.
	 * @return the tagStart
	 */
	boolean isTagStart();
}
