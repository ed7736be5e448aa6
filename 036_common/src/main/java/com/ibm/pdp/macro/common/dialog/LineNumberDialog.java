/*
 * Asks for a line number and re-checks the input on each keystroke. When a tag is being edited,
 * the typed number is appended to the tag's sort property and to its name, and the superclass uses
 * that sort and name to look for an existing tag. Subclasses can add language-specific checks by
 * overriding isLanguageDialogComplete.
 */
package com.ibm.pdp.macro.common.dialog;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.nls.MacroLabels;
import com.ibm.pdp.macro.common.views.TagsTreeView;

import org.eclipse.jface.window.IShellProvider;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class LineNumberDialog extends CommonDialog {

	protected Text _lineNumber;

	/**
	 * Create dialog for editing a node tag
	 * 
	 * @param view
	 * @param tag
	 */
	public LineNumberDialog(TagsTreeView view, NodeTag tag) {
		super(view, tag);
		setTitle(MacroLabels.LINE_NUMBER_CHOICE_TITLE);
	}

	/**
	 * Create simple dialog
	 * 
	 * @param parentShell
	 */
	public LineNumberDialog(IShellProvider parentShell) {
		super(parentShell);
	}

	protected void createSpecificGroup(Composite parent) {
		createLineNumberGroup(parent);
	}

	protected void createLineNumberGroup(Composite composite) {
		// label
		PTWidgetTool.createLabel(composite, MacroLabels.LINE_NUMBER);

		// text field
		_lineNumber = PTWidgetTool.createTextField(composite, false, false);
		_lineNumber.setFocus();

		// Each edit reruns isDialogComplete, which calls back into isSpecificDialogComplete, and
		// enables or disables OK from the result.
		_lineNumber.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				boolean enabled = isDialogComplete();
				updateOKButton(enabled);
			}
		});
	}

	protected boolean isSpecificDialogComplete() {

		String lineNumber = _lineNumber.getText();

		// set name and sort when editing nodetag
		if (getNode() != null) {
			// For example, sort "P" and number "10" give sort "P10", and a tag named "TAG" gives
			// name "TAG10".
			setSort(getNode().getProperty("sort") + lineNumber); //$NON-NLS-1$
			setName(getNode().getName() + lineNumber);
		}
		if (isLanguageDialogComplete()) {
			// a line number is required in the line number choice dialog
			if (getTitle().equals(MacroLabels.LINE_NUMBER_CHOICE_TITLE) && lineNumber.length() == 0) {
				setErrorMessage(null, null);
				return false;
			}
			return true;
		}
		return false;
	}

	protected boolean isLanguageDialogComplete() {
		return true;
	}

	public final static String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor"; //$NON-NLS-1$
}
