/*
 * Wizard page that shows logged repositories as a checkable tree with their streams beneath, for
 * the user to pick the streams to index. The constructor keeps only repositories that have at
 * least one scannable workspace, and createControl builds the tree over that list and expands it.
 * The page counts as complete only while some stream item is checked; the tree listener and the
 * All and None buttons each recompute that after changing the checks, and the owning wizard reads
 * the checked elements directly from the public tree field.
 */
package com.ibm.pdp.server.wizard.page;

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
 * The Repository choice page
 */
public class PTServerUpdateIndexWizardPage extends PTWizardPage {

	/**
	 * The checkable tree of repositories and streams
	 */
	public ContainerCheckedTreeViewer _cbtrvRepositories;
	
	/** The "All" button */
	private Button _pbAll;
	/** The "None" button */
	private Button _pbNone;
	
	/** List of repository items */
	private List<RTCTeamRepositoryItem> _inputList;
	
	/**
	 * Constructor
	 * 
	 * @param pageName
	 */
	public PTServerUpdateIndexWizardPage(String pageName, List<ITeamRepository> loggedRepositories) {
		super(pageName);
		setTitle(PTServerWizardLabel.getString(PTServerWizardLabel._SERVER_UPDATE_INDEX_STREAM_PAGE_TITLE));
		setDescription(PTServerWizardLabel.getString(PTServerWizardLabel._SERVER_UPDATE_INDEX_STREAM_PAGE_DESC));
		_inputList = new ArrayList<RTCTeamRepositoryItem>();
		for (ITeamRepository teamRepository : loggedRepositories) {
			RTCTeamRepositoryItem repositoryItem = new RTCTeamRepositoryItem(teamRepository);
			// A repository with no scannable workspace would be a node with nothing to check, so
			// it is left out; if every repository is left out the tree is empty and the page can
			// never be complete.
			if (repositoryItem.getScannableWorkspaces().size() > 0) {
				_inputList.add(new RTCTeamRepositoryItem(teamRepository));	
			}
		}
	}
	
	/**
	 * Get the context id
	 */
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.?";
	}

	/**
	 * Create control
	 */
	public void createControl(Composite parent) {
		Composite composite = PTWidgetTool.createComposite(parent, 1, false);
		setHelp(composite);
		// The group must be created before setInput, since it builds the tree viewer field used
		// below.
		createWorkspaceGroup(composite);
		setErrorMessage(null);
		setMessage(null);
		_cbtrvRepositories.setInput(_inputList);
		// Expanding every node shows all streams without the user opening each repository.
		_cbtrvRepositories.expandAll();
		setControl(composite);
	}
	
	/**
	 * Create delivery stream area
	 */
	private void createWorkspaceGroup(Composite parent) {
		String header = PTServerWizardLabel.getString(PTServerWizardLabel._STREAMS);
		Group group = PTWidgetTool.createGroup(parent, 2, header);
		GridData gridData = (GridData)group.getLayoutData();
		gridData.grabExcessVerticalSpace = true;
		
		// create tree viewer pane
		Composite tablePane = PTWidgetTool.createComposite(group, 2, false);
		gridData = (GridData)tablePane.getLayoutData();
		gridData.grabExcessVerticalSpace = true;
		// A container checked tree checks or unchecks all children when a parent is toggled, and
		// shows a parent as grayed when only some of its children are checked.
		_cbtrvRepositories = new ContainerCheckedTreeViewer(tablePane, 2176);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 180;
		_cbtrvRepositories.getTree().setLayoutData(data);
		_cbtrvRepositories.setContentProvider(new RTCItemContentProvider());
		_cbtrvRepositories.setLabelProvider(new RTCItemLabelProvider());
		_cbtrvRepositories.setSorter(new ViewerSorter());
		_cbtrvRepositories.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				// Each check change re-evaluates completeness so the wizard's Finish button
				// follows the selection.
				setPageComplete(isPageComplete());
            }
		});
        
		// create button pane
		Composite buttonPane = PTWidgetTool.createComposite(group, 1, false);
		buttonPane.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));

		String pbLabel = PTWizardLabel.getString(PTWizardLabel._ALL_SELECTED);
		_pbAll = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
		_pbAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Checking the repository items is enough, because the container tree carries the
				// check down to every stream under them.
				_cbtrvRepositories.setCheckedElements(_inputList.toArray());
				_cbtrvRepositories.refresh();
				setPageComplete(isPageComplete());
			}
		});
		
		pbLabel = PTWizardLabel.getString(PTWizardLabel._NONE_SELECTED);
		_pbNone = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
		_pbNone.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// An empty array clears every check, after which the page is incomplete.
				_cbtrvRepositories.setCheckedElements(new Object[0]);
				_cbtrvRepositories.refresh();
				setPageComplete(isPageComplete());		
			}
		});
	}
	
	/**
	 * Is page completed
	 */
	public boolean isPageComplete() {
		Object[] checkedElements = _cbtrvRepositories.getCheckedElements();
		for (int i = 0; i < checkedElements.length; i++) {
			// Repository nodes alone do not count; the first checked stream item is enough to
			// return true.
			if (checkedElements[i] instanceof RTCWorkspaceItem)  {
				return true;
			}
		}
		return false;
	}
}
