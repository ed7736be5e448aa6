/*
 * Collects a line number, plus a two-character function code and an optional sub-function code for
 * function/sub-function lines, and derives the tree node's sort key and name from them. The
 * constructor picks create or update mode from the action id. createSpecificGroup builds the
 * fields and, in update mode, pre-fills them from the existing sort key. isLanguageDialogComplete
 * validates the input through isFunctionComplete and isLineNumberValid before computing the key.
 * The init flag is set in the constructor and cleared at the end of createSpecificGroup, so
 * isLanguageDialogComplete skips its checks and key computation while the fields are being filled.
 */
package com.ibm.pdp.macro.pacbase.dialog;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.macro.common.PdpMacroPlugin;
import com.ibm.pdp.macro.common.dialog.CommonDialog;
import com.ibm.pdp.macro.common.dialog.LineNumberDialog;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.nls.MacroLabels;
import com.ibm.pdp.macro.common.views.TagsTreeView;
import com.ibm.pdp.macro.pacbase.PdpMacroPacbasePlugin;
import com.ibm.pdp.macro.pacbase.merge.Merge;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class PacbaseLineNumberDialog extends LineNumberDialog {

	Text _function;
	Text _subFunction;

	public String functionCode;
	public String subFunctionCode;
	/**
	 * Line number read from the node's sort key in update mode; replaceLast swaps it for the new
	 * one when no function fields exist.
	 */
	private String oldLineNumber;
	String _actionId = null;

	/**
	 * True for rename and paste actions, which edit an existing node, so fields are pre-filled
	 * from its sort key instead of a key being built under a parent.
	 */
	boolean _isUpdateAction = Boolean.FALSE;

	/** The copyright statement */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" +
	"5724-T07\n" +
	"(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Create mode is the default; only the rename and paste action ids switch to update mode and
	 * retitle the dialog. actionId must be non-null because equals is called on it.
	 */
	public PacbaseLineNumberDialog(TagsTreeView view, NodeTag node, String actionId) {
		super(view, node);
		_actionId = actionId;
		setInit(Boolean.TRUE);
		if (_actionId.equals(PdpMacroPlugin.actionDefinitionForRename)) {
			setTitle(PdpMacroDialogsLabels.RENAME_TAG_TITLE);
			_isUpdateAction = Boolean.TRUE;
		} else if (_actionId.equals(PdpMacroPlugin.actionDefinitionForPaste)) {
			setTitle(MacroLabels.NAME_CONFLICT);
			_isUpdateAction = Boolean.TRUE;
		}
	}

	/**
	 * Function fields are added only for detail-line creation or when updating a node whose sort
	 * key starts with '9', the prefix this class gives function keys; otherwise _function stays
	 * null, which later methods test to choose the plain line-number path.
	 */
	protected void createSpecificGroup(Composite parent) {

		// Specific function/sub-function
		if (_actionId.equals(PdpMacroPacbasePlugin.actionDefinitionForDetailLine) || (_isUpdateAction && getNode().getProperty("sort").startsWith("9"))) {

			((GridData) (parent.getLayoutData())).heightHint = 160;
			PTWidgetTool.createLabel(parent, PdpMacroDialogsLabels.FUNCTION_CODE);
			_function = PTWidgetTool.createTextField(parent, Boolean.FALSE, Boolean.FALSE);
			_function.setTextLimit(2);

			PTWidgetTool.createLabel(parent, PdpMacroDialogsLabels.SUB_FUNCTION_CODE);
			_subFunction = PTWidgetTool.createTextField(parent, Boolean.FALSE, Boolean.FALSE);
			_subFunction.setTextLimit(2);

			// ----------------
			// -- Update mode
			// ----------------
			if (_isUpdateAction) {
				String sort = getNode().getProperty("sort");
				// Update keys follow the layout built in isLanguageDialogComplete: '9', function,
				// '0', sub-function, line; e.g. "9AB0CD100" gives function AB and sub-function CD.
				_function.setText(sort.substring(1, 3).trim());
				String subf = sort.substring(4, 6).trim();
				_subFunction.setText(subf);

				// For the dialog, client and client_monit models, a node carrying a ref property
				// keeps its function code fixed; only the sub-function and line can change.
				if ((_view.getControler().getSelectedModel().equals("dialog") ||
						_view.getControler().getSelectedModel().equals("client") ||
						_view.getControler().getSelectedModel().equals("client_monit")) &&
						getNode().getProperty("ref") != null ) {
					_function.setEnabled(Boolean.FALSE);
				}
			}

			// Each keystroke revalidates the whole dialog so the OK button follows the current
			// input.
			_function.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent event) {
					boolean upateOK = ((CommonDialog) PacbaseLineNumberDialog.this).isDialogComplete();
					((CommonDialog) PacbaseLineNumberDialog.this).updateOKButton(upateOK);
				}
			});
			_subFunction.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent event) {
					boolean upateOK = ((CommonDialog) PacbaseLineNumberDialog.this).isDialogComplete();
					((CommonDialog) PacbaseLineNumberDialog.this).updateOKButton(upateOK);
				}
			});

		}
		super.createLineNumberGroup(parent);
		_lineNumber.setTextLimit(3);
		// Detail-line creation always built the function fields above, so _function is non-null
		// here.
		if (_actionId.equals(PdpMacroPacbasePlugin.actionDefinitionForDetailLine))
			_function.setFocus();

		// ----------------
		// Update mode: initialize the line number from the sort key
		// ----------------
		if (_isUpdateAction) {

			String sort = getNode().getProperty("sort");
			// For a '9' key the line number is everything from index 6; keys of seven characters
			// or fewer have no editable line, so the field is disabled and isLineNumberValid
			// accepts it unchecked.
			if (sort.startsWith("9")) {
				if (sort.length() > 7) {
					oldLineNumber = sort.substring(6, sort.length());
					_lineNumber.setText(oldLineNumber);
				} else {
					_lineNumber.setEnabled(Boolean.FALSE);
				}
			} else {
				// Other keys end in the three-character line, optionally followed by a 'D' marker;
				// e.g. "310100D" yields "100".
				if (sort.endsWith("D")) {
					oldLineNumber = sort.substring(sort.length() - 4, sort.length() - 1);
				} else {
					oldLineNumber = sort.substring(sort.length() - 3, sort.length());
				}
				_lineNumber.setText(oldLineNumber);

			}
		}

		// Clearing init only after pre-filling lets later edits run the full validation and key
		// computation.
		setInit(Boolean.FALSE);

	}

	/**
	 * Check the function and sub-function fields to validate the user input
	 */
	private boolean isFunctionComplete() {

		// Stores the normalised codes in fields that isLanguageDialogComplete reuses to build the
		// key, so this check must run first.
		functionCode = _function.getText().toUpperCase().trim();
		subFunctionCode = _subFunction.getText().toUpperCase().trim();
		final String lineNumber = _lineNumber.getText();
		// All fields blank means nothing has been entered yet: the dialog is incomplete but no
		// error is shown.
		if (functionCode.length() == 0 && subFunctionCode.length() == 0 && lineNumber.length() == 0) {
			setErrorMessage(null, null);
			return Boolean.FALSE;
		}
		if (functionCode.length() == 0) {
			setErrorMessage(PdpMacroDialogsLabels.FUNCTION_CODE, PdpMacroDialogsLabels.DATA_REQUIRED);
			return Boolean.FALSE;
		}
		if (functionCode.length() != 2) {
			setErrorMessage(PdpMacroDialogsLabels.FUNCTION_CODE, PdpMacroDialogsLabels.LENGTH_INVALID);
			return Boolean.FALSE;
		}

		// The sub-function is optional but, when given, must be exactly two characters.
		if (subFunctionCode.length() > 0 && subFunctionCode.length() != 2) {
			setErrorMessage(PdpMacroDialogsLabels.SUB_FUNCTION_CODE, PdpMacroDialogsLabels.LENGTH_INVALID);
			return Boolean.FALSE;
		}

		return Boolean.TRUE;

	}

	@Override
	protected boolean isLanguageDialogComplete() {

		// During initial setup this returns true without checking input or setting the key.
		if (!isInit()) {

			// -----------------------
			// Control of specific areas
			// -----------------------
			if (_function != null) {
				if (!isFunctionComplete())
					return Boolean.FALSE;
			}

			if (!isLineNumberValid()) {
				return Boolean.FALSE;
			}

			String sort = "";
			String name = "";
			String lineNumber = _lineNumber.getText();

			// -----------------------
			// Add a space to complete the width
			// -----------------------
			if (lineNumber.length() < 3) {
				// Pads by one space only, so "$1" becomes "$1 ", and the empty text of a disabled
				// field becomes " ".
				lineNumber = lineNumber + " ";
			}

			// --------------------------------
			// Function/sub-function line
			// --------------------------------
			if (_function != null) {
				name = "F" + functionCode + subFunctionCode + lineNumber;

				if (subFunctionCode.trim().length() == 0)
					subFunctionCode = "  ";
				if (lineNumber.trim().length() == 0)
					lineNumber = "A";

				sort = "9" + functionCode + "0" + subFunctionCode + lineNumber;
			} else if (_isUpdateAction) {
				if (oldLineNumber != null) {
					// A rename or paste of a non-function line swaps the last occurrence of the
					// old line number in both name and key; if oldLineNumber is null, both stay
					// empty.
					name = replaceLast(getNode().getName(), oldLineNumber, lineNumber);
					sort = replaceLast(getNode().getProperty("sort"), oldLineNumber, lineNumber);
				}

				/** add a line number on create mode */
			} else {

				// In create mode the new key and name default to the parent's plus the line
				// number; the prefixes below override this.
				String parentSort = getNode().getProperty("sort");

				sort = parentSort.trim() + lineNumber;
				name = getNode().getName() + lineNumber;

				// ------------------------
				// Specific area (function/sub-function)
				// ------------------------
				if (parentSort.startsWith("9")) {
					// Requires the parent name to contain -BODY; the key keeps '9', function, '0'
					// and sub-function from the parent.
					sort = parentSort.substring(0, 6) + lineNumber;
					String parentName = getNode().getName();
					name = parentName.substring(0, parentName.indexOf("-BODY")) + lineNumber;

					// -------------------
					// List of special name
					// -------------------
				} else if (parentSort.startsWith("I  40") || parentSort.startsWith("160") || parentSort.startsWith("2")) {
					// Drops everything from the parent key's last "  0" before appending the line.
					sort = parentSort.substring(0, parentSort.lastIndexOf("  0")).trim() + lineNumber;

				} else if (parentSort.startsWith("100    ") || parentSort.startsWith("101    ")) {
					// Keys starting with 100 or 101 followed by spaces get two spaces before the
					// line number.
					sort = parentSort.trim() + "  " + lineNumber;

				} else if (parentSort.startsWith("3") || parentSort.startsWith("7") || parentSort.startsWith("8")) {
					// E.g. parent "310" and line "100" give sort "310100D" and name "W-10100".
					sort = sort + "D";

					name = "W-" + sort.substring(1, 6);
				}
			}

			setSort(sort);
			setName(name);
		}
		return Boolean.TRUE;

	}

	/**
	 * A disabled line-number field passes without checks; otherwise a plain entry must be three
	 * characters and numeric, and an entry containing $ is checked as a parameter reference.
	 */
	private boolean isLineNumberValid() {

		final String lineNumber = _lineNumber.getText().trim();

		if (_lineNumber.getEnabled()) {
			if (lineNumber.length() == 0) {
				setErrorMessage(null, null);
				return Boolean.FALSE;
			}

			// && binds tighter than ||: an entry starting with $ needs at least two characters,
			// and any other needs exactly three.
			if (lineNumber.startsWith("$") && lineNumber.length() < 2 || !lineNumber.startsWith("$")
					&& lineNumber.length() != 3) {
				setErrorMessage(PdpMacroDialogsLabels.LINE_NUMBER_INVALID, PdpMacroDialogsLabels.LENGTH_INVALID);
				return Boolean.FALSE;
			}

			String line = lineNumber;
			if (lineNumber.contains("$")) {
				// A leading $ with three characters, e.g. "$15", has only its last character
				// checked as a digit; otherwise the $ and the character after it, e.g. in "$1" or
				// "1$2", must equal an entry of Merge.paramTable.
				if (lineNumber.startsWith("$") && lineNumber.length() > 2) {
					line = lineNumber.substring(2, 3);
				} else {
					line = lineNumber.substring(0, 1);

					int ind = lineNumber.indexOf("$");
					String param = ind + 2 <= lineNumber.length() ? lineNumber.substring(ind, ind + 2) : null;

					Boolean exist = false;
					for (int i = 0; i < Merge.paramTable.length; i++) {
						if (Merge.paramTable[i].equals(param))
							exist = true;
					}

					if (!exist) {
						setErrorMessage(PdpMacroDialogsLabels.PARAMETER_INVALID, null);
						return Boolean.FALSE;
					}
				}
			}

			// Two-character entries such as "$1" skip the numeric check; for "1$2" only the
			// leading "1" is parsed.
			if (lineNumber.length() > 2) {
				try {
					Integer.parseInt(line);
				} catch (final NumberFormatException ex) {
					setErrorMessage(PdpMacroDialogsLabels.LINE_NUMBER_INVALID, PdpMacroDialogsLabels.MUST_BE_NUMERIC);
					return Boolean.FALSE;
				}
			}
		}
		return Boolean.TRUE;
	}

}
