/*
 * Provides a form section that edits the data element description selected in a table: its label
 * and, through a Cobol extension on it, the Cobol alias, picture and usage.
 * handleTableSelectionChanged stores the selected description, or the one a selected data call
 * refers to, in _eLocalObject and then calls refresh. refresh fills the fields, and collapses and
 * disables the section when no suitable description is selected. On focus loss, handleFocusLost
 * compares the trimmed text with the model and issues an edit command for a change, creating the
 * Cobol extension first if it is missing.
 */
package com.ibm.pdp.mdl.cobol.editor.page.section;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.cobol.CobolDataElementDescriptionExtension;
import com.ibm.pdp.mdl.cobol.CobolFactory;
import com.ibm.pdp.mdl.cobol.CobolPackage;
import com.ibm.pdp.mdl.cobol.editor.CobolMessage;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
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

public class CobolDataElementDescriptionEditSection extends PTFlatPageSection {

	/** Pacbase data description label text field. */
	private Text _txtLabel ;
	
	/** Cobol2 data description cobolAlias text field. */
	private Text _txtCobolAlias ;
	/** Cobol2 data element description picture text field. */
	private Text _txtPicture ;
	/** Cobol2 data element description usage text field. */
	private Text _txtUsage ;

	/**
	 * Null while the current selection holds no data element description; the edit and update
	 * paths read the description from here.
	 */
	private DataElementDescription _eLocalObject = null ;

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	public CobolDataElementDescriptionEditSection(PTEditorData editorData) {
		super(editorData) ;
        synchronize() ;
        
		// section header
		setHeaderText(CobolMessage._COBOL_DATA_ELEMENT_EDIT_SECTION_HEADER) ;

		// The facet used for the description text comes from the edited element itself.
		PTFacet facet = _editorData.getElement().getFacet();
		String[] descAttrs = { editorData.getDisplayType(facet) } ;
		setDescription(UserEntityMessage.getString(CobolMessage._COBOL_DATA_ELEMENT_EDIT_SECTION_DESCRIPTION, descAttrs)) ;
        
	}

	protected Composite createClient(Composite parent) {

		_mainComposite = fWf.createComposite(parent) ;
		GridLayout gridLayout = new GridLayout();
		// Two columns: each row is a label and its text field.
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 10;
		gridLayout.horizontalSpacing = 6 ;
		_mainComposite.setLayout(gridLayout);

		//Cobol alias
		fWf.createLabel(_mainComposite, CobolMessage._COBOL_ALIAS) ;
		_txtCobolAlias = createText(_mainComposite, 1) ;
		addFocusListener(_txtCobolAlias);

		// data description label
		fWf.createLabel(_mainComposite, PTWizardLabel._ENTITY_LABEL) ;
		_txtLabel = createText(_mainComposite, 1) ;
		addFocusListener(_txtLabel);

		// Cobol picture
		fWf.createLabel(_mainComposite, CobolMessage._COBOL_PICTURE) ;
		_txtPicture = createText(_mainComposite, 1) ;
		addFocusListener(_txtPicture);

		// Cobol usage
		fWf.createLabel(_mainComposite, CobolMessage._COBOL_USAGE) ;
		_txtUsage = createText(_mainComposite, 1) ;
		addFocusListener(_txtUsage);
		
		fWf.paintBordersFor(_mainComposite) ;
		// Filling the fields right away means that, with no description selected, the section
		// starts collapsed and disabled.
		refresh() ;

		return _mainComposite ;
	}

	protected void handleFocusLost(FocusEvent e) {

		if (_inFocusLost) {
			return ;
		}
		_inFocusLost = true ;

		Object newValue = null ;
		EObject target = null ;
		EAttribute attribute = null ;

		// The label belongs to the description itself; the other three fields target its Cobol
		// extension.
		target = _eLocalObject ;
		String newText = null ;
		if (e.widget == _txtLabel) {
			newText = _txtLabel.getText().trim() ;
			if (!newText.equals(convertNull(_eLocalObject.getLabel()))) {
				// description label changed
				newValue =  newText ;
				attribute = KernelPackage.eINSTANCE.getDataDescription_Label() ;
			}
		}
		else {
			CobolDataElementDescriptionExtension cobolExtension = getExtension() ;
			// The extension is created and added to the description by a direct call, outside any
			// command, whenever a field other than the label loses focus, even if its text did not
			// change.
			if (cobolExtension == null) {
				// no cobol extension, create one
				cobolExtension = CobolFactory.eINSTANCE.createCobolDataElementDescriptionExtension() ;
				_eLocalObject.getExtensions().add(cobolExtension) ;
			}
			// change target
			target = cobolExtension ;
			if (e.widget == _txtCobolAlias) {
				newText = _txtCobolAlias.getText().trim() ;
				if (!newText.equals(convertNull(cobolExtension.getCobolAlias()))) {
					// data description alias changed
					newValue =  newText ;
					attribute = CobolPackage.eINSTANCE.getCobolDataDescriptionExtension_CobolAlias() ;
				}
			}
			else if (e.widget == _txtPicture) {
				newText = _txtPicture.getText().trim() ;
				if (!newText.equals(convertNull(cobolExtension.getPicture()))) {
					// Cobol picture changed
					newValue =  newText ;
					attribute = CobolPackage.eINSTANCE.getCobolDataElementDescriptionExtension_Picture() ;
				}
			}
			else if (e.widget == _txtUsage) {
				newText = _txtUsage.getText().trim() ;
				if (!newText.equals(convertNull(cobolExtension.getUsage()))) {
					// Cobol usage changed
					newValue =  newText ;
					attribute = CobolPackage.eINSTANCE.getCobolDataElementDescriptionExtension_Usage() ;
				}
			}
		}
		if (attribute != null) {
			setCommand(target, attribute, newValue) ;
            // Label and alias changes make the page refresh all of its sections; picture and usage
            // changes lead to no refresh.
            if (   attribute == KernelPackage.eINSTANCE.getDataDescription_Label() 
                || attribute == CobolPackage.eINSTANCE.getCobolDataDescriptionExtension_CobolAlias()) {
                // refresh page
                getPage().refreshSections(false);
            }
		}

		_inFocusLost = false ;
	}

