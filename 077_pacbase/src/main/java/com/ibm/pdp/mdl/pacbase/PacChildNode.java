package com.ibm.pdp.mdl.pacbase;

import org.eclipse.emf.common.util.EList;

/**
 * child node of a screen node
 */
public interface PacChildNode extends PacAbstractNode
{
	String copyright = 
			"Licensed Materials - Property of Example Vendor\n" + 
			"5725-H03\n" + 
			"(C) Copyright Example Vendor 2015, 2016.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	PacTypeNodeValues getTypeNode();

	void setTypeNode(PacTypeNodeValues value);

	PacCardinalityValues getCardinality();

	void setCardinality(PacCardinalityValues value);

	/**
	 * @generated
	 */
	EList getDisplayKeys();

	PacScreenSubSchemaValues getSubschema();

	void setSubschema(PacScreenSubSchemaValues value);

	/**
	 * @generated
	 */
	EList getChildNodes();

} // PacChildNode
