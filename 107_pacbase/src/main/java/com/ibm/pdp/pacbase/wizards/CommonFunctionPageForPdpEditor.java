package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.mdl.pacbase.util.IPacFunctionConstants;
import com.ibm.pdp.pacbase.IFunctionNode;
import com.ibm.pdp.pacbase.INodeLoader;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.extension.nodesview.CommonWizardFunctionAction;
import com.ibm.pdp.pacbase.extension.organize.Location;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

/**
 * PDP wrapper class for the function page. Used by wizards for macros in the editor.
 */
public class CommonFunctionPageForPdpEditor extends CommonFunctionPage {

	private static String MUST_BE_ALPHABETIC = Messages.MUST_BE_ALPHABETIC;
	private static String CR = System.getProperty("line.separator"); //$NON-NLS-1$

	/** The model values for batch. */
	private static String[] modelValuesForBatch = 
		{Messages.NONE};
	/** The model values for dialog. */
	private static String[] modelValuesForDialog = 
		{Messages.NONE, Messages.DIALOG};
	/** The model values for server. */
	private static String[] modelValuesForServer =
		{Messages.NONE, Messages.SERVER};

	/** The insertion type values. */
	protected static String[] pdpeditor_insertionTypeValues =  
		{Messages.INSERT_GENERAL_PROCESS, Messages.INSERT_SQL_PROCESS};

	/** The node loader. */
	private INodeLoader _nodeLoader;
	/** The function controls. */
	private IPdpEditorFunctionControls _functionControls;
	/** The PAC pattern. */
	private IPattern _pacPattern;

	/** Generation button. */
	protected Button _generationButton;
	
	private IEditTree _editTree;

	/**
	 * Instantiates a new common function page.
	 *
	 * @param pageName the page name
	 * @param editTree the edit tree of the editor
	 */
	public CommonFunctionPageForPdpEditor(String pageName, IEditTree editTree) {
		super(pageName);
		// Limited until init() finds that a generation with the virtual macro was already done.
		isLimited = true;
		_editTree = editTree;
	}

	/**
	 * Creates the control.
	 *
	 * @param parent the parent composite
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		// init() must run before the base class builds the widgets, because the group builders
		// read isLimited and page validation reads the node loader and pattern that init() sets.
		init();
		super.createControl(parent);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.wizards.CommonFunctionPage#createOthersGroups(org.eclipse.swt.widgets.Composite)
	 */
	protected void createOthersGroups(Composite parent) {
		PTWidgetTool.createLabel(parent, "", 8);
		_generationButton = PTWidgetTool.createCheckBox(parent, Messages.GENERATION, 2);
		// When limited, the box stays hidden and initGenerationButton leaves its state alone.
		if (isLimited)
			_generationButton.setVisible(false);
	}

	/**
	 * Gets the title.
	 *
	 * @return the title
	 * @see com.ibm.pdp.pacbase.wizards.CommonFunctionPage#getTitle()
	 */
	public String getTitle() {
		String title = super.getTitle();
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
		if (dataModel.isCopyAction())
			title = Messages.COPYPASTE_SUBFUNCTION_TITLE;
		else if (dataModel.isMoveAction())
			title = Messages.MOVE_SUBFUNCTION_TITLE;
		return title;
	}

	/**
	 * Gets the model values.
	 * @return the model values
	 */
	protected String[] getModelValues() {
		IFunctionControls functionControls = ((FunctionWizard) getWizard()).getFunctionControls();
		if (IPacFunctionConstants.FunctionModelPatternValues.DIALOG_PATTERN.equals(functionControls.getPattern()))
			return modelValuesForDialog;
		else if (IPacFunctionConstants.FunctionModelPatternValues.SERVER_PATTERN.equals(functionControls.getPattern()))
			return modelValuesForServer;
		return modelValuesForBatch;
	}