	protected void handleTableSelectionChanged(SelectionChangedEvent event) {

		Object eSelected = null ;
		IStructuredSelection selection = (IStructuredSelection) event.getSelection() ;
		// Only a single selection counts: zero or several elements leave eSelected null, which
		// clears _eLocalObject.
		if (selection.size() == 1) {
			eSelected = selection.getFirstElement() ;
		}
		_eLocalObject = null ;
		if (   (eSelected instanceof DataElementDescription)
			|| ( (eSelected instanceof DataCall)
			  && (((DataCall)eSelected).getDataDescription() instanceof DataElementDescription)
			)
		   ) {
			// A DataCall is resolved to the description it calls, but only when that description
			// is a DataElementDescription.
			_eLocalObject = (eSelected instanceof DataElementDescription)
								? (DataElementDescription)eSelected
								: (DataElementDescription)(((DataCall)eSelected).getDataDescription());
		}
		refresh() ;

	}
	
	protected void enableFields(boolean enabled) {
	    boolean bIsEditable = _editorData.isEditable() ;
		// Enablement of the label and alias fields follows the enabled argument, while usage and
		// picture follow the editor's editability; all four take editability from the editor data.
		_txtLabel.setEnabled(enabled);
		_txtCobolAlias.setEnabled(enabled);
		_txtUsage.setEnabled(bIsEditable);
		_txtPicture.setEnabled(bIsEditable);
		
		_txtLabel.setEditable(bIsEditable) ;
		_txtCobolAlias.setEditable(bIsEditable) ;
		_txtUsage.setEditable(bIsEditable) ;
		_txtPicture.setEditable(bIsEditable) ;
	}
	public void refresh() {
		if (_eLocalObject instanceof DataElementDescription) {
			update() ;
		}
		// The section is collapsed when there is no description to show, and the scroll thumb is
		// recomputed only when the section is expanded.
		boolean bCollapsed = !(_eLocalObject instanceof DataElementDescription) ;
		setCollapsed(bCollapsed) ;
		if (!bCollapsed) {
			getPage().refreshScrollThumb() ;
		}
		boolean bEnable = false ;
		if (_eLocalObject instanceof DataElementDescription) {
			bEnable = true ;
		}
		enable(bEnable) ;
	}

	private void update() {
		// update label
		if (_txtLabel != null) {
			// Each field is compared with its model value and set only when the two differ.
			String sNewValue = _eLocalObject == null ? "" : convertNull(_eLocalObject.getLabel()) ;
			if (!sNewValue.equals(_txtLabel.getText())) {
				_txtLabel.setText(sNewValue) ;
			}
		}
		CobolDataElementDescriptionExtension cobolExtension = getExtension() ;
		if (cobolExtension != null) {
			//Cobol alias
			if (_txtCobolAlias != null) {
				String sNewValue = _eLocalObject == null ? "" : convertNull(cobolExtension.getCobolAlias()) ;
				if (!sNewValue.equals(_txtCobolAlias.getText())) {
					_txtCobolAlias.setText(sNewValue) ;
				}
			}
			// Cobol picture
			if (_txtPicture != null) {
				String sNewValue = _eLocalObject == null ? "" : convertNull(cobolExtension.getPicture()) ;
				if (!sNewValue.equals(_txtPicture.getText())) {
					_txtPicture.setText(sNewValue) ;
				}
			}
			// Cobol usage
			if (_txtUsage != null) {
				String sNewValue = _eLocalObject == null ? "" : convertNull(cobolExtension.getUsage()) ;
				if (!sNewValue.equals(_txtUsage.getText())) {
					_txtUsage.setText(sNewValue) ;
				}
			}
		}
		else {
			// Without a Cobol extension there is nothing to read, so the three Cobol fields are
			// cleared outright.
			_txtCobolAlias.setText("") ;
			_txtPicture.setText("") ;
			_txtUsage.setText("") ;
		}
	}

	public void setFocus() {
		super.setFocus();
	}

	/**
	 * Gets the Cobol extension.
	 * @return CobolDataElementDescriptionExtension
	 */
	CobolDataElementDescriptionExtension getExtension() {
		// Returns the first CobolDataElementDescriptionExtension on the selected description, or
		// null when nothing is selected or none exists.
		if (_eLocalObject != null) {
			for (Iterator iterator = _eLocalObject.getExtensions().iterator(); iterator.hasNext();) {
				DataDescriptionExtension extension = (DataDescriptionExtension) iterator.next();
				if (extension instanceof CobolDataElementDescriptionExtension) {
					return (CobolDataElementDescriptionExtension) extension;
				}
			}
		}
		return null;
	}
}
