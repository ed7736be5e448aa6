/*
 * Wraps a PacFolder, adding its link to a dialog folder and its root node to the shared folder
 * behavior. Each of the four settings (COBOL type, map type, lock option, pagination mode) is read
 * from the folder first. When that value maps to NONE, the setting is taken from the linked dialog
 * folder, so a folder only overrides what it sets itself. The error server follows the same order
 * and is cached in the inherited field.
 */
package com.ibm.pdp.maf.rpp.pac.dialogfolder.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.maf.rpp.pac.common.CobolTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.MapTypeValues;
import com.ibm.pdp.maf.rpp.pac.dialogfolder.LockOptionValues;
import com.ibm.pdp.maf.rpp.pac.dialogfolder.PaginationModeValues;
import com.ibm.pdp.maf.rpp.pac.dialogserver.Server;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacFolder;

/**
 * MAF Abstract PacBase Folder.
 *
 * 
 */

public class Folder
		extends AbstractDialogFolder
	implements com.ibm.pdp.maf.rpp.pac.dialogfolder.Folder {

	/**
	 * Cached rpp wrapper for the dialog folder this folder belongs to.
	 */
	com.ibm.pdp.maf.rpp.pac.dialogfolder.DialogFolder dialogFolder = null;
	com.ibm.pdp.maf.rpp.pac.dialogfolder.RootNode rootNode = null;

	public Folder(Object object) {
		super(object);
	}

	@Override
	public RadicalElementType getRadicalElementType() {
		return RadicalElementType.FOLDER;
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.Folder#getDialogFolder()
	*/
	public com.ibm.pdp.maf.rpp.pac.dialogfolder.DialogFolder getDialogFolder() {
		if (dialogFolder == null) {
			if (getFolder().getPacDialogFolder() != null) {
				// Converted through getRadicalElement and cast to the DialogFolder interface; a
				// null model link leaves the field null.
				dialogFolder = (com.ibm.pdp.maf.rpp.pac.dialogfolder.DialogFolder)getRadicalElement(getFolder().getPacDialogFolder());
			}
		}
		return dialogFolder;
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.Folder#getRootNode()
	*/
	public com.ibm.pdp.maf.rpp.pac.dialogfolder.RootNode getRootNode() {
		// A new RootNode is made on every call, so its cached child list lasts only as long as the
		// caller keeps that instance.
		RootNode r = new RootNode();
		r.setWrapperObject(getFolder().getPacRootNode());
		return r;
	}

	protected PacFolder getFolder() {
		return (PacFolder)getWrapperObject();
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.Folder#getCobolType()
	*/
	public CobolTypeValues getCobolType() {
		CobolTypeValues cobolType  = ValuesService.getCobolTypeValue(((PacFolder) getWrapperObject()).getCobolType().getValue());
		// Example: a folder whose COBOL type maps to NONE returns its dialog folder's type, which
		// DialogFolder maps straight from its model.
		if (!cobolType.equals(CobolTypeValues.NONE)) {
			return cobolType;
		}
		return getDialogFolder().getCobolType();
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.Folder#getMapType()
	*/
	public MapTypeValues getMapType() {
		MapTypeValues mapType = ValuesService.getMapTypeValue(((PacFolder) getWrapperObject()).getMapType().getValue());
		if (!mapType.equals(MapTypeValues.NONE)) {
			return mapType;
		}
		return getDialogFolder().getMapType();
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.Folder#getLockOption()
	*/
	public LockOptionValues getLockOption() {
		LockOptionValues lockOption = ValuesService.getLockOptionValue(((PacFolder) getWrapperObject()).getLockOption().getValue());
		if (!lockOption.equals(LockOptionValues.NONE)) {
			return lockOption;
		}
		return getDialogFolder().getLockOption();
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.Folder#getPaginationMode()
	*/
	public PaginationModeValues getPaginationMode() {
		PaginationModeValues page = ValuesService.getPaginationModeValue(((PacFolder) getWrapperObject()).getPaginationMode().getValue());
		if (!page.equals(PaginationModeValues.NONE)) {
			return page;
		}
		return getDialogFolder().getPaginationMode();
	}
	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.Folder#getErrorServer()
	*/
	public Server getErrorServer() {
		if (errorServer == null) {
			// The folder's own error server wins; the dialog folder's is used only when this
			// lookup yields null, and whichever is found is cached.
			errorServer = (Server)getRadicalElement(((PacFolder)getWrapperObject()).getErrorServer());
			if (errorServer == null) {
				errorServer = getDialogFolder().getErrorServer();
			}
		}
		return errorServer;
	}	}
