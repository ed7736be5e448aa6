/*
 * Entity with one PacDialogOptionValues value, read and written through a getter and setter pair.
 */
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

public interface PacDialogOption extends Entity 
{


	PacDialogOptionValues getPacDialogOption();

	void setPacDialogOption(PacDialogOptionValues value);
} // PacDialogOption
