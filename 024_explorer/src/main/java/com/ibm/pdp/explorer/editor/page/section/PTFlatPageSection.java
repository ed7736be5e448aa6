package com.ibm.pdp.explorer.editor.page.section;

import com.ibm.etools.webtools.flatui.FlatPageSection;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.contentassist.PTContentProposal;
import com.ibm.pdp.explorer.editor.page.PTFlatPage;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTServerContributor;
import com.ibm.pdp.explorer.view.action.IPTUpdatableAction;
import com.ibm.pdp.explorer.view.action.PTCopyAction;
import com.ibm.pdp.explorer.view.action.PTOpenAction;
import com.ibm.pdp.explorer.view.action.PTPasteAction;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.MoveCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.ReplaceCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.bindings.keys.KeyStroke;
import org.eclipse.jface.bindings.keys.ParseException;
import org.eclipse.jface.fieldassist.ContentProposalAdapter;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.jface.fieldassist.IContentProposalListener;
import org.eclipse.jface.fieldassist.IContentProposalListener2;
import org.eclipse.jface.fieldassist.IContentProposalProvider;
import org.eclipse.jface.fieldassist.TextContentAdapter;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Base for the editor's flat page sections: holds the editor data, editing domain and radical
 * object, and routes every model change through the editing domain's command stack so it can be
 * undone.
 */
