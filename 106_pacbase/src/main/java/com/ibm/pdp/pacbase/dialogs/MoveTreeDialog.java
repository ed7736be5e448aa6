/*
 * Asks the user for a new function or sub-function code when a tree of function nodes is moved or
 * copy-pasted. A 2-character label selects function mode, and any other length selects
 * sub-function mode, where characters 0-1 are the function, 2 is the sub-function's first
 * character and 3 its second. createDialogArea builds the input fields and the status line, and
 * createButtonBar then fills in the current code and disables OK. Each edit stores the typed text
 * in the _target* fields and runs a validation that writes the status line and enables or disables
 * OK. The validation rejects a code that matches the original, or one where IFunctionControls
 * reports that the new label, or the recomputed label of any descendant node, already exists.
 */
package com.ibm.pdp.pacbase.dialogs;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.pacbase.IFunctionNode;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.extension.ProcedureLineConstants;
import com.ibm.pdp.pacbase.wizards.ActionType;
import com.ibm.pdp.pacbase.wizards.IFunctionControls;

import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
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
 * A dialog to retrieve the target code from the user as part of the Move or Copy/Paste tree action
 * 
 */

public class MoveTreeDialog extends Dialog implements ProcedureLineConstants {

	/**
	 * copyright
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2019, 2022. " + //$NON-NLS-1$
			"  All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - " + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
			"Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Function code - takes 2 characters
	 */
	protected Text _function;

	/**
	 * First character of the sub-function - takes 1 character
	 */
	protected Text _FirstCharSubfunction;

	/**
	 * Second sub-function character; it has no modify listener, so the target sub-function always
	 * reuses the label's fourth character.
	 */
	protected Text _SecondCharSubfunction;

	/**
	 * chosen function which is used as an input for new sub-function
	 */
	private String _targetFunction;

	/**
	 * Upper-cased text of the first sub-function character field; null until that field's modify
	 * listener runs.
	 */
	private String _targetFirstCharSubFunction;

	/**
	 * Target first character plus the label's fourth character, upper-cased; set only by the
	 * first-character listener.
	 */
	private String _targetSubFunction;

	/**
	 * Controls used to check whether a function label already exists
	 */
	private IFunctionControls _functionControls;

	/*
	 * Error handling at the bottom of the window
	 */
	private Label _lblImage;
	/**
	 * Read-only text showing the current status or error, next to the _lblImage icon.
	 */
	private Text _lblError;

	/**
	 * Root of the subtree being moved; its descendants are walked when checking the first
	 * characters and the labels that already exist.
	 */
	private IFunctionNode _node;

	/**
	 * Current code of the node being moved, whose length selects function or sub-function mode.
	 */
	private String _label;

	private ActionType _actionType;

	/**
	 * Creates the dialog
	 * 
	 * @param label
	 * @param functionControl
	 *            the control
	 * @param shell
	 * @param node
	 * @param actionType
	 */
	public MoveTreeDialog(String label, IFunctionControls functionControl, Shell shell, IFunctionNode node,
			ActionType actionType) {
		// Only stores the inputs; no widget exists until the dialog is opened and its contents are
		// created.
		super(shell);
		_label = label;
		_functionControls = functionControl;
		_node = node;
		_actionType = actionType;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite compo = (Composite) super.createDialogArea(parent);
		Composite composite = PTWidgetTool.createComposite(compo, 4, false);
		GridLayout gl = (GridLayout) composite.getLayout();
		gl.horizontalSpacing = 0;
		gl.marginHeight = 0;
		gl.marginWidth = 0;
		gl.marginLeft = 0;
		gl.marginRight = 0;
		Label l = null;
		// In sub-function mode the whole target code is edited, so the prompt names the full code
		// rather than only the function code.
		if (_label.length() != 2) {
			l = PTWidgetTool.createLabel(composite, Messages.MoveTree_TARGET_CODE);
		} else {
			l = PTWidgetTool.createLabel(composite, Messages.MoveTree_TARGET_FUNCTION_CODE);
		}
		GridData gridData = (GridData) l.getLayoutData();
		gridData.widthHint = 350;
		_function = PTWidgetTool.createTextField(composite, false, false);
		gridData = (GridData) _function.getLayoutData();
		gridData.widthHint = 22;
		if (_label.length() == 2) {
			gridData.horizontalAlignment = GridData.FILL;
		} else {
			gridData.horizontalAlignment = GridData.END;
		}
		_function.setTextLimit(2);
		_function.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent event) {
			}

