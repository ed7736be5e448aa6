/*
 * Builds a reference string for a logical-access process from a segment code, a process type, an
 * optional category and an optional elementary process type. createSpecificGroup lays out the
 * widgets on the grid inherited from ScreenDialog; when the action definition id is the
 * update-server-function one, initializations parses the node's "ref" property back into those
 * widgets. Each widget listener re-evaluates completeness and enables or disables OK.
 * isSpecificDialogComplete validates the fields and, only when they all pass, joins them with
 * spaces and stores the result through setReference.
 */
package com.ibm.pdp.macro.pacbase.dialog;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.macro.common.dialog.CommonDialog;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.views.TagsTreeView;
import com.ibm.pdp.macro.pacbase.PdpMacroPacbasePlugin;

import java.util.ArrayList;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog to insert a process for manage logical access
 */
public class InsertLogicalAccessProcessDialog extends ScreenDialog {

	/**
	 * type de processus a effectuer sur le segment
	 */
	private Combo _cbbProcessTypes;
	
	/**
	 * Elementary process choices; enabled only while _eltProcessButton is the selected radio.
	 */
	private Combo _cbbElementaryProcessTypes;
	
	/**
	 * Accepted lengths are 4, or 2 or 4 when the text starts with "$"; the text is upper-cased and
	 * trimmed before the check.
	 */
	private Text _segmentCode;
	
	/**
	 * Parameter form of the elementary process type; validation accepts only "$" followed by one
	 * character.
	 */
	private Text _eltProcessTypeCode;
	
	private Group _eltProcessTypeGroup;
	
	/**
	 * Radio pair choosing between the combo and the parameter field; when neither is selected,
	 * nothing is appended to the reference for the elementary process.
	 */
	private Button _eltProcessButton;
	private Button _paramEltProcessButton;
	
	// libelles des constantes
	private static String[] _processTypeValues = 
		{PdpMacroDialogsLabels.LOGICAL_ACCESS_CHCK, 
		 PdpMacroDialogsLabels.LOGICAL_ACCESS_SLCT, 
		 PdpMacroDialogsLabels.LOGICAL_ACCESS_UPDT};	
	
	/**
	 * Index 0 is NONE, which is selected at creation and never appended to the reference.
	 */
	private static String[] _elementaryProcessValues = 
		{PdpMacroDialogsLabels.NONE, 
		 PdpMacroDialogsLabels.PROCESS_ALIM, 
		 PdpMacroDialogsLabels.PROCESS_CALL, 
		 PdpMacroDialogsLabels.PROCESS_ERRS};	
	
	
	
	/**
	 * Constructor
	 * @param view parent view
	 * @param node parent node
	 * @param actionDefinitionId action definition id
	 */
	public InsertLogicalAccessProcessDialog(TagsTreeView view, NodeTag node, String actionDefinitionId) {
		super(view, node, actionDefinitionId);
		setTitle(PdpMacroDialogsLabels.INSERT_LOGICAL_ACCESS_PROCESS_TITLE);
	}

	/**
	 * Boolean on Function
	 */
	@Override
	protected boolean isFunction() {
		return true; // true when function otherwise procedure
	}

	
	/**
	 * Create the specific group in sheet
	 * @param parent parent composite
	 */
	@Override
	protected void createSpecificGroup(Composite parent) {
		
		// Three equal-width columns, so each label, field and filler row lines up across the
		// composite.
		Composite compo = PTWidgetTool.createComposite(parent, 3, 2, false);
		((GridLayout)compo.getLayout()).makeColumnsEqualWidth = true;
		// Passes the same column count so the inherited fields share this three-column grid.
		super.createSpecificGroup(compo, 3);
		
		createParametersGroup(compo);
		
		// Category and action groups go on the outer parent, so they sit below the parameter
		// composite.
		createCategoryRadioButtonsGroup(parent);
		createActionRadioButtonsGroup(parent);
		
		// initialize dialog
		if (getActionDefinitionId().equals(PdpMacroPacbasePlugin.actionDefinitionForUpdatingServerFunction))
			initializations();
	}

