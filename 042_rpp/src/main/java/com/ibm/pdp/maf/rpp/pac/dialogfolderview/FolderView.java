package com.ibm.pdp.maf.rpp.pac.dialogfolderview;

/**
 * A folder view. Its values left blank come from its dialog folder view.
 */
public interface FolderView extends AbstractDialogFolderView {

	/**
	 * @return the dialog folder view
	 */
	DialogFolderView getDialogFolderView();
}
