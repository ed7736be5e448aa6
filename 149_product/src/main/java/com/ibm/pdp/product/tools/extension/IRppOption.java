package com.ibm.pdp.product.tools.extension;

/**
 * Interface representing a RPP option that can be used by an {@link IRppSubCommand}
 *
 */
public interface IRppOption {

	String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2011, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * @return true if the option is a boolean type
	 */
	public boolean isBoolean();

	/**
	 * @return true if the option can be repeated
	 */
	public boolean isRepeated();

	/**
	 * @return the comments for the option. This comment appears in the help
	 */
	public String getOptionComments();

	public String getOptionName();

	/**
	 * May be null. The option is then matched and listed by its name only.
	 */
	public String getOptionShortcut();

	public boolean isRequired();

	public boolean isPrivate();

	public boolean isLightweight();

	/**
	 * Null or empty accepts any value. Otherwise CommandLineParser reports any value that is not
	 * in the array.
	 */
	public String[] getAllowedValues();
}
