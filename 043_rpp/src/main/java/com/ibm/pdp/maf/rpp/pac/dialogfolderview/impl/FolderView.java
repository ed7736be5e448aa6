/*
 * Wraps a folder view model object that may point to a parent dialog folder view. Its class prefix
 * and folder come from its own model first and, when missing, from that parent. The parent is
 * wrapped by getRadicalElement on first use and cached, and the folder is cached in the inherited
 * field.
 */
package com.ibm.pdp.maf.rpp.pac.dialogfolderview.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.maf.rpp.pac.dialogfolder.Folder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;

public class FolderView extends AbstractDialogFolderView implements com.ibm.pdp.maf.rpp.pac.dialogfolderview.FolderView {

	public static final String copyright = "Licensed Materials - Property of Sample Vendor"
			+ "\n5725-H03"
			+ "\n(C) Copyright Sample Vendor 2016, 2018.   All rights reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor";
	
	public FolderView(Object wrapperObject) {
		super(wrapperObject);
	}

	@Override
	public RadicalElementType getRadicalElementType() {
		return (RadicalElementType.FOLDER_VIEW);
	}
	
	/**
	 * Cached parent wrapper; stays null, and is looked up again, while the model has no dialog
	 * folder view.
	 */
	DialogFolderView dialogFolderView = null;
	@Override
	public DialogFolderView getDialogFolderView() {
		if (dialogFolderView == null && getFolderView().getPacDialogFolderView() != null) {
				dialogFolderView = (DialogFolderView) getRadicalElement(getFolderView().getPacDialogFolderView());
		}
		return dialogFolderView;
	}
	
	protected PacFolderView getFolderView() {
		return (PacFolderView) getWrapperObject();
	}

	/**
	 * A prefix of only spaces counts as blank, so the value then comes from the parent dialog
	 * folder view.
	 */
	public String getPrefixClass() {
		String prefixClass = ((PacFolderView) getWrapperObject()).getPrefixClass();
		if (prefixClass.trim().length() > 0) {
			return (prefixClass);
		} else {
			return getDialogFolderView().getPrefixClass();
		}
	}

	public Folder getFolder() {
		if (folder == null) {
			folder = (Folder) getRadicalElement(((PacFolderView) getWrapperObject()).getFolder());
			// When the view has no folder of its own, the parent's folder is cached here, so both
			// wrappers then hold the same Folder instance.
			if (folder == null) {
				folder = getDialogFolderView().getFolder();
			}
		}
		return folder;
	}
} // FolderView
