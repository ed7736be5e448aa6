/*
 * Builds design-view tree roots for dialog screens and dialogs, using the common screen adapter
 * together with the dialog label provider. Each request clears the inherited node counter and then
 * hands off to the matching build method.
 */
package com.ibm.pdp.pacbase.dialog.designview.contentprovider;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.dialog.designview.labelprovider.ScreenModelLabelProvider;
import com.ibm.pdp.pacbase.dialogcommon.designview.contentprovider.CommonScreenModelAdapter;

/**
 * Abstract models adapter for Services tree view / PAC
 */
public class ScreenModelAdapter extends CommonScreenModelAdapter {

	public ScreenModelAdapter() {
		super(new ScreenModelLabelProvider());
	}

	/**
	 * Builds the tree root for a screen or a dialog.
	 */
	public IDesignViewNode createTreeRootFor(Object value) {
		// Reset before dispatching so the inherited counter covers only the tree built by this
		// call.
		_nbOfNodesCreated = 0;
		if (value instanceof PacScreen) {
			return buildTreeForPacScreen((PacScreen) value);
		} else if (value instanceof PacDialog) {
			return buildTreeForPacDialog((PacDialog) value);
		} else if (value == null) {
			// Null is rejected here because the final message calls getClass, which would
			// otherwise throw a NullPointerException.
			throw new RuntimeException("Type not supported : null");
		}
		throw new RuntimeException("Type not supported : " + value.getClass().getName());
	}
}