public abstract class PTFlatPageSection
    extends FlatPageSection {

  public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright IBM Corp. 2010, 2019.  " //$NON-NLS-1$
      + " All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * The editor data associated with this page section.
   */
  protected PTEditorData _editorData;
  /**
   * The editing domain.
   */
  protected AdapterFactoryEditingDomain _editingDomain;
  /**
   * The radical object corresponding to the input of the page.
   */
  protected RadicalEntity _eRadicalObject;

  /**
   * Focus lost state flag.
   */
  protected boolean _inFocusLost = false;

  /**
   * Page containing this flat page section
   */
  private PTFlatPage _page;

  /**
   * The main composite of the section.
   */
  protected Composite _mainComposite;

  /**
   * Constructor.
   */
  public PTFlatPageSection(PTEditorData editorData) {
    super();
    _editorData = editorData;
    _editingDomain = editorData.getEditingDomain();
    // Snapshot taken once; synchronize() re-reads it, nothing else refreshes it.
    _eRadicalObject = editorData.getRadicalObject();
    fWf = editorData.getWidgetFactory();
  }

  /**
   * Get the parent.
   * 
   * @return the parent.
   */
  public Composite getParent() {
    return fParent;
  }

  /**
   * The editor data.
   * 
   * @return the editor data.
   */
  public PTEditorData getEditorData() {
    return _editorData;
  }

  /**
   * Get the page.
   * 
   * @return the page.
   */
  public PTFlatPage getPage() {
    return _page;
  }

  /**
   * Set the page..
   * 
   * @param page
   *          The page to set
   */
  public void setPage(PTFlatPage page) {
    _page = page;
  }

  /**
   * Returns the result of converting current null to empty String.
   */
  public String convertNull(String current) {
    return null == current ? "" : current; //$NON-NLS-1$
  }

  /**
   * Returns the result of converting current null to empty String.
   */
  public String convertNull(Object current) {
    return null == current ? "" : current.toString(); //$NON-NLS-1$
  }

  /**
   * Returns the result of converting current null to empty String.
   */
  public String convertNull(char current) {
    Character result = new Character(current);
    return null == result ? "" : result.toString(); //$NON-NLS-1$
  }

  /**
   * Returns the result of converting current null to empty String.
   */
  public String convertNull(Integer current) {
    return null == current ? "" : current.toString(); //$NON-NLS-1$
  }

  /**
   * Returns the result of converting current null to empty String.
   */
  public String convertNull(int current) {
    return null == new Integer(current) ? "" : new Integer(current).toString(); //$NON-NLS-1$
  }

  /**
   * Returns the result of converting current null to empty String.
   */
  public String convertNull(double current) {
    return null == new Double(current) ? "" : new Double(current).toString(); //$NON-NLS-1$
  }

  /**
   * Returns the result of converting current null to empty String.
   */
  public String convertNull(Boolean current) {
    return null == current ? "" : current.toString(); //$NON-NLS-1$
  }

  /**
   * Get the selection associated with this page section.
   */
  public ISelection getSelection() {
    return null;
  }

  /**
   * Set the selection associated with this page section.
   */
  public void setSelection(ISelection selection, boolean reveal) {
    // do nothing
  }

  /**
   * <p>
   * Get the paste destination for this page, if any.<br>
   * This destination will be used by the paste action.
   * </p>
   * 
   * @return the paste destination.
   */
  protected Entity getPasteDestination() {
    return null;
  }

  /**
   * <p>
   * Get the paste feature for this page, if any.<br>
   * This feature is dependent on the destination.<br>
   * A paste feature (child) might have several possible paste destinations (parent).
   * </p>
   * 
   * @return the paste feature.
   */
  protected EStructuralFeature getPasteFeature() {
    return null;
  }

  /**
   * Creates a text field filling its row over the given number of grid columns.
   */
  protected Text createText(Composite parent, int horizontalSpan) {
    Text text = fWf.createText(parent, ""); //$NON-NLS-1$
    GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
    gridData.horizontalSpan = horizontalSpan;
    text.setLayoutData(gridData);
    return text;
  }

  /**
   * Tells whether the section's page is shown read-only.
   */
  public boolean isReadOnly() {
    return fReadOnly;
  }

  /**
   * Gives the focus to the section's main composite.
   */
  public void setFocus() {
    if (_mainComposite != null && !_mainComposite.isDisposed()) {
      _mainComposite.setFocus();
    }
  }

  /**
   * Add the focus listener.
   */
  protected void addFocusListener(Text txtControl) {
    txtControl.addFocusListener(new FocusListener() {
      /**
       * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
       */
      @Override
      public void focusGained(FocusEvent e) {
        // Focus handlers run only while the editor data is editable.
        if (_editorData.isEditable()) {
          handleFocusGained(e);
        }
      }

      /**
       * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
       */
      @Override
      public void focusLost(FocusEvent e) {
        if (_editorData.isEditable()) {
          handleFocusLost(e);
        }
      }
    });
    // Any Text given focus handling also gets the key listener, so typing in it can mark the
    // editor dirty.
    addKeyListener(txtControl);
  }

  /**
   * Handle focus gained.
   */
  protected void handleFocusGained(FocusEvent e) {
    // do nothing
  }

  /**
   * Handle focus lost.
   */
  protected void handleFocusLost(FocusEvent e) {
    // do nothing
  }

  /**
   * Add the key listener.
   */
  private void addKeyListener(Text txtControl) {
    txtControl.addKeyListener(new KeyAdapter() {
      /**
       * @see org.eclipse.swt.events.KeyAdapter#keyPressed(org.eclipse.swt.events.KeyEvent)
       */
      @Override
      public void keyPressed(KeyEvent e) {
        if (_editorData.isEditable()) {
          handleKeyPressed(e);
        }
      }
    });
  }

  /**
   * Handle key pressed.
   */
  protected void handleKeyPressed(KeyEvent e) {
    // Accelerator keys such as Ctrl+C or Ctrl+V must not mark the editor dirty; only other keys
    // do.
    if (!PTFlatEditor.isAcceleratorKey(e)) {
      // do not set dirty state when ctrl+C or ctrl+V
      PTFlatEditor flatEditor = getPage().getEditor();
      // set the editor as dirty
      if (!flatEditor.isDirty()) {
        IPath relativePath = flatEditor.getEditorData().getPath();
        PTEditorService.dirty(relativePath, true);
      }
    }
  }

  /**
   * Add the cell listener.
   */
  protected void addCellListener(CellEditor cellEditor) {
    cellEditor.addListener(new ICellEditorListener() {
      public void applyEditorValue() {
        // do nothing
      }

      public void cancelEditor() {
        // do nothing
      }

      public void editorValueChanged(boolean oldValidState, boolean newValidState) {
        handleEditorValueChanged(oldValidState, newValidState);
      }
    });
  }

  /**
   * Handle a new value in a cell.
   */
  protected void handleEditorValueChanged(boolean oldValidState, boolean newValidState) {
    // Any change reported by the cell editor marks the editor dirty, whatever the old and new
    // valid states and whether the editor data is editable.
    PTFlatEditor flatEditor = getPage().getEditor();
    // set the editor as dirty
    if (!flatEditor.isDirty()) {
      IPath relativePath = flatEditor.getEditorData().getPath();
      PTEditorService.dirty(relativePath, true);
    }
  }

  /**
   * Add the modify listener.
   */
  protected void addModifyListener(Text txtControl) {
    txtControl.addModifyListener(new ModifyListener() {
      /**
       * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
       */
      @Override
      public void modifyText(ModifyEvent e) {
        handleModifyText(e);
      }
    });
  }

  /**
   * Handle modify text.
   */
  protected void handleModifyText(ModifyEvent e) {
    // do nothing
  }

  /**
   * Add the selection listener.
   */
  protected void addSelectionListener(Button pbControl) {
    pbControl.addSelectionListener(new SelectionAdapter() {
      /**
       * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
       */
      @Override
      public void widgetSelected(SelectionEvent e) {
        handleButtonSelected(e);
      }
    });
  }

  /**
   * Handle button selected.
   */
  protected void handleButtonSelected(SelectionEvent e) {
    // do nothing
  }

  /**
   * Add the accessible listener.
   */
  protected void addAccessibleListener(Control control,
      final String text) {
    control.getAccessible().addAccessibleListener(new AccessibleAdapter() {
      @Override
      public void getName(AccessibleEvent e) {
        // The given text is a prefix with no separator added: text "Name: " and an existing result
        // "abc" give "Name: abc"; a null or empty result becomes just the text.
        if ((null != e.result) && (e.result.length() > 0)) {
          e.result = text + e.result;
        } else {
          e.result = text;
        }
      }
    });
  }

  /**
   * Add the selection listener.
   */
  protected void addSelectionListener(CCombo cbbControl) {
    cbbControl.addSelectionListener(new SelectionAdapter() {
      /**
       * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
       */
      @Override
      public void widgetSelected(SelectionEvent e) {
        handleComboSelected(e);
      }
    });
  }

  /**
   * Add the selection listener.
   */
  protected void addSelectionListener(Combo cbbControl) {
    cbbControl.addSelectionListener(new SelectionAdapter() {
      /**
       * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
       */
      @Override
      public void widgetSelected(SelectionEvent e) {
        handleComboSelected(e);
      }
    });
  }

  /**
   * Handle combo selected.
   */
  protected void handleComboSelected(SelectionEvent e) {
    // do nothing
  }

  /**
   * Set command.
   * 
   * @param owner
   *          the owner object.
   * @param feature
   *          the feature of the owner for the new value.
   * @param value
   *          the new value.
   */
  public void setCommand(EObject owner,
      EStructuralFeature feature,
      Object value) {
    // Ensure that feature is not null
    if (feature != null) {
      Command command = new SetCommand(_editingDomain, owner, feature, value);
      // The change count is raised before the command runs, and actions are updated after it so
      // undo and redo reflect the new stack. Only set and remove also refresh the editor tab.
      _editorData.getEditor().incrementChanges();
      _editingDomain.getCommandStack().execute(command);
      _editorData.getEditor().updateActions();
      _editorData.getEditor().refreshEditorTab();
    }
  }

  /**
   * Add command.
   * 
   * @param owner
   *          the owner object.
   * @param feature
   *          the feature of the owner for the new value.
   * @param value
   *          the new value.
   */
  public void addCommand(EObject owner,
      EStructuralFeature feature,
      Object value) {
    // Ensure that feature is not null
    if (feature != null) {
      Command command = new AddCommand(_editingDomain, owner, feature, value);
      _editorData.getEditor().incrementChanges();
      _editingDomain.getCommandStack().execute(command);
      _editorData.getEditor().updateActions();
    }
  }

  /**
   * Add command.
   * 
   * @param owner
   *          the owner object.
   * @param feature
   *          the feature of the owner for the new value.
   * @param index
   *          the index of the collection.
   * @param value
   *          the new value.
   */
  public void addCommand(EObject owner,
      EStructuralFeature feature,
      Object value,
      int index) {
    // Ensure that feature is not null
    if (feature != null) {
      // The index is the insertion position in the feature's list.
      Command command = new AddCommand(_editingDomain, owner, feature, value, index);
      _editorData.getEditor().incrementChanges();
      _editingDomain.getCommandStack().execute(command);
      _editorData.getEditor().updateActions();
    }
  }

  /**
   * Add command.
   * 
   * @param owner
   *          the owner object.
   * @param feature
   *          the feature of the owner for the new value.
   * @param collection
   *          the new value.
   */
  public void addCommand(EObject owner,
      EStructuralFeature feature,
      Collection<?> collection) {
    // Ensure that feature is not null
    if (feature != null) {
      Command command = new AddCommand(_editingDomain, owner, feature, collection);
      _editorData.getEditor().incrementChanges();
      _editingDomain.getCommandStack().execute(command);
      _editorData.getEditor().updateActions();
    }
  }

  /**
   * Add command.
   * 
   * @param owner
   *          the owner object.
   * @param feature
   *          the feature of the owner for the new value.
   * @param index
   *          the index of the collection.
   * @param collection
   *          the collection of new value.
   */
  public void addCommand(EObject owner,
      EStructuralFeature feature,
      Collection<?> collection,
      int index) {
    // Ensure that feature is not null
    if (feature != null) {
      Command command = new AddCommand(_editingDomain, owner, feature, collection, index);
      _editorData.getEditor().incrementChanges();
      _editingDomain.getCommandStack().execute(command);
      _editorData.getEditor().updateActions();
    }
  }

  /**
   * Remove command.
   * 
   * @param owner
   *          the owner object.
   * @param feature
   *          the feature of the owner containing the elements to remove.
   * @param selection
   *          The selection to remove.
   */
  public void removeCommand(EObject owner,
      EStructuralFeature feature,
      ISelection selection) {
    Collection<?> collection = null;
    // The selection must not be null. When it is not empty it must be an IStructuredSelection;
    // when empty, collection stays null and the command is still built if the feature is not null.
    if (!selection.isEmpty()) {
      collection = ((IStructuredSelection) selection).toList();
    }
    if (feature != null) {
      Command command = new RemoveCommand(_editingDomain, owner, feature, collection);
      _editorData.getEditor().incrementChanges();
      _editingDomain.getCommandStack().execute(command);
      _editorData.getEditor().updateActions();
      _editorData.getEditor().refreshEditorTab();
    }
  }

  /**
   * Move an element in the specified feature of the owner element
   * 
   * @param owner
   *          The element that contains the element to move.
   * @param feature
   *          The feature containing the element to move.
   * @param selection
   *          The selection.
   * @param rank
   *          the rank.
   */
  public void moveCommand(EObject owner,
      EStructuralFeature feature,
      ISelection selection,
      int rank) {
    Object value = null;
    // Only the first selected element is moved, to position rank. The selection must not be null.
    if (!selection.isEmpty()) {
      value = ((IStructuredSelection) selection).getFirstElement();
    }
    if (feature != null) {
      Command command = new MoveCommand(_editingDomain, owner, feature, value, rank);
      _editorData.getEditor().incrementChanges();
      _editingDomain.getCommandStack().execute(command);
      _editorData.getEditor().updateActions();
    }
  }

  /**
   * Replace a basic value.
   * 
   * @param owner
   *          The element that contains the element to replace.
   * @param feature
   *          The feature containing the element to replace.
   * @param selectedBasicValue
   *          the value that will be replaced.
   * @param newBasicValue
   *          the new value.
   */
  public void replaceCommand(EObject owner,
      EStructuralFeature feature,
      Object selectedBasicValue,
      Object newBasicValue) {
    if (feature != null) {
      // Replaces selectedBasicValue inside the feature's list with newBasicValue.
      Command command =
          new ReplaceCommand(_editingDomain, owner, feature, selectedBasicValue, newBasicValue);
      _editorData.getEditor().incrementChanges();
      _editingDomain.getCommandStack().execute(command);
      _editorData.getEditor().updateActions();
    }
  }

  /**
   * Replace a collection of basic values.
   * 
   * @param owner
   *          The element that contains the element to replace.
   * @param feature
   *          The feature containing the element to replace.
   * @param selectedBasicValue
   *          the value that will be replaced.
   * @param collection
   *          the collection of new value.
   */
  public void replaceCommand(EObject owner,
      EStructuralFeature feature,
      Object selectedBasicValue,
      Collection<?> collection) {
    if (feature != null) {
      // Replaces selectedBasicValue inside the feature's list with every element of collection.
      Command command = new ReplaceCommand(_editingDomain, 
                                           owner, 
                                           feature, 
                                           selectedBasicValue, 
                                           collection);
      _editorData.getEditor().incrementChanges();
      _editingDomain.getCommandStack().execute(command);
      _editorData.getEditor().updateActions();
    }
  }

  /**
   * Synchronize the page.
   */
  public void synchronize() {
    // Re-reads the radical object from the editor data; the field is not updated anywhere else.
    _eRadicalObject = _editorData.getRadicalObject();
  }

  /**
   * Refresh the page.
   */
  public void refresh() {
    // do nothing, override when necessary
  }

  /**
   * Refresh the page.
   * 
   * @param forceInput
   *          if false and a tree viewer exists, only the tree viewer is refreshed.
   */
  public void refresh(boolean forceInput) {
    // With forceInput false and a tree viewer present, only the tree viewer is refreshed and
    // refresh() is not called.
    if ((forceInput == false) && (getTreeViewer() != null)) {
      getTreeViewer().refresh();
    } else {

      // refresh() is skipped once the main composite is disposed, so widgets are not touched after
      // disposal.
      if (!_mainComposite.isDisposed()) {
        refresh();
      }
    }
  }

  /**
   * Get a potential tree viewer associated with this page
   * 
   * @return the tree viewer, null if there's no tree viewer.
   */
  public TreeViewer getTreeViewer() {
    // Redefine this method when a tree viewer is
    // present in the page
    return null;
  }

  /**
   * Get a potential table viewer associated with this page
   * 
   * @return the table viewer, null if there's no table viewer.
   */
  public TableViewer getTableViewer() {
    // Redefine this method when a table viewer is
    // present in the page
    return null;
  }

  /**
   * Creates a listener that hands the selection of another section's viewer to this section.
   */
  public ISelectionChangedListener createTblSelChngLstnr() {
    return new ISelectionChangedListener() {
      public void selectionChanged(SelectionChangedEvent event) {
        handleTableSelectionChanged(event);
      }
    };
  }

  /**
   * Handles a selection change of the viewer this section listens to.
   */
  protected void handleTableSelectionChanged(SelectionChangedEvent e) {
  }

  /**
   * The composite must be redraw in some case as a table viewer is inside.
   * 
   * @param composite
   *          The composite to redraw.
   */
  protected void redrawComposite(Composite composite) {
    // pack() resizes the composite to its preferred size to force a relayout; the saved bounds are
    // then restored. Bounds of 400x300 stay 400x300 even if pack() shrinks it.
    Rectangle r = composite.getBounds();
    composite.pack();
    composite.redraw();
    composite.setSize(r.width, r.height);
  }

  /**
   * Enable the toggle button and the fields.
   */
  public void enable(boolean enabled) {
    enableToggleButton(enabled);
    enableFields(enabled);
  }

  /**
   * Enable the toggle button.
   */
  protected void enableToggleButton(boolean enabled) {
    Color headerColor;
    if (enabled) {
      // Black header with an enabled toggle, gray header with a disabled one.
      headerColor = Display.getDefault().getSystemColor(SWT.COLOR_BLACK);
    } else {
      headerColor = Display.getDefault().getSystemColor(SWT.COLOR_GRAY);
    }
    fHeader.setForeground(headerColor);
    fToggle.setEnabled(enabled);
  }

  /**
   * Enable the fields.
   */
  protected void enableFields(boolean enabled) {
    // do nothing
  }

  /**
   * Create a context menu for the specified control
   */
  protected void createTableContextMenu(Control control) {
    MenuManager menuMgr = new MenuManager();
    // The menu is emptied before each showing, so menuAboutToShow rebuilds it from scratch;
    // without this, items would pile up each time it opens.
    menuMgr.setRemoveAllWhenShown(true);
    menuMgr.addMenuListener(new IMenuListener() {
      /**
       * @see org.eclipse.jface.action.IMenuListener#menuAboutToShow(org.eclipse.jface.action.IMenuManager)
       */
      @Override
      public void menuAboutToShow(IMenuManager menu) {
        PTFlatEditor flatEditor = getEditorData().getEditor();
        IPTUpdatableAction undoAction = flatEditor.getAction(ActionFactory.UNDO.getId());
        undoAction.update();
        menu.add(undoAction);
        IPTUpdatableAction redoAction = flatEditor.getAction(ActionFactory.REDO.getId());
        redoAction.update();
        menu.add(redoAction);
        menu.add(new Separator());
        // The actions registered under the COPY and PASTE ids must be PTCopyAction and
        // PTPasteAction, or these casts fail.
        PTCopyAction copyAction = (PTCopyAction) flatEditor.getAction(ActionFactory.COPY.getId());
        // getSelection() returns null by default; copy is still allowed then, as long as the
        // editor data is editable.
        IStructuredSelection selection = (IStructuredSelection) getSelection();
        copyAction.selectionChanged(selection);
        copyAction.setEnabled(isCopyActionAllowed(selection));
        menu.add(copyAction);
        PTPasteAction pasteAction =
            (PTPasteAction) flatEditor.getAction(ActionFactory.PASTE.getId());
        // The paste context is set again on every showing, because destination and feature are
        // read from this section at that moment.
        pasteAction.setPasteContext(getPasteDestination(), getPasteFeature(),
            PTFlatPageSection.this);
        pasteAction.selectionChanged(selection);
        menu.add(pasteAction);
        menu.add(new Separator());
        IPTUpdatableAction revertAction = flatEditor.getAction(ActionFactory.REVERT.getId());
        revertAction.update();
        menu.add(revertAction);
        addSpecificItems(menu);
        // The "additions" group is the standard place where other contributions insert menu items.
        menu.add(new Separator("additions")); //$NON-NLS-1$
      }
    });
    // Create context menu and set it to table object
    Menu contextMenu = menuMgr.createContextMenu(control);
    control.setMenu(contextMenu);
  }

  /**
   * Check if the copy action is allowed, this method can be redefined for each section containing a
   * table.
   * 
   * @param selection
   *          The current selection
   * @return true if the copy action is allowed, false otherwise.
   */
  protected boolean isCopyActionAllowed(IStructuredSelection selection) {
    if (_editorData.isEditable()) {
      // A null selection counts as allowed; only a non-null empty selection disables copy.
      // Non-editable data always disables it.
      if ((null != selection) && (selection.isEmpty())) {
        return false;
      }
      return true;
    }
    return false;
  }

  /**
   * Add the specific items in the context menu for editing.
   * 
   * @param menu
   *          The menu of the editor page.
   */
  protected void addSpecificItems(IMenuManager menu) {
    // May be redefined for specific items
  }

  /**
   * Handle ctrl key pressed.
   * 
   * @param e
   *          the key event.
   */
  protected void handleCtrlKeyPressed(KeyEvent e) {
    // Both shortcuts require a paste destination, copy included. stateMask must be exactly CTRL,
    // so Ctrl+Shift+C does not match. SWT reports letter keys as lowercase characters.
    if ((getPasteDestination() != null) && (e.stateMask == SWT.CTRL)) {
      PTFlatEditor flatEditor = getEditorData().getEditor();
      if (e.keyCode == 'c') {
        PTCopyAction copyAction =
            (PTCopyAction) flatEditor.getAction(ActionFactory.COPY.getId());
        copyAction.selectionChanged((IStructuredSelection) getSelection());
        copyAction.run();
      } else if (e.keyCode == 'v') {
        PTPasteAction pasteAction =
            (PTPasteAction) flatEditor.getAction(ActionFactory.PASTE.getId());
        pasteAction.setPasteContext(getPasteDestination(), getPasteFeature(), this);
        pasteAction.selectionChanged((IStructuredSelection) getSelection());
        pasteAction.run();
      }
    }
  }

  /**
   * Opens an editor against the radical object.
   * 
   * @param radicalObject
   *          the radical object to edit.
   * @return an opened editor on that radical object.
   */
  protected PTFlatEditor openEditor(RadicalEntity radicalObject) {
    PTFlatEditor flatEditor = null;
    // A persisted element is opened through its wrapper, resolved at the radical object's location
    // with the editor's resolving paths.
    if (!_editorData.getElement().isTransient()) {
      List<String> paths = _editorData.getResolvingPaths();
      PTLocation location = PTModelManager.getLocation(radicalObject.getLocation());
      PTElement wrapper = location.getWrapper(radicalObject, paths);
      PTOpenAction openAction = new PTOpenAction(null);
      flatEditor = openAction.openEditor(wrapper, paths);
    }
    // transient element: open through the first server contributor
    else if (PTModelManager.getServerContributors().size() > 0) {
      IPTServerContributor serverContributor =
          PTModelManager.getServerContributors().get(0);
      flatEditor =
          serverContributor.openEditor(radicalObject, getEditorData().getEditor().getEditorInput());
    }

    return flatEditor;
  }

  /**
   * Dispose the page section.
   */
  @Override
  public void dispose() {
    // References are cleared before the superclass disposes; listeners that reach _editorData or
    // the page must not run after this.
    _eRadicalObject = null;
    _editorData = null;
    _page = null;
    super.dispose();
  }

  /**
   * Initializes the specified <code>control</code> with content assist, when content assist is
   * enabled.
   * 
   * @param control
   *          the control.
   * @param labelProvider
   *          the label provider.
   * @param composite
   *          the parent composite in which information icon will be added.
   */
  public final void initContentAssistFor(final Control control,
      final ILabelProvider labelProvider,
      Composite composite) {
    // The static flag is shared by all sections and read only here, so changing it later does not
    // affect controls already set up.
    if (!isContentAssistEnabled()) {
      return;
    }
    // Only Text controls are supported; the TextContentAdapter below reads and writes Text
    // content.
    Assert.isTrue(control instanceof Text);
    ControlDecoration deco = new ControlDecoration(control, SWT.TOP | SWT.LEFT, composite);
    Image image =
        FieldDecorationRegistry.getDefault().getFieldDecoration(
            FieldDecorationRegistry.DEC_CONTENT_PROPOSAL).getImage();
    deco.setDescriptionText(PTEditorLabel._CONTENT_ASSIST_AVAILABLE);
    deco.setImage(image);
    // The content assist icon is shown only while the control has focus.
    deco.setShowOnlyOnFocus(true);
    IContentProposalProvider proposalProvider = new IContentProposalProvider() {
      public IContentProposal[] getProposals(String contents, int position) {
        // compute proposals
        List<Object> currentProposals = getContentProposals(control, contents, position);
        // A null or empty proposal list from getContentProposals yields an empty array, so the
        // popup has no entries.
        if (currentProposals == null || currentProposals.isEmpty()) {
          return new IContentProposal[0];
        }
        ArrayList<IContentProposal> list = new ArrayList<IContentProposal>();
        for (int i = 0; i < currentProposals.size(); i++) {
          // Every proposal is wrapped in a PTContentProposal; the listener below relies on this
          // when it casts.
          list.add(new PTContentProposal(currentProposals.get(i), labelProvider));
        }
        // The array is sized to the list, so toArray fills and returns it directly.
        return list.toArray(new IContentProposal[currentProposals.size()]);
      }
    };
    KeyStroke keyStroke = null;
    try {
      // key stroke used to open the content proposal popup
      keyStroke = KeyStroke.getInstance("Ctrl+Space");//$NON-NLS-1$
    }
    catch (ParseException e1) {
    }
    ContentProposalAdapter adapter =
        new ContentProposalAdapter(control, 
                                   new TextContentAdapter(), 
                                   proposalProvider, 
                                   keyStroke, 
                                   null);
    // Labels are computed from the wrapped object, so the popup shows the same text and image as
    // the section's label provider.
    adapter.setLabelProvider(new ILabelProvider() {
      public void addListener(ILabelProviderListener arg0) {
      }

      @Override
      public void removeListener(ILabelProviderListener arg0) {
        labelProvider.removeListener(arg0);
      }

      @Override
      public boolean isLabelProperty(Object arg0, String arg1) {
        return labelProvider.isLabelProperty(arg0, arg1);
      }

      @Override
      public void dispose() {
        labelProvider.dispose();
      }

      @Override
      public String getText(Object object) {
        if (object instanceof PTContentProposal) {
          return labelProvider.getText(((PTContentProposal) object).getObject());
        }
        return labelProvider.getText(object);
      }

      @Override
      public Image getImage(Object object) {
        if (object instanceof PTContentProposal) {
          return labelProvider.getImage(((PTContentProposal) object).getObject());
        }
        return labelProvider.getImage(object);
      }
    });
    adapter.addContentProposalListener(new IContentProposalListener() {
      public void proposalAccepted(IContentProposal contentProposal) {
        // The accepted proposal is unwrapped and its model object handed to setContentProposal.
        setContentProposal(control, ((PTContentProposal) contentProposal).getObject());
      }
    });
    adapter.addContentProposalListener(new IContentProposalListener2() {
      @Override
      public void proposalPopupOpened(ContentProposalAdapter adapter) {}

      public void proposalPopupClosed(ContentProposalAdapter adapter) {}
    });
  }

  /**
   * Set the specified <code>object</code> in the corresponding widget according to the specified
   * <code>control</code>.
   * 
   * @param control
   *          the control to be modified.
   * @param object
   *          the object to be set in the specified <code>control</code> widget.
   */
  protected void setContentProposal(Control control, Object object) {
    // do nothing
  }

  /**
   * Computes the possible content proposals for the specified <code>control</code> with respect to
   * the specified <code>contents</code> and the position of the cursor.
   * 
   * @param control
   *          the control.
   * @param contents
   *          the current text value of the control.
   * @param position
   *          the cursor position in <code>contents</code>.
   * @return the computed list of possible content proposals.
   */
  protected List<Object> getContentProposals(Control control, String contents, int position) {
    // compute proposals
    return null;
  }

  /**
   * Returns the content assist enablement flag.
   * 
   * @return boolean the content assist enablement flag.
   */
  public final static boolean isContentAssistEnabled() {
    // Off by default; one setting applies to every section.
    return isContentAssistEnabled;
  }

  /**
   * Set the content assist enablement flag to given value.
   * 
   * @param value
   *          the new value of the content assist enablement flag.
   */
  public final static void setContentAssistEnabled(boolean value) {
    isContentAssistEnabled = value;
  }

  /**
   * Set the accessible name of the combo.
   * 
   * @param combo
   * @param label
   */
  public void getAccessibility(Combo combo,
      String label) {
    final String _label = label;
    combo.getAccessible().addAccessibleListener(new AccessibleAdapter() {
      @Override
      public void getName(AccessibleEvent e) {
        // Unlike addAccessibleListener, this replaces any existing accessible name with the label
        // instead of prefixing it.
        e.result = _label;
      }
    });
  }

  /**
   * Manage content assistance enablement
   */
  protected static boolean isContentAssistEnabled = false;

}
