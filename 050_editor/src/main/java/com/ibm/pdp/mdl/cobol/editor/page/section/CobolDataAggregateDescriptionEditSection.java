/*
 * A property-page section that shows and edits three values of the data aggregate description
 * picked in a table: its label, plus a COBOL alias and a discriminant value kept on a COBOL
 * extension object in its extensions list. A table selection sets _eLocalObject, then refresh
 * copies model values into the text fields, collapses or expands the section and enables the
 * fields. When a field loses focus, its trimmed text is compared with the model and a set command
 * is issued only on a difference. A label change also refreshes every section on the page.
 */
package com.ibm.pdp.mdl.cobol.editor.page.section;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.cobol.CobolDataAggregateDescriptionExtension;
import com.ibm.pdp.mdl.cobol.CobolFactory;
import com.ibm.pdp.mdl.cobol.CobolPackage;
import com.ibm.pdp.mdl.cobol.editor.CobolMessage;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.userentity.message.UserEntityMessage;

import java.util.Iterator;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * The edit section on the properties view for CobolDataAggregateDescription
 */
public class CobolDataAggregateDescriptionEditSection extends PTFlatPageSection {

	/**
	 * The aggregate being edited, or null when the selection is not exactly one aggregate or a
	 * data call to one; every read and write in the section goes through it.
	 */
	private DataAggregateDescription _eLocalObject = null;
	private Text                     _txtLabel;
	private Text                     _txtCobolAlias;
	private Text                     _txtDiscriminantValue;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n0000-X00\n(C) Copyright Example Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Constructs a CobolDataAggregateDescriptionEditSection
	 * 
	 * @param editorData the properties view information
	 */
	public CobolDataAggregateDescriptionEditSection(PTEditorData editorData) {		
		super(editorData);
		
		synchronize();

		setHeaderText(UserEntityMessage._META_ENTITY_DAD_SECTION_HEADER);
		PTFacet facet = _editorData.getElement().getFacet();
		// The display type of the element's facet fills the placeholder of the section description
		// message.
		String[] array = {editorData.getDisplayType(facet)};
		setDescription(UserEntityMessage.getString(UserEntityMessage._META_ENTITY_DAD_SECTION_DESCRIPTION, array));		
	}

	/**
	 * Creates the client area of this section.
	 * 
	 * @param parent the parent composite
	 * @return the composite
	 */
	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 10;
		gridLayout.horizontalSpacing = 6;
		_mainComposite.setLayout(gridLayout);

		fWf.createLabel(_mainComposite, CobolMessage._COBOL_ALIAS);
		// Each field takes one grid column beside its label, so the two-column layout pairs them
		// row by row.
		_txtCobolAlias = createText(_mainComposite, 1);
		addFocusListener(_txtCobolAlias);

		fWf.createLabel(_mainComposite, PTWizardLabel._ENTITY_LABEL);
		_txtLabel = createText(_mainComposite, 1);
		addFocusListener(_txtLabel);

		fWf.createLabel(_mainComposite, CobolMessage._COBOL_DISCRIMINANT_VALUE);
		_txtDiscriminantValue = createText(_mainComposite, 1);
		addFocusListener(_txtDiscriminantValue);
		
		fWf.paintBordersFor(_mainComposite);
		
