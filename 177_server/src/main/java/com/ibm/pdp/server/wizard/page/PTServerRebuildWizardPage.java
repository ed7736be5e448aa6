/*
 * Wizard page that shows each logged repository as a tree node with its workspaces beneath it,
 * every node carrying a checkbox. The constructor wraps the repositories in tree items.
 * createControl builds the viewer and then feeds it that list. The All and None buttons and every
 * manual check recompute page completion. The page counts as complete only while at least one
 * workspace is checked, and the wizard reads the same viewer to decide what to rebuild.
 */
package com.ibm.pdp.server.wizard.page;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.explorer.wizard.page.PTWizardPage;
import com.ibm.pdp.server.view.provider.RTCItemContentProvider;
import com.ibm.pdp.server.view.provider.RTCItemLabelProvider;
import com.ibm.pdp.server.view.tool.RTCTeamRepositoryItem;
import com.ibm.pdp.server.view.tool.RTCWorkspaceItem;
import com.ibm.pdp.server.wizard.PTServerWizardLabel;
import com.ibm.team.repository.client.ITeamRepository;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;

/**
 * PdP Server rebuild wizard page
 */
public class PTServerRebuildWizardPage extends PTWizardPage {
  public ContainerCheckedTreeViewer _cbtrvRepositories;
  private Button _pbAll;
  private Button _pbNone;
  private List<RTCTeamRepositoryItem> _inputList;

  /**
   * Constructor
   * 
   * @param pageName_p page name
   * @param loggedRepositories_p list of logged repositories
   */
  public PTServerRebuildWizardPage(String pageName_p, List<ITeamRepository> loggedRepositories_p) {
    super(pageName_p);
    setTitle(PTServerWizardLabel.getString(PTServerWizardLabel._SERVER_REBUILD_STREAM_PAGE_TITLE));
    setDescription(PTServerWizardLabel.getString(PTServerWizardLabel._SERVER_REBUILD_STREAM_PAGE_DESC));
    
    // Built once here, this list is both the viewer input and the set that the All button checks.
    _inputList = new ArrayList<RTCTeamRepositoryItem>();
    for (ITeamRepository teamRepository : loggedRepositories_p) {
      _inputList.add(new RTCTeamRepositoryItem(teamRepository));
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected String getContextId() {
    return (PTExplorerPlugin._HELP_PLUGIN + '.' + '?');
  }

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.jface.dialogs.IDialogPage#createControl(
   *      org.eclipse.swt.widgets.Composite)
   */
  @Override
  public void createControl(Composite parent_p) {
    Composite composite = PTWidgetTool.createComposite(parent_p, 1, false);

    setHelp(composite);

    // Must run before setInput below, because it is what creates the tree viewer.
    createWorkspaceGroup(composite);

    setErrorMessage(null);
    setMessage(null);

    // The content provider turns this list into root repository items and lists each one's
    // workspaces as children; expanding all makes every workspace visible at once.
    _cbtrvRepositories.setInput(_inputList);
    _cbtrvRepositories.expandAll();

    setControl(composite);
  }

  /**
   * Workspace group creation
   * 
   * @param parent_p top composite
   */
  private void createWorkspaceGroup(Composite parent_p) {
    String header = PTServerWizardLabel.getString(PTServerWizardLabel._STREAMS);
    Group group = PTWidgetTool.createGroup(parent_p, 2, header);
    // The cast assumes the helper composites carry GridData layouts; the grab flags let the group
    // and the tree pane stretch vertically.
    GridData gridData = (GridData) group.getLayoutData();
    gridData.grabExcessVerticalSpace = true;

    Composite tablePane = PTWidgetTool.createComposite(group, 2, false);
    gridData = (GridData) tablePane.getLayoutData();
    gridData.grabExcessVerticalSpace = true;
    _cbtrvRepositories = new ContainerCheckedTreeViewer(tablePane, 2176);
    GridData data = new GridData(GridData.FILL_BOTH);
    // Gives the tree a preferred height of 180 pixels, while FILL_BOTH lets it grow with the
    // dialog.
    data.heightHint = 180;
    _cbtrvRepositories.getTree().setLayoutData(data);

    _cbtrvRepositories.setContentProvider(new RTCItemContentProvider());
    _cbtrvRepositories.setLabelProvider(new RTCItemLabelProvider());
    // Sorts nodes by their label text.
    _cbtrvRepositories.setSorter(new ViewerSorter());

    _cbtrvRepositories.addCheckStateListener(new ICheckStateListener() {
      public void checkStateChanged(CheckStateChangedEvent event) {
        // Completion is recomputed from the current checks; passing it to setPageComplete lets the
        // wizard refresh its Finish button.
        setPageComplete(isPageComplete());
      }
    });

    Composite buttonPane = PTWidgetTool.createComposite(group, 1, false);
    buttonPane.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));

    String pbLabel = PTWizardLabel.getString(PTWizardLabel._ALL_SELECTED);
    _pbAll = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
    _pbAll.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        // Only repository items are passed; the container viewer carries their check down to the
        // workspaces, and the checked workspaces are what make the page complete.
        _cbtrvRepositories.setCheckedElements(_inputList.toArray());
        _cbtrvRepositories.refresh();
        setPageComplete(isPageComplete());
      }
    });

    pbLabel = PTWizardLabel.getString(PTWizardLabel._NONE_SELECTED);
    _pbNone = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
    _pbNone.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        // Clearing all checks leaves no workspace checked, so the page becomes incomplete and
        // Finish is disabled.
        _cbtrvRepositories.setCheckedElements(new Object[0]);
        _cbtrvRepositories.refresh();
        setPageComplete(isPageComplete());
      }
    });
  }

  /**
   * The page is complete as soon as at least one workspace is checked.
   */
  public boolean isPageComplete() {
    // Computed from the viewer on every call instead of a stored flag, so it is only valid after
    // createControl has built the viewer. Checked repository items alone do not count.
    Object[] checkedElements = _cbtrvRepositories.getCheckedElements();
    for (int i = 0; i < checkedElements.length; i++) {
      if (checkedElements[i] instanceof RTCWorkspaceItem) {
        return true;
      }
    }
    return false;
  }
}
