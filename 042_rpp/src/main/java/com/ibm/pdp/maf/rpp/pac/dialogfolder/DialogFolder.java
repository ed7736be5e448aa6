package com.ibm.pdp.maf.rpp.pac.dialogfolder;

import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenDescriptionTypeValues;
import com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment;

/**
 * A dialog folder.
 */
public interface DialogFolder extends AbstractDialogFolder {

	/**
	 * @return the buffer segment
	 */
	AbstractSegment getBuffer();

	/**
	 * @return the code of the buffer in the folder
	 */
	String getBufferCodeInFolder();

	/**
	 * @return the description type of the buffer
	 */
	ScreenDescriptionTypeValues getBufferDescriptionType();

	/**
	 * @return the external name of the buffer
	 */
	String getBufferExternalName();
}
