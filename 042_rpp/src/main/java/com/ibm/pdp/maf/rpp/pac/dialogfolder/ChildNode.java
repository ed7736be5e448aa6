package com.ibm.pdp.maf.rpp.pac.dialogfolder;

import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenSubSchemaValues;

import java.util.List;

/**
* This interface models a child node of a Dialog Folder. A child node can
* itself contain child nodes.
*/
public interface ChildNode extends AbstractNode {
	public String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2014, 2019.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	/**
	 * NodeTypeValues has only _D and _L, with no NONE.
	 */
	public NodeTypeValues getTypeNode();
	public ScreenSubSchemaValues getSubSchema();
	public List<NodeDisplayKey> getDisplayKeys();
	public CardinalityValues getCardinality();
	/**
	 * The element type is ChildNode itself, so nesting has no depth limit in the type and a full
	 * walk must recurse through this list.
	 */
	public List<ChildNode> getChildNodes();
}
