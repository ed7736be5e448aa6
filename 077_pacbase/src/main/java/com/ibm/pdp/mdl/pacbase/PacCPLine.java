package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

import org.eclipse.emf.common.util.EList;

/**
 * Macro call line with its parameters
 */
public interface PacCPLine extends Entity
{
	String copyright = 
				"Licensed Materials - Property of Example Vendor\n" + 
				"5724-T07\n" + 
				"(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n" +
				"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	PacStructuredLanguageEntity getMacro();

	void setMacro(PacStructuredLanguageEntity value);

	/**
	 * @generated
	 */
	EList getParameters();

	int getLineNumber();

	void setLineNumber(int value);

	String getComment();

	void setComment(String value);

	void initDefaultParameters();
}
