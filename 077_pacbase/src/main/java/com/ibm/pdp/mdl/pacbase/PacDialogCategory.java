/*
 * Declares a model entity with one settable category value and two lists that are read and edited
 * through the returned EList.
 */
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

import org.eclipse.emf.common.util.EList;

public interface PacDialogCategory extends Entity 
{


	PacDialogCategoryValues getCategoryType();

	void setCategoryType(PacDialogCategoryValues value);

	EList getCELines();

	EList getCSLines();
} // PacDialogCategory
