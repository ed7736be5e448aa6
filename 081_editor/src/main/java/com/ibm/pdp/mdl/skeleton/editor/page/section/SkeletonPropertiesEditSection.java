/*
 * Edits a skeleton's property descriptions in a five-column table and, for skeletons whose type is
 * not COBOL, its source code extension in a text field. The constructor synchronizes _eLocalObject
 * with the radical object, and createClient builds the field and the table, binds the cell editors
 * to SourcePropertiesCellModifier and ends with refresh. All edits go through the section's
 * command methods. Cell edits call setCommand on one property, add and remove change the
 * skeleton's property list, and leaving the extension field sets the extension only when the
 * trimmed text differs.
 */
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
import com.ibm.pdp.mdl.skeleton.Skeleton;
import com.ibm.pdp.mdl.skeleton.SkeletonFactory;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.SkeletonPropertyDescription;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;
import com.ibm.pdp.mdl.userentity.message.UserEntityMessage;
import com.ibm.pdp.widgets.ui.celleditor.PDPAbstractCellModifier;
import com.ibm.pdp.widgets.ui.celleditor.PDPBooleanCellEditor;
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
import org.eclipse.swt.widgets.Text;

public class SkeletonPropertiesEditSection extends PTFlatPageSection implements IPDPSimpleTableViewerListener {
  public static final String copyright = 
      "Licensed Materials - Property of Example Vendor\n" +
      "5725-H03\n" +
      "(C) Copyright Example Vendor 2014, 2016.   All rights reserved.\n" +
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  /**
   * The radical object cast to Skeleton in synchronize; the table input and the extension text are
   * both read from it.
   */
  private Skeleton        _eLocalObject;
  private TableViewer     _tblSourceProperties;
  /**
   * Null when the skeleton's type is COBOL, because createClient then builds no extension field.
   */
  private Text            _txtSourceCodeExtension;

  /**
   * Cell modifier for the skeleton properties table
   */
  private static class SourcePropertiesCellModifier extends PDPAbstractCellModifier {

    // reference to current section
    PTFlatPageSection _section = null;

    /**
     * Keeps the section, so edits go through its setCommand and editability follows its editor
     * data.
     */
    public SourcePropertiesCellModifier(ColumnViewer tableviewer, PTFlatPageSection section) {
      super(tableviewer);
      _section = section;
    }

    public boolean canModifyValue(Object element, String property) {
      // Nothing is editable in a read-only editor; otherwise only the four property names bound in
      // createClient are accepted, which rules out the image column's empty name.
      if (!_section.getEditorData().isEditable()) {
        return false;
      }
      if (!property.equals("name") && !property.equals("value") && !property.equals("description") && !property.equals("override")) {
        return false;
      }
      return true;
    }

    public Object getElementValue(Object element, String property) {
      if (property.equals("name")) {
        return ((SkeletonPropertyDescription) element).getName();
      }
      if (property.equals("value")) {
        return ((SkeletonPropertyDescription) element).getDefaultValue();
      }
      if (property.equals("override")) {
        return ((SkeletonPropertyDescription) element).isOverride();
      }
      // Any other property, in practice "description", reads the description.
      return ((SkeletonPropertyDescription) element).getDescription();
    }

    public void setElementValue(Object element, String property, Object value) {
      EStructuralFeature feature = null;
      // Text columns store the string form of the edited value; only override keeps the raw value
      // from its boolean cell editor.
      Object object = value.toString();

      if (property.equals("name")) {
        feature = SkeletonPackage.eINSTANCE.getSkeletonPropertyDescription_Name();
      } else if (property.equals("value")) {
        feature = SkeletonPackage.eINSTANCE.getSkeletonPropertyDescription_DefaultValue();
      } else if (property.equals("override")) {
        feature = SkeletonPackage.eINSTANCE.getSkeletonPropertyDescription_Override();
        object = value;
      } else {
        feature = SkeletonPackage.eINSTANCE.getSkeletonPropertyDescription_Description();
      }

      // The change is made through the section's setCommand rather than on the model directly, and
      // the viewer is then refreshed to show it.
      _section.setCommand((Entity)element, feature, object);
      viewer.refresh();
    }
  }