			public void focusGained(FocusEvent event) {
				_function.selectAll();
			}
		});
		_function.addModifyListener(new ModifyListener() {

			public void modifyText(final ModifyEvent event) {

				_targetFunction = _function.getText();
				boolean enabled = false;
				if (_function.getEnabled()) {
					enabled = isMoveFunctionPossible();
					updateOKButton(enabled);
				}
			}
		});
		if (_label.length() != 2) {
			_FirstCharSubfunction = PTWidgetTool.createTextField(composite, false, false);
			gridData = (GridData) _FirstCharSubfunction.getLayoutData();
			gridData.widthHint = 11;
			gridData.horizontalAlignment = GridData.END;
			gridData.horizontalIndent = 1;
			_FirstCharSubfunction.setTextLimit(1);

			// The first character can change only when every descendant shares the label's first
			// sub-function character; otherwise the field stays read-only.
			if (_label.length() == 2 || isSameFirstCharacter(_node) == false) {
				_FirstCharSubfunction.setEditable(false);
			}
			
			_FirstCharSubfunction.addFocusListener(new FocusListener() {
				public void focusLost(FocusEvent event) {
				}

				public void focusGained(FocusEvent event) {
					_FirstCharSubfunction.selectAll();
				}
			});
			_FirstCharSubfunction.addModifyListener(new ModifyListener() {
	
				public void modifyText(final ModifyEvent event) {
	
					_targetFirstCharSubFunction = _FirstCharSubfunction.getText().toUpperCase();
					// Example: label "05AB" and the user types "c", so the first character becomes
					// "C" and the target sub-function becomes "CB".
					_targetSubFunction = _targetFirstCharSubFunction + _label.substring(3, 4).toUpperCase();
					boolean enabled = false;
					if (_FirstCharSubfunction.getEnabled()) {
						enabled = isMoveSubFunctionPossible();
						updateOKButton(enabled);
					}
				}
			});
		}
		if (_label.length() != 2) {
			_SecondCharSubfunction = PTWidgetTool.createTextField(composite, false, true);
			gridData = (GridData) _SecondCharSubfunction.getLayoutData();
			gridData.widthHint = 11;
			gridData.horizontalAlignment = GridData.BEGINNING;
			gridData.horizontalIndent = 1;
			_SecondCharSubfunction.setTextLimit(1);
		}
		// The message row is added to parent rather than to the input composite, so it sits below
		// the input row.
		Composite messComposite = new Composite(parent, 1024);
		GridLayout gridL = new GridLayout(2, true);
		gridL.makeColumnsEqualWidth = false;
		messComposite.setLayout(gridL);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		messComposite.setLayoutData(data);
		/*
		 * Message group area
		 */
		createMessageGroup(messComposite);
		return composite;

	}

	/**
	 * To get the target function
	 * 
	 * @return string the selected function
	 */
	public String get_function() {
		// Holds the last text typed into the function field; read after the dialog closes.
		return _targetFunction;
	}

	/**
	 * To get the target sub-function
	 * 
	 * @return string the selected sub-function
	 */
	public String get_subFunction() {
		// Null in function mode, because only the first-character listener assigns it.
		return _targetSubFunction;
	}

	/**
	 * Configure Shell
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setMaximized(true);
		newShell.setMinimumSize(400, 100);
		 // Title depends on the action type and the mode, giving four combinations that all end
		 // with MoveTreeEndTitle.
		 String node = "F" + _label;
		 String title;
		if (_actionType != ActionType.COPYPASTE_TREE_ACTION) {
			if (_label.length() == 2) {
				title = Messages.MoveTreeTitleFunction + " " + node + " " + Messages.MoveTreeEndTitle;
			} else {
				title = Messages.MoveTreeTitleSubFunction + " " + node + " " + Messages.MoveTreeEndTitle;
			}
		}
		else {
			if (_label.length() == 2) {
				title = Messages.CopyPasteTreeTitleFunction + " " + node + " " + Messages.MoveTreeEndTitle;
			} else {
				title = Messages.CopyPasteTreeTitleSubFunction + " " + node + " " + Messages.MoveTreeEndTitle;
			}	
		}
		newShell.setText(title);
	}

	/**
	 * Create Button Bar
	 */
	@Override
	protected Control createButtonBar(Composite parent) {
		// super runs first so the OK button exists before the setText calls below fire the modify
		// listeners, which call updateOKButton.
		Control control = super.createButtonBar(parent);
		_function.setText(_label);
		if (_label.length() != 2) {
			_FirstCharSubfunction.setText(_label.substring(2, 3));
			_SecondCharSubfunction.setText(_label.substring(3));
			// These explicit calls override whatever status the listeners set during prefill, so
			// the dialog always opens with a "data required" error and OK disabled.
			setErrorMessage(Messages.MoveTree_TARGET_CODE, Messages.MoveTree_DATA_REQUIRED, true);
		} else {
			setErrorMessage(Messages.MoveTree_TARGET_FUNCTION_CODE, Messages.MoveTree_DATA_REQUIRED, true);
		}
		updateOKButton(false);
		return control;
	}

	/**
	 * Create message Group area
	 * 
	 * @param parent
	 *            - the composite to create the data group in
	 */

	private void createMessageGroup(Composite parent) {
		_lblImage = PTWidgetTool.createLabel(parent, ""); //$NON-NLS-1$
		_lblError = createTextField(parent);
	}

	/**
	 * Generic widget creation
	 * 
	 * @param parent
	 *            parent of the new widget
	 * @return {@link Text} a text field
	 */
	public static Text createTextField(Composite parent) {
		// Read-only, horizontally filling text used for the status line.
		int style = SWT.READ_ONLY;
		Text text = new Text(parent, style);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.CENTER;
		gridData.grabExcessVerticalSpace = false;
		text.setLayoutData(gridData);
		return text;
	}

	/**
	 * Enables or disables the OK button
	 * 
	 * @param enabled
	 *            true to enable the OK button, false to disable it
	 */
	private void updateOKButton(boolean enabled) {
		// Relies on the button bar already existing; getButton returns null before createButtonBar
		// has run.
		getButton(IDialogConstants.OK_ID).setEnabled(enabled);
	}

	/**
	 * Set the error message Add an icon and a text message to the window.
	 * 
	 * @param message1
	 *            the main message, or null to clear the message
	 * @param message2
	 *            an optional detail appended to the main message
	 * @param isError
	 *            true for an error icon, false for a warning icon
	 */
	protected void setErrorMessage(String message1, String message2, boolean isError) {

		// A null main message clears the icon and shows a run of spaces, so pack() sizes the field
		// from that blank text instead of from empty text.
		if (message1 != null) {
			if (isError) {
				_lblImage.setImage(PdpPacbasePlugin.getImage("icons/nodesview/error.gif")); //$NON-NLS-1$
			} else {
				_lblImage.setImage(PdpPacbasePlugin.getImage("icons/nodesview/warning.gif")); //$NON-NLS-1$
			}
			_lblError.setText(message1);
			if (message2 != null) {
				_lblError.setText(message1 + " : " + message2); //$NON-NLS-1$
			}
		} else {
			_lblImage.setImage(null);
			_lblError.setText("                                                            "); //$NON-NLS-1$
		}
		// Repacking resizes the message row to fit the new text before it is repainted.
		_lblError.getParent().pack();
		_lblError.getParent().redraw();
	}

	/**
	 * Checks run in this order: empty code, then code too short, then code unchanged, then missing
	 * first character, then whether the label already exists; the first failure sets the error and
	 * returns false.
	 */
	private boolean isMoveFunctionPossible() {
		String node;

		if (_targetFunction.length() == 0) {
			setErrorMessage(Messages.MoveTree_TARGET_FUNCTION_CODE, Messages.MoveTree_DATA_REQUIRED, true);
			return false;
		}

		if (_targetFunction.length() < 2) {
			setErrorMessage(Messages.MoveTree_TARGET_FUNCTION_CODE, Messages.MoveTree_INVALID, true);
			return false;
		}

		// The code is unchanged when the function equals the original and no sub-function was
		// chosen, or its first character also equals the original. Example: label "05AB" with "05"
		// typed and the first character still "A" is rejected.
		if (_targetFunction.equals(_label.substring(0, 2)) && (_targetSubFunction == null
				|| _targetSubFunction.substring(0, 1).equals(_label.substring(2, 3)))) {
			setErrorMessage(Messages.MoveTree_TARGET_CODE, Messages.MoveTree_DATA_REQUIRED, true);
			return false;
		}

		if (_label.length() == 2) {
			node = _targetFunction;
		} else {
			// Only a first-character field that the user has emptied is rejected here; a field
			// never edited stays null and passes.
			if (_targetFirstCharSubFunction != null && _targetFirstCharSubFunction.length() == 0) {
				setErrorMessage(Messages.FunctionDialog_SUB_FUNCTION_CODE, Messages.MoveTree_DATA_REQUIRED, true);
				return false;
			}
			node = _targetFunction + _targetFirstCharSubFunction + _label.substring(3, 4);
		}
		// The move is also refused if a descendant would collide with an existing label after its
		// code is recomputed.
		if (_functionControls.isExistingLabel(node) || isExistingDependents(_node)) {
			setErrorMessage(Messages.MoveTree_ALREADY_EXIST, null, true);
			return false;
		} else {
			// Success still shows a status line, as a warning icon, and returns true so the
			// listener enables OK.
			setErrorMessage(Messages.MoveTree_GENERATION_IS_REQUIRED, null, false);
			return true;
		}
	}

	/**
	 * Same checks as isMoveFunctionPossible, triggered from the first-character field; a null
	 * _targetFunction skips the two checks on the function.
	 */
	private boolean isMoveSubFunctionPossible() {
		String node;

		if (_targetFirstCharSubFunction.length() == 0) {
			setErrorMessage(Messages.FunctionDialog_SUB_FUNCTION_CODE, Messages.MoveTree_DATA_REQUIRED, true);
			return false;
		}

		if (_targetFunction != null && _targetFunction.length() < 2) {
			setErrorMessage(Messages.MoveTree_TARGET_FUNCTION_CODE, Messages.MoveTree_INVALID, true);
			return false;
		}

		if (_targetFunction != null && _targetFunction.equals(_label.substring(0, 2))
				&& (_targetSubFunction.substring(0, 1).equals(_label.substring(2, 3)))) {
			setErrorMessage(Messages.MoveTree_TARGET_CODE, Messages.MoveTree_DATA_REQUIRED, true);
			return false;
		}
		node = _targetFunction + _targetFirstCharSubFunction + _label.substring(3, 4);
		if (_functionControls.isExistingLabel(node) || isExistingDependents(_node)) {
			setErrorMessage(Messages.MoveTree_ALREADY_EXIST, null, true);
			return false;
		} else {
			setErrorMessage(Messages.MoveTree_GENERATION_IS_REQUIRED, null, false);
			return true;
		}
	}

	/**
	 * Walks the subtree depth first and stops at the first child whose name character at index 3
	 * differs from the label's character at index 2. A node with no children returns true.
	 */
	private boolean isSameFirstCharacter(IFunctionNode node) {
		
		boolean b = true;
		IFunctionNode c;
		List<IFunctionNode> childrenList = node.getChildren();
		if (childrenList.isEmpty() == false) {
			for (int i = 0; i < childrenList.size(); i++) {
				c = childrenList.get(i);
				if (_label.substring(2, 3).equals(c.getName().substring(3, 4)) == false) {
					return false;
				} else {
					if (c.getChildren().isEmpty() == false) {
						b = isSameFirstCharacter(c);
						if (!b) {
							return false;
						}
					}

				}
			}
		}
		return b;
	}

	/**
	 * Builds the label each descendant would get and returns true at the first one that already
	 * exists. If a first character was typed and the whole tree from _node shares the first
	 * character, the new label is the target function, plus the new first character, plus the
	 * child's name character at index 4. Otherwise it is the target function plus name characters
	 * 3-4. For example, target "06", first character "C" and a child whose name has 'B' at index 4
	 * give "06CB".
	 */
	private boolean isExistingDependents(IFunctionNode node) {
		String newSubFunction;
		boolean b = false;
		IFunctionNode c;
		List<IFunctionNode> childrenList = node.getChildren();
		if (childrenList.isEmpty() == false) {
			for (int i = 0; i < childrenList.size(); i++) {
				c = childrenList.get(i);
				// isSameFirstCharacter is always run from the root _node, not from the current
				// child c, so the whole tree is walked again for every child.
				if (_targetFirstCharSubFunction != null && isSameFirstCharacter(_node)) {
					newSubFunction = _targetFunction + _targetFirstCharSubFunction + c.getName().substring(4, 5);
				} else {
					newSubFunction = _targetFunction + c.getName().substring(3, 5);
				}
				if (_functionControls.isExistingLabel(newSubFunction)) {
					b = true;
					break;
				} else if (c.getChildren().isEmpty() == false) {
					b = isExistingDependents(c);
					if (b) {
						break;
					}
				}
			}
		}
		return b;
	}
}
