/*
 * Lets the user tick file types and turns the choice into a comma-separated pattern expression.
 * The constructor parses the incoming pattern. createDialogArea builds a checkbox list and
 * select/deselect buttons, then setupData fills the list with the sorted type names and pre-checks
 * the types named by "*.type" patterns. okPressed stores the checked documents.
 * getComputedExpression merges them with the patterns that matched no type, so it must be called
 * only after OK; before that the checked list is null.
 */
package com.ibm.pdp.server.dialog;

import com.ibm.pdp.explorer.dialog.PTDialogLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.plugin.IPTArtifactContributor;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.server.view.provider.PTFileTypeLabelProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * The dialog used to choose file types.
 */
public class PTSelectArtifactTypeDialog extends Dialog {

  @SuppressWarnings("unused")
  public static final String copyright = "" +//
      "Licensed Materials - Property of IBM\n" +//
      "5725-H03\n" +//
      "(C) Copyright IBM Corp. 2012, 2016.   All rights reserved.\n" +//
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /** The artifact type viewer. */
  private CheckboxTableViewer _cbtvViewer;

  /** The push buttons. */
  private Button _pbAll, _pbNone;

  /** The initial patterns. */
  Set<String> _initialPatterns = null;

  /** The checked elements. */
  List<Document> _checkedElements = null;

