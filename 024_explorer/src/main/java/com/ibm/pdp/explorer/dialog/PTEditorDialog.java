package com.ibm.pdp.explorer.dialog;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.service.PTEditorService;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * This abstract class implements the common editor dialog behavior
 */
public abstract class PTEditorDialog extends TrayDialog {

  /**
   * Set to true if the event is fired by focusLost
   */
  protected boolean _inFocusLost = false;

  /**
   * The section of the page editor (that opens the dialog)
   */
  protected PTFlatPageSection _section;

  /**
   * The local object in the current editor 
   */
  protected EObject _eLocalObject;
 
  /**
   * The ISelectionChangedListener implementation for tables
   * Initialized in the getTblSelChngLstnr() method.
   */
  private ISelectionChangedListener _selectionChangedListener = null;

  /**
   * The constructor
   * 
   * @param shell The shell
   * @param section The current selected section
   * @param eLocalObject The eObject if only one is selected, or the parent one
   */
  public PTEditorDialog(Shell shell, PTFlatPageSection section, EObject eLocalObject) {
    super(shell);
    // RESIZE must be set before the shell is created for it to apply.
    setShellStyle(getShellStyle() | SWT.RESIZE);
    _section = section;
    _eLocalObject = eLocalObject;
  }
  
  
  /**
   * Gets the dialog context id
   * 
   * @return The dialog context id
   */
  protected abstract String getContextId();
  
  /**
   * {@inheritDoc}
   */
  protected Control createDialogArea(Composite parent) {
    Composite composite = (Composite) super.createDialogArea(parent);
    // The help context id comes from the subclass and is attached to the whole dialog area.
    PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());
    
    return composite;
  }
    
  /**
   * {@inheritDoc}
   */
  protected void createButtonsForButtonBar(Composite parent) {

    // Only an OK button is created; these dialogs offer no Cancel button.
    createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);    
  }
      
  /**
   * Adds a focus listener on a Text dialog control
   * 
   * @param txtControl The dialog text control
   */
  protected void addFocusListener(Text txtControl) {
    txtControl.addFocusListener(new FocusListener() {

      public void focusGained(FocusEvent e) {
      }

      public void focusLost(FocusEvent e) {
        handleFocusLost(e);
      }
    });
    
    // Key handling is also installed here, so calling addKeyListener again on the same control
    // would run handleKeyPressed twice per key.
    addKeyListener(txtControl);
  }
  
  /** 
   * Handle a focus on lost event
   * 
   * It can be inherited by sub-classes
   *
   * @param e The focus event
   */
  protected void handleFocusLost(FocusEvent e) {    
  }
  
  /**
   * Adds a key listener on a Text dialog control
   * 
   * @param txtControl The dialog text control
   */
  protected void addKeyListener(Text txtControl) {
    txtControl.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        handleKeyPressed(e);
      }
    });
  }
  
  /**
   * Handle a key pressed event
   * 
   * It can be inherited by sub-classes
   *
   * @param e The key event
   */
  protected void handleKeyPressed(KeyEvent e) {
    // Accelerator keys are skipped so that shortcuts do not mark the editor dirty. Any other key
    // does, including cursor movement.
    if (!PTFlatEditor.isAcceleratorKey(e)) {
      PTFlatEditor flatEditor = _section.getPage().getEditor();
      // The dirty call is made only on the first change; once the editor is dirty, later keys do
      // nothing.
      if (!flatEditor.isDirty()) {
        IPath relativePath = flatEditor.getEditorData().getPath();
        PTEditorService.dirty(relativePath, true);
      }
    }
  }

  /**
   * Adds a selection listener on a Combo dialog control
   * 
   * @param cbbControl The dialog combo control
   */
  protected void addSelectionListener(Combo cbbControl) {
    cbbControl.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        handleComboSelected(e);
      }
    });
  }
  
  /**
   * Handle a selection event on a Combo
   * 
   * It can be inherited by sub-classes
   *
   * @param e The selection event
   */
  protected void handleComboSelected(SelectionEvent e) {
  }
  
  /**
   * Gets the ISelectionChangedListener implementation for tables
   * 
   * @return The ISelectionChangedListener implementation for tables
   */
  public ISelectionChangedListener getTblSelChngLstnr() {
    
    // If lazy implementation not already initialized, do it.
    if (_selectionChangedListener == null) {
      // Created once and reused, so every table shares the same listener instance and it can be
      // removed with the same reference.
      _selectionChangedListener = new ISelectionChangedListener() {

        public void selectionChanged(SelectionChangedEvent event) { 
          handleTableSelectionChanged(event);
        }
      };
    }
    return _selectionChangedListener;
  }
  
  /**
   * Handle the selection changed event of the viewer 
   *
   * It can be inherited by sub-classes
   *
   * @param event
   *          The event of the viewer
   */
  protected void handleTableSelectionChanged(SelectionChangedEvent event) {
    // Nothing to do in the abstract class
  }
}
