package com.ibm.pdp.server.dialog;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.server.pattern.PTPatternManager;
import com.ibm.pdp.server.pattern.PTServerAdvancedDesignSearchPattern;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog creating a new advanced search pattern from an existing one
 * 
 */
public class PTNewPatternDialog extends TrayDialog {

  /**
   * Legal copyright.
   */
  public static final String copyright = "Licensed Materials - Property of Example Corp.\n0000-000\n(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

  /**
   * Dialog fields
   */
  private Text             _txtPattern;
  private Combo            _cbbFromPattern;
  private Button           _ckbEditPattern;
  private Label            _lblImage;
  private Label            _lblError;

  private String           _fromPatternName;

  /*
   * Whether the pattern has to be opened in edition mode
   */
  private boolean                               _editPattern  = false;
  
  /*
   * New pattern
   */
  private PTServerAdvancedDesignSearchPattern   _pattern;

  /**
   * Constructor
   * 
   * @param shell
   * @param fromPatternName
   */
  public PTNewPatternDialog(Shell shell, String fromPatternName) {
    // The name given here preselects the source pattern in the combo when the dialog area is
    // built.
    super(shell);
    _fromPatternName = fromPatternName;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets
   * .Shell)
   */
  protected void configureShell(Shell shell) {
    super.configureShell(shell);
    shell.setText(PTServerDialogLabel.getString(PTServerDialogLabel._NEW_PATTERN_DIALOG_TITLE));
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.
   * widgets.Composite)
   */
  protected Control createDialogArea(Composite parent_p) {
    // Create main composite
    Composite mainComposite = (Composite) super.createDialogArea(parent_p);
    // CSH: Set help
    PlatformUI.getWorkbench().getHelpSystem().setHelp(parent_p, getContextId());

    // Only one column
    GridLayout layout = new GridLayout(1, false);
    mainComposite.setLayout(layout);

    GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
    // The width hint keeps the dialog at 300 pixels wide instead of sizing to the short labels.
    data.widthHint = 300;
    mainComposite.setLayoutData(data);

    // New pattern
    PTWidgetTool.createLabel(mainComposite,
      PTServerDialogLabel.getString(PTServerDialogLabel._NEW_PATTERN));
    _txtPattern = PTWidgetTool.createTextField(mainComposite, false, false);
    _txtPattern.addModifyListener(new ModifyListener() {

      public void modifyText(ModifyEvent e) {
        // The check runs on every keystroke and also refreshes the error label as a side effect.
        boolean enabled = isDialogComplete();
        getButton(IDialogConstants.OK_ID).setEnabled(enabled);
      }
    });

    // From pattern
    PTWidgetTool.createLabel(mainComposite,
      PTServerDialogLabel.getString(PTServerDialogLabel._FROM_PATTERN));
    _cbbFromPattern = PTWidgetTool.createDropDownCombo(mainComposite);

    // Edit 
    String label = PTServerDialogLabel.getString(PTServerDialogLabel._EDIT_PATTERN);
    _ckbEditPattern = PTWidgetTool.createCheckBox(mainComposite, label);

    // Error group
    createMessageComposite(mainComposite);

    // Init values and states
    setupData();

    return mainComposite;
  }

  /*
   * Get the context ID
   */
  private String getContextId() {
    return "com.ibm.pdp.server.doc.cshelp.new_pattern"; //$NON-NLS-1$
  }

  /*
   * Error composite
   */
  private void createMessageComposite(Composite parent_p) {
    Composite errorComposite = PTWidgetTool.createComposite(parent_p, 2, 1, false);
    GridData data = new GridData(SWT.FILL, SWT.END, true, true);
    errorComposite.setLayoutData(data);
    _lblImage = PTWidgetTool.createLabel(errorComposite, ""); //$NON-NLS-1$
    _lblError = PTWidgetTool.createLabel(errorComposite, ""); //$NON-NLS-1$
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.dialogs.Dialog#createButtonBar(org.eclipse.swt.
   * widgets.Composite)
   */
  protected Control createButtonBar(Composite parent) {
    Control buttonBar = super.createButtonBar(parent);
    // OK starts disabled; only the name field's modify listener can enable it. A change of source
    // pattern alone never re-runs the check.
    getButton(IDialogConstants.OK_ID).setEnabled(false);
    return buttonBar;
  }

