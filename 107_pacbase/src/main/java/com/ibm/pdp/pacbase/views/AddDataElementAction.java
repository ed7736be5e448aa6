/*
 * Lets the user pick data elements from the edited program or dialog's project and appends one
 * working-storage line per pick to that entity, then flags the design file as dirty. The
 * constructor stores the controller and entity and loads the localized dialog texts.
 * executeAddDataElement then lists candidates through ModelUtil and lets PacTool's dialog fill a
 * selection list. It resolves each shadow element to its semantic DataElement, builds a
 * PacWLineDataElement with fixed defaults, and adds it to the entity's W lines.
 */
package com.ibm.pdp.pacbase.views;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.PTShadowElement;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IControler;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacWLine;
import com.ibm.pdp.mdl.pacbase.PacWLineDataElement;
import com.ibm.pdp.mdl.pacbase.PacWLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.design.ModelUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.IBaseLabelProvider;

public class AddDataElementAction {
    
	private IControler _controler;
	private RadicalEntity _radicalEntity = null;
	
	/**
	 * Static and overwritten by initNLS on every construction, so these English texts only show
	 * until the first instance is built.
	 */
	private static String SELECT_DATAELEMENT_ACTION_TITLE = "Data Element Selection";
	private static String SELECT_DATAELEMENT_ACTION_MSG = "Select the Data Elements that you want to add";
	
	public AddDataElementAction (IControler controler, RadicalEntity radicalEntity){
		this._controler = controler;
		this._radicalEntity = radicalEntity;
		initNLS();
	};


	public void executeAddDataElement() {
		
		// The project name comes from the design file path and scopes which data elements are
		// offered.
		String projectNameFrom = PdpTool.getProjectNameFrom(_controler.getDesignLink().getFileName());
		
		List<IAdaptable> allDataElements = ModelUtil.getAllDataElement(_radicalEntity, projectNameFrom);
		
		IBaseLabelProvider iBaseLabelProvider = new PacRadicalEntityLabelProvider();
		
		List<PTShadowElement> selectedDataElements = new ArrayList<PTShadowElement>();
		// The dialog writes the user's picks into selectedDataElements instead of returning them.
		PacTool.createSelectionDialogAndReturnSelectedSubList(SELECT_DATAELEMENT_ACTION_TITLE, allDataElements , 
				selectedDataElements, null, iBaseLabelProvider, SELECT_DATAELEMENT_ACTION_MSG);
		
		// An empty selection ends here, so nothing is added and the model is not flagged dirty.
		if (selectedDataElements.size() == 0)
            return;
		
		for (PTShadowElement dataElementShadow : selectedDataElements) {
			
			PacWLineDataElement pacWLineDataElement;
			pacWLineDataElement = PacbaseFactory.eINSTANCE.createPacWLineDataElement(); 
			// Every new line gets the same defaults; the user edits them afterwards in the editor.
			pacWLineDataElement.setCobolPosition("WW");
			pacWLineDataElement.setLineNumber("100");
			pacWLineDataElement.setType(PacWLineTypeValues._I_LITERAL);
			pacWLineDataElement.setOccurs("");
			pacWLineDataElement.setTextBefore("01   W-");
			pacWLineDataElement.setTextAfter(".");
			// The dialog lists shadow elements, so each path is resolved to its shared semantic
			// element. A null result throws and stops the loop before the dirty call.
			DataElement dataElement = (DataElement) PTEditorService.getInstance().getSharedResource(dataElementShadow.getPath());
			if (dataElement != null)
				pacWLineDataElement.setDataElement(dataElement);
			else
			      throw new RuntimeException("Fatal error. The model returned a null value for the data element : " + dataElementShadow.getPath());
			
			// The two checks are independent. An entity that is neither a PacProgram nor a
			// PacAbstractDialog gets no line, and no error is raised.
			if (_radicalEntity instanceof PacProgram) {
				EList<PacWLine> wLines = ((PacProgram)_radicalEntity).getWLines();
				wLines.add(pacWLineDataElement);
			}
			if (_radicalEntity instanceof PacAbstractDialog) {
				EList<PacWLine> wLines = ((PacAbstractDialog)_radicalEntity).getWLines();
				wLines.add(pacWLineDataElement);
			}
		}
		
		// We have to force the model to be dirty
        String designFileName = _controler.getDesignLink().getFileName();
        // Marks the design file dirty so the editor registers the change and offers to save it.
        PTEditorService.getInstance().dirty(new Path(designFileName), true);
	}
	
	private void initNLS(){
		// Keys take the form "AddDataElementAction.SELECT_DATAELEMENT_ACTION_MSG".
		String className = AddDataElementAction.class.getSimpleName();
		String prefix = className+'.';
		
		SELECT_DATAELEMENT_ACTION_MSG = PdpPacbasePlugin.getString(prefix + "SELECT_DATAELEMENT_ACTION_MSG");
		SELECT_DATAELEMENT_ACTION_TITLE = PdpPacbasePlugin.getString(prefix + "SELECT_DATAELEMENT_ACTION_TITLE");
		
	}
}
