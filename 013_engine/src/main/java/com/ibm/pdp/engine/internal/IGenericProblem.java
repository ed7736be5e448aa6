/*
 * Adds two things to the problem contract: an operation that takes an edit tree, and a marker type
 * string that can be set and read back.
 */
package com.ibm.pdp.engine.internal;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.tree.IEditTree;

public interface IGenericProblem extends IProblem {

	String copyright = "Licensed Materials - Property of Acme Software\n5725-H03\n(C) Copyright Acme Software 2015, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

	/**
	 * Returns nothing, so any result must show up in the given tree or in the implementing object.
	 */
	void modify(IEditTree tree);

	void setMarkerType(String markerType);

	String getMarkerType();

	
}