  /*
   * Set up data
   */
  private void setupData() {
    int i;
    
    // Combo
    for (PTServerAdvancedDesignSearchPattern pattern : PTPatternManager.getPatterns().values())
      _cbbFromPattern.add(pattern.getName());
    i = _cbbFromPattern.getItemCount();
    
    // The visible count equals the number of patterns, so the whole list drops down without a
    // scrollbar.
    _cbbFromPattern.setVisibleItemCount(i);
    _cbbFromPattern.setText(_fromPatternName);

    // _editPattern is still false here, so the box always starts unchecked.
    _ckbEditPattern.setSelection(_editPattern);
  }

  @Override
  protected void okPressed() {

    Shell shell = getShell();
    // The wait cursor stays up across cloning and saving and is cleared before the dialog closes.
    shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
    
    try {
      // 1 - Get pattern in the list
      String fromPatternName = _cbbFromPattern.getText();
      // The combo items come from pattern names, and the map is keyed by name, as in step 5.
      PTServerAdvancedDesignSearchPattern fromPattern = PTPatternManager.getPatterns().get(fromPatternName);
    
      // 2 - Clone pattern
      _pattern = new PTServerAdvancedDesignSearchPattern(fromPattern);

      // 3 - Change the name
      _pattern.setName(_txtPattern.getText());
    
      // 4 - Make sure the pattern is not built in
      _pattern.setBuiltIn(false);
    
      // 5 - Add this pattern to the local patterns list
      PTPatternManager.getPatterns().put(_pattern.getName(), _pattern);

      // 6 - Save the data
      PTPatternManager.saveSpecificPatterns();

      // 7 - Store the edit pattern boolean
      _editPattern = _ckbEditPattern.getSelection();
    } finally {
      shell.setCursor(null);
    }

    super.okPressed();
  }

  /*
   * Show the error message, or clear it when the message is null
   */
  private void setErrorMessage(String message_p) {
    if (message_p != null) {
      _lblImage.setImage(PTExplorerPlugin.getDefault().getImage("error")); //$NON-NLS-1$
      _lblError.setText(message_p);
    } // if message data has been found
    else {
      _lblImage.setImage(null);
      _lblError.setText(""); //$NON-NLS-1$
    }

    // refresh error composite
    _lblError.getParent().pack();
    _lblError.getParent().redraw();
  }

  /**
   * Returns whether OK may be enabled, showing the first failing rule's message or clearing it.
   * The name is taken as typed, so a name of only spaces is not empty here.
   */
  private boolean isDialogComplete() {
    // 1 - Pattern name must not be empty
    String patternName = _txtPattern.getText();
    if (patternName.length() == 0) {
      setErrorMessage(PTServerDialogLabel.getString(PTServerDialogLabel._PATTERN_NAME_EMPTY));
      return false;
    } // if pattern name is empty

    // 2 - Pattern name must not already exist
    if (PTPatternManager.getPatterns().containsKey(patternName)) {
      setErrorMessage(PTServerDialogLabel.getString(PTServerDialogLabel._PATTERN_NAME_EXISTS));
      return false;
    } // if pattern name already exists

    // 3 - Everything is fine
    setErrorMessage(null);
    return true;
  }

  /**
   * Get edit pattern
   */
  public boolean getEditPattern() {
    // This is false unless OK was pressed with the box checked.
    return _editPattern;
  }
  
  /**
   * Get New Pattern
   */
  public PTServerAdvancedDesignSearchPattern getPattern() {
    // This is null until OK is pressed, then holds the copy already added and saved.
    return _pattern;
  }
}
