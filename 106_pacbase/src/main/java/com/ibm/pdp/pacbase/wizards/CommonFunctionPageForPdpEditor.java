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

public class CommonFunctionPageForPdpEditor extends CommonFunctionPage
{
	private static String MUST_BE_ALPHABETIC = Messages.MUST_BE_ALPHABETIC;
	private static String CR = System.getProperty("line.separator");
	
	private static String[] modelValuesForBatch =  {Messages.NONE};
	private static String[] modelValuesForDialog = {Messages.NONE, Messages.DIALOG};
	private static String[] modelValuesForServer = {Messages.NONE, Messages.SERVER};
	protected static String[] pdpeditor_insertionTypeValues = {Messages.INSERT_GENERAL_PROCESS, Messages.INSERT_SQL_PROCESS}; 
	
    private INodeLoader _nodeLoader; 
    private IPdpEditorFunctionControls _functionControls;
    private IPattern _pacPattern;
    protected Button _generationButton;
    protected Button _deleteBodyButton;
    private IEditTree _editTree;
    private boolean _isBodyToDelete;

	public CommonFunctionPageForPdpEditor(String pageName,IEditTree editTree) 
	{
		super(pageName);
		// The page starts limited. init lifts this only when a generation with virtual macro has
		// already been done on the edit tree.
		isLimited = true;
		_editTree = editTree;
	}

	public CommonFunctionPageForPdpEditor(String pageName,IEditTree editTree, boolean isBodyToDelete) 
	{
		super(pageName);
		isLimited = true;
		_editTree = editTree;
		_isBodyToDelete = isBodyToDelete;
	}

	/**
	 * Creates the top level control for this dialog page under the given parent
	 * @param parent
	 */
	public void createControl(Composite parent) 
	{
		// init must run before the controls are built: it sets _functionControls, _nodeLoader and
		// _pacPattern, and may clear isLimited, which createOthersGroups reads.
		init();
		super.createControl(parent) ;
	}

	protected void createOthersGroups(Composite parent) 
	{
		PTWidgetTool.createLabel(parent, "", 8);
		_generationButton = PTWidgetTool.createCheckBox(parent, Messages.GENERATION, 2);
		_deleteBodyButton = PTWidgetTool.createCheckBox(parent, Messages.OVERRIDE, 2); 
		if( isLimited ) // if the radio button is not displayed it is not a Validated tree.
			_generationButton.setVisible( false );
		FunctionModel dataModel = ((FunctionWizard)getWizard()).getDataModel();
		// The delete-body box is shown only for an override. An override always hides the
		// generation box.
		if( ! dataModel.isOverrideAction()){
			_deleteBodyButton.setVisible(false);
		}
		else {
			_generationButton.setVisible( false );
			initDeleteBodyButton(_isBodyToDelete);
		}
	}
	
	public String getTitle() {
		
		String title = super.getTitle();
		FunctionModel dataModel = ((FunctionWizard)getWizard()).getDataModel();
		if(dataModel.isCopyAction()){
			title = Messages.COPYPASTE_SUBFUNCTION_TITLE;
		}
		else if(dataModel.isMoveAction()){
			title = Messages.MOVE_SUBFUNCTION_TITLE;
		}
		else if(dataModel.isOverrideAction()){
			title = Messages.OVERRIDE_TITLE;
		}
		return title;
	}
	
	protected String[] getModelValues() 
	{
 		IFunctionControls functionControls = ((FunctionWizard)getWizard()).getFunctionControls();
		if (IPacFunctionConstants.FunctionModelPatternValues.DIALOG_PATTERN.equals(functionControls.getPattern()))
		{
			return modelValuesForDialog;
		}
		else if (IPacFunctionConstants.FunctionModelPatternValues.SERVER_PATTERN.equals(functionControls.getPattern()))
		{
			return modelValuesForServer;
		}
		else
		{
			return modelValuesForBatch;
		}		
	}
	
	protected void createFunctionGroup (Composite parent)
	{
		super.createFunctionGroup(parent);
		if (isLimited) 	_cbbConditions.setEnabled(_isCreateFunctionWizardLaunched);
		
		if(!_isCreateFunctionWizardLaunched ){ // when modify -> we protect the incorrect fields
			FunctionModel dataModel = ((FunctionWizard)getWizard()).getDataModel();
			if(!dataModel.isMoveAction() && !dataModel.isCopyAction() ){ 
				// The listener is removed while the text is set from code, so the Modify handler
				// does not run for a value the user did not type.
				_function.removeListener (SWT.Modify, this);
				_function.setText(updtFunction);
				_function.addListener(SWT.Modify, this);
				_function.setEnabled(false); 
				_subFunction.removeListener (SWT.Modify, this);
				_subFunction.setText(updtSubFunction);
				_subFunction.addListener(SWT.Modify, this);
				_subFunction.setEnabled(false); 
		
			}
			else { 
				_function.setEnabled(true);
				_subFunction.setEnabled(true);
			}
			
		}
		
	}
	
