/*
 * Edits the list of properties attached to a source code element in a four-column table: an icon
 * column decorated by marker severity, then name, value and description. The constructor caches
 * the radical object as SourceCode through synchronize; createClient builds the table, its label
 * provider, text cell editors and a nested cell modifier, then binds the element's property list
 * as input. Cell edits, the Add button and the Delete key or Remove button all change the model
 * through the section's setCommand, addCommand and removeCommand, and then refresh the viewer.
 * Cell editing and removal are refused when the editor data is not editable.
 */
package com.ibm.pdp.mdl.cobol.editor.page.section;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.mdl.cobol.editor.CobolMessage;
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
 * Source Object Properties section<BR>
 * This is a specific section for Source Object, it is a section that displays
 * a list of properties
 */

public class SourceCodePropertiesEditSection extends PTFlatPageSection implements IPDPSimpleTableViewerListener {

  public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Local information storage
   */
  private SourceCode _eLocalObject;

  /**
   * Source properties table viewer
   */
  private TableViewer _tblSourceProperties;

  /**
   * Source Properties cell modifier
   */
  private static class SourcePropertiesCellModifier extends PDPAbstractCellModifier {

    /**
     * Section through which edits are applied and whose editor data decides editability; set once
     * by the constructor.
     */
    PTFlatPageSection _section = null;
    
    /**
     *
     * Constructor for SourcePropertiesCellModifier.
     * @param viewer ColumnViewer
     * @param section PTFlatPageSection
     */
    public SourcePropertiesCellModifier(ColumnViewer viewer, PTFlatPageSection section) {
      super(viewer);
      _section = section;
    }

    /**
     * Returns true only when the editor is editable and the property is name, value or
     * description; for example the icon column's empty property name is refused, which agrees with
     * the null cell editor at index 0.
     */
    public boolean canModifyValue(Object element, String property) {

      // read only
      if (!_section.getEditorData().isEditable()) {
        return false;
      }
      if (!property.equals("name") && !property.equals("value")
          && !property.equals("description"))
        return false;

      return true;
    }

    /**
     * getElementValue method.
     *
     * @param element Object
     * @param property String
     * @return Object
     */
    public Object getElementValue(Object element, String property) {

      if (property.equals("name")) {
        return ((SourceProperty) element).getName();
      } else if (property.equals("value")) {
        return ((SourceProperty) element).getValue();
      }

      // Any property other than name or value falls through to the description, so callers must
      // pass one of the three accepted names.
      return ((SourceProperty) element).getDescription();
    }

    
    /**
     * setElementValue method.
     *
     * @param element Object
     * @param property String
     * @param value Object
     */
    public void setElementValue(Object element, String property, Object value) {

      EStructuralFeature feature = null;
      // The edited value is stored as its string form; the property name chooses the EMF feature,
      // and any name other than name or value writes the description.
      Object newValue = value.toString();

      if (property.equals("name")) {
        feature = SkeletonPackage.eINSTANCE.getSourceProperty_Name();
      } else if (property.equals("value")) {
        feature = SkeletonPackage.eINSTANCE.getSourceProperty_Value();
      } else {
        feature = SkeletonPackage.eINSTANCE.getSourceProperty_Description();
      }

      // The change is applied through the section's setCommand rather than a direct setter, and
      // the viewer refresh afterwards redraws the row with the new value.
      _section.setCommand((Entity) element, feature, newValue);
      viewer.refresh();
    }

  }

  /**
   * Constructor
   */
  public SourceCodePropertiesEditSection(PTEditorData editorData) {

    super(editorData);

    // synchronize runs before the description is built, so _eLocalObject is already set when
    // createClient later reads its properties.
    synchronize();

    setHeaderText(CobolMessage._SOURCE_CODE_EDIT_PROPERTIES_SECTION_HEADER);
    // The facet comes from the edited element itself, and its display type is the only argument of
    // the description message.
    PTFacet facet = _editorData.getElement().getFacet();
    String[] descriptionArgs = {editorData.getDisplayType(facet)};

    this.setDescription(CobolMessage.getString(CobolMessage._SOURCE_CODE_EDIT_PROPERTIES_SECTION_DESCRIPTION, descriptionArgs));
  }