  /**
   * Constructor
   * @param editorData
   */
  public SkeletonPropertiesEditSection(PTEditorData editorData) {
    super(editorData);
    // Synchronizes first, so _eLocalObject is set before createClient or refresh read the property
    // list.
    synchronize();
    setHeaderText(SkeletonMessage._SKELETON_EDIT_PROPERTIES_SECTION_HEADER);
    PTFacet facet = _editorData.getElement().getFacet();
    String[] array = new String[] { editorData.getDisplayType(facet) };
    setDescription(SkeletonMessage.getString(SkeletonMessage._SKELETON_EDIT_PROPERTIES_SECTION_DESCRIPTION, array));
  }

  /**
   * Refer to the radical object root to get the data
   */
  public void synchronize() {
    super.synchronize();
    // Read after the superclass synchronize, so _eLocalObject follows whatever object that call
    // leaves in _eRadicalObject.
    _eLocalObject = (Skeleton) _eRadicalObject;
  }

  /**
   * Create the client
   */
  protected Composite createClient(Composite parent) {
    // create the page representation
    _mainComposite = fWf.createComposite(parent);

    // create the main composite
    GridLayout gridLayout = new GridLayout();
    // Two columns let the extension label and its text field share one row above the table.
    gridLayout.numColumns = 2;
    gridLayout.verticalSpacing = 10;
    gridLayout.horizontalSpacing = 6;
    _mainComposite.setLayout(gridLayout);
    GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
    _mainComposite.setLayoutData(gridData);

    // The extension field is built only for non-COBOL skeletons; enableFields checks it for null,
    // and handleFocusLost never matches a widget against it when it is absent.
    if (!"COBOL".equals(((Skeleton) _editorData.getRadicalObject()).getType())) {
      fWf.createLabel(_mainComposite, SkeletonMessage._SOURCE_CODE_EXTENSION);
      _txtSourceCodeExtension = createText(_mainComposite, 2);
      addFocusListener(_txtSourceCodeExtension);
    }
    // The table spans one column and cannot move rows; this section is passed as the viewer's
    // listener along with the Add and Remove button labels.
    _tblSourceProperties = createTableViewerComposite(_mainComposite, 1, false).getTableViewer();
    _tblSourceProperties.getTable().setHeaderVisible(true);
    gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
    gridData.heightHint = 250;
    _tblSourceProperties.getTable().setLayoutData(gridData);

    // Column 0 is a fixed 20-pixel image column for marker decorations; columns 1 to 4 hold name,
    // default value, description and override, matching the indexes used in the label provider and
    // the cell editor array.
    TableColumn tc = new TableColumn(_tblSourceProperties.getTable(), SWT.NONE);
    tc.setText("");
    tc.setResizable(false);
    tc.setWidth(20);

    tc = new TableColumn(_tblSourceProperties.getTable(), SWT.NONE);
    tc.setText(KernelEditorLabel.getString(SkeletonMessage._NAME_HEADER));
    tc.setToolTipText(KernelEditorLabel.getString(SkeletonMessage._NAME_HEADER));
    tc.setWidth(100);

    tc = new TableColumn(_tblSourceProperties.getTable(), SWT.NONE);
    tc.setText(KernelEditorLabel.getString(SkeletonMessage._DEFAULT_VALUE_HEADER));
    tc.setToolTipText(KernelEditorLabel.getString(SkeletonMessage._DEFAULT_VALUE_HEADER));
    tc.setWidth(100);

    tc = new TableColumn(_tblSourceProperties.getTable(), SWT.NONE);
    tc.setText(KernelEditorLabel.getString(SkeletonMessage._DESCRIPTION_HEADER));
    tc.setToolTipText(KernelEditorLabel.getString(SkeletonMessage._DESCRIPTION_HEADER));
    tc.setWidth(200);

    tc = new TableColumn(_tblSourceProperties.getTable(), SWT.NONE);
    tc.setText(KernelEditorLabel.getString(SkeletonMessage._OVERRIDE_HEADER));
    tc.setToolTipText(KernelEditorLabel.getString(SkeletonMessage._OVERRIDE_HEADER_TOOLTIP));
    tc.setWidth(25);

    // Set the content and label providers
    _tblSourceProperties.setContentProvider(new ArrayContentProvider());
    _tblSourceProperties.setLabelProvider(new ITableLabelProvider() {
      
      public void removeListener(ILabelProviderListener listener) {}
      
      public boolean isLabelProperty(Object element, String property) {
        return false;
      }
      
      public void dispose() {}
      
      public void addListener(ILabelProviderListener listener) {}
      
      public String getColumnText(Object element, int columnIndex) {
        // Indexes 1 to 4 map to name, default value, description and override; column 0 shows only
        // an image and gets an empty string.
        if (columnIndex == 1) {
          return ((SkeletonPropertyDescription) element).getName();
        }

        if (columnIndex == 2) {
          return ((SkeletonPropertyDescription) element).getDefaultValue();
        }

        if (columnIndex == 3) {
          return ((SkeletonPropertyDescription) element).getDescription();
        }

        if (columnIndex == 4) {
          // Override shows a tick-like symbol when set and an empty box otherwise.
          if (((SkeletonPropertyDescription) element).isOverride()) {
            return "\u221A";
          }
          return "\u2B1C";
        }
        return "";
      }
      
      public Image getColumnImage(Object element, int columnIndex) {
        if (columnIndex == 0) {
          SkeletonPropertyDescription text = (SkeletonPropertyDescription) element;
          int direction = 3;
          String overlayKey = "";
          // The overlay key stays empty in a read-only editor, so markers are checked and shown
          // only while editing; the marker severity of the property picks the overlay used on its
          // icon.
          if (_editorData.isEditable()) {
            int severity = PTMarkerManager.checkMarkers(
               text, true, false, _editorData.getResolvingPaths(), null);
              overlayKey = PTDecorator.getInstance().getOverlayKey(severity);
          }
          return PTDecorator.getInstance().decorateImage(text, overlayKey, direction);
        }
        return null;
      }
    });
    // ArrayContentProvider gives one row for each property description in the skeleton's list.
    _tblSourceProperties.setInput(_eLocalObject.getSkeletonProperties());
    // The null editor at index 0 leaves the image column uneditable; each other editor's property
    // name must equal the string the cell modifier tests.
    CellEditor[] cellEditors = new CellEditor[] {
        null,
        new PDPTextCellEditor(_tblSourceProperties.getTable(), "name"),
        new PDPTextCellEditor(_tblSourceProperties.getTable(), "value"),
        new PDPTextCellEditor(_tblSourceProperties.getTable(), "description"),
        new PDPBooleanCellEditor(_tblSourceProperties.getTable(), "override")};
    _tblSourceProperties.setCellEditors(cellEditors);
    _tblSourceProperties.setCellModifier(new SourcePropertiesCellModifier(_tblSourceProperties, this));
    // The handler gets the same column property names in column order, with an empty name for the
    // image column.
    new PDPCellEditorHandler(
        (PDPSimpleTableViewer.SimpleTableViewer) _tblSourceProperties, new String[] { 
            "", "name", "value", "description", "override" }, true, false, false, false);

    fWf.paintBordersFor(_mainComposite);

    // refresh sets the enablement and the table input once all widgets exist.
    refresh();
    return _mainComposite;
  }

