package com.ibm.pdp.macro.pacbase.dialog;

import com.ibm.icu.lang.UCharacter;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.macro.common.PdpMacroPlugin;
import com.ibm.pdp.macro.common.UtilMacroParser;
import com.ibm.pdp.macro.common.dialog.LineNumberDialog;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.nls.MacroLabels;
import com.ibm.pdp.macro.common.views.TagsTreeView;
import com.ibm.pdp.macro.pacbase.PdpMacroPacbasePlugin;
import com.ibm.pdp.macro.pacbase.extension.Ebcdic;
import com.ibm.pdp.macro.pacbase.merge.Merge;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * A dialog to manage the working-storage lines and the significant lines of the linkage section
 */
public class WorkingLinkageDialog extends LineNumberDialog{

	Text _startingLine;
	
	/**
	 * Starts empty so the equals comparisons below never receive null.
	 */
	String _actionDefinitionId = ""; //$NON-NLS-1$
	boolean _isUpdateAction = false;
	
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Constructor.
	 * 
	 * @param view The view where the action is launched
	 * @param nTag The pointer on the node
	 * @param actionDefinitionId The identifier of the action definition from which the action is created
	 */
	public WorkingLinkageDialog(TagsTreeView view, NodeTag nTag, String actionDefinitionId) {

		super(view, nTag);

		if (actionDefinitionId != null) {
			_actionDefinitionId = actionDefinitionId;
		}
		
		// The init flag suppresses validation while the widgets are built and prefilled;
		// createSpecificGroup clears it at its end.
		setInit(true);
		if (_actionDefinitionId.equals(PdpMacroPlugin.actionDefinitionForRename)) {
			setTitle(PdpMacroDialogsLabels.RENAME_TAG_TITLE);
			_isUpdateAction = true;
		} else if (_actionDefinitionId.equals(PdpMacroPlugin.actionDefinitionForPaste)) {
			setTitle(MacroLabels.NAME_CONFLICT);
			_isUpdateAction = true;
		} else {
			setTitle(PdpMacroDialogsLabels.STARTING_LINE_TITLE);
		}
	}


