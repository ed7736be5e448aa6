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
 * Select files types dialog.
 */
public class PTSelectArtifactTypeDialog extends Dialog {
  /**
   * Legal copyright.
   */
  public static final String copyright = "Licensed Materials - Property of Example Corp.\n0000-000\n(C) Copyright Example Corp. 2012, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

  /**
   * Check list viewer
   */
  private CheckboxTableViewer _cbtvViewer;

  /**
   * Select all / deselect all buttons
   */
  private Button                    _pbAll;
  private Button                    _pbNone;

  /**
   * Initial patterns list
   */
  Set<String>                 _initialPatterns = null;

  /**
   * Checked elements list
   */
  List<Document>              _checkedElements = null;

  /**
   * Constructor.
   * 
   * @param parentShell_p
   *          the parent shell
   * @param patterns_p
   *          comma-separated list of file patterns
   */
  public PTSelectArtifactTypeDialog(Shell parentShell_p, String patterns_p) {
    super(parentShell_p);
    setShellStyle(getShellStyle() | SWT.RESIZE);

    _initialPatterns = new HashSet<String>();
    // Entries are trimmed, and empties and the "*" and "*.*" wildcards are dropped. "*" is what
    // getComputedExpression() returns when nothing else remains. Example: " *.cbl, *, abc " gives
    // {"*.cbl", "abc"}.
    String[] patterns = patterns_p.split(","); //$NON-NLS-1$
    for (String pattern : patterns) {
      pattern = pattern.trim();
      if (pattern.length() > 0 && !pattern.equals("*") && !pattern.equals("*.*")) //$NON-NLS-1$ //$NON-NLS-2$
        _initialPatterns.add(pattern); 
    }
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
    shell.setText(PTServerDialogLabel.getString(PTServerDialogLabel._SELECT_ARTIFACT_TYPE_DIALOG_TITLE));
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.
   * widgets.Composite)
   */
  protected Control createDialogArea(Composite parent) {
    // 1 - Create main composite
    Composite mainComposite = (Composite) super.createDialogArea(parent);

    // 2 - CSH: Set help
    PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());

    // 3 - Add label
    String label = PTServerDialogLabel.getString(PTServerDialogLabel._SELECT_ARTIFACT_TYPE_DIALOG_DESC);
    PTWidgetTool.createLabel(mainComposite, label);

    // 4 - Dialog components
    createListGroup(mainComposite);
    createButtonsGroup(mainComposite);

    // 5 - Initialize data
    setupData();