	/**
	 * Initialisation
	 */
	protected void init() 
	{		
		FunctionWizardForPdpEditor wizard = (FunctionWizardForPdpEditor)getWizard();	
		_functionControls = (IPdpEditorFunctionControls)wizard.getFunctionControls();
		_nodeLoader = _functionControls.getNodeLoader();		
		_pacPattern = _functionControls.getPacPattern();		
		if (PacTool.isGenerationWithVirtualMacroAlreadyDone (_editTree.getTextProcessor().getGeneratedInfo())){
			isLimited = false;
		}
	}
	
	protected void initDataWithModel() 
	{
		super.initDataWithModel();
		FunctionModel dataModel = ((FunctionWizard)getWizard()).getDataModel();
		initGenerationButton(dataModel.isGenerationRequested());	
		if (dataModel != null && dataModel.isOverrideAction() && _isBodyToDelete){
			// empêche la modification de la portion de programme ...
			_level.setEnabled(false);
			//delete body initialisation
			initDeleteBodyButton(true);
		}
		if (dataModel != null && Location.ATTACH.getInsertMspName().equals(dataModel.getAction())){
			_title.setEnabled(false); // impossible d'attacher à un autre endroit.
		}
	}
	
	/**
	 * When generation is already requested, the box is checked and disabled so it cannot be
	 * cleared. This is skipped when limited, because the box is hidden then.
	 */
	private void initGenerationButton(boolean selected){
		if (!isLimited){ // is only initialize if not in a validated tree
			_generationButton.setSelection(selected);
			_generationButton.setEnabled(!selected);
		}
	}
	
	private void initDeleteBodyButton(boolean selected){
		if (!isLimited){ // is only initialize if not in a validated tree
			_deleteBodyButton.setSelection(selected);
			_deleteBodyButton.setEnabled(!selected);
		}
	}
	
	
	private boolean belongsTo( String elem, String[] liste) {
		for (int i=0;i<liste.length;i++)
			if (elem.equals(liste[i])) return true;
		return false;
	}
	
	protected boolean isPageCompleteforServerPattern(){
		// The function must not be already attached to another Logical View / SQL !!
		String functionName = "F" + _function.getText();
		if (_subFunction.getText().length() == 0){ // sub function is empty !!
			FunctionModel oldModel = ((FunctionWizard)getWizard()).getOldDataModel();
			// On a modify, the attach check runs only when the function code differs from the one
			// in the old model.
			if ( _isCreateFunctionWizardLaunched || 
				   // on entre ici sur modification s'il y a un changement de fonction
				 (!_isCreateFunctionWizardLaunched && oldModel != null && !functionName.equals("F" + oldModel.getFunction())) ){ 
				String ref = PdpFunctionWizardUtil.searchAttachForFunction(functionName, _editTree);
				if (ref != null){ // present in attach
					// "SQ" marks an SQL treatment. Any other 4-character reference without a space
					// is treated as a logical view name.
					if ("SQ".equals(ref)){
						setErrorMessage(Messages.FUNCTION_ALREADY_ATTACHED_TO_SQL_TREATMENT);
					}
					else if (ref.length() == 4 && ref.indexOf(" ") == -1){
						setErrorMessage(Messages.FUNCTION_ALREADY_ATTACHED_TO_LOGICALVIEW);
					}
					return false;
				}
			}
		}
		else { // sub function is not empty
			String insertionType = _cbbInsertionTypes.getItem(_cbbInsertionTypes.getSelectionIndex());
			String ref = PdpFunctionWizardUtil.searchAttachForFunction(functionName, _editTree);
			// A logical-view insertion needs a 4-character reference, which is then stored in the
			// model. An SQL insertion is refused if the function already holds such a reference.
			if (insertionType.equals(Messages.INSERT_LOGICAL_VIEW_PROCESS)){ // INSERT_LOGICAL_VIEW_PROCESS
				if (ref == null || ref.length() != 4){
					setErrorMessage(Messages.FUNCTION_NOT_ATTACHED_TO_LOGICALVIEW);
					return false;
				}
				else { // we set the Logical View value in the model
					FunctionModel dataModel = ((FunctionWizard)getWizard()).getDataModel();
					dataModel.setLogicalView(ref);
				}
			}
			else if (insertionType.equals(Messages.INSERT_SQL_PROCESS)){// INSERT_SQL_PROCESS
				if (ref != null && ref.length() == 4){
					setErrorMessage(Messages.FUNCTION_ALREADY_ATTACHED_TO_LOGICALVIEW);
					return false;
				}
			}
			
		}
		return true;
	}
	
