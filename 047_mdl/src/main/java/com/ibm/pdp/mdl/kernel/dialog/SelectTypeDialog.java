/*
 * Offers the design elements of the selected location that have one of the given types, less the
 * excluded ones, in a table narrowed by an optional type combo and a name filter. The chosen
 * elements are kept as the dialog's selection. createDialogArea builds the widgets and calls
 * setInput, which the combo and the filter text call again on each change. getInstances reads the
 * combo and filter reads the text, so before the widgets exist they fall back to all types and no
 * name filter. okPressed stores the table's selection and warns for elements outside the edited
 * project before closing; getSelection returns that list.
 */
package com.ibm.pdp.mdl.kernel.dialog;

import com.ibm.pdp.explorer.dialog.PTSelectDialog;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.pattern.PTRegexTool;
import com.ibm.pdp.explorer.view.provider.PTElementLabelProvider;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.PTViewerComparator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Lists the design elements of the given types (those of the paths, less the excluded ones) and
 * returns the chosen ones.
 */
public class SelectTypeDialog extends PTSelectDialog {

  private String _title;

  /**
   * Order matters: combo entry k, counted from 1, stands for _types.get(k - 1), because entry 0
   * means all types.
   */
  private List<String> _types;

  /**
   * Exclusion uses contains, so the collection's equality decides which elements are dropped; null
   * excludes nothing.
   */
  private Collection<? extends IPTElement> _excludes;

  /**
   * Used only for the type names shown in the combo; null shows the raw type names.
   */
  private PTFacet _facet;

  private boolean _multi;

  /** Shows no type choice: the title names the one type offered. */
  private boolean _singleType;

  /** Warns when a chosen element stands outside the editor's project. */
  private boolean _warnOutOfScope;

  private Combo _cbbType;

  private Text _txtFilter;

  public SelectTypeDialog(Shell shell, String title, List<String> paths, List<String> types,
      List<IPTElement> initialSelection, Collection<? extends IPTElement> excludes, PTFacet facet, boolean multi,
      boolean singleType, boolean warnOutOfScope) {
    super(shell, paths);
    _title = title;
    _types = types;
    _excludes = excludes;
    _facet = facet;
    _multi = multi;
    _singleType = singleType;
    _warnOutOfScope = warnOutOfScope;
    // A null initial selection leaves the inherited selection as it is.
    if (initialSelection != null) {
      _selection = initialSelection;
    }
  }

  /** Without paths: the elements of every project of the selected location. */
  public SelectTypeDialog(Shell shell, String title, List<String> types, List<IPTElement> initialSelection,
      Collection<? extends IPTElement> excludes, PTFacet facet, boolean multi, boolean singleType,
      boolean warnOutOfScope) {
    this(shell, title, null, types, initialSelection, excludes, facet, multi, singleType, warnOutOfScope);
  }

  @Override
  protected void configureShell(Shell shell) {
    super.configureShell(shell);
    shell.setText(_title);
  }

  @Override
  protected String getContextId() {
    return ""; //$NON-NLS-1$
  }

  @Override
  protected Control createDialogArea(Composite parent) {
    Composite composite = (Composite) super.createDialogArea(parent);
    // No combo for a single type or with singleType set; getInstances then finds a null combo and
    // takes every type.
    if (_types.size() > 1 && !_singleType) {
      _cbbType = PTWidgetTool.createCombo(composite);
      _cbbType.add(KernelDialogLabel._ALL_TYPES);
      for (String type : _types) {
        _cbbType.add(_facet != null ? _facet.getTypeDisplayName(type) : type);
      }
      _cbbType.select(0);
      // Each change of type or of filter text rebuilds the table input.
      _cbbType.addListener(SWT.Selection, e -> setInput());
    }
    PTWidgetTool.createLabel(composite, KernelDialogLabel._FILTER);
    _txtFilter = PTWidgetTool.createTextField(composite, false, false);
    _txtFilter.addListener(SWT.Modify, e -> setInput());

    TableViewer viewer = new TableViewer(composite, SWT.BORDER | SWT.FULL_SELECTION | (_multi ? SWT.MULTI : SWT.SINGLE));
    GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    gridData.widthHint = 400;
    gridData.heightHint = 300;
    viewer.getControl().setLayoutData(gridData);
    viewer.setContentProvider(new ArrayContentProvider());
    viewer.setLabelProvider(new PTElementLabelProvider(_displayMode));
    viewer.setComparator(new PTViewerComparator(_sortMode));
    // OK is enabled only while something is selected; a double click presses OK directly.
    viewer.addSelectionChangedListener(e -> getButton(IDialogConstants.OK_ID).setEnabled(!e.getSelection().isEmpty()));
    viewer.addDoubleClickListener(e -> okPressed());
    _viewer = viewer;
    createContextMenu(viewer.getControl(), new int[] { 1, 2 }, new int[] { 21, 22 });
    // Filled once here, after the widgets exist, so the first input already sees combo entry 0
    // (all types) and an empty filter.
    setInput();
    return composite;
  }