	/**
	 * Creates the function group.
	 *
	 * @param parent the parent composite
	 * @see com.ibm.pdp.pacbase.wizards.CommonFunctionPage#createFunctionGroup(org.eclipse.swt.widgets.Composite)
	 */
	protected void createFunctionGroup(Composite parent) {
		super.createFunctionGroup(parent);
		if (isLimited)
			_cbbConditions.setEnabled(_isCreateFunctionWizardLaunched);
		if (!_isCreateFunctionWizardLaunched) {
			FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
			// Move and copy need a target, so both codes stay editable.
			if (dataModel.isMoveAction() || dataModel.isCopyAction()) {
				_function.setEnabled(true);
				_subFunction.setEnabled(true);
			} else {
				// The Modify listener is detached around setText so restoring the original codes
				// does not fire handleFunctionEvent and its generation updates.
				_function.removeListener(SWT.Modify, this);
				_function.setText(updtFunction);
				_function.addListener(SWT.Modify, this);
				_function.setEnabled(false);
				_subFunction.removeListener(SWT.Modify, this);
				_subFunction.setText(updtSubFunction);
				_subFunction.addListener(SWT.Modify, this);
				_subFunction.setEnabled(false);
			}
		}
	}

	/**
	 * Initialize the wizard page. 
	 */
	protected void init() {
		FunctionWizardForPdpEditor wizard = (FunctionWizardForPdpEditor) getWizard();
		/** The function controls. */
		_functionControls = (IPdpEditorFunctionControls) wizard.getFunctionControls();
		/** The node loader. */
		_nodeLoader = _functionControls.getNodeLoader();
		/** The PAC pattern. */
		_pacPattern = _functionControls.getPacPattern();

		if (PacTool.isGenerationWithVirtualMacroAlreadyDone(_editTree.getTextProcessor().getGeneratedInfo()))
			isLimited = false;
	}

	/**
	 * Initializes the page data with the data model.
	 *
	 * @see com.ibm.pdp.pacbase.wizards.CommonFunctionPage#initDataWithModel()
	 */
	protected void initDataWithModel() {
		super.initDataWithModel();
		initGenerationButton(((FunctionWizard) getWizard()).getDataModel().isGenerationRequested());
		
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
		// For an ATTACH action the title is not editable.
		if (dataModel!= null && Location.ATTACH.getInsertMspName().equals(dataModel.getAction()))
			_title.setEnabled(false);
	}

	/**
	 * Generation button initialization.
	 */
	private void initGenerationButton(boolean b) {
		if (!isLimited) {			
			_generationButton.setSelection(b);
			// Once generation is requested it cannot be unchecked here.
			_generationButton.setEnabled(!b);
		}
	}

	/**
	 * Checks whether an element belongs to a list of values.
	 *
	 * @param elem the string element
	 * @param liste the string array
	 * @return true, if "elem" belongs to "liste"
	 */
	private boolean belongsTo(String elem, String[] liste) {
		// Exact, case-sensitive match; a null elem throws.
		for (int i=0; i<liste.length; i++)
			if (elem.equals(liste[i]))
				return true;
		return false;
	}

