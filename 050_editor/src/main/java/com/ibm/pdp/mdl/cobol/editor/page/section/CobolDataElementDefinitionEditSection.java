/*
 * Provides an editor form section that shows and edits the Cobol settings of a data element: its
 * default, internal, input and output formats, Cobol alias, initial value, and SQL row name and
 * format. The constructor calls synchronize, which finds or creates the Cobol extension on the
 * element and keeps it in _eLocalObject. createClient builds the text fields, and refresh copies
 * model values into them. When a field loses focus, handleFocusLost compares the trimmed text with
 * the model value and, on a change, issues an edit command through setCommand and then refreshes.
 * The initial value is held by the element's data description rather than by the extension, so
 * getDefaultValue reads it from there.
 */
package com.ibm.pdp.mdl.cobol.editor.page.section;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.cobol.CobolDataDefinitionExtension;
import com.ibm.pdp.mdl.cobol.CobolDataElementExtension;
import com.ibm.pdp.mdl.cobol.CobolFactory;
import com.ibm.pdp.mdl.cobol.CobolPackage;
import com.ibm.pdp.mdl.cobol.SqlRowDefinition;
import com.ibm.pdp.mdl.cobol.editor.CobolMessage;
import com.ibm.pdp.mdl.cobol.util.CobolTypeConverter;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.kernel.SimpleType;
import com.ibm.pdp.mdl.kernel.Value;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import java.util.Iterator;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

public class CobolDataElementDefinitionEditSection extends PTFlatPageSection {
	
	private Button _btSynchronize ;

	/** Pacbase internal format text field. */
	private Text _txtInternalFormat ;

	/** Pacbase default format text field. */
	private Text _txtDefaultFormat ;

	/** Pacbase input format text field. */
	private Text _txtInputFormat ;

	/** Pacbase output format text field. */
	private Text _txtOutputFormat ;
	
	/** Pacbase Cobol alias text field. */
	private Text _txtCobolAlias ;

	/** Pacbase default value text field. */
	private Text _txtDefaultValue ;

    /** Cobol2 SQL row name text field. */
    private Text _txtSqlRowName ;

    /** Cobol2 SQL row format text field. */
    private Text _txtSqlRowFormat ;

