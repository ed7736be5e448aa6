package com.ibm.pdp.engine.internal;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.tree.IEditTree;

import java.util.List;

/**
 * Internal interface for generic uses of problems
 */
public interface IGenericProblem extends IProblem {
	public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Corp. 2015, 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

	/**
	 * Done the modification(s) on the edit tree
	 * 
	 * @param editTree an edit tree
	 */
	public void modify(IEditTree editTree);

	/**
	 * Sets the marker type
	 * 
	 * @param markerType the marker type
	 */
	public void setMarkerType(String markerType);
	
	/**
	 * @return the current marker type
	 */
	public String getMarkerType();
	
	/**
	 * Returns if a problem is compatible with another problem
	 * 
	 * @param problemId another problem Id
	 * @return true|false
	 */
	public boolean isCompatibleWith(String problemId);
	
	/**
	 * @return the list of parameters, if any
	 */
	public List<String> getParameters();
}