	protected boolean isPageCompleteforDialogPattern(){
     	// Disabled fields hold values copied from the existing function, so they are not checked
     	// again.
     	if (_function.isEnabled() && _subFunction.isEnabled()){// if disabled, no validation control needed 
    		String fText = _function.getText();
        	if (belongsTo(fText, getDialogFunctionsValues())){ // liste des fonctions du datamodel
        		if (isLimited){
        			this.setErrorMessage(Messages.INSERT_IN_HIGHPRIORITY_MACRO); // can't be inserted now.
        			return false;
        		}
        		String subFunc = _subFunction.getText();
        		// Function 80 refuses an all-digit sub function such as "12" unless it is one of
        		// the specific codes. Other functions refuse a digit in second place, so "A1"
        		// fails and "1A" passes.
        		if (subFunc.length() == 2 ){
        			if ("80".equals(fText)){
	        			// specific case the function is "80"
        				if ( ! isSpecificF80SubFunction() ){
	        				if (Character.isDigit(subFunc.charAt(0)) && Character.isDigit(subFunc.charAt(1))) {
				        		this.setErrorMessage(Messages.SUB_FUNCTION_CODE + ": " + MUST_BE_ALPHABETIC);
				        		return false;
				        	}
	        			}	        			
	        		}
	        		else { // (!"80".equals(fText))
	        			if (Character.isDigit(subFunc.charAt(1))) {
			        		this.setErrorMessage(Messages.SUB_FUNCTION_CODE + ": " + MUST_BE_ALPHABETIC);
			        		return false;
			        	}
	        		}
        		}
        	}
        }
		return true;
	}
	
		public boolean isPageComplete() {
		IFunctionNode rootNode = _nodeLoader.getTreeRoot();
		if ((rootNode == null)  || _nodeLoader.getErrorMessage().length() > 0) {
			this.setErrorMessage(Messages.INVALID_FUNCTIONS_STRUCTURE + CR + _nodeLoader.getErrorMessage());
			return false;
		}
	
		if (!super.isPageComplete())
			return false;
		
		// The dialog and csclient patterns share the dialog checks.
		if(_pacPattern.getName().equals("com.ibm.pdp.pacbase.dialog") || _pacPattern.getName().equals("com.ibm.pdp.pacbase.csclient")){
			if (!isPageCompleteforDialogPattern()) return false;
		} else if(_pacPattern.getName().equals("com.ibm.pdp.pacbase.csserver")){
			if (!isPageCompleteforServerPattern()) return false;
		} else if(_pacPattern.getName().equals("com.ibm.pdp.pacbase.server.it")){
			// F "80" sub functions are not accepted in this pattern
			String fText = _function.getText();
			if ("80".equals(fText)) {
				this.setErrorMessage(Messages.INSERT_IN_HIGHPRIORITY_MACRO);
				return false;
			}
		}
		if (! isPageCompleteForMoveCopyFunction()) return false;
		return true;
	}
	
	private boolean isPageCompleteForMoveCopyFunction() {
		FunctionModel dataModel = ((FunctionWizard)getWizard()).getDataModel();
		// These checks apply only when an existing function is moved or copied, not when the
		// target is an attach.
		if( ! _isCreateFunctionWizardLaunched && (dataModel.isCopyAction() || dataModel.isMoveAction()) && !Location.ATTACH.getInsertMspName().equals(dataModel.getAction())){ // Not the case when creating a function or when copying into a macro.
			String functionCode = _function.getText().toUpperCase().trim();
			String subFunctionCode = _subFunction.getText().toUpperCase().trim();
			// The target must differ from the source. If the source had no sub function, the
			// target cannot add one, and if it had one, the target must keep one.
			if(functionCode.equals(updtFunction) && subFunctionCode.equals(updtSubFunction)){
				this.setErrorMessage (Messages.TARGET_FUNCTION_REQUIRED); // la fonction ou sous fonction doit etre saisie.
				return false;
			}
			if(updtSubFunction.length() == 0 && subFunctionCode.length() > 0){ // we do not authorize just a sub function which does not exist
				this.setErrorMessage (Messages.INVALID_FUNCTION_TARGET);
				return false;
			}
			if(updtSubFunction.length() > 0 && subFunctionCode.length() == 0){ // we do not authorize just a function !!
				this.setErrorMessage (Messages.INVALID_SUBFUNCTION_TARGET);
				return false;
			}
		}
		return true;
	}
	
