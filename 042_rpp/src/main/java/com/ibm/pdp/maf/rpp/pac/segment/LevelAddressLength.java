package com.ibm.pdp.maf.rpp.pac.segment;

import com.ibm.pdp.maf.rpp.kernel.Element;

/**
 * Segment LevelAddressLength Element interface.
 */
public interface LevelAddressLength extends Element {
	
	/**
	 * The internal, input and output parts each have a format, a length and an address. The output
	 * getters are declared address first, then length, whereas internal and input list length
	 * first. getUsage is a plain String, not DataElementInternalUsageValues as on Filler.
	 */
	String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$
			"5725-H03" + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"(C) Copyright IBM Corp. 2012, 2023.   All rights reserved." + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Level
	 * 
	 * @return level - Level
	 */
	public int getLevel();

	/**
	 * Name
	 * 
	 * @return name - Name
	 */
	public String getName();

	/**
	 * Label
	 * 
	 * @return label - Label
	 */
	public String getLabel();

	/**
	 * Occurs display
	 * 
	 * @return occursDisplay - Occurs display
	 */
	public int getOccursDisplay();

	/**
	 * Internal format
	 * 
	 * @return internalFormat - Internal format
	 */
	public String getInternalFormat();

	/**
	 * Usage
	 * 
	 * @return usage - Usage
	 */
	public String getUsage();

	/**
	 * Internal length
	 * 
	 * @return internalLength - Internal length
	 */
	public int getInternalLength();

	/**
	 * Internal address
	 * 
	 * @return internalAddress - Internal address
	 */
	public int getInternalAddress();

	/**
	 * Input format
	 * 
	 * @return inputFormat - Input format
	 */
	public String getInputFormat();

	/**
	 * Input length
	 * 
	 * @return inputLength - Input length
	 */
	public int getInputLength();

	/**
	 * Input address
	 * 
	 * @return inputAddress - Input address
	 */
	public int getInputAddress();

	/**
	 * Relative label
	 * 
	 * @return relLabel - Relative label
	 */
	public String getRelLabel();

	/**
	 * Output format
	 * 
	 * @return outputFormat - Output format
	 */
	public String getOutputFormat();

	/**
	 * Output address
	 * 
	 * @return outputAddress - Output address
	 */
	public int getOutputAddress();

	/**
	 * Output length
	 * 
	 * @return outputLength - Output length
	 */
	public int getOutputLength();

}