  /**
   * synchronize method.
   */
  public void synchronize() {

    super.synchronize();
    _eLocalObject = (SourceCode) _eRadicalObject;
  }

  /**
   * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection#createClient(org.eclipse.swt.widgets.Composite)
   */
  protected Composite createClient(Composite parent) {
    _mainComposite = fWf.createComposite(parent);
    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 2;
    gridLayout.verticalSpacing = 10;
    gridLayout.horizontalSpacing = 6;
    _mainComposite.setLayout(gridLayout);

    GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
    _mainComposite.setLayoutData(gridData);

    // The viewer spans one column of the two-column main grid and is created with canMove false.
    _tblSourceProperties = createTableViewerComposite(_mainComposite, 1, false).getTableViewer();
    _tblSourceProperties.getTable().setHeaderVisible(true);

    gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
    // A preferred height of 250 pixels, independent of the number of rows.
    gridData.heightHint = 250;
    _tblSourceProperties.getTable().setLayoutData(gridData);

    // Column 0 is a fixed 20-pixel, non-resizable icon column with no header; its index must match
    // the image case in getColumnImage and the null cell editor below.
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

    _tblSourceProperties.setContentProvider(new ArrayContentProvider());
    _tblSourceProperties.setLabelProvider(new ITableLabelProvider() {

      public void removeListener(ILabelProviderListener listener) {

      }

      public boolean isLabelProperty(Object element, String property) {

        return false;
      }

      public void dispose() {

      }

      public void addListener(ILabelProviderListener listener) {

      }

      public String getColumnText(Object element, int columnIndex) {

        // Column indexes 1 to 3 map to name, value and description; column 0 and any other index
        // show an empty string.
        if (columnIndex == 1) {
          return ((SourceProperty) element).getName();
        } else if (columnIndex == 2) {
          return ((SourceProperty) element).getValue();
        } else if (columnIndex == 3) {
          return ((SourceProperty) element).getDescription();
        }
        return "";
      }

      public Image getColumnImage(Object element, int columnIndex) {

        if (columnIndex == 0) {
          
          SourceProperty value = (SourceProperty) element;
          // The decoration goes in quadrant 3 of the icon; the overlay key starts empty, so a
          // read-only editor shows the plain image without checking markers.
          int quadrant = 3;
          String overlayKey = "";
          if (_editorData.isEditable()) {
            // checkMarkers returns a severity for the property, which PTDecorator turns into the
            // overlay key drawn on the icon.
            int severity = value.checkMarkers(true, false, _editorData.getResolvingPaths(), null);
            overlayKey = PTDecorator.getInstance().getOverlayKey(severity);
          }
          return PTDecorator.getInstance().decorateImage(value, overlayKey, quadrant);
        }

        return null;
      }
    });

    // Set the table input
    _tblSourceProperties.setInput(_eLocalObject.getProperties());

    // set cell editors
    CellEditor[] cellEditors = new CellEditor[4];
    // The array order must match the table columns and the property names given to
    // PDPCellEditorHandler: index 0 has no editor, and indexes 1 to 3 edit name, value and
    // description, the same strings the cell modifier accepts.
    cellEditors[0] = null; // no cell editor
    cellEditors[1] = new PDPTextCellEditor(_tblSourceProperties.getTable(), "name");
    cellEditors[2] = new PDPTextCellEditor(_tblSourceProperties.getTable(), "value");
    cellEditors[3] = new PDPTextCellEditor(_tblSourceProperties.getTable(), "description");
    _tblSourceProperties.setCellEditors(cellEditors);

    _tblSourceProperties.setCellModifier(new SourcePropertiesCellModifier(_tblSourceProperties, this));
    // The cast requires the viewer obtained from PDPSimpleTableViewer to be its SimpleTableViewer
    // type; the property array repeats the column order, with an empty name for the icon column.
    new PDPCellEditorHandler((PDPSimpleTableViewer.SimpleTableViewer) _tblSourceProperties, new String[]{"", "name",
        "value", "description"}, true, false, false, false);

    fWf.paintBordersFor(_mainComposite);

    // refresh resets the input and enables the section according to the element, so the new table
    // starts in a consistent state.
    refresh();
    return _mainComposite;
  }