    return mainComposite;
  }

  /*
   * Get the context ID
   */
  private String getContextId() {
    return "com.ibm.pdp.server.doc.cshelp.arte_search_files"; //$NON-NLS-1$
  }

  /**
   * Create the list group
   */
  private void createListGroup(Composite parent) {
    // 1 - Create a composite with one columns
    Composite listGroup = PTWidgetTool.createComposite(parent, 1, false);
    GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    gridData.widthHint = 300;
    gridData.heightHint = 350;
    listGroup.setLayoutData(gridData);

    // 2 - Create checkbox list viewer.
    _cbtvViewer = CheckboxTableViewer.newCheckList(listGroup, 2176);

    // 3 - Associate to it a content provider
    _cbtvViewer.setContentProvider(new ArrayContentProvider());

    // 4 - Associate to it a label provider
    _cbtvViewer.setLabelProvider(new PTFileTypeLabelProvider());

    // 5 - Add it to its parent
    gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    _cbtvViewer.getControl().setLayoutData(gridData);
  }

  /**
   * Create the buttons group
   */
  private void createButtonsGroup(Composite parent) {
    // 1 - Create a composite with two columns
    Composite buttonsGroup = PTWidgetTool.createComposite(parent, 2, 1, false);
    GridData data = new GridData(SWT.FILL, SWT.TOP, false, false);
    buttonsGroup.setLayoutData(data);

    // 2 - Add and define the 'Select All' button
    String pbLabel = PTDialogLabel.getString(PTDialogLabel._SELECT_ALL);
    _pbAll = PTWidgetTool.createPushButton(buttonsGroup, pbLabel, true);
    _pbAll.addSelectionListener(new SelectionAdapter() {

      public void widgetSelected(SelectionEvent selectionEvent_p) {
        _cbtvViewer.setAllChecked(true);
      }
    });

    // 3 - Add and define the 'Deselect All' button
    pbLabel = PTDialogLabel.getString(PTDialogLabel._DESELECT_ALL);
    _pbNone = PTWidgetTool.createPushButton(buttonsGroup, pbLabel, true);
    _pbNone.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent selectionEvent_p) {
        _cbtvViewer.setAllChecked(false);
      }
    });

  }

  /*
   * Set up data
   */
  private void setupData() {
    // The TreeSet keeps the type names sorted for the list and drops the duplicates between
    // folders and contributors.
    Set<String> types = new TreeSet<String>();
    
    // 1 - Predefined folder types of the preferred facet (first match of each list)
    String facetName = PTModelManager.getPreferredFacet();
    // From each folder list only the first folder of the preferred facet is taken. The break
    // leaves just the inner loop, so every list is still scanned.
    for (List<PTPredefinedFolder> predefinedFolders : PTModelManager.getPredefinedFolders().values())
      for (PTPredefinedFolder predefinedFolder : predefinedFolders)
        if (predefinedFolder.getFacetContributor().getFacetName().equals(facetName)) {
          types.add(predefinedFolder.getName());
          break;
        }
    
    // 2 - Artifact contributor types
    for (IPTArtifactContributor artifactContributor : PTModelManager.getArtifactContributors())
      types.addAll(artifactContributor.getAcceptedTypes());
    
    // 3 - Create meta list
    List<Document> documents = new ArrayList<Document>();
    for (String name : types) {
      Document metaDocument = MetaFactory.eINSTANCE.createDocument();
      metaDocument.setType(name);
      documents.add(metaDocument);
    }
      
    // 4 - Set input data
    _cbtvViewer.setInput(documents);
    
    // 5 - Check item
    Set<String> setToCheck = new HashSet<String>();
    // The loop runs over a copy because matched patterns are removed from _initialPatterns inside
    // it. Removing while iterating the set itself would throw ConcurrentModificationException.
    for (String pattern : _initialPatterns.toArray(new String[_initialPatterns.size()])) {
      if (pattern.startsWith("*.")) { //$NON-NLS-1$
        // The extension is lower-cased before lookup, so "*.CBL" checks the type "cbl". Only a
        // lower-case type name can ever be matched this way.
        String type = pattern.substring(2).toLowerCase();
        if (types.contains(type)) {
          setToCheck.add(type);
          // A matched pattern is now represented by its check box. Only patterns with no box, such
          // as "abc", stay in _initialPatterns and are kept verbatim in the result.
          _initialPatterns.remove(pattern);
        }
      }      
    }
    
    // 6 - Check initial values
    for (Document document : documents) {
      // Documents are matched by type name, since each one was created fresh above.
      if (setToCheck.contains(document.getType()))
        _cbtvViewer.setChecked(document, true);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.dialogs.Dialog#okPressed()
   */
  protected void okPressed() {
    // Build the checked elements list
    _checkedElements = new ArrayList<Document>();
    // The checked elements are copied before super.okPressed() closes the dialog and disposes the
    // viewer.
    for(Object checked : _cbtvViewer.getCheckedElements())
      _checkedElements.add((Document)checked);

    super.okPressed();
  }

  /**
   * Get the computed expression
   */
  public String getComputedExpression() {
    // This must be called only after OK, because _checkedElements is null until then. The TreeSet
    // sorts the patterns and merges a checked type with an identical leftover pattern.
    Set<String> patterns = new TreeSet<String>();

    patterns.addAll(_initialPatterns);
    for (Object checkedElement : _checkedElements)
      patterns.add("*." + ((Document) checkedElement).getType()); //$NON-NLS-1$
    
    StringBuilder buffer = new StringBuilder();
    Iterator<String> iterator = patterns.iterator();
    while (iterator.hasNext()) {
      buffer.append(iterator.next());
      // The separator goes only between items. For leftovers {"abc"} with "cbl" checked, the
      // result is "*.cbl, abc".
      if (iterator.hasNext())
        buffer.append(", "); //$NON-NLS-1$
    }    
    
    // If nothing is checked and no pattern is kept, the result is "*", meaning every file.
    if (buffer.length() == 0) 
      buffer.append("*"); //$NON-NLS-1$
    
    return buffer.toString();
  }
}