	/**
	 * Checks if is page complete for server pattern.
	 *
	 * @return true, if is page complete for server pattern
	 */
	protected boolean isPageCompleteforServerPattern() {
		// Attachments are looked up by the F-prefixed name, e.g. function "20" gives "F20".
		String functionName = 
			new StringBuilder("F").append(_function.getText()).toString(); //$NON-NLS-1$
		// Empty sub-function means a main function: it is checked only when creating, or when the
		// code differs from the old model.
		if (_subFunction.getText().length() == 0) {
			FunctionModel oldModel = ((FunctionWizard) getWizard()).getOldDataModel();
			if (_isCreateFunctionWizardLaunched || (!_isCreateFunctionWizardLaunched &&
					oldModel != null && (!functionName.equals(
							new StringBuilder("F").append(oldModel.getFunction()).toString())))) { //$NON-NLS-1$
				String ref = PdpFunctionWizardUtil.searchAttachForFunction(functionName, _editTree);
				if (ref != null) {
					// il y a un insert SQ FIC
					if ("SQ".equals(ref)) { //$NON-NLS-1$
						setErrorMessage(Messages.FUNCTION_ALREADY_ATTACHED_TO_SQL_TREATMENT);
					} 
					else if (ref.length() == 4 && ref.indexOf(" ") == -1) { //$NON-NLS-1$
						setErrorMessage(Messages.FUNCTION_ALREADY_ATTACHED_TO_LOGICALVIEW);
					}
					return false;
				}
			}
		} else {
			String insertionType = _cbbInsertionTypes.getItem(_cbbInsertionTypes.getSelectionIndex());
			String ref = PdpFunctionWizardUtil.searchAttachForFunction(functionName, _editTree);
			if (insertionType.equals(Messages.INSERT_LOGICAL_VIEW_PROCESS)) {
				// Logical-view insertion needs the function attached to a 4-character view, which
				// is then stored in the data model as a side effect of validation.
				if (ref == null || ref.length() != 4) {
					setErrorMessage(Messages.FUNCTION_NOT_ATTACHED_TO_LOGICALVIEW);
					return false;
				} 
				FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
				dataModel.setLogicalView(ref);
			} 
			else if (insertionType.equals(Messages.INSERT_SQL_PROCESS)) {
				// SQL insertion is refused when the function is attached to a logical view.
				if (ref != null && ref.length() == 4) {
					setErrorMessage(Messages.FUNCTION_ALREADY_ATTACHED_TO_LOGICALVIEW);
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Checks if is page complete for dialog pattern.
	 *
	 * @return true, if is page complete for dialog pattern
	 */
	protected boolean isPageCompleteforDialogPattern() {
		// Only checked when both codes are editable, i.e. when creating, moving or copying.
		if (_function.isEnabled() && _subFunction.isEnabled()) {
			String fText = _function.getText();
			if (belongsTo(fText, getDialogFunctionsValues())) {
				// Dialog functions can't be inserted into while limited.
				if (isLimited) {
					setErrorMessage(Messages.INSERT_IN_HIGHPRIORITY_MACRO);
					return false;
				} else {
					String subFunc = _subFunction.getText();
					// For function 80, all-digit sub-functions are rejected except the specific
					// ones (e.g. "A1" passes, "12" fails). For other dialog functions a digit in
					// second position is rejected ("1A" passes, "A1" fails).
					if (subFunc.length() == 2) {
						if ("80".equals(fText)) { //$NON-NLS-1$
							if (!isSpecificF80SubFunction() && 
									(Character.isDigit(subFunc.charAt(0)) && Character.isDigit(subFunc.charAt(1)))) {
								setErrorMessage(
										new StringBuilder(Messages.SUB_FUNCTION_CODE).append(": ").append(MUST_BE_ALPHABETIC).toString()); //$NON-NLS-1$
								return false;
							}
						} else if (Character.isDigit(subFunc.charAt(1))) {
							setErrorMessage(
									new StringBuilder(Messages.SUB_FUNCTION_CODE).append(": ").append(MUST_BE_ALPHABETIC).toString()); //$NON-NLS-1$
							return false;
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * Checks if the wizard page is complete.
	 *
	 * @return true, if wizard page is complete
	 */
	public boolean isPageComplete() {
		IFunctionNode rootNode= _nodeLoader.getTreeRoot();
		if (rootNode == null || _nodeLoader.getErrorMessage().length() > 0) {
			setErrorMessage(
					new StringBuilder(Messages.INVALID_FUNCTIONS_STRUCTURE).append(CR).append(_nodeLoader.getErrorMessage()).toString());
			return false;
		}
		if (!super.isPageComplete())
			return false;
		
		// These pattern names must stay in step with getPattern(): dialog and csclient share the
		// dialog rules.
		if (_pacPattern.getName().equals("com.ibm.pdp.pacbase.dialog") //$NON-NLS-1$
				|| _pacPattern.getName().equals("com.ibm.pdp.pacbase.csclient")) { //$NON-NLS-1$
			if (!isPageCompleteforDialogPattern())
				return false;
		} 
		else if (_pacPattern.getName().equals("com.ibm.pdp.pacbase.csserver")) { //$NON-NLS-1$
				if (!isPageCompleteforServerPattern())
					return false;
		}
		else if (_pacPattern.getName().equals("com.ibm.pdp.pacbase.server.it")) { //$NON-NLS-1$
			// Function 80 is refused for the server.it pattern.
			String fText = _function.getText();	
			if ("80".equals(fText)) { //$NON-NLS-1$
				setErrorMessage(Messages.INSERT_IN_HIGHPRIORITY_MACRO);
				return false;
			}
		}
		if (!isPageCompleteForMoveCopyFunction()) {
			return false;
		}
		return true;
	}
	
	/**
	 * Check if the page is complete for move/copy function
	 */
	private boolean isPageCompleteForMoveCopyFunction() {
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
		// Only for copy or move in the update wizard, and not for ATTACH actions.
		if (!_isCreateFunctionWizardLaunched && 
			(dataModel.isCopyAction() || dataModel.isMoveAction()) && 
			!Location.ATTACH.getInsertMspName().equals(dataModel.getAction())) {
			// Typed codes are upper-cased and trimmed before comparing with the source, e.g. " ab"
			// becomes "AB".
			String functionCode = _function.getText().toUpperCase().trim();
			String subFunctionCode = _subFunction.getText().toUpperCase().trim();
			// no target function specified
			if (functionCode.equals(updtFunction) && subFunctionCode.equals(updtSubFunction)) {
				setErrorMessage(Messages.TARGET_FUNCTION_REQUIRED);
				return false;
			}
			// no main function specified in target
			if (updtSubFunction.length() == 0 && subFunctionCode.length() > 0) {
				setErrorMessage(Messages.INVALID_FUNCTION_TARGET);
				return false;
			}
			// no sub function specified in target
			if (updtSubFunction.length() > 0 && subFunctionCode.length() == 0) {
				setErrorMessage(Messages.INVALID_SUBFUNCTION_TARGET);
				return false;
			}
			
		}
		return true;
	}

	/**
	 * Handles the widget being manipulated.
	 *
	 * @param event the wrapped widget manipulation event
	 */
	protected void handleFunctionEvent(Event event) {
		super.handleFunctionEvent(event);
		handleEventForGenerationUpdates(event);
	}

	/**
	 * Handles the widget of generation manipulation.
	 *
	 * @param event the wrapped widget manipulation event
	 */
	private void handleEventForGenerationUpdates(Event event) {
		boolean gen = _generationButton.getSelection();
		FunctionModel oldModel = ((FunctionWizardForPdpEditor) getWizard()).getOldDataModel();
		/** If generation with virtual macro is already done */
		if (PacTool.isGenerationWithVirtualMacroAlreadyDone(_editTree.getTextProcessor().getGeneratedInfo())) {
			if (CommonWizardFunctionAction.IsGenerationNeeded(_functionControls.getPacPattern().getName(), _function.getText(), _subFunction.getText())) {
				boolean b = false;
				// A new function always needs generation; otherwise only a change from the old
				// model counts.
				if (oldModel == null) {
					b = true;
				} else {
					if (event.widget == _function || event.widget == _subFunction) {
						if (!_function.getText().equals(oldModel.getFunction()) || 
								!_subFunction.getText().equals(oldModel.getSubFunction())) {
							b = true;
						}
					} else if (event.widget == _level) {						
						if (!_level.getText().equals(oldModel.getLevel())) {
							b = true;
						}
					} else if (event.widget == _cbbModels) {						
						String model = _cbbModels.getItem(_cbbModels.getSelectionIndex());
						if (model.equals(Messages.DIALOG) && 
								oldModel.getModel().equals("") && oldModel.getReference().length() != 0) //$NON-NLS-1$
							b = false;
						if ((model.equals(Messages.NONE) && oldModel.getReference().length() > 0) ||
							   (model.equals(Messages.SERVER) && oldModel.getReference().length() == 0)) {
							b = true;
						}
					}
				}
				// Reached only with a non-null oldModel, since b is true when it is null. A
				// changed reference or action also forces generation when a model is chosen or the
				// function is 80.
				if (!b) {
					String model = _cbbModels.getItem(_cbbModels.getSelectionIndex());
					FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
					if (!model.equals(Messages.NONE) || "80".equals(_function.getText())) { //$NON-NLS-1$
						if ((oldModel.getReference().length() > 0 && !oldModel.getReference().equals(dataModel.getReference()))
								|| (oldModel.getAction().length() > 0 && !oldModel.getAction().equals(dataModel.getAction()))) {
							b = true; 
						}
					}
				}
				gen = b;
			} else {
				FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
				// Moving out of a function that needed generation forces it; creating otherwise
				// leaves it off.
				if (dataModel.isMoveAction() && 
						CommonWizardFunctionAction.IsGenerationNeeded(_functionControls.getPacPattern().getName(), oldModel.getFunction(), oldModel.getSubFunction()))
					gen = true;
				else  if (_isCreateFunctionWizardLaunched) 
					gen = false;
			}
		}
		// on force la generation si je change de condition
		if (oldModel != null) {
			String item = _cbbConditions.getItem(_cbbConditions.getSelectionIndex());
			// NONE maps to an empty condition; for entries containing NOT_AVAILABLE only the first
			// two characters are kept as the code.
			item = item.equals(Messages.NONE) ? "" :  //$NON-NLS-1$
				(item.contains(Messages.NOT_AVAILABLE) ? item.substring(0, 2) : item);
			if (!oldModel.getCondition().equals(item)) {
				gen = true;
			}
		}
		String message = ""; //$NON-NLS-1$
		if (isSpecificF80SubFunction()) {
			String text = "";  //$NON-NLS-1$
			// This code-to-text mapping must match the reference set in saveDataToModel.
			if ("95".equals(_subFunction.getText())) //$NON-NLS-1$
				text = "HELP"; //$NON-NLS-1$
			else if ("98".equals(_subFunction.getText())) //$NON-NLS-1$
				text = "LE00"; //$NON-NLS-1$
			else if ("99".equals(_subFunction.getText())) //$NON-NLS-1$
				text = "OKKO"; //$NON-NLS-1$
			message = Messages.OVERRIDE_SPECIFIC_F80;
			message = NLS.bind(message, new String [] {text});
		}
			
		if (gen)
			setMessage(
					new StringBuilder(message).append(System.getProperty("line.separator")).append(Messages.REQUIRED_GENERATION).toString(), IMessageProvider.INFORMATION); //$NON-NLS-1$
		else
			setMessage(message, IMessageProvider.NONE);
		// While generation is required the box is checked and disabled so it can't be cleared.
		_generationButton.setSelection(gen);
		_generationButton.setEnabled(!gen);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.wizards.CommonFunctionPage#saveDataToModel()
	 */
	public void saveDataToModel() {
		super.saveDataToModel();
		/** The dataModel. */
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
		// generation normale ou generation forcee
		dataModel.setGenerationRequested(_generationButton.getSelection());
		// Runs after super.saveDataToModel so getSubFunction() returns the saved code. The
		// specific F80 sub-functions always get action "*R"; "95" keeps the default HELP
		// reference.
		if (isSpecificF80SubFunction()) {
			dataModel.setAction("*R"); //$NON-NLS-1$
			String ref = "HELP"; //$NON-NLS-1$
			if ("98".equals(dataModel.getSubFunction())) //$NON-NLS-1$
				ref = "LE00"; //$NON-NLS-1$
			else if ("99".equals(dataModel.getSubFunction())) //$NON-NLS-1$
				ref = "OKKO"; //$NON-NLS-1$
			dataModel.setReference(ref);
		}
		
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.wizards.CommonFunctionPage#getPattern()
	 */
	protected IPacFunctionConstants.FunctionModelPatternValues getPattern() {
		if (_pacPattern.getName().equals("com.ibm.pdp.pacbase.dialog") //$NON-NLS-1$
				|| _pacPattern.getName().equals("com.ibm.pdp.pacbase.csclient") ) //$NON-NLS-1$
			return IPacFunctionConstants.FunctionModelPatternValues.DIALOG_PATTERN;
		else if (_pacPattern.getName().equals("com.ibm.pdp.pacbase.csserver")) //$NON-NLS-1$
			return IPacFunctionConstants.FunctionModelPatternValues.SERVER_PATTERN;
		return IPacFunctionConstants.FunctionModelPatternValues.NO_SPECIFIC_PATTERN;
	}

	/**
	 * The next page is not reachable for the specific F80 sub-functions.
	 */
	public boolean canFlipToNextPage() {
		// The specific F80 sub-functions finish on this page.
		if (isSpecificF80SubFunction())
			return false;
		return super.canFlipToNextPage();
	}

	/**
	 * True only for function 80 with sub-function 95, 98 or 99 in the dialog pattern, or 99 in the
	 * server pattern.
	 */
	private boolean isSpecificF80SubFunction() {
		String fct = _function.getText();
		String ssfct = _subFunction.getText();
		if ("80".equals(fct)) { //$NON-NLS-1$
			if (IPacFunctionConstants.FunctionModelPatternValues.DIALOG_PATTERN.equals(getPattern())) { 	
				if ("95".equals(ssfct) || "98".equals(ssfct) || "99".equals(ssfct)) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					return true;
			} else if (IPacFunctionConstants.FunctionModelPatternValues.SERVER_PATTERN.equals(getPattern())) {	
				if ("99".equals(ssfct)) //$NON-NLS-1$
					return true;
			}
		}
		return false;
	}

}
