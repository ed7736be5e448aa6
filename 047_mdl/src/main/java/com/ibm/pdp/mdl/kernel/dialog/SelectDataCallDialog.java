/*
 * Offers the candidate data calls as a check list, labelled through the editing domain's adapter
 * factory, and on OK copies the checked ones into the list that getDataCalls returns. OK stays
 * disabled until a box is checked: createButtonBar disables it, and each check change enables or
 * disables it again.
 */
package com.ibm.pdp.mdl.kernel.dialog;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.DataCall;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Offers the given data calls with check boxes and returns the checked ones.
 */
public class SelectDataCallDialog extends Dialog {

  private List<DataCall> _candidates;

  private PTEditorData _editorData;

  private CheckboxTableViewer _viewer;

  /**
   * Starts empty, so getDataCalls returns an empty list after Cancel or before the dialog is
   * opened.
   */
  private List<DataCall> _dataCalls = new ArrayList<DataCall>();

  public SelectDataCallDialog(Shell shell, List<DataCall> candidates, PTEditorData editorData) {
    super(shell);
    // RESIZE is added to the default style so that the list can be enlarged.
    setShellStyle(getShellStyle() | SWT.RESIZE);
    _candidates = candidates;
    _editorData = editorData;
  }

  @Override
  protected void configureShell(Shell shell) {
    super.configureShell(shell);
    shell.setText(KernelDialogLabel._SELECT_DATA_CALL_DIALOG_TITLE);
  }

  @Override
  protected Control createDialogArea(Composite parent) {
    Composite composite = (Composite) super.createDialogArea(parent);
    _viewer = CheckboxTableViewer.newCheckList(composite, SWT.BORDER);
    // FILL with grab on both axes lets the list grow with the shell; the hints set its first size
    // to 300 by 250.
    GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    gridData.widthHint = 300;
    gridData.heightHint = 250;
    _viewer.getControl().setLayoutData(gridData);
    _viewer.setContentProvider(new ArrayContentProvider());
    _viewer.setLabelProvider(new AdapterFactoryLabelProvider(_editorData.getEditingDomain().getAdapterFactory()));
    // Unchecking the last box disables OK again.
    _viewer.addCheckStateListener(e -> getButton(IDialogConstants.OK_ID).setEnabled(_viewer.getCheckedElements().length > 0));
    _viewer.setInput(_candidates);
    return composite;
  }

  @Override
  protected Control createButtonBar(Composite parent) {
    Control control = super.createButtonBar(parent);
    // Done here because the buttons exist only once the button bar is made; the dialog area is
    // built before it.
    getButton(IDialogConstants.OK_ID).setEnabled(false);
    return control;
  }

  @Override
  protected void okPressed() {
    // A fresh list on each OK, holding only what is checked at that moment.
    _dataCalls = new ArrayList<DataCall>();
    for (Object checked : _viewer.getCheckedElements()) {
      _dataCalls.add((DataCall) checked);
    }
    super.okPressed();
  }

  /** The checked data calls, in the order offered. */
  public List<DataCall> getDataCalls() {
    return _dataCalls;
  }
}
