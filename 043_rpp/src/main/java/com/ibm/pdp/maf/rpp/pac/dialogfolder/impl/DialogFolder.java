/*
 * Specializes the folder wrapper for a PacDialogFolder: it reports the DIALOG_FOLDER element type,
 * reads the buffer code and external name straight from the model, and maps the model's enum
 * fields to rpp value enums through ValuesService. The buffer segment and the error server are
 * converted once with getRadicalElement and cached. Folder calls these getters when its own
 * settings map to NONE or its error server is missing, so this class supplies the values shared by
 * its folders.
 */
package com.ibm.pdp.maf.rpp.pac.dialogfolder.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.maf.rpp.pac.common.CobolTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.MapTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenDescriptionTypeValues;
import com.ibm.pdp.maf.rpp.pac.dialogfolder.LockOptionValues;
import com.ibm.pdp.maf.rpp.pac.dialogfolder.PaginationModeValues;
import com.ibm.pdp.maf.rpp.pac.dialogserver.Server;
import com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;

/**
 * MAF Abstract PacBase DialogFolder.
 *
 * 
 */

public class DialogFolder
		extends AbstractDialogFolder
	implements com.ibm.pdp.maf.rpp.pac.dialogfolder.DialogFolder {

	/**
	 * Cached buffer segment, filled by getBuffer once the model has a buffer.
	 */
	AbstractSegment buffer = null;
	/**
	 * Constructor
	 */
	public DialogFolder(Object object) {
		super(object);
	}

	@Override
	public RadicalElementType getRadicalElementType() {
		return RadicalElementType.DIALOG_FOLDER;
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.DialogFolder#getBuffer()
	*/
	public AbstractSegment getBuffer() {
		if (buffer == null) {
			if (getDialogFolder().getBuffer() != null) {
				// getRadicalElement supplies the rpp element for the model buffer; the cast
				// requires that element to be an AbstractSegment.
				buffer = (AbstractSegment)getRadicalElement(getDialogFolder().getBuffer());
			}
		}
		return buffer;
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.DialogFolder#getBufferCodeInFolder()
	*/
	public String getBufferCodeInFolder() {
		return ((PacDialogFolder)getWrapperObject()).getBufferCodeInFolder();
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.DialogFolder#getBufferDescriptionType()
	*/
	public ScreenDescriptionTypeValues getBufferDescriptionType() {
		return ValuesService.getScreenDescriptionTypeValue(((PacDialogFolder)getWrapperObject()).getBufferDescriptionType().getValue());
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.DialogFolder#getBufferExternalName()
	*/
	public String getBufferExternalName() {
		return ((PacDialogFolder)getWrapperObject()).getBufferExternalName();
	}

	/**
	 * Typed access to the wrapped model; getBuffer uses it, while the other getters cast inline.
	 */
	protected PacDialogFolder getDialogFolder() {
		return (PacDialogFolder)getWrapperObject();
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.DialogFolder#getCobolType()
	*/
	@Override
	public CobolTypeValues getCobolType() {
		// No fallback here: whatever the model holds, NONE included, is mapped and returned.
		return ValuesService.getCobolTypeValue(((PacDialogFolder) getWrapperObject()).getCobolType().getValue());
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.DialogFolder#getMapType()
	*/
	@Override
	public MapTypeValues getMapType() {
		return ValuesService.getMapTypeValue(((PacDialogFolder) getWrapperObject()).getMapType().getValue());
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.DialogFolder#getLockOption()
	*/
	@Override
	public LockOptionValues getLockOption() {
		return ValuesService.getLockOptionValue(((PacDialogFolder) getWrapperObject()).getLockOption().getValue());
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.DialogFolder#getPaginationMode()
	*/
	@Override
	public PaginationModeValues getPaginationMode() {
		return ValuesService.getPaginationModeValue(((PacDialogFolder) getWrapperObject()).getPaginationMode().getValue());
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.DialogFolder#getErrorServer()
	*/
	@Override
	public Server getErrorServer() {
		if (errorServer == null) {
			// The model's error server is passed to getRadicalElement as is; if the result is null
			// the cache stays empty and the lookup runs again on the next call.
			errorServer = (Server)getRadicalElement(((PacDialogFolder)getWrapperObject()).getErrorServer());
		}
		return errorServer;
	}
}
