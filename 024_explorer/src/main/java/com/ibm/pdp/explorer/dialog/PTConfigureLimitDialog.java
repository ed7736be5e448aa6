/*
 * Edits the cap on how many results are shown: a check box turns the cap on or off, and a
 * digits-only text field holds the number. Both widgets start from the model manager's current
 * filter pattern, a restore button puts back "enabled" with 5000, and okPressed copies the widget
 * values into fields read through the getters after the dialog closes. The dialog itself writes
 * nothing to the filter pattern; the caller applies the returned values.
 */
package com.ibm.pdp.explorer.dialog;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.tool.PTFilterPattern;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The configure limit dialog
 */
public class PTConfigureLimitDialog extends Dialog {

  /**
   * The copyright
   */
  public static final String copyright =
    "Licensed Materials - Property of Sample Vendor" + "\n" +
    "5725-H03-T07" + "\n" +
    "(C) Copyright Sample Vendor 2010, 2014.   All rights reserved." + "\n" +
    "US Government Users Restricted Rights - " +
    "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  /**
   * The restore button
   */
  private static int _BUTTON_RESTORE_ID = 100;

  /**
   * The limit enabled (check box)
   */
  private Button _ckbLimitEnabled;

  /**
   * The number visible (text)
   */
  private Text _txtNumberVisible;

  /**
   * True if the limit is enabled
   */
  private boolean _limitEnabled;

  /**
   * Number to limit too
   */
  private int _numberVisible;

  /**
   * The constructor
   * 
   * @param shell
   *          The shell
   */
  public PTConfigureLimitDialog(Shell shell) {
    super(shell);
    setShellStyle(getShellStyle() | SWT.RESIZE);
    // Defaults that the getters return if OK is never pressed: limit on, 5000 results.
    _limitEnabled = true;
    _numberVisible = 5000;
  }

  /**
   * {@inheritDoc}
   */
  protected void configureShell(Shell shell) {
    super.configureShell(shell);
    setShellStyle(getShellStyle() | SWT.RESIZE);

    shell.setText(PTDialogLabel.getString(PTDialogLabel._CONFIGURE_LIMIT_TITLE));
  }
    
  /**
   * {@inheritDoc}
   */
  protected Control createDialogArea(Composite parent) {
    Composite composite = (Composite) super.createDialogArea(parent);
    
    // Main layout
    GridLayout gridLayout = new GridLayout(2, false);
    gridLayout.marginHeight = 10;
    gridLayout.marginWidth = 10;
    composite.setLayout(gridLayout);
    GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    gridData.heightHint = 45;
    gridData.widthHint = 350;
    composite.setLayoutData(gridData);

    // Limit enabled
    _ckbLimitEnabled =
      PTWidgetTool.createCheckBox(composite, PTDialogLabel.getString(PTDialogLabel._FILTER_LIMIT_ENABLED));
    // Keeps the number field enabled only while the limit is checked.
    _ckbLimitEnabled.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        _txtNumberVisible.setEnabled(_ckbLimitEnabled.getSelection());
      }
    });
    
    // Number visible
    _txtNumberVisible = PTWidgetTool.createTextField(composite, false, false);
    _txtNumberVisible.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        // Every key is blocked by default and only caret movement, deletion and digits are let
        // through; e.g. typing "5a0" leaves "50".
        e.doit = false;
        if ((e.keyCode == SWT.ARROW_LEFT) || (e.keyCode == SWT.ARROW_RIGHT) || 
            (e.keyCode == SWT.HOME) || (e.keyCode == SWT.END)) {
          e.doit = true;
        } 
        else if ((e.keyCode == SWT.BS) || (e.keyCode == SWT.DEL)) {
          e.doit = true;
        } 
        else if (Character.isDigit(e.character)) {
          e.doit = true;
        }
      }
    });
    // Runs after both widgets exist, since it sets the check box and then derives the field's
    // enabled state from it.
    setInput();
    
    isDialogComplete();
    return composite;
  }
  
  /** 
   * Sets the input
   */
  private void setInput() {
    PTFilterPattern filterPattern = PTModelManager.getInstance().getFilterPattern();
    _ckbLimitEnabled.setSelection(filterPattern.getLimitEnabled());
    _txtNumberVisible.setText(Integer.toString(filterPattern.getNumberVisible()));
    // The field follows the check box, by the same rule the selection listener applies.
    _txtNumberVisible.setEnabled(_ckbLimitEnabled.getSelection());
  }

  /**
   * {@inheritDoc}
   */
  protected void createButtonsForButtonBar(Composite parent) {
    // Id 100 is neither OK nor Cancel, so pressing this button runs only its listener and does not
    // close the dialog.
    Button pbRestore =
      createButton(parent, _BUTTON_RESTORE_ID, PTDialogLabel.getString(PTDialogLabel._RESTORE_DEFAULT), false);
    pbRestore.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        _ckbLimitEnabled.setSelection(true);
        _txtNumberVisible.setEnabled(true);
        // Restores the widgets only; the stored fields change only when OK is pressed.
        _txtNumberVisible.setText(Integer.toString(5000));
      }
    });

    // Called after the restore button is created, so that button comes before OK and Cancel in the
    // bar.
    super.createButtonsForButtonBar(parent);
  }

  /**
   * {@inheritDoc}
   */
  protected void okPressed() {
    _limitEnabled = _ckbLimitEnabled.getSelection();

    // Falls back to 5000 when the text does not parse, e.g. an empty field or a number beyond int
    // range such as 99999999999.
    _numberVisible = 5000;
    try {
      // Any text that parses is kept as typed, including 0.
      _numberVisible = Integer.parseInt(_txtNumberVisible.getText());
    } catch (NumberFormatException e) {

    }
    super.okPressed();
  }

  /**
   * Determine if the dialog is complete
   * 
   * @return true or false
   */
  private boolean isDialogComplete() {
    return true;
  }

  /**
   * Gets the limit enabled value
   * 
   * @return true if the limit is enabled
   */
  public boolean getLimitEnabled() {
    return _limitEnabled;
  }

  /**
   * Gets the number visible
   * 
   * @return Maximum number to limit too
   */
  public int getNumberVisible() {
    // Holds the constructor default of 5000 until OK is pressed.
    return _numberVisible;
  }

}
