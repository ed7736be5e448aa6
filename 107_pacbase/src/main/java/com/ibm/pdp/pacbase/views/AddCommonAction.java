package com.ibm.pdp.pacbase.views;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.PTShadowElement;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IControler;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.design.ModelUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Parent class of the add actions selecting data structures
 *
 */
public abstract class AddCommonAction {

	/** RadicalEntity */
	RadicalEntity _radicalEntity = null;
	
	/** Editor controler */
	IControler _controler = null;
	
	/** Code in program value */
	String _codeInProgramValue = null;
	
	/** Select Data structure title */
	private static String SELECT_DS_TITLE = "Data structure selection";
	/** Select Data structure message */
	private static String SELECT_DS_MESS = "Select the data structure that you want to add.";
	
	/**
	 * Both fields must be set before any selection, because selectDataStructure reads the
	 * controler and the entity. initNLS overwrites the shared static dialog texts on every
	 * construction.
	 */
	public AddCommonAction(IControler controler, RadicalEntity radicalEntity) {
		_controler = controler;
		_radicalEntity = radicalEntity;
		initNLS();
	}
	
	/**
	 * Opens the data structure selection dialog and returns the chosen DataUnits. On cancel the
	 * list is empty and _codeInProgramValue keeps its previous value.
	 */
	protected List<DataUnit> selectDataStructure(){
		
		String projectNameFrom = PdpTool.getProjectNameFrom(_controler.getDesignLink().getFileName());
		
		// Candidates are scoped to the project that owns the edited design file.
		List<IAdaptable> allSegments = ModelUtil.getAllDataUnits(_radicalEntity, projectNameFrom);
		IStructuredContentProvider iStructuredContentProvider = new ArrayContentProvider();
		IBaseLabelProvider iBaseLabelProvider = new PacRadicalEntityLabelProvider();
		
		List<DataUnit> selectedDataStructures = new ArrayList<DataUnit>();
		
		Shell parent = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		String bodyText = SELECT_DS_MESS;
		DataStructureListSelectionWithRenameDialog selectionDialog = new DataStructureListSelectionWithRenameDialog(parent, 
				allSegments.toArray(), iStructuredContentProvider, iBaseLabelProvider, _radicalEntity, bodyText);
		
        selectionDialog.setTitle(SELECT_DS_TITLE);
        // The return code is read only after open() returns.
        selectionDialog.open();
        
        //Only an OK return code brings a selection
        if(selectionDialog.getReturnCode()==Dialog.OK){
        	EObject result = null;
        	// Any number of selected rows is accepted. Each one is resolved separately.
        	for(int i=0; i< selectionDialog.getResult().length;i++){
        		// The dialog was filled with shadow elements, so each result is cast back to
        		// PTShadowElement to get its path.
        		PTShadowElement shadowElement = (PTShadowElement)selectionDialog.getResult()[i];
            		// The selection dialog content was computed from the shadow model and not the
            		// encapsulated semantical model.
            		// Now, knowing the final user selection we have to retrieve the corresponding
            		// semantical model element.
            		result = PTEditorService.getInstance().getSharedResource(shadowElement.getPath());
            		//only DataUnit results are kept
            		if(result instanceof DataUnit)
            			selectedDataStructures.add((DataUnit)result);
        	}
        	// The code in program is taken only on OK, together with the selection it belongs to.
        	_codeInProgramValue = selectionDialog.get_codeInProgramString();
        }
        return selectedDataStructures;
	}

	/**
	 * Replaces the default texts with localized ones, using keys of the form
	 * "AddCommonAction.SELECT_DS_MESS".
	 */
	private void initNLS(){
		String className = AddCommonAction.class.getSimpleName();
		String prefix = className+'.';
		
		SELECT_DS_MESS = PdpPacbasePlugin.getString(prefix + "SELECT_DS_MESS");
		SELECT_DS_TITLE = PdpPacbasePlugin.getString(prefix + "SELECT_DS_TITLE");

		
	}
}