  /**
   * Method handleFocusLost.
   * @param event FocusEvent
   */
  protected void handleFocusLost(FocusEvent event) {
    // _inFocusLost blocks re-entry while a command is being issued and is cleared at the end.
    if (_inFocusLost)
      return;
    _inFocusLost = true;
    EStructuralFeature feature = null;
    Object value = null;

    String data = null;
    if (event.widget == _txtSourceCodeExtension) {
      data = _txtSourceCodeExtension.getText().trim();
      // The trimmed text is compared with the stored value after null conversion, so a stored
      // "cbl" and a typed " cbl " issue no command.
      if (!data.equals(convertNull(_eLocalObject.getSourceCodeExtension()))) {
        feature = SkeletonPackage.eINSTANCE.getSkeleton_SourceCodeExtension();
        value = data;
      }
    }

    if (feature != null)
      setCommand(_eLocalObject, feature, value);

    _inFocusLost = false;
  }

  /**
   * Refresh the properties table and the enablement of the fields
   */
  public void refresh() {
    boolean bEnabled = false;
    // Fields are enabled only when the editor is editable and the object is a Skeleton, a test
    // that is false when it is null.
    if (_eLocalObject instanceof Skeleton && _editorData.isEditable()) {
      bEnabled = true;
    }

    // Resetting the input picks up properties that commands have added or removed.
    _tblSourceProperties.setInput(_eLocalObject.getSkeletonProperties());
    
    enable(bEnabled);
  }