  /**
   * Constructor.
   * 
   * @param shell_ap
   * @param pattern_ap
   */
  public PTSelectArtifactTypeDialog(Shell shell_ap, String pattern_ap) {
    super(shell_ap);
    // Adding RESIZE lets the user enlarge the shell; the list's grid data fills and grabs space,
    // so it grows with it.
    setShellStyle(getShellStyle() | SWT.RESIZE);
    _initialPatterns = new HashSet<String>();
    // Example: " *.cbl, *, abc* " keeps {"*.cbl", "abc*"}. Blanks and the catch-all "*" and "*.*"
    // are dropped, so they never appear as leftovers in the computed expression.
    for (String initialPattern : pattern_ap.split(",")) { //$NON-NLS-1$
      initialPattern = initialPattern.trim();
      if (initialPattern.length() > 0 && !initialPattern.equals("*") && !initialPattern.equals("*.*")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        _initialPatterns.add(initialPattern);
      }
    }

  }

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets.Shell)
   */
  @Override
  protected void configureShell(Shell newShell_ap) {
    super.configureShell(newShell_ap);
    newShell_ap.setText(PTServerDialogLabel.getString(PTServerDialogLabel._SELECT_ARTIFACT_TYPE_DIALOG_TITLE));
  }

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
   */
  @Override
  protected Control createDialogArea(Composite parent_ap) {
    Composite composite = (Composite) super.createDialogArea(parent_ap);

    // The help context is set on the parent passed in, not on the returned composite.
    PlatformUI.getWorkbench().getHelpSystem().setHelp(parent_ap, getContextId());

    // local label
    String localString = PTServerDialogLabel.getString(PTServerDialogLabel._SELECT_ARTIFACT_TYPE_DIALOG_DESC);
    PTWidgetTool.createLabel(composite, localString);

    // list group
    createListGroup(composite);

    // buttons group
    createButtonsGroup(composite);

    // setup data
    setupData();

    // setupData runs last because it needs the viewer that createListGroup builds; calling it
    // earlier would hit a null viewer.
    return composite;
  }

  /**
   * Gets the context id.
   * 
   * @return the context id
   */
  private String getContextId() {
    return "com.ibm.pdp.server.doc.cshelp.arte_search_files"; //$NON-NLS-1$
  }

  /**
   * Creates the list group.
   * 
   * @param parent_ap
   *          the parent_ap
   */
  private void createListGroup(Composite parent_ap) {

    Composite composite = PTWidgetTool.createComposite(parent_ap, 1, false);
    GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    // These hints give the list an initial size of about 300 by 350 pixels; the FILL/grab settings
    // let it grow beyond that.
    gridData.widthHint = 300;
    gridData.heightHint = 350;
    composite.setLayoutData(gridData);

    // list
    _cbtvViewer = CheckboxTableViewer.newCheckList(composite, SWT.BORDER | SWT.TOP);
    // The input is a plain list of Document objects, and PTFileTypeLabelProvider renders each one.
    _cbtvViewer.setContentProvider(new ArrayContentProvider());
    _cbtvViewer.setLabelProvider(new PTFileTypeLabelProvider());
    gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    _cbtvViewer.getControl().setLayoutData(gridData);
  }

  /**
   * Creates the buttons group.
   * 
   * @param parent_ap
   *          the parent_ap
   */
  private void createButtonsGroup(Composite parent_ap) {

    Composite composite = PTWidgetTool.createComposite(parent_ap, 2, 1, false);
    GridData gridData = new GridData(SWT.FILL, SWT.TOP, false, false);
    composite.setLayoutData(gridData);

    // "Select All" push button
    String labelString = PTDialogLabel.getString(PTDialogLabel._SELECT_ALL);
    _pbAll = PTWidgetTool.createPushButton(composite, labelString, true);
    _pbAll.addSelectionListener(
            new SelectionAdapter() {

                       /**
                        * {@inheritDoc}
                        * 
                        * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt .events.SelectionEvent)
                        */
                       @Override
                       public void widgetSelected(SelectionEvent e_ap) {

                         // Checks every element in the viewer; okPressed later reads these checks.
                         _cbtvViewer.setAllChecked(true);
                       }
                     });

    // "Deselect All" push button
    labelString = PTDialogLabel.getString(PTDialogLabel._DESELECT_ALL);
    _pbNone = PTWidgetTool.createPushButton(composite, labelString, true);
    _pbNone.addSelectionListener(
              new SelectionAdapter() {

                       /**
                        * {@inheritDoc}
                        * 
                        * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt .events.SelectionEvent)
                        */
                       @Override
                       public void widgetSelected(SelectionEvent e_ap) {

                         _cbtvViewer.setAllChecked(false);
                       }
                     });

  }

  /**
   * Setup data.
   */
  private void setupData() {
    // A TreeSet sorts the names and merges duplicates, so a type from both a folder and a
    // contributor appears once, in alphabetical order.
    Set<String> types = new TreeSet<String>();

    // only the first folder of each list matching the preferred facet is taken
    String currentFacet = PTModelManager.getPreferredFacet();
    // Only the map's values are used; its keys play no part in the type list.
    for (List<PTPredefinedFolder> folders : PTModelManager.getPredefinedFolders().values()) {
      for (PTPredefinedFolder folder : folders) {
        if (folder.getFacetContributor().getFacetName().equals(currentFacet)) {
          types.add(folder.getName());
          break;
        }
      }
    }

    for (IPTArtifactContributor contrib : PTModelManager.getArtifactContributors()) {
      // Contributor types are added on top of the folder names, with no facet filter.
      types.addAll(contrib.getAcceptedTypes());
    }

    List<Document> checkedDocuments = new ArrayList<Document>();
    for (String type : types) {
      // Each type is wrapped in a new Document that carries only the type. The viewer tracks check
      // state per Document, so pre-checking below goes through these same instances.
      Document document = MetaFactory.eINSTANCE.createDocument();
      document.setType(type);
      checkedDocuments.add(document);

    }
    _cbtvViewer.setInput(checkedDocuments);

    Set<String> filterTypes = new HashSet<String>();
    // Looping over an array copy lets matched patterns be removed from _initialPatterns without
    // breaking the iteration.
    for (String pattern : _initialPatterns.toArray(new String[_initialPatterns.size()])) {
      if (pattern.startsWith("*.")) { //$NON-NLS-1$
        // The extension is lowercased before lookup, e.g. "*.COB" checks "cob" if that type
        // exists. A match is removed from the initial patterns so it is not repeated in the
        // result. "*.xyz" with no such type, or "abc*", stays as a leftover.
        String type = pattern.substring(2).toLowerCase();
        if (types.contains(type)) {
          filterTypes.add(type);
          _initialPatterns.remove(pattern);
        }
      }
    }
    for (Document document : checkedDocuments) {
      if (filterTypes.contains(document.getType())) {
        _cbtvViewer.setChecked(document, true);
      }
    }

  }

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.jface.dialogs.Dialog#okPressed()
   */
  @Override
  protected void okPressed() {
    // A new list is built on each OK; Cancel leaves it null.
    _checkedElements = new ArrayList<Document>();
    for (Object checkedElement : _cbtvViewer.getCheckedElements()) {
      _checkedElements.add((Document) checkedElement);
    }
    super.okPressed();
  }

  /**
   * Gets the computed expression.
   * 
   * @return the computed expression
   */
  public String getComputedExpression() {
    // Sorting in a TreeSet merges a leftover pattern with an identical checked one. Example:
    // leftovers {"abc*"} with "cob" and "pli" checked give "*.cob, *.pli, abc*", since '*' sorts
    // before letters.
    Set<String> patterns = new TreeSet<String>();
    patterns.addAll(_initialPatterns);

    for (Object checkedObject : _checkedElements) {
      patterns.add("*." + ((Document) checkedObject).getType()); //$NON-NLS-1$
    }
    StringBuilder buffer = new StringBuilder();
    Iterator<String> iterator = patterns.iterator();
    while (iterator.hasNext()) {
      buffer.append(iterator.next());
      // The separator goes only between entries, so there is no trailing comma.
      if (iterator.hasNext()) {
        buffer.append(", "); //$NON-NLS-1$
      }
    }
    // With no leftover patterns and nothing checked, the result is "*", which matches every file.
    if (buffer.length() == 0) {
      buffer.append("*"); //$NON-NLS-1$
    }
    return buffer.toString();
  }
}
