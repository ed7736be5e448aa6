package com.ibm.pdp.maf.rpp.kernel;

import java.util.List;

/**
 * Top-level named model element. It has keywords, description types and called elements, and its
 * design id and resolution state are reported separately.
 */
public interface RadicalElement extends Element
{
	public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2011, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	String getName();
	List<Keyword> getKeywords();
	String getLabel();
	String getPackage();

	public String getProject();
	List<DescriptionType> getDescriptionTypes();
	/**
	 * Returns the called elements directly; getCalledEntities2 returns them wrapped as
	 * CalledEntity objects.
	 */
	List<RadicalElement> getCalledEntities();

	/**
	 * @return a design unique identifier
	 */
	public String getDesignId();
	
	/**
	 * @return true if it is resolved
	 */
	public boolean isResolved();
	
	/**
	 * @return the version of the RadicalElement
	 */
	public String getEntityVersion();
	
	List<CalledEntity> getCalledEntities2();
}
