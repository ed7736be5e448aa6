/*
 * Preference page that lists the repositories the user is logged into and lets one be made the
 * default. createContents builds the table, the Default button and a message label. It then calls
 * setInitialValues, which wraps each logged repository, shows a message when there are none, and
 * selects the current default through setDefaultValues. The Default button, Apply and OK all read
 * the single selected row through getTeamRepositoryItem and pass its repository to
 * PTRepositoryManager.setTeamRepository. The button also refreshes the table so the default marker
 * moves to the new row.
 */
package com.ibm.pdp.server.page;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.server.core.IPTServerPreferences;
import com.ibm.pdp.server.core.PTServerCoreLabel;
import com.ibm.pdp.server.core.RTCTeamRepositoryItem;
import com.ibm.pdp.server.provider.RTCItemLabelProvider;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.UUID;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class PTServerPreferencePage extends PreferencePage implements IWorkbenchPreferencePage,
    IPTServerPreferences {

  public static final String copyright = "Licensed Materials - Property of Example\n" + // 
      "5725-H03\n" + // 
      "(C) Copyright Example Corp. 2016. " + //
      "  All rights reserved.\n" + //
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " + //
      "GSA ADP Schedule Contract with Example Corp.";

  public static final String _ID = PTServerPreferencePage.class.getName() + "_ID";

  private TableViewer _tblRepositories = null;
  private Button _pbDefault;
  private Label _lblMessage;
  /**
   * Wrappers around the logged repositories, rebuilt on every createContents call; this list is
   * the table input and the list setDefaultValues scans.
   */
  private List<RTCTeamRepositoryItem> _repositories;

  public PTServerPreferencePage() {
    // JFace hides the standard Restore Defaults and Apply buttons, so the page's own Default
    // button and OK are what change the default repository.
    noDefaultAndApplyButton();
  }

  /**
   * @see org.eclipse.jface.preference.PreferencePage#createContents(org.eclipse.swt.widgets.Composite)
   */
  @Override
  protected Control createContents(final Composite parent) {

    Composite composite = PTWidgetTool.createComposite(parent, 1, false);
    PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());

    PTWidgetTool.createLabel(composite, PTServerPageLabel
        .getString(PTServerPageLabel._LOGGED_REPOSITORIES), 2);

    // SWT.SINGLE allows at most one selected row, so the first selected element is the whole
    // selection.
    _tblRepositories = new TableViewer(composite, SWT.BORDER | SWT.SINGLE);
    GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    _tblRepositories.getControl().setLayoutData(gridData);
    _tblRepositories.setContentProvider(new ArrayContentProvider());
    _tblRepositories.setLabelProvider(new RTCItemLabelProvider());
    // Keeps the Default button enabled only while a repository item is selected; this listener
    // reads _pbDefault, which is created further down.
    _tblRepositories.addSelectionChangedListener(new ISelectionChangedListener() {
      public void selectionChanged(SelectionChangedEvent event) {
        _pbDefault.setEnabled(isPageComplete());
      }
    });

    String pbLabel = PTServerPageLabel.getString(PTServerPageLabel._DEFAULT);
    _pbDefault = PTWidgetTool.createPushButton(composite, pbLabel, false);
    gridData = new GridData(SWT.END, SWT.CENTER, false, false);
    _pbDefault.setLayoutData(gridData);
    _pbDefault.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent se) {
        RTCTeamRepositoryItem item = getTeamRepositoryItem();
        if (item != null) {
          PTRepositoryManager.setTeamRepository(item.getTeamRepository());
          // Refreshing makes the label provider recompute each row, moving the default marker to
          // the newly chosen repository.
          _tblRepositories.refresh();
        }
      }
    });

    _lblMessage = PTWidgetTool.createLabel(composite, "", 2);

    // Must run last: it writes to _lblMessage, and its selection fires the listener above, which
    // needs _pbDefault to exist.
    setInitialValues();
    return composite;
  }

  /**
   * @return the context id
   */
  private String getContextId() {
    return "com.ibm.pdp.doc.cshelp.Preferences_server";
  }

  /**
   * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
   */
  public void init(IWorkbench workbench) {
    //intentionally nothing
  }

  /**
   * @see org.eclipse.jface.preference.PreferencePage#performApply()
   */
  @Override
  protected void performApply() {
    // With nothing selected the default repository stays as it was, but the superclass apply still
    // runs.
    RTCTeamRepositoryItem item = getTeamRepositoryItem();
    if (item != null) {
      PTRepositoryManager.setTeamRepository(item.getTeamRepository());
    }
    super.performApply();
  }

  /**
   * @see org.eclipse.jface.preference.PreferencePage#performDefaults()
   */
  @Override
  protected void performDefaults() {
    // Reselects the manager's current default repository instead of resetting any stored
    // preference value.
    setDefaultValues();
    super.performDefaults();
  }

  /**
   * @see org.eclipse.jface.preference.PreferencePage#performOk()
   */
  @Override
  public boolean performOk() {
    RTCTeamRepositoryItem item = getTeamRepositoryItem();
    if (item != null) {
      PTRepositoryManager.setTeamRepository(item.getTeamRepository());
    }
    return super.performOk();
  }

  /**
   * Set initial values
   */
  private void setInitialValues() {
    _repositories = new ArrayList<RTCTeamRepositoryItem>();
    Map<UUID, ITeamRepository> map = PTRepositoryManager.getLoggedRepositories();
    // With no logged repository the table gets an empty list and the label explains why, so no row
    // can be selected.
    if (map.size() > 0) {
      for (ITeamRepository teamRepository : map.values()) {
        _repositories.add(new RTCTeamRepositoryItem(teamRepository));
      }
    }
    else {
      _lblMessage.setText(PTServerCoreLabel.getString(PTServerCoreLabel._NO_LOGGED_REPOSITORY));
    }
    _tblRepositories.setInput(_repositories);
    setDefaultValues();
  }

  /**
   * Set default values
   */
  private void setDefaultValues() {
    for (RTCTeamRepositoryItem repositoryItem : _repositories) {
      // Matches by identity against the manager's current repository. If none matches, the
      // selection is left as it is; if several wrap the same repository, the last one wins.
      if (repositoryItem.getTeamRepository() == PTRepositoryManager.getTeamRepository()) {
        StructuredSelection selection = new StructuredSelection(repositoryItem);
        _tblRepositories.setSelection(selection);
      }
    }
  }

  /**
   * Check that page is completed
   * @return boolean
   */
  private boolean isPageComplete() {
    IStructuredSelection selection = (IStructuredSelection) _tblRepositories.getSelection();
    if (!selection.isEmpty()) {
      Object selectedObject = selection.getFirstElement();
      if (selectedObject instanceof RTCTeamRepositoryItem) {
        return true;
      }
    }
    return false;
  }

  /**
   * Get team repository item
   * @return <code>RTCTeamRepositoryItem</code> the selected team repository item
   */
  private RTCTeamRepositoryItem getTeamRepositoryItem() {
    // Returns null when nothing is selected or the element is not a repository item; each caller
    // checks for null before using it.
    RTCTeamRepositoryItem item = null;
    IStructuredSelection selection = (IStructuredSelection) _tblRepositories.getSelection();
    if (!selection.isEmpty()) {
      Object selectedObject = selection.getFirstElement();
      if (selectedObject instanceof RTCTeamRepositoryItem) {
        item = (RTCTeamRepositoryItem) selectedObject;
      }
    }
    return item;
  }

}