	//------------------------------------------------------------------------------------------------------------


	/**
	 * Create the type of elementary process group
	 * @param parent the parent composite
	 */
	private void createElementaryProcessTypeGroup(Composite parent) {
		
		// Two columns per row: the radio button, then the input it controls.
		_eltProcessTypeGroup = PTWidgetTool.createGroup(parent, 2, 2, PdpMacroDialogsLabels.ELEMENTARY_PROCESS_TYPE);
		_eltProcessButton = PTWidgetTool.createRadioButton(_eltProcessTypeGroup, PdpMacroDialogsLabels.SELECT_VALUE, false);
		
		_cbbElementaryProcessTypes = PTWidgetTool.createCombo(_eltProcessTypeGroup);
		for (int i = 0; i < _elementaryProcessValues.length; i++) {
			_cbbElementaryProcessTypes.add(PdpMacroDialogsLabels.getString(_elementaryProcessValues[i]));
		}
		_cbbElementaryProcessTypes.setVisibleItemCount(_elementaryProcessValues.length);		
		_cbbElementaryProcessTypes.select(0);
		// Stays disabled until the matching radio is chosen, so the reference only reflects the
		// active input.
		_cbbElementaryProcessTypes.setEnabled(false);
		
		_paramEltProcessButton = PTWidgetTool.createRadioButton(_eltProcessTypeGroup, PdpMacroDialogsLabels.PARAMETER, false);
		_eltProcessTypeCode = PTWidgetTool.createTextField(_eltProcessTypeGroup, false, false);
		// Limit of two matches the "$" plus one character rule in isSpecificDialogComplete.
		_eltProcessTypeCode.setTextLimit(2);
		_eltProcessTypeCode.setEnabled(false);
		
		// Empty label fills the remaining cell of the parent's three-column row.
		PTWidgetTool.createLabel(parent, "");
		
		// listeners
		_eltProcessButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				
				// select the elementary process check button
				if (_eltProcessButton.getSelection()) {
					// Completeness is read before the enablement toggles below, then applied to
					// the OK button.
					boolean enabled = isDialogComplete();
					_cbbElementaryProcessTypes.setEnabled(true);
					_eltProcessTypeCode.setEnabled(false);
					updateOKButton(enabled);
				}
			}
		});
		
		// Picking another elementary process can change the reference, so completeness is
		// re-evaluated.
		_cbbElementaryProcessTypes.addModifyListener(new ModifyListener() {
			
			public void modifyText(ModifyEvent event) {
				
				boolean enabled = isDialogComplete();
				updateOKButton(enabled);
			}
		});
		
		// Mirror of the combo radio: enables the text field and disables the combo.
		_paramEltProcessButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				
				// select the elementary parameter process button
				if (_paramEltProcessButton.getSelection()) {
					boolean enabled = isDialogComplete();
					_cbbElementaryProcessTypes.setEnabled(false);
					_eltProcessTypeCode.setEnabled(true);
					updateOKButton(enabled);
				}
			}
		});
		
		// Each keystroke in the parameter field re-runs the "$" plus one character validation.
		_eltProcessTypeCode.addModifyListener(new ModifyListener() {
			
			public void modifyText(ModifyEvent event) {
				
				boolean enabled = isDialogComplete();
				updateOKButton(enabled);
			}
		});

	}
	
	private void createParametersGroup(Composite parent) {
		
		PTWidgetTool.createLabel(parent, PdpMacroDialogsLabels.SEGMENT_CODE);
		_segmentCode = PTWidgetTool.createTextField(parent, false, false);	
		// Filler label pads the rest of the grid row after the segment field.
		PTWidgetTool.createLabel(parent, "", 4);
		
		PTWidgetTool.createLabel(parent, PdpMacroDialogsLabels.PROCESS_TYPE);
		_cbbProcessTypes = PTWidgetTool.createCombo(parent);
		for (int i = 0; i < _processTypeValues.length; i++) {
			_cbbProcessTypes.add(PdpMacroDialogsLabels.getString(_processTypeValues[i]));
		}
		_cbbProcessTypes.setVisibleItemCount(_processTypeValues.length);		
		_cbbProcessTypes.select(0);
		PTWidgetTool.createLabel(parent, "", 4);	
		
		// Elementary process group is added after the process type row, inside the same composite.
		createElementaryProcessTypeGroup(parent);
		
		_segmentCode.addModifyListener(new ModifyListener() {
			
			public void modifyText(ModifyEvent event) {
				
				// Calls the specific check directly rather than isDialogComplete.
				boolean enabled = isSpecificDialogComplete();
				updateOKButton(enabled);
			}
		});
		
		_cbbProcessTypes.addModifyListener(new ModifyListener() {
			
			public void modifyText(ModifyEvent event) {
				
				// The end category button is enabled only when the selected item text equals
				// LOGICAL_ACCESS_SLCT; any other selection disables it.
				if (_cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex()).equals(PdpMacroDialogsLabels.LOGICAL_ACCESS_SLCT))
					_endCategButton.setEnabled(true);
				else
					_endCategButton.setEnabled(false);
				
				boolean enabled = isDialogComplete();
				updateOKButton(enabled);
			}
		});
		
		
	}
	
	
	private void initializations() {
		
		// Init flag makes isSpecificDialogComplete skip validation and reference building while
		// the widgets are filled programmatically; it is cleared at the end of this method.
		setInit(true);
		
		// Initialize level
		_level.setEnabled(false);
		
		// Initialize parameters
		ArrayList<String> params = getParams(getNode().getProperty("ref"));
		
		// type of process
		_cbbProcessTypes.setEnabled(false);
		// The first param is the process type. If it is empty, the combo stays disabled. Otherwise
		// it is compared with the first four characters of each item, and the first match is
		// selected.
		if ( params.get(0)!=null && params.get(0).trim().length()>0) {
			_cbbProcessTypes.setEnabled(true);
			for(int i=0; i < _cbbProcessTypes.getItems().length; i++) {
				String process = _cbbProcessTypes.getItem(i).substring(0,4);
				if (params.get(0).trim().equals(process)) {
					_cbbProcessTypes.select(i);
					break;
				}
			}
		}
		
		// segment code
		_segmentCode.setText(params.get(1));
		
		// category
		if(params.size()>2) {
			// The third param is the category; values other than the three fixed categories are
			// shown as a free parameter category.
			String category = params.get(2).trim();
			
			if (category.equals(INIT_CATEG))
				_initCategButton.setSelection(true);
			else if (category.equals(ITER_CATEG))
				_iterCategButton.setSelection(true);
			else if (category.equals(END_CATEG))
				_endCategButton.setSelection(true);
			else {
				_paramCategButton.setSelection(true);
				_paramCategory.setText(category);	
				_paramCategory.setEnabled(true);
			}
		}
			
		// Initialize elementary process type
		_eltProcessButton.setSelection(false);
		_cbbElementaryProcessTypes.setEnabled(false);
		_eltProcessTypeCode.setEnabled(false);
		_paramEltProcessButton.setSelection(false);
		// The fourth param, when present, chooses the elementary process input. A value starting
		// with "$" goes to the parameter field. Any other value is matched by its first four
		// characters, with no break, so the last matching item stays selected.
		if (params.size()>3 && params.get(3)!=null && params.get(3).trim().length()>0) {
			
			if (!params.get(3).startsWith("$")) {
				_eltProcessButton.setSelection(true);
				_cbbElementaryProcessTypes.setEnabled(true);
				for(int i=0; i < _cbbElementaryProcessTypes.getItems().length; i++) {
					String process = _cbbElementaryProcessTypes.getItem(i).substring(0,4);
					if (params.get(3).trim().equals(process))
						_cbbElementaryProcessTypes.select(i);
				}
			} else {
				_eltProcessTypeCode.setText(params.get(3).trim());
				_eltProcessTypeCode.setEnabled(true);
				_paramEltProcessButton.setSelection(true);
			}
		}
		
		// action
		selectActionButton();
		
		setInit(false);
	}
	
	/**
	 * Verifie si la fenetre est complete
	 */
	@Override
	protected boolean isSpecificDialogComplete() {
		
		// The super result is computed first; during init this method returns true whatever it
		// says.
		boolean ok = super.isSpecificDialogComplete();
		if (!isInit()) {
			if (!ok)
				return false;
			
			// Verify sub-function code
			if (getSubFunctionCode().trim().length() == 0) {
				setErrorMessage(PdpMacroDialogsLabels.SUB_FUNCTION_CODE, PdpMacroDialogsLabels.DATA_REQUIRED);
				return false;
			}

			
			// For example, "$a" becomes "$A" and passes with length 2, while "AB" fails because it
			// lacks "$" and is not 4 long.
			String segmentCode = _segmentCode.getText().toUpperCase().trim();
			if (segmentCode.length() == 0) {
				setErrorMessage(PdpMacroDialogsLabels.SEGMENT_CODE, PdpMacroDialogsLabels.DATA_REQUIRED);
				return false;
			} else if ((segmentCode.startsWith("$") && segmentCode.length() != 2 && segmentCode.length() != 4) ||	
					(!segmentCode.startsWith("$") && segmentCode.length() != 4)) {
				setErrorMessage(PdpMacroDialogsLabels.SEGMENT_CODE, PdpMacroDialogsLabels.LENGTH_INVALID);
				return false;
			}
			
			
			// verify if the action is checked
			if (!isInsertBegin() && !isInsertAfter() && !isInsertBefore() && !isReplace()) {
				setErrorMessage(PdpMacroDialogsLabels.INSERT_TYPE, PdpMacroDialogsLabels.DATA_REQUIRED);
				return false;
			}
					
			// Reference starts with the first four characters of the chosen process item. For
			// example, item "PPPP...", segment "ab12" and parameter "$1" give "PPPP AB12 $1".
			String reference = _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex()).substring(0,4);
			reference += " " + segmentCode;
			
			// Category is appended only when non-blank, so a reference may have two, three or four
			// parts.
			if (getCategory().trim().length()>0)
				reference	+= " " + getCategory();
				
			if (_eltProcessButton.getSelection()) {
				if (_cbbElementaryProcessTypes.getItemCount() > 0) {
					String elementaryProcess = _cbbElementaryProcessTypes.getItem(_cbbElementaryProcessTypes.getSelectionIndex());
					
					// ELtProcess != none (= blanks) ==> save elt process name
					if (!elementaryProcess.equals(PdpMacroDialogsLabels.NONE))
						reference	+= " " + elementaryProcess.substring(0,4);
				}
			}
			else if (_paramEltProcessButton.getSelection()) {
				String eltProcess = _eltProcessTypeCode.getText().toUpperCase().trim();
				
				if (eltProcess.length()==0) {
					setErrorMessage(PdpMacroDialogsLabels.ELEMENTARY_PROCESS_TYPE, PdpMacroDialogsLabels.DATA_REQUIRED);
					return false;
				} 
				else if (!eltProcess.startsWith("$") || eltProcess.length()!=2) {
					setErrorMessage(PdpMacroDialogsLabels.ELEMENTARY_PROCESS_TYPE, PdpMacroDialogsLabels.DATA_INVALID);
					return false;
				}
				reference += " " + eltProcess;
			}
			
			// Reached only after every check above has passed, so an incomplete form never
			// overwrites the reference.
			setReference(reference);
			
		}
		// During init this also returns true, without setting a reference.
		return true;
	}

}
