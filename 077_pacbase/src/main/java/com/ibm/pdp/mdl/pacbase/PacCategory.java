package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

import org.eclipse.emf.common.util.EList;

/**
 * Category of a screen occurrence
 */
public interface PacCategory extends Entity
{
	String copyright = 
			"Licensed Materials - Property of Example Vendor\n" + 
			"5724-T07\n" + 
			"(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * @generated
	 */
	EList getEditionLines();

	String getCategoryID();

	void setCategoryID(String value);

	PacCategoryTypeValues getCategoryType();

	void setCategoryType(PacCategoryTypeValues value);

	String getComment();

	void setComment(String value);

	int getRepetition();

	void setRepetition(int value);

	String getCategoryCondition();

	void setCategoryCondition(String value);

} // PacCategory
