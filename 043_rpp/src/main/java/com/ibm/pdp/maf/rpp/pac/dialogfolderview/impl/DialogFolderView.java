/*
 * Wraps a dialog folder view model object, reporting the DIALOG_FOLDER_VIEW element type and
 * reading its class prefix and folder from the model, with the folder wrapper cached in the
 * inherited field.
 */
package com.ibm.pdp.maf.rpp.pac.dialogfolderview.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.maf.rpp.pac.dialogfolder.Folder;
import com.ibm.pdp.mdl.pacbase.PacDialogFolderView;

public class DialogFolderView extends AbstractDialogFolderView implements com.ibm.pdp.maf.rpp.pac.dialogfolderview.DialogFolderView {

	public static final String copyright = "Licensed Materials - Property of Sample Vendor"
			+ "\n5725-H03"
			+ "\n(C) Copyright Sample Vendor 2016, 2018.   All rights reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor";
	
	public DialogFolderView(Object wrapperObject) {
		super(wrapperObject);
	}
	
	@Override
	public RadicalElementType getRadicalElementType() {
		return (RadicalElementType.DIALOG_FOLDER_VIEW);
	}
	
	/**
	 * Read from the model on each call; FolderView takes this value when its own prefix is blank.
	 */
	public String getPrefixClass() {
		return ((PacDialogFolderView) getWrapperObject()).getPrefixClass();
	}
	
	public Folder getFolder() {
		if (folder == null) {
			// Resolved once and kept; a null result is not cached, so the lookup repeats on later
			// calls.
			folder = (Folder) getRadicalElement(((PacDialogFolderView) getWrapperObject()).getFolder());
		}
		return folder;
	}
} // DialogFolderView
