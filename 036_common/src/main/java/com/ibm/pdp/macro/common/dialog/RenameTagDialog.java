/*
 * Asks for a new tag name, prefilled with the current one, and enables OK from isDialogComplete on
 * each edit. The typed name is trimmed and upper-cased and kept with the tag's existing sort. The
 * superclass duplicate check is switched off, so any input is accepted.
 */
package com.ibm.pdp.macro.common.dialog;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.macro.common.PdpMacroPlugin;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.nls.MacroLabels;
import com.ibm.pdp.macro.common.views.TagsTreeView;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.window.IShellProvider;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class RenameTagDialog extends CommonDialog {

	protected Text _newName;

	public RenameTagDialog(TagsTreeView view, NodeTag tag, String actionId) {
		super(view, tag);
		if (actionId.equals(PdpMacroPlugin.actionDefinitionForRename)) {
			setTitle(MacroLabels.RENAME_TAG_TITLE);
		}
		setInit(true);
	}

	public RenameTagDialog(IShellProvider parentShell) {
		super(parentShell);
	}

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
				// This listener sets the OK button directly rather than through updateOKButton;
				// the init flag is already cleared by the time it fires, so the effect is the
				// same.
				getButton(IDialogConstants.OK_ID).setEnabled(enabled);
			}
		});
		setInit(false);
	}

	protected boolean isSpecificDialogComplete() {
		// The new name is read only after createSpecificGroup has cleared the init flag, when the
		// field holds the user's text.
		if (!isInit()) {
			String newName = _newName.getText().trim().toUpperCase();
			if (getNode() != null) {
				setName(newName);
				setSort(getNode().getProperty("sort")); //$NON-NLS-1$
				setCheckingNode(false);
			}
		}
		return true;
	}

	public final static String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor"; //$NON-NLS-1$
}
