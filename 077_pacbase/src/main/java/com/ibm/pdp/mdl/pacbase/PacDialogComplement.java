/*
 * Declares an entity with two references to other model objects (a DataUnit and a PacScreen), four
 * scalar properties and one list of options. Each single-valued property has a getter and setter
 * pair. The option list has only a getter and is edited through the returned EList.
 */
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;

import org.eclipse.emf.common.util.EList;

public interface PacDialogComplement extends Entity 
{


	com.ibm.pdp.mdl.kernel.DataUnit getCommonArea();

	void setCommonArea(com.ibm.pdp.mdl.kernel.DataUnit value);

	EList getOptions();

	PacErrorFileOrganizationValues getErrorMessageFileOrganization();

	void setErrorMessageFileOrganization(PacErrorFileOrganizationValues value);

	String getErrorMessageFileExternalName();

	void setErrorMessageFileExternalName(String value);

	int getComplementCommonAreaLength();

	void setComplementCommonAreaLength(int value);

	String getPsbOrSubSchemaCode();

	void setPsbOrSubSchemaCode(String value);

	PacScreen getFirstScreen();

	void setFirstScreen(PacScreen value);
} // PacDialogComplement
