package com.ibm.pdp.mdl.skeleton.editor.page.section;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.kernel.widget.IPDPSimpleTableViewerListener;
import com.ibm.pdp.mdl.kernel.widget.PDPSimpleTableViewer;
import com.ibm.pdp.mdl.skeleton.SkeletonFactory;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.mdl.skeleton.SourceProperty;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;
import com.ibm.pdp.mdl.userentity.message.UserEntityMessage;
import com.ibm.pdp.widgets.ui.celleditor.PDPAbstractCellModifier;
import com.ibm.pdp.widgets.ui.celleditor.PDPCellEditorHandler;
import com.ibm.pdp.widgets.ui.celleditor.PDPTextCellEditor;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Source code properties edit section
 * 
 * 
 */
public class SourceCodePropertiesEditSection
    extends PTFlatPageSection implements IPDPSimpleTableViewerListener

{
	private SourceCode _eLocalObject;
	private TableViewer _tblSourceProperties;

    /**
     * Constructor
     * 
     * @param editorData : editor data
     */
    public SourceCodePropertiesEditSection(PTEditorData editorData)
    {
        super(editorData);
        // This sets _eLocalObject first, because createClient() and refresh() read its properties.
        synchronize();
        setHeaderText(SkeletonMessage._SOURCE_CODE_EDIT_PROPERTIES_SECTION_HEADER);
        PTFacet facet = _editorData.getElement().getFacet();
        String [] args = { editorData.getDisplayType(facet) };
        setDescription(SkeletonMessage.getString(SkeletonMessage._SOURCE_CODE_EDIT_PROPERTIES_SECTION_DESCRIPTION, args));
    }

    /**
     * (non-Javadoc)
     * 
     * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection#synchronize()
     */
    public void synchronize()
    {
        super.synchronize();
        
        // Retrieve radical entity
        _eLocalObject = (SourceCode) _eRadicalObject;
    }

    /**
     * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection#createClient(org.eclipse.swt.widgets.Composite)
     */
    protected Composite createClient(Composite parent)
    {
        // Create the main composite
        _mainComposite = fWf.createComposite(parent);

        // Define layout for _mainComposite Composite
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.verticalSpacing = 10;
        gridLayout.horizontalSpacing = 6;
        _mainComposite.setLayout(gridLayout);

        // Define filling layout for client composite
        GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
        _mainComposite.setLayoutData(gridData);
        
        // create Source Properties Table composite
        _tblSourceProperties = createTableViewerComposite(_mainComposite, 1, false).getTableViewer();
        // Headers are shown because every column except the first has a title.
        _tblSourceProperties.getTable().setHeaderVisible(true);
        gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
        gridData.heightHint = 250;
        _tblSourceProperties.getTable().setLayoutData(gridData);
        
        // Column 0 is a fixed 20-pixel, untitled column that holds only the marker-decorated icon.
        TableColumn column = new TableColumn(_tblSourceProperties.getTable(), SWT.NONE);
        column.setText("");
        column.setResizable(false);
        column.setWidth(20);
        
        column = new TableColumn(_tblSourceProperties.getTable(), SWT.NONE);
        column.setText(KernelEditorLabel.getString(SkeletonMessage._NAME_HEADER));
        column.setWidth(100);
        
        column = new TableColumn(_tblSourceProperties.getTable(), SWT.NONE);
        column.setText(KernelEditorLabel.getString(KernelEditorLabel._VALUE_HEADER));
        column.setWidth(200);
        
        column = new TableColumn(_tblSourceProperties.getTable(), SWT.NONE);
        column.setText(KernelEditorLabel.getString(SkeletonMessage._DESCRIPTION_HEADER));
        column.setWidth(300);
        
        // Table provider
        _tblSourceProperties.setContentProvider(new ArrayContentProvider());
        // The label provider keeps no state and fires no events, so the listener and dispose
        // methods are empty.
        _tblSourceProperties.setLabelProvider(new ITableLabelProvider() {

			@Override
			public void removeListener(ILabelProviderListener listener) {
			}

			@Override
			public boolean isLabelProperty(Object element, String property) {
				return false;
			}

			@Override
			public void dispose() {
			}

			@Override
			public void addListener(ILabelProviderListener listener) {
			}

			@Override
			public String getColumnText(Object element, int columnIndex) {
                // Column indexes map to 1 = name, 2 = value and 3 = description; column 0 gets no
                // text.
                if (columnIndex == 1)
                    return (((SourceProperty) element).getName());
                if (columnIndex == 2)
                    return (((SourceProperty) element).getValue());
                if (columnIndex == 3)
                    return (((SourceProperty) element).getDescription());
                return "";
			}

			@Override
			public Image getColumnImage(Object element, int columnIndex) {
				// Only column 0 shows an image.
				if (columnIndex == 0) {
                    SourceProperty sourceProperty = (SourceProperty) element;
                    // Quadrant 3 is the corner passed to the decorator for the overlay.
                    int quadrant = 3;
                    String overlayKey = "";
                    // Markers are checked only when the editor is editable; otherwise the empty
                    // overlay key decorates the image without a severity overlay.
                    if (_editorData.isEditable()) {
                        int severity = PTMarkerManager.checkMarkers(sourceProperty, true,
                            false,
                            _editorData.getResolvingPaths(), null);
                        overlayKey = PTDecorator.getInstance().getOverlayKey(severity);
                    }
                    return PTDecorator.getInstance().decorateImage(sourceProperty,
                        overlayKey, quadrant);
                }
                return null;
			}
        });
        
        // The viewer input is the live properties list of the entity.
        _tblSourceProperties.setInput(_eLocalObject.getProperties());
        
        // The editor array follows the column order. Index 0 stays null, so the icon column cannot
        // be edited.
        CellEditor[] cellEditors = new CellEditor[4];
        cellEditors[0] = null;
        // The property names "name", "value" and "description" must match the strings tested in
        // SourcePropertiesCellModifier.
        cellEditors[1] = new PDPTextCellEditor(_tblSourceProperties.getTable(), "name");
        cellEditors[2] = new PDPTextCellEditor(_tblSourceProperties.getTable(), "value");
        cellEditors[3] = new PDPTextCellEditor(_tblSourceProperties.getTable(), "description");
        _tblSourceProperties.setCellEditors(cellEditors);
        _tblSourceProperties.setCellModifier(new SourcePropertiesCellModifier(
            _tblSourceProperties, this));

        // Init cell editor
        new PDPCellEditorHandler((PDPSimpleTableViewer.SimpleTableViewer) (Object) _tblSourceProperties,
            new String[] { "", "name", "value", "description" }, true, false, false, false);

        // Paint borders 
        fWf.paintBordersFor(_mainComposite);
        
        // Return _mainComposite (the main Composite)
        refresh();
        // refresh() runs before returning so the table input and the enabled state match the
        // current entity.
        return _mainComposite;
    }
    
    /**
     * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection#handleFocusLost(org.eclipse.swt.events.FocusEvent)
     * 
     * @param event : focus event
     */
    protected void handleFocusLost(FocusEvent event) {
    	// Do nothing
    }
    
    /**
     * Refresh UI (add control).
     */
    public void refresh()
    {
    	// The section is enabled only while the local object is a SourceCode.
    	boolean isEnabled = false;
        // Update data
        if (_eLocalObject instanceof SourceCode) {
        	isEnabled = true;
        }
        // Input is reset on every refresh because the properties list may have been replaced after
        // synchronize().
        _tblSourceProperties.setInput(_eLocalObject.getProperties());
        enable(isEnabled);
    }
    
    /**
     * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection#setFocus()
     */
    public void setFocus()
    {
        // assume this part to give focus
        super.setFocus();
    }
    
    /**
     * create and return a TableViewer and the Composite which contains
     * it
     * 
     * @param container : parent container
     * @param span : horizontal span of the table
     * @param canMove : allow moving items
     * @return a PDPSimpleTableViewer object containing the TableViewer
     */
    private PDPSimpleTableViewer createTableViewerComposite(
        Composite container, 
        int span,
        boolean canMove)
    {
        // create PDPSimpleTableViewer Composite
    	PDPSimpleTableViewer simpleTableViewer = new PDPSimpleTableViewer(
            fWf,
            this, 
            container, 
            span, 
            canMove, 
            _editorData.isEditable(), 
            UserEntityMessage._ADD_BUTTON, 
            PTEditorLabel._REMOVE_BUTTON);
        
        // This is declared final so the anonymous key listener below can capture it.
        final TableViewer _tblViewer = simpleTableViewer.getTableViewer();
        
        // Add a KeyListener
        _tblViewer.getTable().addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                // CTRL pressed
                if (e.stateMask == SWT.CTRL)
                {
                    handleCtrlKeyPressed(e);

                }
                // Delete pressed
                else if (e.keyCode == SWT.DEL)
                {
                    // Delete is routed to remove(), which itself does nothing when the editor is
                    // read-only.
                    remove(_tblViewer);
                }
            }
        });
        
        // add active menu items on the Table
        createTableContextMenu(_tblViewer.getTable());

        return simpleTableViewer;
    }
    
    /**
     * Add a source property to a table.
     * 
     * @param tableViewer : TableViewer
     */
    public void add(TableViewer tableViewer)
    {
    	// Only the properties table supports adding; any other viewer is ignored.
    	if (tableViewer == _tblSourceProperties) {
        	// Create a SourceProperty instance
    		SourceProperty sourceProperty = SkeletonFactory.eINSTANCE.createSourceProperty();
	        // Creation of the command to add SourceProperty:
	        EStructuralFeature feature = SkeletonPackage.eINSTANCE.getSourceCode_Properties();
	        
	        // Initialization of SourceProperty
	        sourceProperty.setName(PTModelLabel._UNKNOWN);
        	// A new property starts with the unknown label in all three fields, so it is visible
        	// and editable right away.
        	sourceProperty.setValue(PTModelLabel._UNKNOWN);
        	sourceProperty.setDescription(PTModelLabel._UNKNOWN);

	        // Execute the command (It adds a new property in definition model)
	        addCommand(_eLocalObject, feature, sourceProperty);
	        
	        // Refresh list of source properties
	        _tblSourceProperties.setInput(_eLocalObject.getProperties());
	        // The input is reset and the viewer refreshed before selecting, so the new row exists
	        // when the selection is set.
	        _tblSourceProperties.refresh();
	        _tblSourceProperties.setSelection(new StructuredSelection(sourceProperty));
    	}
    }

    /**
     * Remove selected entity of an inner table
     * 
     * @param tableViewer : table viewer
     */
    public void remove(TableViewer tableViewer)
    {
        // Read-only editors never remove anything.
        if (! _editorData.isEditable())
        {
            return;
        }
        
        EStructuralFeature feature = null;
        EObject removedProperties = null;
        IStructuredSelection selection = null;

        // check which table was selected
        if (tableViewer == _tblSourceProperties)
        {
            // finds containment EReference features
        	removedProperties = _eLocalObject;
            feature = SkeletonPackage.eINSTANCE.getSourceCode_Properties();
            selection = (IStructuredSelection) _tblSourceProperties.getSelection();
        }
        
        // Feature and owner stay null for any viewer other than the properties table, which makes
        // this a no-op.
        if (feature != null && removedProperties != null)
        {
            // Remove SourceProperty
            removeCommand(removedProperties, feature, selection);

            // refresh tableItems
            if (tableViewer == _tblSourceProperties)
            {
                _tblSourceProperties.refresh();
            }
        }
    }

    /**
     * Move selected item of the inner table
     * 
     * @param tableViewer : table to work on
     * @param step : step to use to move selected item
     */
    public void move(TableViewer tableViewer, int step)
    {
    	// No move action in this section
	}
    
    /**
     * Cell modifier for the source properties table
     */
    private static class SourcePropertiesCellModifier
        extends PDPAbstractCellModifier
    {
        PTFlatPageSection _section = null;

        /**
         * Constructor
         * 
         * @param viewer
         * @param section
         */
        public SourcePropertiesCellModifier(ColumnViewer viewer, PTFlatPageSection section)
        {
            super(viewer);
            _section = section;
        }

        /**
         * @see com.ibm.pdp.widgets.ui.celleditor.PDPAbstractCellModifier#canModifyValue(Object,
         *      String)
         * 
         * @param element : modified item
         * @param property : property to modify
         * @return boolean : true if property can be modified
         */
        public boolean canModifyValue(Object element, String property)
        {
            // Nothing can be edited while the editor is read-only, whatever the property.
            if (! _section.getEditorData().isEditable())
            {
                return false;
            }
            // Only the three text columns are editable; the icon column's "" property returns
            // false.
            return property.equals("name") || property.equals("value") || property.equals("description");
        }

        /**
         * @see com.ibm.pdp.widgets.ui.celleditor.PDPAbstractCellModifier#getElementValue(Object,
         *      String)
         * 
         * @param element : edited item
         * @param property : property edited
         * @return Object : item to edit
         */
        public Object getElementValue(Object element, String property)
        {
            // Any property other than "name" or "value" is read as the description.
            if (property.equals("name"))
            {
                return ((SourceProperty) element).getName();
            }
            else if (property.equals("value"))
            {
                return ((SourceProperty) element).getValue();
            }
            else 
            {
                // property name is 'description'
                return ((SourceProperty) element).getDescription();
            }
        }

        /**
         * @see com.ibm.pdp.widgets.ui.celleditor.PDPAbstractCellModifier#setElementValue(Object,
         *      String, Object)
         * 
         * @param element : modified item
         * @param property : property modified
         * @param value : new value
         */
        public void setElementValue(Object element, String property, Object value)
        {
        	EStructuralFeature feature = null;
            // The edited value is stored as its string form.
            Object newValue = value.toString();
            if (property.equals("name"))
            {
            	feature = SkeletonPackage.eINSTANCE.getSourceProperty_Name();
            }
            else if (property.equals("value"))
            {
            	feature = SkeletonPackage.eINSTANCE.getSourceProperty_Value();
            }
            else
            {
            	// property name is description
            	feature = SkeletonPackage.eINSTANCE.getSourceProperty_Description();
            }
            // The change goes through the section's command, and the viewer is refreshed
            // afterwards so the row shows the new text.
            _section.setCommand((Entity) element, feature, newValue);

            // Refresh UI
            viewer.refresh();
        }

    }    

}
