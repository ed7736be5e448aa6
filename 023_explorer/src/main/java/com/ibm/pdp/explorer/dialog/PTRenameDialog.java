package com.ibm.pdp.explorer.dialog;

import com.ibm.pdp.explorer.model.PTArtifact;
import com.ibm.pdp.explorer.model.PTArtifactProject;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.model.service.PTActionResult;
import com.ibm.pdp.explorer.model.tool.PTComparator;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTActionPolicy;
import com.ibm.pdp.explorer.plugin.IPTPreferences;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.IPTStructuredViewer;
import com.ibm.pdp.explorer.view.action.PTDisplayAction;
import com.ibm.pdp.explorer.view.action.PTSortAction;
import com.ibm.pdp.explorer.view.actiongroup.PTDisplayActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSortActionGroup;
import com.ibm.pdp.explorer.view.provider.IPTLabelProvider;
import com.ibm.pdp.explorer.view.provider.PTArtifactContentProvider;
import com.ibm.pdp.explorer.view.provider.PTArtifactLabelProvider;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.PTViewerComparator;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.util.Util;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.PageBook;

/**
 * The rename dialog.
 */
public class PTRenameDialog
	extends Dialog
	implements IPTStructuredViewer, IPTPreferences
{
	/**
	 * The dialog page book.
	 */
	private PageBook _dialogPagebook;

	/**
	 * The input page.
	 */
	private Composite _inputPage;
	/**
	 * The name field.
	 */
	private Text _txtName;

	/**
	 * The impact page.
	 */
	private TabFolder _impactPage;
	/**
	 * The renames tree viewer.
	 */
	private TreeViewer _trvRenames;
	/**
	 * The changes tree viewer.
	 */
	private TreeViewer _trvChanges;

	/**
	 * The message image.
	 */
	private Label _lblImage;
	/**
	 * The message text.
	 */
	private Label _lblError;

	/**
	 * The current element to rename.
	 */
	private PTElement _element;
	/**
	 * The initial name.
	 */
	private String _initialName;

	/**
	 * The renames.
	 */
	private List<PTArtifactProject> _renames;
	/**
	 * The changes.
	 */
	private List<PTArtifactProject> _changes;

	/**
	 * The results of 'finish' action.
	 */
	private Map<String, List<PTActionResult>> _actionResults;

	/**
	 * The preference store.
	 */
	private IEclipsePreferences _prefs = InstanceScope.INSTANCE.getNode("com.ibm.pdp.explorer");
	/**
	 * The current sort mode.
	 */
	private int _sortMode = PTSortAction._BY_NAME;
	/**
	 * The current display mode.
	 */
	private int _displayMode = 5;

	/**
	 * The sort mode action group.
	 */
	private PTSortActionGroup _sortActionGroup;
	/**
	 * The display mode action group.
	 */
	private PTDisplayActionGroup _displayActionGroup;

	/**
	 * Constructor.
	 * @param   shell		The parent shell.
	 * @param   element		The current element to rename.
	 */
	public PTRenameDialog(Shell shell,
		PTElement element)
	{
		super(shell);

		// Allows the resizing of the dialog
		setShellStyle(getShellStyle() | SWT.RESIZE);

		_element = element;
		// Captured once so validation can tell whether the name actually changed.
		_initialName = _element.getName();

		// Mode of sorting
		int[] sortModes = new int[] {
			PTSortAction._BY_NAME,
			PTSortAction._BY_PACKAGE};
		_sortActionGroup = new PTSortActionGroup(this, sortModes);
		// Mode of display
		int[] displayModes = new int[] {
			PTDisplayAction._PACKAGE};
		_displayActionGroup = new PTDisplayActionGroup(this, displayModes);
	}

	@Override
	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);

		// Sets the title
		PTFacet facet = _element.getFacet();
		String type = _element.getDocument().getType();
		String[] array = new String[] {
			facet.getTypeDisplayName(type),
			_element.getName()};
		shell.setText(PTDialogLabel.getString(PTDialogLabel._RENAME_DIALOG_TITLE, array));
	}

	@Override
	protected Control createDialogArea(Composite parent)
	{
		Composite composite = (Composite)super.createDialogArea(parent);

		// Sets the help
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());

		// Builds the dialog composite
		composite.setLayout(new GridLayout(2, false));
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Initial size hint for the dialog area; the area can still grow when resized.
		gridData.heightHint = 300;
		gridData.widthHint = 450;
		composite.setLayoutData(gridData);

		// Creates the page book
		_dialogPagebook = new PageBook(composite, SWT.NONE);
		_dialogPagebook.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// Creates the pages
		createInputPage(_dialogPagebook);
		createImpactPage(_dialogPagebook);
		createMessageGroup(composite);
		_dialogPagebook.showPage(_inputPage);

		return composite;
	}

	/**
	 * Gets the context ID to use for context-sensitive help for
	 * this dialog.
	 * @return	The context ID to use for context-sensitive help
	 *			for this dialog.
	 */
	private String getContextId()
	{
		return "com.ibm.pdp.doc.cshelp.Refactor_rename";
	}

	/**
	 * Creates the input page.
	 * @param parent    The parent.
	 */
	private void createInputPage(Composite parent)
	{
		// Builds the dialog composite
		_inputPage = PTWidgetTool.createComposite(parent, 2, 1, false);

		// Name field
		PTWidgetTool.createLabel(_inputPage, PTDialogLabel.getString(PTDialogLabel._NEW_NAME_LABEL));
		_txtName = PTWidgetTool.createTextField(_inputPage, /* password => */false, /* multiLine => */false);
		_txtName.setText(_initialName);
		// Selects the whole name so typing replaces it.
		_txtName.setSelection(0, _initialName.length());
		// The listener is added after setText, so the initial name does not fire it. This matters
		// because the buttons are created only after the dialog area, so getButton would return
		// null at that point.
		_txtName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e)
			{
				_changes = null;
				boolean enabled = isDialogComplete();
				getButton(IDialogConstants.FINISH_ID).setEnabled(enabled);
				getButton(IDialogConstants.NEXT_ID).setEnabled(enabled);
			}
		});
	}

	/**
	 * Creates the impact page.
	 * @param parent    The parent.
	 */
	private void createImpactPage(Composite parent)
	{
		// Tab folder
		_impactPage = PTWidgetTool.createTabFolder(parent);

		// Renames
		TabItem tiRenames = PTWidgetTool.createTabItem(_impactPage, PTDialogLabel.getString(PTDialogLabel._RENAMES));
		Composite renamesPane = createRenamesPane(_impactPage);
		tiRenames.setControl(renamesPane);

		// Changes
		TabItem tiChanges = PTWidgetTool.createTabItem(_impactPage, PTDialogLabel.getString(PTDialogLabel._CHANGES));
		Composite changesPane = createChangesPane(_impactPage);
		tiChanges.setControl(changesPane);

		// Index 1 is the second tab, so the impact page opens on Changes.
		_impactPage.setSelection(1);
		// Called once both viewers exist, so the sort mode reaches their comparators; it also
		// writes the preference.
		setSortMode(_sortMode);
	}

	/**
	 * Creates the renames pane.
	 * @param parent    The parent.
	 * @return  A <code>Composite</code>	The renames pane.
	 */
	private Composite createRenamesPane(Composite parent)
	{
		// Builds the dialog composite
		Composite renamesPane = PTWidgetTool.createComposite(parent, 1, false);

		// Label
		PTWidgetTool.createLabel(renamesPane, PTDialogLabel.getString(PTDialogLabel._RENAMES_LABEL));

		// Tree viewer
		_trvRenames = PTWidgetTool.createTreeViewer(renamesPane, /*multi => */true);
		_trvRenames.setUseHashlookup(true);
		_trvRenames.setContentProvider(new PTArtifactContentProvider());
		_trvRenames.setLabelProvider(new PTArtifactLabelProvider(_displayMode));
		_trvRenames.setComparator(new PTViewerComparator(_sortMode));

		createContextMenu(_trvRenames.getControl());

		return renamesPane;
	}

	/**
	 * Creates the changes pane.
	 * @param parent    The parent.
	 * @return  A <code>Composite</code>	The changes pane.
	 */
	private Composite createChangesPane(Composite parent)
	{
		// Builds the dialog composite
		Composite changesPane = PTWidgetTool.createComposite(parent, 1, false);

		// Label
		PTWidgetTool.createLabel(changesPane, PTDialogLabel.getString(PTDialogLabel._CHANGES_LABEL));

		// Tree viewer
		_trvChanges = PTWidgetTool.createTreeViewer(changesPane, /*multi => */true);
		_trvChanges.setUseHashlookup(true);
		_trvChanges.setContentProvider(new PTArtifactContentProvider());
		_trvChanges.setLabelProvider(new PTArtifactLabelProvider(_displayMode));
		_trvChanges.setComparator(new PTViewerComparator(_sortMode));

		createContextMenu(_trvChanges.getControl());

		return changesPane;
	}

	/**
	 * Creates the message group.
	 * @param parent    The parent.
	 */
	private void createMessageGroup(Composite parent)
	{
		// Builds the dialog composite
		Composite composite = PTWidgetTool.createComposite(parent, 2, 2, false);
		GridData gridData = (GridData)composite.getLayoutData();
		gridData.verticalAlignment = GridData.END;
		gridData.grabExcessVerticalSpace = false;

		_lblImage = PTWidgetTool.createLabel(composite, "");
		_lblError = PTWidgetTool.createLabel(composite, "");
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		createButton(parent, IDialogConstants.BACK_ID, IDialogConstants.BACK_LABEL, false);
		createButton(parent, IDialogConstants.NEXT_ID, IDialogConstants.NEXT_LABEL, false);
		createButton(parent, IDialogConstants.FINISH_ID, IDialogConstants.FINISH_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

		// Only the Cancel button is enabled
		getButton(IDialogConstants.BACK_ID).setEnabled(false);
		getButton(IDialogConstants.NEXT_ID).setEnabled(false);
		getButton(IDialogConstants.FINISH_ID).setEnabled(false);
		getButton(IDialogConstants.CANCEL_ID).setEnabled(true);
	}

	protected void buttonPressed(int buttonId)
	{
		if (buttonId == IDialogConstants.BACK_ID)
		{
			// Back - Displays the initial page
			_dialogPagebook.showPage(_inputPage);

			// Back re-enables Next without re-validating the name.
			getButton(IDialogConstants.NEXT_ID).setEnabled(true);
			getButton(IDialogConstants.BACK_ID).setEnabled(false);
		}
		else if (buttonId == IDialogConstants.NEXT_ID)
		{
			// Next - Displays the second page
			_dialogPagebook.showPage(_impactPage);

			// Next is disabled before the lists are computed, so the impact page cannot be
			// re-entered while it is showing.
			getButton(IDialogConstants.NEXT_ID).setEnabled(false);
			getButton(IDialogConstants.BACK_ID).setEnabled(true);

			nextPressed();
		}
		else if (buttonId == IDialogConstants.FINISH_ID)
		{
			// Process
			okPressed();
		}
		else if (buttonId == IDialogConstants.CANCEL_ID)
		{
			cancelPressed();
		}
	}

	/**
	 * The Next button has been pushed.
	 */
	private void nextPressed()
	{
		IPTActionPolicy actionPolicy = PTModelManager.getCurrentPolicy();

		// The renames list is built only on the first Next and reused on later visits. The changes
		// list is rebuilt after each name change and uses the name typed at that moment.
		if (_renames == null)
		{
			String renameArtifactId = _element.getDocument().getId();
			Set<String> renameArtifactIds = actionPolicy.getRenamedArtifactIds(renameArtifactId);
			Map<String, PTArtifactProject> projects = getProjects(renameArtifactIds);

			_renames = new ArrayList<PTArtifactProject>(projects.size());
			_renames.addAll(projects.values());

			_trvRenames.setInput(_renames);
			_trvRenames.expandAll();
		}

		if (_changes == null)
		{
			String renameArtifactId = _element.getDocument().getId();
			Set<String> changeArtifactIds = actionPolicy.getChangedArtifactIds(renameArtifactId, _txtName.getText());
			Map<String, PTArtifactProject> projects = getProjects(changeArtifactIds);

			_changes = new ArrayList<PTArtifactProject>(projects.size());
			_changes.addAll(projects.values());

			_trvChanges.setInput(_changes);
			_trvChanges.expandAll();
		}
	}

	/**
	 * Gets the project set for artifact IDs.
	 * @param artifactIds	The artifact IDs.
	 * @return	The projects by name.
	 */
	private Map<String, PTArtifactProject> getProjects(Set<String> artifactIds)
	{
		Map<String, PTArtifactProject> projects = new HashMap<String, PTArtifactProject>();

		for (String artifactId : artifactIds)
		{
			String[] tokens = MetadataService.getTokens(artifactId);

			// Strips the leading '%' from the project name
			String projectName = tokens[0];
			if (projectName.length() > 0 && projectName.charAt(0) == '%')
				projectName = projectName.substring(1);

			// IDs from the same project share one PTArtifactProject, so each project appears once
			// in the tree.
			PTArtifactProject project = projects.get(projectName);
			if (project == null)
			{
				project = new PTArtifactProject(projectName);
				projects.put(project.getName(), project);
			}

			Document metaDocument = MetaFactory.eINSTANCE.createDocument();
			metaDocument.setProject(tokens[0]);
			metaDocument.setPackage(tokens[1]);
			metaDocument.setName(tokens[2]);
			metaDocument.setMetaType(tokens[3]);
			metaDocument.setType(tokens[4]);

			PTArtifact artifact = new PTArtifact(metaDocument);
			project.getArtifacts().add(artifact);
		}

		return projects;
	}

	@Override
	protected void okPressed()
	{
		final Shell shell = getShell();

		// Applies a wait cursor to the shell
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

		final String newName = _txtName.getText();

		IRunnableWithProgress operation = new IRunnableWithProgress()
		{
			// Runs in a forked thread, so it must not touch widgets. The new name is read into
			// newName on the UI thread beforehand for this reason.
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
			{
				IPTActionPolicy actionPolicy = PTModelManager.getCurrentPolicy();

				String renameArtifactId = _element.getDocument().getId();
				// The rename is processed first and its results are stored; the post-process step
				// then runs with the same ID and name.
				_actionResults = actionPolicy.processRename(renameArtifactId, newName, true, monitor);
				actionPolicy.postProcessRename(renameArtifactId, newName, monitor);
			}
		};

		try
		{
			ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(getShell());
			// The first true forks the operation off the UI thread; the second lets the user
			// cancel it from the progress dialog.
			progressDialog.run(true, true, operation);
		}
		catch (InvocationTargetException e)
		{
			// The exception propagates out of okPressed, so the dialog does not close through
			// super.okPressed.
			Util.rethrow(e);
		}
		catch (InterruptedException e)
		{
			Util.rethrow(e);
		}
		finally
		{
			// Restores the default cursor
			shell.setCursor(null);
		}

		super.okPressed();
	}

	@Override
	protected void cancelPressed()
	{
		String renameArtifactId = _element.getDocument().getId();
		// Tells the policy the rename is abandoned before the dialog closes.
		PTModelManager.getCurrentPolicy().cancelAction(IPTActionPolicy.PTActionKind.Rename, renameArtifactId);

		super.cancelPressed();
	}

	/**
	 * Sets the error message to display.
	 * @param message   The message to display. Can be <code>null</code>.
	 * @param iconType	The icon to show: 3 for error, 2 for warning,
	 * any other value for no icon.
	 */
	private void setErrorMessage(String message, int iconType)
	{
		if (message != null)
			_lblError.setText(message);
		else
			_lblError.setText("");

		if (iconType == 3)
			_lblImage.setImage(PTExplorerPlugin.getDefault().getImage("error"));
		else if (iconType == 2)
			_lblImage.setImage(PTExplorerPlugin.getDefault().getImage("warning"));
		else
			_lblImage.setImage(null);

		// Re-lays out the message line so the label fits the new text and icon.
		_lblError.getParent().pack();
	}

	/**
	 * Indicates whether the dialog is complete.
	 * @return  A <code>boolean</code>	Indicates whether the dialog is
	 *			complete.
	 */
	private boolean isDialogComplete()
	{
		String name = _txtName.getText();
		// An empty or unchanged name clears the message and keeps Finish and Next disabled. Each
		// check below also sets the message line as a side effect.
		if (name.length() == 0 || name.equals(_initialName))
		{
			setErrorMessage(null, 0);
			return false;
		}

		PTFacet facet = _element.getFacet();
		Document metaDocument = _element.getDocument();

		IStatus nameStatus = facet.getNameStatus(name, metaDocument.getType());
		if (!nameStatus.isOK())
		{
			setErrorMessage(nameStatus.getMessage(), 3);
			return false;
		}

		// Checks the data aggregate name
		if (facet.getName().equals("pacbase") && metaDocument.getType().equalsIgnoreCase(DataAggregate.class.getSimpleName()))
		{
			IPTActionPolicy actionPolicy = PTModelManager.getCurrentPolicy();

			List<String> paths = PTNature.getPaths(metaDocument.getProject());
			RadicalEntity radicalObject = PTResourceManager.loadResource(metaDocument, paths, null);
			// For the pacbase facet the loaded resource is assumed to be a DataAggregate. An empty
			// message from the policy means the name is accepted.
			DataAggregate dag = (DataAggregate)radicalObject;

			String message = actionPolicy.controlDagNameForRename(dag, name);
			if (message.length() > 0)
			{
				setErrorMessage(message, 3);
				return false;
			}
		}

		PTLocation location = PTModelManager.getSelectedLocation();
		String folderKey = metaDocument.getType();
		// User entities are filed under their meta type rather than their type.
		if (folderKey.equalsIgnoreCase(UserEntity.class.getSimpleName()))
			folderKey = metaDocument.getMetaType();
		PTFolder folder = location.internGetFolder(folderKey);

		// Is an element with the same name already there ?
		PTElement sameElement = null;
		// Meta entities are looked up by name alone, ignoring project and package. Other types
		// match within the same project and package.
		if (!folderKey.equalsIgnoreCase(MetaEntity.class.getSimpleName()))
			sameElement = folder.getElement(metaDocument.getProject(), metaDocument.getPackage(), name);
		else
			sameElement = folder.getElement(null, null, name);
		// The element being renamed does not count as a clash with itself.
		if (sameElement != null && sameElement != _element)
		{
			String pkgName = sameElement.getDocument().getPackage();
			// Appends a dot so the message can join package and name, e.g. "pkg." + "name". A null
			// or empty package is left as is.
			if (pkgName != null && pkgName.length() > 0)
				pkgName += ".";
			String prjName = sameElement.getDocument().getProject();

			String[] array = new String[] {
				folder.getFacetContributor().getTypeDisplayName(folderKey),
				pkgName,
				name,
				prjName};
			setErrorMessage(PTWizardLabel.getString(PTWizardLabel._ELEMENT_MSG, array), 3);
			return false;
		}

		// Others elements gravity test
		IPTActionPolicy actionPolicy = PTModelManager.getCurrentPolicy();
		PTActionResult actionResult = actionPolicy.acceptRename(metaDocument.getId(), name);
		// A non-null result always ends validation here, so the cross-project check below runs
		// only when the policy returns null.
		if (actionResult != null)
		{
			// Gravity of others elements is too high
			if (actionResult.getGravity() == 4)
			{
				setErrorMessage(actionResult.getMessage(), 3);
				return false;
			}

			// Gravity of others elements requires a warning message
			if (actionResult.getGravity() == 2)
				setErrorMessage(actionResult.getMessage(), 2);
			else if (actionResult.getGravity() == 1)
				setErrorMessage(actionResult.getMessage(), 1);
			else
				setErrorMessage(actionResult.getMessage(), 0);
			return true;
		}

		// No others elements gravity
		if (!folderKey.equalsIgnoreCase(MetaEntity.class.getSimpleName()))
		{
			// Is an equivalent element already there ? (different project)
			String designURI = PTElement.getDesignURI(metaDocument.getPackage(), name, metaDocument.getMetaType(), metaDocument.getType());
			List<PTElement> elements = location.getByDesignURI(designURI);
			if (elements.size() > 0)
			{
				List<String> requiredPaths = PTNature.getRequiredPaths(metaDocument.getProject());

				for (PTElement element : elements)
				{
					String project = element.getDocument().getProject();
					if (!project.equals(metaDocument.getProject()))
					{
						String pkgName = element.getDocument().getPackage();
						if (pkgName != null && pkgName.length() > 0)
							pkgName += ".";
						String prjName = element.getDocument().getProject();
						String[] array = new String[] {
							folder.getFacetContributor().getTypeDisplayName(folderKey),
							pkgName,
							name,
							prjName};

						if (requiredPaths.contains(project))
						{
							setErrorMessage(PTWizardLabel.getString(PTWizardLabel._UPPER_ELEMENT_MSG, array), 2);
							return true;
						}
						else if (PTNature.getRequiredPaths(project).contains(metaDocument.getProject()))
						{
							setErrorMessage(PTWizardLabel.getString(PTWizardLabel._LOWER_ELEMENT_MSG, array), 2);
							return true;
						}
					}
				}
			}
		}

		setErrorMessage(null, 0);

		return true;
	}

	/**
	 * Creates the context menu on a control.
	 * @param control   The control.
	 */
	private void createContextMenu(Control control)
	{
		// Builds the context menu for element viewer
		MenuManager menuMgr = new MenuManager();
		// The menu is emptied before each showing, so the listener refills it and re-checks the
		// current modes; without this the items would pile up.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener()
		{
			@Override
			public void menuAboutToShow(IMenuManager menu)
			{
				_sortActionGroup.fillMenu(menu);
				_sortActionGroup.check(getSortMode());

				_displayActionGroup.fillMenu(menu);
				_displayActionGroup.check(getDisplayMode());

				// Gives other contributions a standard "additions" slot at the end of the menu.
				menu.add(new Separator("additions"));
			}
		});
		Menu contextMenu = menuMgr.createContextMenu(control);
		control.setMenu(contextMenu);
	}

	// -------------------------------
	// GENERAL SECTION
	// -------------------------------

	/**
	 * Gets the results of 'finish' action.
	 * @return The results of 'finish' action.
	 */
	public Map<String, List<PTActionResult>> getActionResults()
	{
		// Null until Finish has run the rename.
		return _actionResults;
	}


	// -------------------------------
	// IPTStructuredViewer section
	// -------------------------------

	@Override
	public void refresh()
	{
		// Either viewer may be null if the dialog area has not been created.
		if (_trvRenames != null)
			_trvRenames.refresh();
		if (_trvChanges != null)
			_trvChanges.refresh();
	}

	@Override
	public int getTopLevelMode()
	{
		return 3;
	}

	@Override
	public void setTopLevelMode(int topLevelMode)
	{
		;
	}

	@Override
	public int getSortMode()
	{
		return _sortMode;
	}

	@Override
	public void setSortMode(int sortMode)
	{
		// Stored in the instance preferences even when the viewers are not built yet. They are
		// null until the impact page is created.
		_sortMode = sortMode;
		_prefs.putInt("_PREF_RENAME_RENAMES_PAGE_SORT", getSortMode());

		if (_trvRenames != null)
		{
			// Assumes the comparator set in the pane creation: a PTViewerComparator wrapping a
			// PTComparator.
			PTViewerComparator renamesSorter = (PTViewerComparator)_trvRenames.getComparator();
			((PTComparator)renamesSorter.getComparator()).setSortMode(getSortMode());
		}
		if (_trvChanges != null)
		{
			PTViewerComparator changesSorter = (PTViewerComparator)_trvChanges.getComparator();
			((PTComparator)changesSorter.getComparator()).setSortMode(getSortMode());
		}
	}

	@Override
	public int getDisplayMode()
	{
		return _displayMode;
	}

	@Override
	public void setDisplayMode(int displayMode)
	{
		_displayMode = displayMode;
		_prefs.putInt("_PREF_RENAME_RENAMES_PAGE_DISPLAY", getDisplayMode());

		if (_trvRenames != null)
		{
			IBaseLabelProvider renamesLabelProvider = _trvRenames.getLabelProvider();
			// The display mode is pushed only to label providers that support it.
			if (renamesLabelProvider instanceof IPTLabelProvider)
			{
				((IPTLabelProvider)renamesLabelProvider).setDisplayMode(getDisplayMode());
			}
		}
		if (_trvChanges != null)
		{
			IBaseLabelProvider changesLabelProvider = _trvChanges.getLabelProvider();
			if (changesLabelProvider instanceof IPTLabelProvider)
			{
				((IPTLabelProvider)changesLabelProvider).setDisplayMode(getDisplayMode());
			}
		}
	}
}