		// Fills and enables the new fields right away, instead of leaving them empty until the
		// first table selection.
		refresh();
		return _mainComposite;
	}


	/**
	 * The focus has been lost for a field.
	 * Determine how the model needs to be updated
	 * @param e
	 */
	protected void handleFocusLost(FocusEvent e) {
		// The flag blocks reentry while a focus-loss pass is already running, for instance during
		// the command or the page refresh it triggers.
		if (_inFocusLost) {
			return;
		}

		// Verify field and get new value		
		_inFocusLost = true;

		Object newObject = _eLocalObject;
		EAttribute eAttribute = null;
		Object value = null;
		String input = null;
		if (e.widget == _txtLabel) {
			// Only a trimmed difference counts: with a stored label "Customer", the text "
			// Customer " trims to "Customer" and no command is issued.
			input = _txtLabel.getText().trim();
			if (!input.equals(convertNull(_eLocalObject.getLabel()))) {
				value = input;
				eAttribute = KernelPackage.eINSTANCE.getDataDescription_Label();
			}
		} else {
			// The extension is created and attached before the comparison, so leaving either COBOL
			// field adds one even when its text is unchanged.
			CobolDataAggregateDescriptionExtension obj = getExtension();
			if (obj == null) {
				obj = CobolFactory.eINSTANCE.createCobolDataAggregateDescriptionExtension();
				_eLocalObject.getExtensions().add(obj);
			}
			// The COBOL attributes belong to the extension, so the command must target it rather
			// than the aggregate.
			newObject = obj;

			if (e.widget == _txtCobolAlias) {
				input = _txtCobolAlias.getText().trim();
				if (!input.equals(convertNull(obj.getCobolAlias()))) {
					value = input;
					eAttribute = CobolPackage.eINSTANCE.getCobolDataDescriptionExtension_CobolAlias();
				}
			} else if (e.widget == _txtDiscriminantValue) {
				input = _txtDiscriminantValue.getText().trim();
				if (!input.equals(convertNull(obj.getDiscriminantValue()))) {
					value = input;
					eAttribute = CobolPackage.eINSTANCE.getCobolDataAggregateDescriptionExtension_DiscriminantValue();
				}
			}
		}
		// A null attribute means nothing changed, or the widget was none of the three fields.
		if (eAttribute != null) {
			setCommand((EObject) newObject, eAttribute, value);
			
			// when the label field is updated the tab must be refreshed 
			if (eAttribute == KernelPackage.eINSTANCE.getDataDescription_Label()) {
				getPage().refreshSections(false);
			}
		}
		_inFocusLost = false;
	}

	/**
	 * A new row has been selected in the table.
	 * If there is only one row selected, then set the current data aggregate 
	 * description that is selected and refresh the contents of the current section
	 * 
	 * @param e the event
	 */
	@Override
	protected void handleTableSelectionChanged(SelectionChangedEvent e) {
		Object selectedElement = null;
		IStructuredSelection selection = (IStructuredSelection) e.getSelection();

		if (selection.size() == 1) {
			selectedElement = selection.getFirstElement();
		}

		// Cleared first, so an empty or multiple selection, or any other element type, leaves no
		// object and the section collapses on refresh.
		_eLocalObject = null;
		if (selectedElement instanceof DataAggregateDescription 
				|| (selectedElement instanceof DataCall && ((DataCall) selectedElement).getDataDescription() instanceof DataAggregateDescription)) {
			// A data call is resolved to the aggregate it refers to, so both row kinds edit the
			// same description.
			_eLocalObject = selectedElement instanceof DataAggregateDescription ? (DataAggregateDescription) selectedElement : (DataAggregateDescription)((DataCall) selectedElement).getDataDescription();
		}
		refresh();
	}


	/**
	 * Enable or disable any input fields.
	 * 
	 * @param enabled
	 */
	protected void enableFields(boolean enabled) {
		// Enabled state follows the selection, while editability follows the editor, so a
		// read-only editor shows enabled fields that cannot be typed into.
		boolean inputAllowed = _editorData.isEditable();
		
		_txtLabel.setEnabled(enabled);
		_txtCobolAlias.setEnabled(enabled);
		_txtDiscriminantValue.setEnabled(enabled);
		_txtLabel.setEditable(inputAllowed);
		_txtCobolAlias.setEditable(inputAllowed);
		_txtDiscriminantValue.setEditable(inputAllowed);
	}

	/**
	 * Enable or disable appropriate fields based on object selection 
	 * Update selected value information in all fields
	 */
	public void refresh() {
		if (_eLocalObject instanceof DataAggregateDescription) {
			update();
		}
		// True when no aggregate is selected; it is passed to setCollapsed, so the section is
		// hidden exactly then.
		boolean isExpanded = !(_eLocalObject instanceof DataAggregateDescription);

		setCollapsed(isExpanded);

		if (!isExpanded) {
			// The scroll thumb is recomputed only when the section is shown, since its height
			// changes the page.
			getPage().refreshScrollThumb();
		}
		boolean enabled = false;
		if (_eLocalObject instanceof DataAggregateDescription) {
			enabled = true;
		}

		enable(enabled);
	}

	private void update() {
		String currentValue;

		if (_txtLabel != null) {
			currentValue = _eLocalObject == null ? "" : convertNull(_eLocalObject.getLabel());
			// Text is set only when it differs, which avoids rewriting a field that already
			// matches.
			if (!currentValue.equals(_txtLabel.getText())) {
				_txtLabel.setText(currentValue);
			}
		}

		CobolDataAggregateDescriptionExtension obj = getExtension();
		if (obj != null) {
			if (_txtCobolAlias != null) {
				currentValue = _eLocalObject == null ? "" : convertNull(obj.getCobolAlias());
				if (!currentValue.equals(_txtCobolAlias.getText())) {
					_txtCobolAlias.setText(currentValue);
				}
			}
			if (_txtDiscriminantValue != null) {
				currentValue = _eLocalObject == null ? "" : convertNull(obj.getDiscriminantValue());
				if (!currentValue.equals(_txtDiscriminantValue.getText())) {
					_txtDiscriminantValue.setText(currentValue);
				}
			}

		} else {
			// With no extension yet, both COBOL fields are blanked so that values from a previous
			// selection do not remain.
			_txtCobolAlias.setText("");
			_txtDiscriminantValue.setText("");
		}
	}

	
	/**
	 * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection#setFocus()
	 */
	@Override
	public void setFocus() {
		super.setFocus();
	}
	
	/**
	 * Returns the first COBOL aggregate extension in list order, or null when no aggregate is
	 * selected or none is attached; handleFocusLost relies on the null to create one.
	 */
	CobolDataAggregateDescriptionExtension getExtension(){
		if (_eLocalObject!=null){
			Iterator i = _eLocalObject.getExtensions().iterator();
			while(i.hasNext()){
				Object obj = i.next();
				if (obj instanceof CobolDataAggregateDescriptionExtension){
					return (CobolDataAggregateDescriptionExtension) obj;
				}
			}
		}
		return null;
	}
}
