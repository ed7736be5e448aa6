/*
 * Second page of the source code wizard, showing the overridable properties of the skeleton chosen
 * on the first page in an editable table. getSkeletonProperties loads those properties and caches
 * them until the selected skeleton changes. isPageComplete resets the table input from that cache
 * each time the wizard checks completion. Name, value and description cells are edited through a
 * cell modifier that writes straight into the listed SkeletonPropertyDescription objects. The
 * table viewer listener callbacks add placeholder rows or remove selected ones, and the wizard
 * reads the final list to build source properties.
 */
package com.ibm.pdp.mdl.skeleton.editor.wizard.page;

import com.ibm.etools.webtools.flatui.WidgetFactory;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.explorer.wizard.page.PTWizardPage;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.kernel.widget.IPDPSimpleTableViewerListener;
import com.ibm.pdp.mdl.kernel.widget.PDPSimpleTableViewer;
import com.ibm.pdp.mdl.skeleton.Skeleton;
import com.ibm.pdp.mdl.skeleton.SkeletonFactory;
import com.ibm.pdp.mdl.skeleton.SkeletonPropertyDescription;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;
import com.ibm.pdp.widgets.ui.celleditor.PDPAbstractCellModifier;
import com.ibm.pdp.widgets.ui.celleditor.PDPCellEditorHandler;
import com.ibm.pdp.widgets.ui.celleditor.PDPTextCellEditor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;

/**
 * This class handles the skeleton extension properties wizard page
 */
