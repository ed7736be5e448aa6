/*
 * Lets the user pick extra result columns from the attributes a serializer configuration offers
 * that are not already preferred. The table is filled once, in createDialogArea, with the
 * attributes whose ids are absent from the preferred list, and okPressed copies the
 * multi-selection into a list read afterwards through getAddedAttributes. That list stays null
 * until OK is pressed, so callers should check the dialog's return code first.
 */
package com.ibm.pdp.explorer.dialog;

import com.ibm.pdp.explorer.view.provider.PTQueryResultLabelProvider;
import com.ibm.pdp.explorer.view.tool.PTAttributeItem;
import com.ibm.pdp.explorer.view.tool.PTSerializerConfiguration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;

/**
 * The add column attribute dialog for the query result
 */
public class PTAddQueryAttributeDialog extends Dialog {

  /**
   * The copyright
   */
  public static final String copyright =
    "Licensed Materials - Property of Sample Vendor"
      + "\n" +
      "5725-H03-T07"
      + "\n" + "(C) Copyright Sample Vendor 2015.   All rights reserved." + "\n"
      + "US Government Users Restricted Rights - " + "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  /**
   * The serializer configuration
   */
  private PTSerializerConfiguration _configuration = null;

  /**
   * The preferred attributes
   */
  private List<PTAttributeItem> _preferredAttributes = null;

  /**
   * The added attributes
   */
  private List<PTAttributeItem> _addedAttributes = null;

  /**
   * The attributes viewer
   */
  private TableViewer _tblViewer = null;

  /**
   * The constructor
   * 
   * @param shell
   *          The shell
   * @param configuration
   *          The serializer configuration
   * @param preferredAttributes
   *          The preferred attributes
   */
  public PTAddQueryAttributeDialog(Shell shell, PTSerializerConfiguration configuration, List<PTAttributeItem> preferredAttributes) {
    super(shell);

    _configuration = configuration;
    // Both the configuration and the preferred list are first read when the dialog area is built,
    // so they must be non-null by then.
    _preferredAttributes = preferredAttributes;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void configureShell(Shell shell) {
    super.configureShell(shell);
    setShellStyle(getShellStyle() | SWT.RESIZE);

    shell.setText(PTDialogLabel.getString(PTDialogLabel._ADD_QUERY_COLUMN_TITLE));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected Control createDialogArea(Composite parent) {
    Composite composite = (Composite) super.createDialogArea(parent);

    // Main layout
    GridLayout gridLayout = new GridLayout(1, false);
    gridLayout.marginHeight = 10;
    gridLayout.marginWidth = 10;
    composite.setLayout(gridLayout);
    GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    gridData.heightHint = 300;
    gridData.widthHint = 350;
    composite.setLayoutData(gridData);

    // MULTI lets several attributes be chosen in one pass; FULL_SELECTION highlights the whole
    // row.
    _tblViewer = new TableViewer(new Table(composite, SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION));
    _tblViewer.getTable().setHeaderVisible(false);
    gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    _tblViewer.getTable().setLayoutData(gridData);
    // ArrayContentProvider takes the List produced by getNotPreferredAttributes directly as input.
    _tblViewer.setContentProvider(new ArrayContentProvider());
    _tblViewer.setLabelProvider(new PTQueryResultLabelProvider());
    setInput();

    isDialogComplete();
    return composite;
  }

  /**
   * Sets the input
   */
  private void setInput() {
    _tblViewer.setInput(getNotPreferredAttributes());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void okPressed() {
    // A fresh list is built on each OK in selection order; an empty selection gives an empty list
    // rather than null.
    _addedAttributes = new ArrayList<PTAttributeItem>();
    Iterator<?> iterator = ((IStructuredSelection) _tblViewer.getSelection()).iterator();
    while (iterator.hasNext()) {
      // The cast holds because the table input contains only attribute items.
      PTAttributeItem attribute = (PTAttributeItem) iterator.next();
      _addedAttributes.add(attribute);
    }
    super.okPressed();
  }

  /**
   * Determines whether the dialog is complete
   * 
   * @return true or false
   */
  private boolean isDialogComplete() {
    return true;
  }

  /**
   * Gets the list of not preferred attributes
   * 
   * @return The list of not preferred attributes
   */
  private List<PTAttributeItem> getNotPreferredAttributes() {
    // Matching is by id, so a preferred item and a configuration item count as the same attribute
    // when their ids are equal, even if they are different objects.
    Set<String> preferredAttributeIds = new HashSet<String>();
    for (PTAttributeItem attribute : _preferredAttributes) {
      preferredAttributeIds.add(attribute.getId());
    }

    List<PTAttributeItem> notPreferredAttributes = new ArrayList<PTAttributeItem>();
    for (PTAttributeItem attribute : _configuration.getAllAttributes()) {
      if (!preferredAttributeIds.contains(attribute.getId())) {
        // Adds the configuration's attribute for that id rather than the iterated item; e.g. with
        // all attributes A, B, C and preferred B, the table shows A and C.
        notPreferredAttributes.add(_configuration.getAttribute(attribute.getId()));
      }
    }
    return notPreferredAttributes;
  }

  /**
   * Gets the list of added attributes
   * 
   * @return The list of added attributes
   */
  public List<PTAttributeItem> getAddedAttributes() {
    // Null before OK is pressed, and also when the dialog is cancelled.
    return _addedAttributes;
  }
}