	protected void handleFunctionEvent(Event event){
		super.handleFunctionEvent(event);
		handleEventForGenerationUpdates(event);
	}
	
	private void handleEventForGenerationUpdates(Event event){
		
		boolean gen = _generationButton.getSelection();
		FunctionModel oldModel = ((FunctionWizardForPdpEditor)getWizard()).getOldDataModel();
		FunctionModel dataModel = ((FunctionWizard)getWizard()).getDataModel();
		
		// Generation is recomputed only when a generation with virtual macro has already been
		// done. Otherwise the current box state is kept, subject to the condition and override
		// rules below.
		if (PacTool.isGenerationWithVirtualMacroAlreadyDone(_editTree.getTextProcessor().getGeneratedInfo())){
			if (CommonWizardFunctionAction.IsGenerationNeeded(
					_functionControls.getPacPattern().getName(), _function.getText(), _subFunction.getText())){
				boolean generationNeeded = false;
				// A null old model means a new function, which always needs generation.
				if (oldModel == null) generationNeeded = true; // creation of a function !!!
				else {
					if (event.widget == _function || event.widget == _subFunction){ // en saisie
						if (! _function.getText().equals(oldModel.getFunction())
								|| !_subFunction.getText().equals(oldModel.getSubFunction()))
							generationNeeded = true;
					}
					else if (event.widget == _level) { // on a changé le niveau
						if (! _level.getText().equals(oldModel.getLevel())){
								generationNeeded = true;
						}
					}
					else if (event.widget == _cbbModels) { // on change le modèle
					 	String model = _cbbModels.getItem(_cbbModels.getSelectionIndex());
					 	// Switching to the dialog model from an empty model that has a reference
					 	// does not alone require generation.
					 	if (model.equals(Messages.DIALOG) && oldModel.getModel().equals("") &&oldModel.getReference().length() != 0)  generationNeeded = false;
						if ( ( model.equals(Messages.NONE) && oldModel.getReference().length() >0) || ( model.equals(Messages.SERVER) && oldModel.getReference().length() == 0)){			 		
								generationNeeded = true;
						} 
					}
				} 
				
				// On verifie si generation sur champs non free...
				if (!generationNeeded){
					String model = _cbbModels.getItem(_cbbModels.getSelectionIndex());
				 	// With a model set, or on function 80, a change to a non-empty reference or
				 	// action requires generation.
				 	if (( !model.equals(Messages.NONE) || "80".equals(_function.getText())) && 
				 			( (oldModel.getReference().length()>0 && !oldModel.getReference().equals(dataModel.getReference())) ||
				 					(oldModel.getAction().length()>0 && !oldModel.getAction().equals(dataModel.getAction())) 
				 			)
				 		){
				 		generationNeeded = true;
				 	}
				}
				
				gen = generationNeeded;	
			}
			else { // no generation needed, the function is compatible with a generation without cts !!!
				// For a move, the source location is also checked. Leaving a place that needed
				// generation forces it.
				if (dataModel.isMoveAction() && CommonWizardFunctionAction.IsGenerationNeeded(
							_functionControls.getPacPattern().getName(), oldModel.getFunction(), oldModel.getSubFunction()
						)){
					// test from the previous location from where we're moving to know if a generation is required.
					gen = true;
				}
				else{
					if (_isCreateFunctionWizardLaunched) gen = false;
				}
			}
		}
		// Par mesure de sécurité on rajoute un test sur la condition.Les conditions sont toujours pour l'instant générées !!!
		// Sinon les nouveaux tests seraient non générés et on pourrait avoir des erreurs de compil.
		if (oldModel != null){ 
			String item = _cbbConditions.getItem(_cbbConditions.getSelectionIndex());
			if (item.equals(Messages.NONE)) item = "";
			else {
				// Keeps only the first two characters, so the text can be compared with the stored
				// condition code.
				if (item.contains(Messages.NOT_AVAILABLE)) item = item.substring(0,2);
			}
			// Any change of condition forces generation, even when the rules above said none was
			// needed.
			if (! oldModel.getCondition().equals(item)){
				gen = true;
			}
		}
		// set message
		String message = "";

		// Maps the specific sub functions to their references: 95 to HELP, 98 to LE00, 99 to OKKO.
		if( isSpecificF80SubFunction() ) { // Warning message powerserver 99F80
			String text = "";
			if( "95".equals(_subFunction.getText()) ) { // 95F80 Help
				text = "HELP";
			} else if( "98".equals(_subFunction.getText()) ) { // 98F80 LE00
				text = "LE00";
			} else if (  "99".equals(_subFunction.getText()) ) { //99F80 OKKO message
				text = "OKKO";
			}
			message = Messages.OVERRIDE_SPECIFIC_F80;
			message = NLS.bind(message, new String[] {text});
		}
		// An override never requests generation, whatever was decided above.
		if (dataModel.isOverrideAction()){ // Delete body selected
			gen = false;      			
		}
		if(gen){
			this.setMessage(message+ System.getProperty("line.separator") +Messages.REQUIRED_GENERATION, IMessageProvider.INFORMATION);
		}
		else {
			this.setMessage(message, IMessageProvider.NONE);
		}
		// The box is checked and disabled together, so a required generation cannot be unticked.
		_generationButton.setSelection(gen);
		_generationButton.setEnabled(!gen);
	}