  /**
   * Nothing to do when the focus is lost.
   *
   * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection#handleFocusLost(org.eclipse.swt.events.FocusEvent)
   */
  protected void handleFocusLost(FocusEvent e) {

  }

  /**
   * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection#refresh()
   */
  public void refresh() {

    boolean enabledCensor = false;

    // The field is typed SourceCode, so instanceof is true exactly when it is non-null; the
    // section is enabled only for an existing element.
    if (_eLocalObject instanceof SourceCode) {
      enabledCensor = true;
    }

    // Re-setting the input rebinds the table to the element's current properties list on every
    // refresh.
    _tblSourceProperties.setInput(_eLocalObject.getProperties());

    enable(enabledCensor);

  }

  /**
   * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection#setFocus()
   */
  public void setFocus() {

    super.setFocus();
  }

  /**
   * CreateTableViewerComposite Method.
   */
  private PDPSimpleTableViewer createTableViewerComposite(Composite container, int span, boolean canMove) {

    // Table editability follows the editor data, and the Add and Remove buttons get their labels
    // from the given message keys; this section is passed as the listener.
    PDPSimpleTableViewer stv = new PDPSimpleTableViewer(fWf, this, container, span, canMove, _editorData.isEditable(), UserEntityMessage._ADD_BUTTON,
        PTEditorLabel._REMOVE_BUTTON);
    final TableViewer tblViewer = stv.getTableViewer();
    tblViewer.getTable().addKeyListener(new KeyAdapter() {

      /**
       * @see org.eclipse.swt.events.KeyAdapter#keyPressed(org.eclipse.swt.events.KeyEvent)
       */
      public void keyPressed(KeyEvent e) {

        // stateMask must equal SWT.CTRL exactly, so Ctrl combined with another modifier is not
        // routed here; Ctrl+Delete goes to the Ctrl handler and never removes rows, while Delete
        // in any other modifier state calls remove.
        if (e.stateMask == SWT.CTRL) {
          handleCtrlKeyPressed(e);
        } else if (e.keyCode == SWT.DEL) {
          remove(tblViewer);
        }
      }
    });
    createTableContextMenu(tblViewer.getTable());
    return stv;
  }

  /**
   * Add Method.
   */
  public void add(TableViewer table) {

    if (table == _tblSourceProperties) {
      // A new property starts with name, value and description all set to the unknown label, so
      // the row has visible text to edit in place.
      SourceProperty entity = SkeletonFactory.eINSTANCE.createSourceProperty();

      EStructuralFeature feature = SkeletonPackage.eINSTANCE.getSourceCode_Properties();

      entity.setName(PTModelLabel._UNKNOWN);
      entity.setValue(PTModelLabel._UNKNOWN);
      entity.setDescription(PTModelLabel._UNKNOWN);

      EObject owner = _eLocalObject;

      // After the command adds the entity to the properties feature, the input is reset and
      // refreshed before selecting, so the new entity already has a row when the selection is
      // applied.
      addCommand(owner, feature, entity);

      _tblSourceProperties.setInput(_eLocalObject.getProperties());
      _tblSourceProperties.refresh();

      _tblSourceProperties.setSelection(new StructuredSelection(entity));
    }
  }

  /**
   * Remove Method.
   */
  public void remove(TableViewer table) {

    // read only
    if (!_editorData.isEditable()) {
      return;
    }

    IStructuredSelection selection = null;
    EObject owner = null;
    EStructuralFeature feature = null;

    if (table == _tblSourceProperties) {
      owner = _eLocalObject;
      feature = SkeletonPackage.eINSTANCE.getSourceCode_Properties();
      selection = (IStructuredSelection) _tblSourceProperties.getSelection();
    }

    // Any table other than the properties table leaves owner and feature null and returns without
    // changes.
    if ((feature == null) || (owner == null)) {
      return;
    }

    // The whole current selection is passed to removeCommand, then the viewer is refreshed to drop
    // the removed rows.
    removeCommand(owner, feature, selection);
    if (table == _tblSourceProperties) {
      _tblSourceProperties.refresh();
    }
  }

  public void move(TableViewer table, int upOrdown) {

  }
}