  /**
   * Handle enabling/disabling of the source code extension field
   * @param bEnabled
   */
  protected void enableFields(boolean bEnabled) {
    if (_txtSourceCodeExtension != null) {
      // Each enablement change also reloads the text from the model, which discards any typing
      // that has not been committed.
      _txtSourceCodeExtension.setEditable(bEnabled);
      _txtSourceCodeExtension.setEnabled(bEnabled);
      _txtSourceCodeExtension.setText(convertNull(_eLocalObject.getSourceCodeExtension()));
    }
  }

  public void setFocus() {
    super.setFocus();
  }

  /**
   * Method createTableViewerComposite.
   * @param parent Composite
   * @param span int
   * @param canMove boolean
   * @return PDPSimpleTableViewer
   */
  private PDPSimpleTableViewer createTableViewerComposite(Composite parent, int span, boolean canMove) {
    PDPSimpleTableViewer viewer = new PDPSimpleTableViewer(
        fWf, this, parent, span, canMove, _editorData.isEditable(), UserEntityMessage._ADD_BUTTON, PTEditorLabel._REMOVE_BUTTON);
    TableViewer tableViewer = viewer.getTableViewer();
    tableViewer.getTable().addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        // The Ctrl branch is taken only when Ctrl alone is held, because stateMask must equal
        // SWT.CTRL; the Delete key removes the selected rows through remove.
        if (e.stateMask == SWT.CTRL) {
          handleCtrlKeyPressed(e);
        } else if (e.keyCode == SWT.DEL) {
          // Delete
          remove(tableViewer);
        }
      }
    });
    createTableContextMenu(tableViewer.getTable());
    return viewer;
  }

  /**
   * Add a new skeleton property
   */
  public void add(TableViewer tableViewer) {
    if (tableViewer == _tblSourceProperties) {
      // A new property starts with the unknown label for its name, default value and description;
      // the override flag is not set here.
      SkeletonPropertyDescription property = SkeletonFactory.eINSTANCE.createSkeletonPropertyDescription();
      EStructuralFeature feature = SkeletonPackage.eINSTANCE.getSkeleton_SkeletonProperties();
      property.setName(PTModelLabel._UNKNOWN);
      property.setDefaultValue(PTModelLabel._UNKNOWN);
      property.setDescription(PTModelLabel._UNKNOWN);
      // After the command, the input is reset and the new row selected, so the user can edit it at
      // once.
      addCommand(_eLocalObject, feature, property);
      _tblSourceProperties.setInput(_eLocalObject.getSkeletonProperties());
      _tblSourceProperties.refresh();
      _tblSourceProperties.setSelection(new StructuredSelection(property));
    }
  }

  /**
   * Remove the selected skeleton properties
   */
  public void remove(TableViewer tableViewer) {
    // Read-only editors are ignored here, which also covers the Delete key path, since that path
    // does not check editability.
    if (!_editorData.isEditable()) {
      return;
    }
    IStructuredSelection selection = null;
    EObject eObject = null;
    EStructuralFeature feature = null;

    if (tableViewer == _tblSourceProperties) {
      eObject = _eLocalObject;
      feature = SkeletonPackage.eINSTANCE.getSkeleton_SkeletonProperties();
      selection = (IStructuredSelection) _tblSourceProperties.getSelection();
    }
    if (feature != null && eObject != null) {
      // All selected properties go to removeCommand together; for any other table, feature stays
      // null and nothing is removed.
      removeCommand(eObject, feature, selection);
      if (tableViewer == _tblSourceProperties) {
        _tblSourceProperties.refresh();
      }
    }
  }

  /**
   * Does nothing; the table is created with canMove false.
   */
  public void move(TableViewer tableViewer, int arrowID) {
  }
}