	public void saveDataToModel() 
	{
		super.saveDataToModel();
		FunctionModel dataModel = ((FunctionWizard)getWizard()).getDataModel();
		dataModel.setGenerationRequested(_generationButton.getSelection());
		dataModel.setDeleteBodyRequested(_deleteBodyButton.getSelection());		
		// Manage specific F80 subfunction
		if(isSpecificF80SubFunction()) {
			// Specific F80 sub functions are saved as action "*R" with the matching reference.
			// HELP is the default, which covers 95.
			dataModel.setAction("*R");
			String ref = "HELP";
			if( "98".equals(dataModel.getSubFunction()) ) { // 98F80 LE00
				ref = "LE00";
			} else if (  "99".equals(dataModel.getSubFunction()) ) { //99F80 OKKO message
				ref = "OKKO";
			}
			dataModel.setReference(ref);
		}		
		
	}

	protected IPacFunctionConstants.FunctionModelPatternValues getPattern() 
	{
		// Every pattern other than dialog, csclient and csserver maps to NO_SPECIFIC_PATTERN.
		if (_pacPattern.getName().equals("com.ibm.pdp.pacbase.dialog") || _pacPattern.getName().equals("com.ibm.pdp.pacbase.csclient"))
			return IPacFunctionConstants.FunctionModelPatternValues.DIALOG_PATTERN;
		else if (_pacPattern.getName().equals("com.ibm.pdp.pacbase.csserver"))
			return IPacFunctionConstants.FunctionModelPatternValues.SERVER_PATTERN;
		return IPacFunctionConstants.FunctionModelPatternValues.NO_SPECIFIC_PATTERN;
	}
	
	// Manage specific F80
	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.WizardPage#canFlipToNextPage()
	 */
	@Override
	public boolean canFlipToNextPage() {
		
		// Specific F80 sub functions take their action and reference from saveDataToModel, so the
		// next page is not offered.
		if ( isSpecificF80SubFunction() ) {
			return false;
		}
		return super.canFlipToNextPage();
	}
	
	// Manage specific F80 subfunction
	private boolean isSpecificF80SubFunction() {
		String fct = _function.getText();
		String ssfct = _subFunction.getText();
		if ( "80".equals(fct) ) {
			// The dialog pattern accepts 95, 98 and 99 under function 80. The server pattern
			// accepts only 99. No other pattern has specific codes.
			if(IPacFunctionConstants.FunctionModelPatternValues.DIALOG_PATTERN.equals(getPattern())){ // 95F80 Help or 98F80 LE00 or 99F80 OKKO message is allowed
				if( "95".equals(ssfct) || "98".equals(ssfct) || "99".equals(ssfct) ) {
					return true;
				} 
			} else if(IPacFunctionConstants.FunctionModelPatternValues.SERVER_PATTERN.equals(getPattern())){ // 99F80 OKKO message is allowed
				if( "99".equals(ssfct) ) {       //99F80 OKKO message
					return true;
				}
			}
		}
		return false;
	}
	
}
