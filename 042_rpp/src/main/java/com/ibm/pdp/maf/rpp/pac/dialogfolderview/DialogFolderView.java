package com.ibm.pdp.maf.rpp.pac.dialogfolderview;

/**
 * A dialog folder view.
 */
public interface DialogFolderView extends AbstractDialogFolderView {
}
