/*
 * Shows a resizable dialog with one two-character field for a new level, prefilled from the node's
 * level property. Each edit re-runs validation, which writes an error icon and message below the
 * field and toggles the OK button. getLevelValue returns the last trimmed text that validation
 * checked to the caller after OK.
 */
package com.ibm.pdp.pacbase.extension.nodesview;

import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Change level of a -FN. dialog
 * 
 */
public class ChangeLevelFunctionDialog extends Dialog {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	// storage
	private Text _level;
	/**
	 * Trimmed, upper-cased field text from the latest validation, read by getLevelValue.
	 */
	private String _levelValue;
	private Label _lblImage;
	private Label _lblError;
	private ITextNode _textNode;
	
	/**
	 * Constructor
	 */
	public ChangeLevelFunctionDialog(IGeneratedCodeStructureTreeView view, boolean move, 
			
			ITextNode textNode) {
		// Parented to the shell of the view's tree, with resizing added to the default shell
		// style.
		super(view.getTreeViewer().getTree().getShell());
		setShellStyle(getShellStyle() | SWT.RESIZE);
		// text node to be changed
		_textNode = textNode;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.ChangeLevel_ACTION);
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		composite.setLayout(new GridLayout(2, true));
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.heightHint = 100;
		gridData.widthHint = 300;
		gridData.horizontalSpan = 4;
		composite.setLayoutData(gridData);
	
		
		// level
			PTWidgetTool.createLabel(composite, " ", 2);
			PTWidgetTool.createLabel(composite, Messages.Level);
			_level = PTWidgetTool.createTextField(composite, false, false);
			// Two characters at most, so the levels that pass validation run from 6 to 99.
			_level.setTextLimit(2);
			_level.setText(_textNode.getProperties().getProperty("level"));
			_level.setFocus();
			_level.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent event) {
					// Re-validates on every keystroke and enables OK only when the text is a valid
					// level.
					if (_level.getEnabled()) {
						boolean enabled = isDialogcomplete();
						updateOKButton(enabled);
					}
				}
			});
		createMessageGroup(composite);
		// This first validation only shows the message. JFace creates the button bar after the
		// dialog area, so the OK button does not exist yet and is not toggled here.
		isDialogcomplete();
		return composite;
	}

	/**
	 * Create a message group box
	 * 
	 * @param parent
	 */
	private void createMessageGroup(Composite parent) {
		Composite composite = PTWidgetTool.createComposite(parent, 2, 2, false);
		GridData gridData = (GridData) composite.getLayoutData();
		// Keeps the message row at the bottom of the dialog area without taking extra vertical
		// space.
		gridData.verticalAlignment = GridData.END;
		gridData.grabExcessVerticalSpace = false;
		_lblImage = PTWidgetTool.createLabel(composite, "");
		_lblError = PTWidgetTool.createLabel(composite, "");
	}

	/**
	 * manage ok button
	 * @param enabled
	 */
	private void updateOKButton(boolean enabled) {
		getButton(IDialogConstants.OK_ID).setEnabled(enabled);
		
	}
	
	
	/**
	 * Check that the level is filled, numeric and not lower than 6
	 * 
	 * @return
	 */
	private boolean isDialogcomplete() {
		
		// Check parameters
		_levelValue = _level.getText().toUpperCase().trim();
		// ** Check level number **
		if (_levelValue.length() == 0) {
			// An empty or blank field fails first, before any parsing.
			setErrorMessage(Messages.Mandatory_level);
			return false;
		}
		int lev= 0;
		try {
		// Examples: "10" passes; "05" parses to 5 and fails the lower bound of 6; "A1" throws
		// NumberFormatException and is reported as non-numeric.
		lev = Integer.parseInt( _levelValue);
		if ( lev < 6) {
			setErrorMessage(Messages.Wrong_level);
			return false;
		}
		}  catch (NumberFormatException e) {
			setErrorMessage(Messages.Numeric_level);
			return false;			
		}
		// Valid !
		setErrorMessage(null);
		return true;
	}

	/**
	 * Set dialog error message
	 * @param message
	 */
	private void setErrorMessage(String message) {
		if (message != null) {
			_lblImage.setImage(PTExplorerPlugin.getDefault().getImage("error"));
			_lblError.setText(message);
		} else {
			_lblImage.setImage(null);
			_lblError.setText("");
		}
		// The message composite is re-packed so the label grows to fit the new text, then redrawn.
		_lblError.getParent().pack();
		_lblError.getParent().redraw();
	}

	/**
	 * get level value
	 * @return
	 */
	public String getLevelValue() {
		return _levelValue;
	}

}