	/** local object */
	private CobolDataElementExtension _eLocalObject ;

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * constructor
	 * @param editorData
	 */
	public CobolDataElementDefinitionEditSection(PTEditorData editorData) {
		super(editorData) ;
        // synchronize runs before anything else so that _eLocalObject is set; when the element has
        // no Cobol extension yet, one is created and added to it here.
        synchronize() ;
        
		// section header
		setHeaderText(PacbaseEditorLabel.getString(PacbaseEditorLabel._DATA_ELEMENT_EDIT_SECTION_HEADER)) ;

        // The description text names the display type of the facet looked up by the name "cobol",
        // not the facet of the edited element.
        PTFacet facet = PTModelManager.getFacet("cobol") ;
		String[] descAttrs = { editorData.getDisplayType(facet) } ;
		setDescription(PacbaseEditorLabel.getString(PacbaseEditorLabel._DATA_ELEMENT_EDIT_SECTION_DESCRIPTION, descAttrs)) ;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection # 
	 * createClient(org.eclipse.swt.widgets.Composite)
	 */
	protected Composite createClient(Composite parent) {

		_mainComposite = fWf.createComposite(parent) ;
		GridLayout gridLayout = new GridLayout();
		// Three columns per row: a label, a text field, and an empty label that fills the third
		// cell so that each field starts on a new row.
		gridLayout.numColumns = 3;
		gridLayout.verticalSpacing = 10;
		gridLayout.horizontalSpacing = 6 ;
		_mainComposite.setLayout(gridLayout);

		GridData gridData = new GridData(SWT.BEGINNING, SWT.CENTER, true, true) ;
		gridData.minimumWidth = 135 ;
		
		// Pacbase Cobol alias
        fWf.createLabel(_mainComposite, PacbaseEditorLabel.getString(CobolMessage._COBOL_ALIAS)) ;
		_txtCobolAlias = createText(_mainComposite, 1) ;
		addFocusListener(_txtCobolAlias);
        fWf.createLabel(_mainComposite, "") ;

		// Pacbase default format
        fWf.createLabel(_mainComposite, PacbaseEditorLabel.getString(CobolMessage._DEFAULT_FORMAT)) ;
		_txtDefaultFormat = createText(_mainComposite, 1) ;
		addFocusListener(_txtDefaultFormat);
        fWf.createLabel(_mainComposite, "") ;

		// Pacbase internal format
        fWf.createLabel(_mainComposite, PacbaseEditorLabel.getString(PacbaseEditorLabel._INTERNAL_FORMAT)) ;
		_txtInternalFormat = createText(_mainComposite, 1) ;
		addFocusListener(_txtInternalFormat);
        fWf.createLabel(_mainComposite, "") ;

		// Pacbase input format
        fWf.createLabel(_mainComposite, PacbaseEditorLabel.getString(PacbaseEditorLabel._INPUT_FORMAT)) ;
		_txtInputFormat = createText(_mainComposite, 1) ;
		addFocusListener(_txtInputFormat);
        fWf.createLabel(_mainComposite, "") ;

		// Pacbase output format
        fWf.createLabel(_mainComposite, PacbaseEditorLabel.getString(PacbaseEditorLabel._OUTPUT_FORMAT)) ;
		_txtOutputFormat = createText(_mainComposite, 1) ;
		addFocusListener(_txtOutputFormat);
        fWf.createLabel(_mainComposite, "") ;

        // Default value
        fWf.createLabel(_mainComposite, KernelEditorLabel.getString(KernelEditorLabel._INITIAL_VALUE_VALUE)) ;
        _txtDefaultValue = createText(_mainComposite, 1) ;
        addFocusListener(_txtDefaultValue);
        fWf.createLabel(_mainComposite, "") ;


        // SQL target group
        String sSqlTarget = CobolMessage.getString(CobolMessage._COBOL_DATA_ELEMENT_EDIT_SECTION_SQL_TARGET);
        // The SQL group spans two of the three columns and has its own two-column grid of label
        // and text, so its rows need no filler labels.
        Group gSqlTarget = fWf.createGroup(_mainComposite, sSqlTarget) ;
        gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.horizontalSpacing = 6 ;
        gSqlTarget.setLayout(gridLayout);
        gridData = new GridData(SWT.FILL, SWT.FILL, true, true) ;
        gridData.horizontalSpan = 2 ;
        gSqlTarget.setLayoutData(gridData) ;
        
        // Pacbase SQL row name
        fWf.createLabel(gSqlTarget, PacbaseEditorLabel.getString(CobolMessage._COBOL_DATA_ELEMENT_EDIT_SECTION_SQL_ROW_NAME)) ;
        _txtSqlRowName = createText(gSqlTarget, 1) ;
        addFocusListener(_txtSqlRowName);
        
        // Pacbase SQL row format
        fWf.createLabel(gSqlTarget, PacbaseEditorLabel.getString(CobolMessage._COBOL_DATA_ELEMENT_EDIT_SECTION_SQL_ROW_FORMAT)) ;
        _txtSqlRowFormat = createText(gSqlTarget, 1) ;
        addFocusListener(_txtSqlRowFormat);
        
        // Borders are painted for the group and for the main composite separately, since each is
        // the direct parent of its own text fields.
        fWf.paintBordersFor(gSqlTarget);
		
		fWf.paintBordersFor(_mainComposite) ;

		return _mainComposite ;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection# handleButtonSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	protected void handleButtonSelected(SelectionEvent e) {

		Object widget = e.getSource() ;

	
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection# handleFocusLost(org.eclipse.swt.events.FocusEvent)
	 */
	protected void handleFocusLost(FocusEvent e) {

		// The _inFocusLost flag makes a nested call return at once while this handler is still
		// running; it is cleared again at the end.
		if (_inFocusLost) {
			return ;
		}
		_inFocusLost = true ;

		// Each branch below sets target, attribute and newValue only when the trimmed text differs
		// from the stored value; a null attribute means nothing changed and no command is issued.
		Object newValue = null ;
		String newText = null ;
		EObject target = null ;
		EAttribute attribute = null ;
        EStructuralFeature dataElementTypeSF = null;
		
		// The target stays the Cobol extension for the format and alias fields; the initial value
		// and the SQL fields switch it to another object.
		target = _eLocalObject ;
		if (e.widget == _txtInternalFormat) {
			newText = _txtInternalFormat.getText().trim() ;
			// convertNull lets a model value that is still null be compared with the field text.
			if (!newText.equals(convertNull(_eLocalObject.getInternalFormat()))) {
				// format changed
				newValue =  newText ;
				attribute = CobolPackage.eINSTANCE.getCobolDataElementExtension_InternalFormat() ;
                // Only the internal format sets dataElementTypeSF, so that after the format is
                // stored the element's simple type is also updated from it below.
                dataElementTypeSF = KernelPackage.eINSTANCE.getDataElementDescription_Type();
			}
		}
		else if (e.widget == _txtInputFormat) {
			newText = _txtInputFormat.getText().trim() ;
			if (!newText.equals(convertNull(_eLocalObject.getInputFormat()))) {
				// format changed
				newValue =  newText ;
				attribute = CobolPackage.eINSTANCE.getCobolDataElementExtension_InputFormat() ;
			}
		}
		else if (e.widget == _txtOutputFormat) {
			newText = _txtOutputFormat.getText().trim() ;
			if (!newText.equals(convertNull(_eLocalObject.getOutputFormat()))) {
				// format changed
				newValue =  newText ;
				attribute = CobolPackage.eINSTANCE.getCobolDataElementExtension_OutputFormat() ;
			}
		}
		else if (e.widget == _txtDefaultValue) {
		    newText = _txtDefaultValue.getText().trim() ;
		    // The initial value is read from the element's data description, not from the Cobol
		    // extension.
		    Value defaultValue = getDefaultValue();
		    // If there is no initial value yet, blank text or a missing data description changes
		    // nothing. Otherwise non-blank text creates a Value and attaches it to the data
		    // description in its own command. In all cases attribute stays null, so the shared
		    // update below is skipped.
		    if (defaultValue == null) {
		        if (newText.length() == 0 || ((DataElement)_eRadicalObject).getDataDescription() == null) {
		            attribute = null;
		        }
		        else {		        
		            // no initial value yet: create one on the data description
		            defaultValue = KernelFactory.eINSTANCE.createValue();
		            defaultValue.setValue(newText);
		            // The target switches to the data description, which holds the initial value,
		            // and the new Value is attached there by a command of its own.
		            target = ((DataElement)_eRadicalObject).getDataDescription();
		            EStructuralFeature feature = KernelPackage.eINSTANCE.getDataElementDescription_InitialValue();
		            newValue = defaultValue;
		            setCommand(target, feature, newValue);
		            attribute = null;
		        }
		    } else if (!newText.equals(convertNull(defaultValue.getValue()))) {
                // default value changed
                target = defaultValue;
                newValue =  newText ;
                attribute = KernelPackage.eINSTANCE.getValue_Value() ;
            }
		}
		else if (e.widget == _txtDefaultFormat) {
			newText = _txtDefaultFormat.getText().trim() ;
			if (!newText.equals(convertNull(_eLocalObject.getDefaultFormat()))) {
				// format changed
				newValue =  newText ;
				attribute = CobolPackage.eINSTANCE.getCobolDataElementExtension_DefaultFormat() ;
			}
		}
		else if (e.widget == _txtCobolAlias) {
			// Example: a field holding "  ABC " is trimmed to "ABC"; if the stored alias is
			// already "ABC", attribute stays null and no command is issued.
			newText = _txtCobolAlias.getText().trim() ;
			if (!newText.equals(convertNull(_eLocalObject.getCobolAlias()))) {
				// alias changed
				newValue =  newText ;
				attribute = CobolPackage.eINSTANCE.getCobolDataDefinitionExtension_CobolAlias() ;
			}
		}
		else if (e.widget == _txtSqlRowName) {
            newText = _txtSqlRowName.getText().trim() ;
            SqlRowDefinition sqlDefinition = _eLocalObject.getSqlRowDefinition();
            String oldRowName = sqlDefinition == null? null : sqlDefinition.getRowName();
            if (!newText.equals(convertNull(oldRowName))) {
                // row name changed
                newValue =  newText ;
                attribute = CobolPackage.eINSTANCE.getSqlRowDefinition_RowName() ;
                // A missing SQL row definition is created and attached to the extension by a
                // direct call, outside any command, and only when the text changed; the shared
                // command then sets the row name on it.
                if (sqlDefinition == null) {
                    sqlDefinition = CobolFactory.eINSTANCE.createSqlRowDefinition();
                    _eLocalObject.setSqlRowDefinition(sqlDefinition);
                }
                target = sqlDefinition;
            }
        }
		else if (e.widget == _txtSqlRowFormat) {
            newText = _txtSqlRowFormat.getText().trim() ;
            SqlRowDefinition sqlDefinition = _eLocalObject.getSqlRowDefinition();
            String oldSqlFormat = sqlDefinition == null? null : sqlDefinition.getSqlFormat();
            if (!newText.equals(convertNull(oldSqlFormat))) {
                // format changed
                newValue =  newText ;
                attribute = CobolPackage.eINSTANCE.getSqlRowDefinition_SqlFormat() ;
                // Handled like the row name, with the SQL format as the changed attribute on the
                // same row definition.
                if (sqlDefinition == null) {
                    sqlDefinition = CobolFactory.eINSTANCE.createSqlRowDefinition();
                    _eLocalObject.setSqlRowDefinition(sqlDefinition);
                }
                target = sqlDefinition;
            }
        }
		
		// The shared update: one command sets the chosen attribute on the target, then refresh
		// reloads the fields.
		if (attribute != null) {
			setCommand(target, attribute, newValue) ;
            if (dataElementTypeSF != null) {
                DataElementDescription eDataElementDescription = (DataElementDescription)(((DataElement)_eRadicalObject).getDataDescription());
                // CobolTypeConverter.normalize maps the new internal format text to a SimpleType;
                // a null result leaves the description's type as it is, otherwise a second command
                // sets it. The cast expects the data description to be a DataElementDescription.
                SimpleType simpleType = CobolTypeConverter.normalize((String)newValue);    
                if (simpleType != null) {
                    setCommand(eDataElementDescription, dataElementTypeSF, simpleType);
                }
            }
			refresh() ;
		}
		
		_inFocusLost = false ;
	}
	
	/**
	 * Editability comes from the editor data alone. The SQL fields are enabled or disabled, while
	 * the other fields only switch between editable and read-only.
	 */
	protected void enableFields(boolean enabled) {
        boolean bIsEditable = _editorData.isEditable() ;
		_txtInternalFormat.setEditable(bIsEditable) ;
		_txtInputFormat.setEditable(bIsEditable) ;
		_txtOutputFormat.setEditable(bIsEditable) ;
		_txtDefaultFormat.setEditable(bIsEditable) ;
		_txtCobolAlias.setEditable(bIsEditable) ;
		_txtSqlRowName.setEnabled(bIsEditable);
        _txtSqlRowFormat.setEnabled(bIsEditable);
		_txtDefaultValue.setEditable(bIsEditable) ;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection# synchronize()
	 */
	public void synchronize() {
		super.synchronize() ;
		// After the base synchronize, the extension is looked up again and created when missing,
		// so handleFocusLost always has a non-null extension to edit.
		_eLocalObject = getLocalObject((DataElement) _eRadicalObject) ;
		if (_eLocalObject == null) {
			_eLocalObject = CobolFactory.eINSTANCE.createCobolDataElementExtension() ;
			((DataElement) _eRadicalObject).getExtensions().add(_eLocalObject) ;
		}

	}

	public void refresh() {
		// Rereads the extension from the element each time. When none matches, the fields keep
		// their text and the section is disabled.
		_eLocalObject = getLocalObject((DataElement) _eRadicalObject) ;
		if (_eLocalObject instanceof CobolDataDefinitionExtension) {
			updateText(_txtInternalFormat, _eLocalObject.getInternalFormat()) ;
			updateText(_txtOutputFormat, _eLocalObject.getOutputFormat()) ;
			updateText(_txtDefaultFormat, _eLocalObject.getDefaultFormat()) ;
			updateText(_txtInputFormat, _eLocalObject.getInputFormat()) ;
			updateText(_txtCobolAlias, _eLocalObject.getCobolAlias()) ;
			SqlRowDefinition sqlDefinition = _eLocalObject.getSqlRowDefinition();
			// The SQL fields and the initial value are written only when their model objects
			// exist; otherwise those fields keep whatever text they already had.
			if (sqlDefinition != null) {
			    updateText(_txtSqlRowName, sqlDefinition.getRowName()) ;
                updateText(_txtSqlRowFormat, sqlDefinition.getSqlFormat()) ;
			}
			Value defaultValue = getDefaultValue();
			if (defaultValue != null) {
	            updateText(_txtDefaultValue, defaultValue.getValue()) ;
			}
		}
		redrawComposite(_mainComposite) ;
		enable(_eLocalObject instanceof CobolDataDefinitionExtension) ;

	}

	/**
	 * Updates a text field.
	 * @param text
	 * @param value
	 */
	private void updateText(Text text, String value) {
		if (text != null) {
			// A null extension shows an empty string. The text is set only when it differs, which
			// avoids needless modify events on the widget.
			String sNewValue = _eLocalObject == null ? "" : convertNull(value) ;
			if (!sNewValue.equals(text.getText())) {
				text.setText(sNewValue) ;
			}
		}
	}

	/**
	 * Gets extension of Pacbase data element.
	 * @param DataElement eRadicalObject
	 * @return CobolDataElementExtension
	 */
	private CobolDataElementExtension getLocalObject(DataElement eRadicalObject) {

		// Returns the first extension that is a CobolDataDefinitionExtension, or null when there
		// is none; any later matches are ignored.
		for (Iterator iterator = eRadicalObject.getExtensions().iterator() ; iterator.hasNext() ; ) {
			RadicalEntityExtension extension = (RadicalEntityExtension) iterator.next() ;
			if (extension instanceof CobolDataDefinitionExtension){
				return (CobolDataElementExtension) extension ;
			}
		}
		return null ;
	}
	
    /**
     * Gets the default value if any.
     * @return Value
     */
    private Value getDefaultValue() {
        DataDescription dataDescription = ((DataElement)_eRadicalObject).getDataDescription();
        // Null when the element has no data description; otherwise the cast expects a
        // DataElementDescription.
        if (dataDescription == null) return null;
        return ((DataElementDescription)dataDescription).getInitialValue();
    }
}
