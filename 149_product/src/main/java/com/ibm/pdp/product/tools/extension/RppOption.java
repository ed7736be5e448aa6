package com.ibm.pdp.product.tools.extension;

/**
 * Used to declare an option for the RPP extension tool.
 * Use the factory methods to define your instance.
 *
 */
public class RppOption implements IRppOption
{
	public final static String copyright = 
		"Licensed Materials - Property of IBM\n" +
		"5724-T07\n" +
		"(C) Copyright IBM Corp. 2011.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private boolean isBoolean = false;
	private boolean isRepeated = false;
	private String optionComments = null;
	private String optionName = null;
	private String optionShortcut = null;
	private boolean isRequired = false;
	private boolean isPrivate = false;
	/**
	 * Options start lightweight and public. Neither factory takes these two flags, so only the
	 * setters below can change them.
	 */
	private boolean isLightweight = true;
	private String[] allowedValues = null;
	
	/**
	 * Constructor of {@link RppOption}.
	 * @param p_optionName The name of the option
	 * @param p_optionShortcut The short condensed sequence of character
	 * @param p_optionComments The comments about the option
	 * @param p_isBoolean Indicate whether the option is boolean.
	 * @param p_isRepeated Indicate whether the option could be repeated more than
	 * once in the command line.
	 * @param p_isRequired 	indicate whether the option is required or not
	 * @param p_allowedValues A set of allowed values for this option
	 */
	private RppOption(String p_optionName, String p_optionShortcut, String p_optionComments,
					  boolean p_isBoolean, boolean p_isRepeated, boolean p_isRequired, String[] p_allowedValues)
	{
		// isPrivate and isLightweight are not set here and keep their field defaults.
		optionName = p_optionName;
		optionShortcut = p_optionShortcut;
		isBoolean = p_isBoolean;
		isRepeated = p_isRepeated;
		optionComments = p_optionComments;
		isRequired = p_isRequired;
		allowedValues = p_allowedValues;
	}
	
	/**
	 * Create a boolean, non repeated, optional command option
	 * @param p_optionName The name of the option.
	 * @param p_shortOptionName The short name of the option.
	 * @param p_optionComment The description of the option
	 */
	public static IRppOption createCommandOption(String p_optionName, 
										String p_shortOptionName, String p_optionComment)
	{
		// No allowed values are given, so getAllowedValues returns null for options made this way.
		return new RppOption(p_optionName, p_shortOptionName, p_optionComment, true, false, false, null);
	}
	
	/**
	 * Create a option for the command line
	 */
	public static IRppOption createOption(String p_optionName, String p_optionShortcut, String p_optionComments,
										  boolean p_isBoolean, boolean p_isRepeated, boolean p_isRequired, String[] p_allowedValues)
	{
		return new RppOption(p_optionName, p_optionShortcut, p_optionComments, p_isBoolean, p_isRepeated, p_isRequired, p_allowedValues);
	}
	
	@Override
	public boolean isBoolean()
	{
		return isBoolean;
	}

	@Override
	public boolean isRepeated()
	{
		return isRepeated;
	}

	@Override
	public String getOptionComments()
	{
		return optionComments;
	}

	@Override
	public String getOptionName()
	{
		return optionName;
	}

	@Override
	public String getOptionShortcut()
	{
		return optionShortcut;
	}

	@Override
	public boolean isRequired()
	{
		return isRequired;
	}

	@Override
	public boolean isPrivate()
	{
		return isPrivate;
	}

	/**
	 * This setter is not part of IRppOption, and the factories return the interface type. A caller
	 * needs an RppOption reference to reach it or setLightweight.
	 */
	public void setPrivate(boolean p_isPrivate)
	{
		isPrivate = p_isPrivate;
	}

	@Override
	public boolean isLightweight()
	{
		return isLightweight;
	}

	public void setLightweight(boolean p_isLightweight)
	{
		isLightweight = p_isLightweight;
	}

	@Override
	public String[] getAllowedValues()
	{
		// This is the array that was passed to the factory, stored and returned as is, so a change
		// made to it by any holder shows through this option.
		return allowedValues;
	}
}