public class SourceCodePropertyWizardPage extends PTWizardPage implements
  IPDPSimpleTableViewerListener {
  
  /**
   * Copyright
   */ 
  public static final String copyright = 
    "Licensed Materials - Property of Northwind Software\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright Northwind Software 2014, 2015.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
    "restricted by GSA ADP Schedule Contract with Northwind Software."; //$NON-NLS-1$
  
  /**
   * Cell modifier for source code table <br>
   */
  private static class SourcePropertiesCellModifier extends PDPAbstractCellModifier {
    
    /**
     * {@inheritDoc}
     */
    public SourcePropertiesCellModifier(
      ColumnViewer tableViewer) {
      // The viewer given here is the one refreshed after every edit in setElementValue.
      super(tableViewer);
    }
    
    public boolean canModifyValue(Object element,
                                  String property) {
      // Only the three text columns accept edits; any other property, such as the empty name of
      // the first column, is refused.
      if (property.equals("name") || property.equals("value") || property.equals("description"))
        return true;
      return false;
    }
    
    public Object getElementValue(Object element,
                                  String property) {
      // Any property other than name or value falls through to the description.
      if (property.equals("name")) {
        return ((SkeletonPropertyDescription)element).getName();
      } else if (property.equals("value")) {
        return ((SkeletonPropertyDescription)element).getDefaultValue();
      } else {
        return ((SkeletonPropertyDescription)element).getDescription();
      }
    }
    
    /**
     * Set the data on the model
     *
     * @param element the current element
     * @param property the modified property
     * @param value the new property value
     */
    public void setElementValue(Object element,
                                String property,
                                Object value) {
      // The value must be non-null, as toString is called on it; the write goes into the object
      // held in the page's list, which the wizard later reads.
      if (property.equals("name")) {
        ((SkeletonPropertyDescription)element).setName(value.toString());
      } else if (property.equals("value")) {
        ((SkeletonPropertyDescription)element).setDefaultValue(value.toString());
      } else {
        ((SkeletonPropertyDescription)element).setDescription(value.toString());
      }
      // Redraws the rows so the label provider shows the new text.
      viewer.refresh();
    }
  }
  
  /**
   * Created in createControl; add, remove and isPageComplete all use it, so they require the
   * control to exist.
   */
  private TableViewer _tblSourceProperties;              // table containing source properties
  /**
   * Builds the flat-styled composite and table viewer; the same factory paints their borders at
   * the end of createControl.
   */
  WidgetFactory       fWf = new WidgetFactory();
  /**
   * The first wizard page, read for the project name and the selected skeleton.
   */
  SourceCodeWizardPage _wizardPage;
  
  /**
   * Constructor
   * 
   * @param pageName the page name
   * @param wizardPage the page where the skeleton is selected
   */
  public SourceCodePropertyWizardPage(final String pageName,
                                      SourceCodeWizardPage wizardPage) {
    super(pageName);
    String title = PTWizardLabel.getString(
      SkeletonMessage._SKELETON_EDIT_PROPERTIES_SECTION_HEADER, new String[] { SkeletonMessage._SKELETON });
    setTitle(title);
    setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("entity_banner"));
    String desc = PTWizardLabel.getString(
      SkeletonMessage._SKELETON_EDIT_PROPERTIES_SECTION_DESCRIPTION, new String[] { SkeletonMessage._SKELETON });
    setDescription(desc);
    // Kept so getSkeletonProperties can follow the skeleton choice made on the first page.
    _wizardPage = wizardPage;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected String getContextId() {
    // Identifier of the context help for source code creation.
    return "com.ibm.pdp.doc.cshelp.sdk_source_crea";
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void createControl(Composite container) {
    Composite top = fWf.createComposite(container);
    GridLayout gl = new GridLayout();
    // Two-column grid; the table viewer composite is placed inside it.
    gl.numColumns = 2;
    gl.verticalSpacing = 10;
    gl.horizontalSpacing = 6;
    top.setLayout(gl);
    GridData gd = new GridData(GridData.FILL
        , GridData.FILL, true, true);
    top.setLayoutData(gd);
    
    setHelp(container);
    
    _tblSourceProperties = createTableViewerComposite(top, 1, false).getTableViewer();
    _tblSourceProperties.getTable().setHeaderVisible(true);
    gd = new GridData(GridData.FILL, GridData.FILL, true, true);
    // A preferred height of 250 pixels, while FILL and grab still let the table grow with the
    // page.
    gd.heightHint = 250;
    _tblSourceProperties.getTable().setLayoutData(gd);
    // Column 0 is a narrow, fixed, untitled column; it has no editor and an empty property name,
    // and its cells always show an empty string.
    TableColumn column = new TableColumn(_tblSourceProperties.getTable(), SWT.NONE);
    column.setText("");
    column.setResizable(false);
    column.setWidth(20);
    column = new TableColumn(_tblSourceProperties.getTable(), SWT.NONE);
    column.setText(KernelEditorLabel.getString(SkeletonMessage._NAME_HEADER));
    column.setWidth(100);
    column = new TableColumn(_tblSourceProperties.getTable(), SWT.NONE);
    column.setText(KernelEditorLabel.getString(SkeletonMessage._VALUE_HEADER));
    column.setWidth(150);
    column = new TableColumn(_tblSourceProperties.getTable(), SWT.NONE);
    column.setText(KernelEditorLabel.getString(SkeletonMessage._DESCRIPTION_HEADER));
    column.setWidth(200);
    setControl(top);
    // Starts incomplete; isPageComplete below reloads the input and then defers to the base page
    // state.
    setPageComplete(false);
    // ArrayContentProvider accepts the List returned by getSkeletonProperties, giving one row per
    // description.
    _tblSourceProperties.setContentProvider(new ArrayContentProvider());
    ITableLabelProvider labelProvider = new ITableLabelProvider() {
      public void removeListener(ILabelProviderListener listener) {
      }
      
      public boolean isLabelProperty(Object element,
                                     String property) {
        return false;
      }
      
      public void dispose() {
      }
      
      public void addListener(ILabelProviderListener listener) {
      }
      
      public String getColumnText(Object element,
                                  int columnIndex) {
        // Columns 1 to 3 map to name, default value and description, matching the editor and
        // property arrays below; column 0 falls through to the empty string.
        if (columnIndex == 1)
          return ((SkeletonPropertyDescription)element).getName();
        else if (columnIndex == 2)
          return ((SkeletonPropertyDescription)element).getDefaultValue();
        else if (columnIndex == 3)
          return ((SkeletonPropertyDescription)element).getDescription();
        else if (columnIndex == 4) {
          if (((SkeletonPropertyDescription)element).isOverride())
            return "√";
          else
            return "⬜";
        }
        return "";
      }
      
      public Image getColumnImage(Object element,
                                  int columnIndex) {
        return null;
      }
    };
    _tblSourceProperties.setLabelProvider(labelProvider);
    // Indexed by column; slot 0 is null so the first column cannot be edited.
    CellEditor[] editors = new CellEditor[5];
    editors[0] = null;
    editors[1] = new PDPTextCellEditor(_tblSourceProperties.getTable(), "name");
    editors[2] = new PDPTextCellEditor(_tblSourceProperties.getTable(), "value");
    editors[3] = new PDPTextCellEditor(_tblSourceProperties.getTable(), "description");
    
    _tblSourceProperties.setCellEditors(editors);
    // The modifier maps the property names given to the editors back to the description getters
    // and setters.
    _tblSourceProperties.setCellModifier(new SourcePropertiesCellModifier(_tblSourceProperties));
    
    // The property names are given in column order and must match the names used by the editors
    // and the cell modifier.
    new PDPCellEditorHandler((PDPSimpleTableViewer.SimpleTableViewer) _tblSourceProperties, new String[] { "","name", "value", "description" }
    , true, false, false, false);
    
    fWf.paintBordersFor(top);
  }
  
  /**
   * Passes this page as the listener, so the viewer's add, remove and move actions arrive at the
   * methods below.
   */
  private PDPSimpleTableViewer createTableViewerComposite(Composite container,
                                                          int titleColunm,
                                                          boolean deleteEnabled) {
    return new PDPSimpleTableViewer(fWf, this, container, titleColunm,
      deleteEnabled, true);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void add(TableViewer tableViewer) {
    // The list is still null if no skeleton has been loaded yet, so it is created here on the
    // first add.
    if (_propertyDescriptions == null) {
      _propertyDescriptions = new ArrayList<SkeletonPropertyDescription>();
    }
    SkeletonPropertyDescription skeletonPropertyDescription = SkeletonFactory.eINSTANCE
        .createSkeletonPropertyDescription();
    // New rows start with the unknown label in all three fields and are then edited in place.
    skeletonPropertyDescription.setName(PTModelLabel._UNKNOWN);
    skeletonPropertyDescription.setDefaultValue(PTModelLabel._UNKNOWN);
    skeletonPropertyDescription.setDescription(PTModelLabel._UNKNOWN);
    // Added rows live only in this list, so they are discarded when another skeleton is chosen and
    // the list is rebuilt.
    _propertyDescriptions.add(skeletonPropertyDescription);
    _tblSourceProperties.refresh();
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void remove(TableViewer tableViewer) {
    // Nothing to do without a list or a selection.
    if (_propertyDescriptions == null || _tblSourceProperties.getSelection().isEmpty()) {
      return;
    }
    IStructuredSelection selection = (IStructuredSelection) _tblSourceProperties.getSelection();
    // Removes every selected row in one call.
    _propertyDescriptions.removeAll(selection.toList());
    _tblSourceProperties.refresh();
  }
  
  /**
   * No movement for skeleton properties
   */
  @Override
  public void move(TableViewer tableViewer,
                   int moveTo) {
  }

	/**
	 * Skeleton whose properties are cached in _propertyDescriptions; compared by reference with
	 * the first page's current selection.
	 */
	IPTElement _skeleton = null;
	/**
	 * Rows shown in the table and read by the wizard; null until a skeleton has been loaded or a
	 * row has been added.
	 */
	List<SkeletonPropertyDescription> _propertyDescriptions = null;
	
	/**
	 * Returns the overridable properties of the selected skeleton,
	 * reloading them when another skeleton has been selected
	 */
	public List<SkeletonPropertyDescription> getSkeletonProperties() {
		// Paths are computed on every call, although they are only needed when a reload happens.
		List<String> paths = PTNature.getPaths(_wizardPage._cbbProjectName.getText());
		// Picking a different element reloads and replaces the list, which discards earlier edits
		// and added rows. Keeping the same element returns the cached list, which is null while
		// nothing has been selected.
		if (_wizardPage._skeleton != _skeleton) {
			_skeleton = _wizardPage._skeleton;
			_propertyDescriptions = new ArrayList<SkeletonPropertyDescription>();
			// The skeleton's document is loaded against the paths of the chosen project.
			Skeleton skeleton = (Skeleton) PTResourceManager.loadResource(_skeleton.getDocument(), paths, null);
			for (SkeletonPropertyDescription skeletonPropertyDescription: skeleton.getSkeletonProperties()) {
				// Only properties flagged as overridable are offered; a skeleton with three
				// properties, one of them overridable, yields a one-row table.
				if (skeletonPropertyDescription.isOverride()) {
					_propertyDescriptions.add(skeletonPropertyDescription);
				}
			}
		}
		return _propertyDescriptions;
	}
	
  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isPageComplete() {
    // The wizard calls this each time it re-checks completion, so the table input always reflects
    // the current skeleton choice.
    _tblSourceProperties.setInput(getSkeletonProperties());
    return super.isPageComplete();
  }
}
