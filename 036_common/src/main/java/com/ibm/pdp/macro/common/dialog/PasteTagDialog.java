/*
 * Asks for a new name when a pasted tag clashes with an existing one, and prefills the field with
 * the tag's current name. The name is trimmed, upper-cased and stored as the dialog's name
 * whenever the field changes.
 */
package com.ibm.pdp.macro.common.dialog;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.macro.common.action.PasteTagAction;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.nls.MacroLabels;
import com.ibm.pdp.macro.common.views.TagsTreeView;

import org.eclipse.jface.window.IShellProvider;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class PasteTagDialog extends CommonDialog {

	protected Text _newName;
	protected boolean _update = false;

	/**
	 * Create dialog to resolve a name conflict when pasting a tag
	 * 
	 * @param view
	 * @param tag
	 */
	public PasteTagDialog(TagsTreeView view, PasteTagAction action, NodeTag tag) {
		super(view, tag);
		setTitle(MacroLabels.NAME_CONFLICT);
		// While this flag is set, isDialogComplete skips all checks and updateOKButton leaves the
		// OK button alone; createSpecificGroup clears it once the field is built and filled.
		setInit(true);
	}

	/**
	 * Create simple dialog
	 * 
	 * @param parentShell
	 */
	public PasteTagDialog(IShellProvider parentShell) {
		super(parentShell);
	}

	/***************************************************************************
	 * INITIALISATION METHODS
	 **************************************************************************/

	protected void createSpecificGroup(Composite parent) {
		// label first column
		PTWidgetTool.createLabel(parent, MacroLabels.NEW_NAME);

		// text field
		_newName = PTWidgetTool.createTextField(parent, false, false);
		_newName.setFocus();
		_newName.setText(getNode().getName());

		_newName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				boolean enabled = isDialogComplete();
				updateOKButton(enabled);
			}
		});
		setInit(false);
	}

	/***************************************************************************
	 *                           CONTROLING
	 **************************************************************************/

	protected boolean isSpecificDialogComplete() {

		// For example, "  myTag " becomes "MYTAG".
		String newName = _newName.getText().trim().toUpperCase();

		// set name when editing nodetag
		if (getNode() != null) {
			setName(newName);
			// With a node present, the superclass no longer searches for an existing tag with the
			// same sort and name, and this method always returns true, so OK stays enabled for any
			// input, an empty name included.
			setCheckingNode(false);
		}

		return true;
	}

	public final static String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor"; //$NON-NLS-1$
}