	/**
	 * Create a specific group. Used to set the selected starting line and line number.
	 * 
	 * @param parent the composite.
	 */
	protected void createSpecificGroup(Composite parent) {

		PTWidgetTool.createLabel(parent, PdpMacroDialogsLabels.STARTING_LINE);
		_startingLine = PTWidgetTool.createTextField(parent,false,false);
		_startingLine.setTextLimit(2);

		_startingLine.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {

				boolean enabled = isDialogComplete();
				updateOKButton(enabled);

			}
		});
		
		// LineNumberGroup			
		super.createLineNumberGroup(parent);
		
		// Three characters, matching the length rule in isLineNumberValid.
		_lineNumber.setTextLimit(3);

		_startingLine.setFocus();
		
		if (_isUpdateAction) {
			String sort = getNode().getProperty("sort"); //$NON-NLS-1$
			// The sort property holds one leading character, then the starting line at positions
			// 1-2 and the line number at positions 3-5. Example: "7AB123D" gives "AB" and "123".
			// The property must be at least 6 characters long.
			_startingLine.setText(sort.substring(1, 3).trim());
			_lineNumber.setText(sort.substring(3, 6).trim());
		}		
		setInit(false);
	}

	/**
	 * Checks whether the specific dialog is complete.
	 */
	@Override
	protected boolean isLanguageDialogComplete() {

		if (! isInit()) {

			String lineNumber = _lineNumber.getText();
			String startingLine = _startingLine.getText().toUpperCase();

			if (lineNumber.length() == 0 && startingLine.length() == 0) {
				setErrorMessage(null, null);
				return false;
			}

			// Check starting line is filled
			if (startingLine.length() == 0) {
				setErrorMessage(PdpMacroDialogsLabels.STARTING_LINE, PdpMacroDialogsLabels.DATA_REQUIRED);
				return false;
			}

			// Check if the size is correct
			if (startingLine.length() != 2) {
				setErrorMessage(PdpMacroDialogsLabels.STARTING_LINE_INVALID, PdpMacroDialogsLabels.LENGTH_INVALID);
				return false;
			}

			// Check the starting line is numeric in Significant Lines - Linkage section
			if (_actionDefinitionId.equals(PdpMacroPacbasePlugin.actionDefinitionForLinkage) || 
				(_actionDefinitionId.equals(PdpMacroPacbasePlugin.actionDefinitionForChild) || 
				  _actionDefinitionId.equals(PdpMacroPlugin.actionDefinitionForRename)) && getNode() != null && 
				 getNode().getName().equals("LINKAGE")) { //$NON-NLS-1$
				try {
					// A starting line beginning with "$" skips the numeric test; otherwise it must
					// parse as an integer, such as "05".
					if (! startingLine.startsWith("$")) //$NON-NLS-1$
						Integer.parseInt(startingLine);
				}
				catch (NumberFormatException e) {
					setErrorMessage(PdpMacroDialogsLabels.STARTING_LINE_INVALID, PdpMacroDialogsLabels.MUST_BE_NUMERIC);
					return false;
				}
				// A child's starting line may not sort below the linkage node's own starting line,
				// compared in EBCDIC order.
				if (_actionDefinitionId.equals(PdpMacroPacbasePlugin.actionDefinitionForChild) && 
					Ebcdic.stringCompare(startingLine, getNode().getProperty("sort").substring(1, 3)) < 0) { //$NON-NLS-1$
					setErrorMessage(PdpMacroDialogsLabels.STARTING_LINE_INVALID, PdpMacroDialogsLabels.MUST_BE_LINKAGE);
					return false;
				}
			} else if (getNode() != null && getNode().getProperty("sort").equals("300A") && //$NON-NLS-1$ //$NON-NLS-2$
					   UCharacter.isLetter(startingLine.charAt(0)) && UCharacter.isLetter(startingLine.charAt(1))) {
				setErrorMessage(PdpMacroDialogsLabels.STARTING_LINE_INVALID, PdpMacroDialogsLabels.MUST_BE_ALPHANUMERIC);
				return false;
			}

			if (! isLineNumberValid()) {
				return false;
			}
			
			// Check the starting line and line number are not lower than the linkage node's ones
			if (_actionDefinitionId.equals(PdpMacroPacbasePlugin.actionDefinitionForChild) && getNode() != null && 
			    getNode().getName().equals("LINKAGE") && //$NON-NLS-1$
			    Ebcdic.stringCompare(new StringBuilder(startingLine).append(lineNumber).toString(), getNode().getProperty("sort").substring(1, 6)) < 0) { //$NON-NLS-1$ 
				setErrorMessage(PdpMacroDialogsLabels.STARTING_LINE_INVALID, PdpMacroDialogsLabels.MUST_BE_LINKAGE);
				return false;
			}

			// Spaces become zeros, and a two-character number gets a trailing zero. Examples: "1
			// 2" becomes "102", and "$1" becomes "$10".
			lineNumber = lineNumber.replace(" ", "0"); //$NON-NLS-1$ //$NON-NLS-2$
			if (lineNumber.length() < 3) {
				lineNumber = new StringBuilder(lineNumber).append("0").toString(); //$NON-NLS-1$
			}
			String sort = getSort();
            
			// In the batch model the prefix is "3" only when both starting-line characters are
			// letters. In other models the first character alone decides. Example: "AB" with "010"
			// gives sort "3AB010D" and name "W-AB010".
			if (UtilMacroParser.getControler().getSelectedModel().equals("batch")) { //$NON-NLS-1$
				if (UCharacter.isLetter(startingLine.charAt(0)) && UCharacter.isLetter(startingLine.charAt(1))) {
					sort = new StringBuilder("3").append(startingLine).append(lineNumber).append("D").toString(); //$NON-NLS-1$ //$NON-NLS-2$
				} else {
					sort = new StringBuilder("7").append(startingLine).append(lineNumber).append("D").toString(); //$NON-NLS-1$ //$NON-NLS-2$
				}
			} else if (! UCharacter.isLetter(startingLine.charAt(0))){
				sort = new StringBuilder("7").append(startingLine).append(lineNumber).append("D").toString(); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				sort = new StringBuilder("3").append(startingLine).append(lineNumber).append("D").toString(); //$NON-NLS-1$ //$NON-NLS-2$
			}
			String name = new StringBuilder("W-").append(sort.substring(1, 6)).toString(); //$NON-NLS-1$
			setSort(sort);
			setName(name);
		} 
        
		return true;
	}
	
	/**
	 * Override okPressed.
	 */
	protected void okPressed() {
		
		if (_actionDefinitionId.equals(PdpMacroPacbasePlugin.actionDefinitionForLinkage) || 
			(_actionDefinitionId.equals(PdpMacroPlugin.actionDefinitionForRename) && getNode() != null && 
			 getNode().getName().equals("LINKAGE"))) { //$NON-NLS-1$
	        String lineNumber = _lineNumber.getText();
	        String startingLine = _startingLine.getText().toUpperCase();
	        // For linkage the sort is rebuilt at OK from the raw line number text, without the "D"
	        // suffix or the zero padding used above.
	        setSort(new StringBuilder("7").append(startingLine).append(lineNumber).toString()); //$NON-NLS-1$    
		}
		super.okPressed();
	}

	/**
	 * Check that line number is valid.
	 * 
	 * @return true if it is valid, false otherwise.
	 */
	private boolean isLineNumberValid() {
		String lineNumber = _lineNumber.getText().trim();
		if (_lineNumber.getEnabled()) {
			if (lineNumber.length() == 0) {
				setErrorMessage(null, null);
				return false;
			}
			
			// Check if the size is correct
			if ((lineNumber.startsWith("$") && lineNumber.length() < 2) || //$NON-NLS-1$
			    (!lineNumber.startsWith("$") && lineNumber.length() != 3)) { //$NON-NLS-1$
				setErrorMessage(PdpMacroDialogsLabels.LINE_NUMBER_INVALID, PdpMacroDialogsLabels.LENGTH_INVALID);
				return false;
			}

			// Check the line number is numeric
			String line = lineNumber;
			// For "$A5" only "5" is parsed. For "1$A" the "1" is parsed and "$A" must appear in
			// Merge.paramTable.
			if (lineNumber.contains("$")) { //$NON-NLS-1$
				if (lineNumber.startsWith("$") && lineNumber.length() > 2) { //$NON-NLS-1$
					line = lineNumber.substring(2, 3);
				} else {
					line = lineNumber.substring(0, 1);
					int ind = lineNumber.indexOf("$"); //$NON-NLS-1$
					String param = lineNumber.substring(ind, Math.min(ind + 2, lineNumber.length()));
					Boolean exist = false;
					for (int i=0; i < Merge.paramTable.length; i++) { 
						if (Merge.paramTable[i].equals(param)) {
							exist = true;
						}
					}
					if (!exist) {
						setErrorMessage(PdpMacroDialogsLabels.PARAMETER_INVALID, null);
						return false;
					}
				}

			}
			// A two-character "$" value skips the numeric test.
			if (lineNumber.length() > 2) { 
				try {
					Integer.parseInt(line);
				}
				catch (NumberFormatException e) {
					setErrorMessage(PdpMacroDialogsLabels.LINE_NUMBER_INVALID, PdpMacroDialogsLabels.MUST_BE_NUMERIC);
					return false;
				}				
			} 
		}
		return true;
	}

	
}
