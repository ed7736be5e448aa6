package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.extension.IMicroPattern;
import com.ibm.pdp.engine.extension.IMicroPatternFragmentContribution;
import com.ibm.pdp.engine.extension.IMicroPatternHandler;
import com.ibm.pdp.engine.extension.IMicroPatternHandlerResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is a simple POJO which lets handle the response of a {@link IMicroPatternHandler} on a {@link IMicroPattern}.
 * An {@link IMicroPatternHandlerResponse} contains a list of {@link IMicroPatternFragmentContribution}, in the same order of addition : index 0 corresponds to the first fragment.
 */
public class MicroPatternHandlerResponse implements IMicroPatternHandlerResponse
{

	private IMicroPattern microPattern;
	private IMicroPatternHandler handler;
	private ArrayList<IMicroPatternFragmentContribution> fragments = new ArrayList<IMicroPatternFragmentContribution>(5);
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";
	
	/**
	 * Constructor, expecting the micro-pattern and its handler.
	 * @param microPattern
	 * @param handler
	 */
	public MicroPatternHandlerResponse(IMicroPattern microPattern, IMicroPatternHandler handler)
	{
		this.microPattern = microPattern;
		this.handler = handler;
	}
	
	/**
	 * Returns the internal list. Contributions added later appear in it, in order of addition.
	 */
	public List<IMicroPatternFragmentContribution> getFragmentContributions()
	{
		return fragments;
	}

	public IMicroPatternHandler getHandler()
	{
		return handler;
	}

	public IMicroPattern getMicroPattern()
	{
		return microPattern;
	}

	/**
	 * Appended at the end with no check for null or duplicates. Index order follows call order.
	 */
	public void addFragmentContribution(IMicroPatternFragmentContribution fragmentContribution) 
	{
		fragments.add(fragmentContribution);
	}

}