  /** The elements of the offered types, less the excluded ones. */
  @Override
  protected List<PTElement> getInstances() {
    List<PTElement> instances = new ArrayList<PTElement>();
    PTLocation location = PTModelManager.getSelectedLocation();
    int typeIndex = _cbbType == null ? 0 : _cbbType.getSelectionIndex();
    for (int i = 0; i < _types.size(); i++) {
      // Example: with types [a, b, c] and the combo on entry 2, only i = 1 is kept, which is type
      // b; entry 0, or no combo, keeps all three.
      if (typeIndex > 0 && typeIndex - 1 != i) {
        continue;
      }
      for (PTElement element : location.getByType(_types.get(i))) {
        if (_excludes == null || !_excludes.contains(element)) {
          instances.add(element);
        }
      }
    }
    return instances;
  }

  /** Without paths given, the projects of the offered elements. */
  @Override
  protected List<String> getPaths() {
    List<String> paths = super.getPaths();
    // Only when there is no editor and the superclass gives no paths: the projects of the offered
    // elements become the paths, each added once, in the order first met.
    if (getEditorData() == null && paths.isEmpty()) {
      for (String type : _types) {
        for (PTElement element : PTModelManager.getSelectedLocation().getByType(type)) {
          if (!paths.contains(element.getDocument().getProject())) {
            paths.add(element.getDocument().getProject());
          }
        }
      }
    }
    return paths;
  }

  @Override
  protected List<?> filter(Collection<PTElement> instances) {
    List<?> filtered = super.filter(instances);
    // Before the text field exists, or with a blank filter, the superclass result is returned
    // unchanged.
    String pattern = _txtFilter == null ? "" : _txtFilter.getText().trim(); //$NON-NLS-1$
    if (pattern.length() == 0) {
      return filtered;
    }
    // Both the name and the pattern are upper-cased, so case is ignored. matches() must cover the
    // whole name, and the appended .* lets any rest follow, so the pattern applies to the start of
    // the name.
    String regex = PTRegexTool.getRegexExpression(pattern.toUpperCase()) + ".*"; //$NON-NLS-1$
    List<Object> result = new ArrayList<Object>();
    for (Object object : filtered) {
      if (((IPTElement) object).getName().toUpperCase().matches(regex)) {
        result.add(object);
      }
    }
    return result;
  }

  @Override
  protected void okPressed() {
    IStructuredSelection selection = (IStructuredSelection) _viewer.getSelection();
    // With nothing selected the dialog stays open.
    if (selection.isEmpty()) {
      return;
    }
    _selection = new ArrayList<Object>(selection.toList());
    // A warning comes for each chosen element whose project differs from the edited element's, and
    // only when paths exist and the dialog has editor data; OK still closes afterwards.
    if (_warnOutOfScope) {
      for (Object object : selection.toList()) {
        if (!getPaths().isEmpty() && getEditorData() != null
            && !getEditorData().getElement().getDocument().getProject().equals(((IPTElement) object).getDocument().getProject())) {
          warnOutOfScope(((IPTElement) object).getDocument());
        }
      }
    }
    super.okPressed();
  }

  @SuppressWarnings("unchecked")
  @Override
  public List<IPTElement> getSelection() {
    // Unchecked cast: _selection holds either the initial IPTElement list or the elements taken
    // from the table.
    return (List<IPTElement>) super.getSelection();
  }
}
