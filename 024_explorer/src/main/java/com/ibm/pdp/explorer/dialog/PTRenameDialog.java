package com.ibm.pdp.explorer.dialog;

import com.ibm.pdp.explorer.model.PTArtifact;
import com.ibm.pdp.explorer.model.PTArtifactProject;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.PTActionResult;
import com.ibm.pdp.explorer.model.tool.PTComparator;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTActionPolicy;
import com.ibm.pdp.explorer.plugin.IPTPreferences;
import com.ibm.pdp.explorer.plugin.PTActionPolicy;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.IPTStructuredViewer;
import com.ibm.pdp.explorer.view.actiongroup.PTDisplayActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSortActionGroup;
import com.ibm.pdp.explorer.view.provider.IPTLabelProvider;
import com.ibm.pdp.explorer.view.provider.PTArtifactContentProvider;
import com.ibm.pdp.explorer.view.provider.PTArtifactLabelProvider;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.PTViewerSorter;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.kernel.MetaEntity;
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
 * Two-step rename dialog. The input page takes the new name; Next shows the impact page, which
 * lists the artifacts to be renamed and those to be changed, grouped by project. Finish runs the
 * rename through the current action policy, and the results are read afterwards through
 * getActionResults.
 */
public class PTRenameDialog extends Dialog implements IPTStructuredViewer, IPTPreferences {

    /**
     * The copyright string
     */
    public static final String copyright =
            "Licensed Materials - Property of IBM" + '\n' + "5725-H03" + '\n'
                    + "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved."
                    + '\n'
                    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * the page book for the dialog
     */
    private PageBook _dialogPagebook;

    /**
     * the input page
     */
    private Composite _inputPage;

    /**
     * the name
     */
    private Text _txtName;

    /**
     * the impact page
     */
    private TabFolder _impactPage;

    /**
     * the renames tree viewer
     */
    private TreeViewer _trvRenames;

    /**
     * the changes tree viewer
     */
    private TreeViewer _trvChanges;

    /**
     * the image label in the message group
     */
    private Label _lblImage;

    /**
     * the error label in the message group
     */
    private Label _lblError;

    /**
     * the element to rename
     */
    private PTElement _element;

    /**
     * the initial name
     */
    private String _initialName;

    /**
     * the data for the renames page
     */
    private List<PTArtifactProject> _renames;

    /**
     * the data for the changes page
     */
    private List<PTArtifactProject> _changes;

    /**
     * the action results
     */
    private Map<String, List<PTActionResult>> _actionResults;

    /**
     * preferences
     */
    private IEclipsePreferences _prefs =
            InstanceScope.INSTANCE
                    .getNode("com.ibm.pdp.explorer");

    /**
     * the sort mode
     */
    private int _sortMode = 1;

    /**
     * the display mode
     */
    private int _displayMode = 5;

    /**
     * the sort action group
     */
    private PTSortActionGroup _sortActionGroup;

    /**
     * the display action group
     */
    private PTDisplayActionGroup _displayActionGroup;

    /**
     * @param shell The parent shell the dialog.
     */
    public PTRenameDialog(Shell shell, PTElement element) {
        super(shell);
        // Allow resize
        setShellStyle(getShellStyle() | SWT.RESIZE);
        _element = element;
        // The name at open time is kept so that isDialogComplete can reject an unchanged name and
        // the text field can start from it.
        _initialName = _element.getName();
        // The context menus offer only these sort modes and this single display mode. The values
        // are passed through to the action groups unchanged.
        int sortModes[] = {1, 2};
        _sortActionGroup = new PTSortActionGroup(this, sortModes);
        int displayModes[] = {8};
        _displayActionGroup = new PTDisplayActionGroup(this, displayModes);
    }

    /*
     * Configures the shell.
     * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
     */
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        PTFacet facet = _element.getFacet();
        String type = _element.getDocument().getType();
        String array[] = {facet.getTypeDisplayName(type), _element.getName()};
        shell.setText(PTDialogLabel.getString(PTDialogLabel._RENAME_DIALOG_TITLE,
                array));
    }

    /*
     * Creates the area of the dialog.
     * @see
     * org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets
     * .Composite)
     */
    protected Control createDialogArea(Composite parent) {
        // Creat parent composite
        Composite composite = (Composite) super.createDialogArea(parent);
        // Set context help
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());
        // Creat layout for the parent composite
        composite.setLayout(new GridLayout(2, false));
        // Define LayoutData for the parent composite
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        // Size hints give the dialog area a starting size of 450 by 300. The shell is resizable
        // beyond that.
        gridData.heightHint = 300;
        gridData.widthHint = 450;
        composite.setLayoutData(gridData);

        // The pagebook
        _dialogPagebook = new PageBook(composite, SWT.NONE);
        _dialogPagebook.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        // The input page
        createInputPage(_dialogPagebook);

        // The impact page
        createImpactPage(_dialogPagebook);

        // The message group
        createMessageGroup(composite);

        // Show the input page
        _dialogPagebook.showPage(_inputPage);
        return composite;
    }

    /**
     * getContextId Return the context id.
     * @return context id.
     */
    private String getContextId() {
        return "com.ibm.pdp.doc.cshelp.Refactor_rename";
    }

    /*
     * Creates the input page of the dialog.
     */
    private void createInputPage(Composite parent) {
        // The input page
        _inputPage = PTWidgetTool.createComposite(parent, 2, 1, false);

        // The label
        PTWidgetTool.createLabel(_inputPage,
                PTDialogLabel.getString(PTDialogLabel._NEW_NAME_LABEL));

        // The new name
        _txtName = PTWidgetTool.createTextField(_inputPage, false, false);
        // Initialize it to the current name
        _txtName.setText(_initialName);
        // With auto-select
        _txtName.setSelection(0, _initialName.length());
        // The listener is added after setText, so setting the initial name does not fire it. It
        // only fires on user edits, which happen after the button bar exists, so getButton does
        // not return null here.
        _txtName.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                // Enable accordingly the Finish and Next buttons
                boolean enabled = isDialogComplete();
                // Finish and Next follow the same validity check, so neither can be pressed with
                // an empty, unchanged or rejected name.
                getButton(IDialogConstants.FINISH_ID).setEnabled(enabled);
                getButton(IDialogConstants.NEXT_ID).setEnabled(enabled);
            }
        });
    }

    /*
     * Used to create the impact page.
     */
    private void createImpactPage(Composite parent) {
        // The tab folder
        _impactPage = PTWidgetTool.createTabFolder(parent);
        // The renames page
        TabItem tiRenames =
                PTWidgetTool.createTabItem(_impactPage,
                        PTDialogLabel.getString(PTDialogLabel._RENAMES));
        // The renames composite
        Composite renamesPane = createRenamesPane(_impactPage);
        // Set it the renames tab item
        tiRenames.setControl(renamesPane);

        // The changes page
        TabItem tiChanges =
                PTWidgetTool.createTabItem(_impactPage,
                        PTDialogLabel.getString(PTDialogLabel._CHANGES));
        // The changes composite
        Composite changesPane = createChangesPane(_impactPage);
        // Set it the changes tab item
        tiChanges.setControl(changesPane);

        // Select the changes page
        _impactPage.setSelection(1);
        // Set it the current sort mode
        setSortMode(_sortMode);
    }

    /*
     * Used to create a composite on the renames page.
     * @param tabFolder The tab folder (the impact page).
     * @return : Composite The composite on the renames page.
     */
    private Composite createRenamesPane(Composite tabFolder) {
        // The renames composite
        Composite renamesPane = PTWidgetTool.createComposite(tabFolder, 1, false);

        // The renames label
        PTWidgetTool.createLabel(renamesPane,
                PTDialogLabel.getString(PTDialogLabel._RENAMES_LABEL));

        // The renames tree viewer
        _trvRenames = PTWidgetTool.createTreeViewer(renamesPane, true);
        _trvRenames.setUseHashlookup(true);
        _trvRenames.setContentProvider(new PTArtifactContentProvider());
        _trvRenames.setLabelProvider(new PTArtifactLabelProvider(_displayMode));
        _trvRenames.setSorter(new PTViewerSorter(_sortMode));
        createContextMenu(_trvRenames.getControl());

        return renamesPane;
    }

    /*
     * Used to create a composite on the changes page.
     * @param tabFolder The tab folder (the impact page).
     * @return : Composite The composite on the changes page.
     */
    private Composite createChangesPane(Composite tabFolder) {
        // The changes composite
        Composite changesPane = PTWidgetTool.createComposite(tabFolder, 1, false);

        // The changes label
        PTWidgetTool.createLabel(changesPane,
                PTDialogLabel.getString(PTDialogLabel._CHANGES_LABEL));

        // The changes tree viewer
        _trvChanges = PTWidgetTool.createTreeViewer(changesPane, true);
        _trvChanges.setUseHashlookup(true);
        _trvChanges.setContentProvider(new PTArtifactContentProvider());
        _trvChanges.setLabelProvider(new PTArtifactLabelProvider(_displayMode));
        _trvChanges.setSorter(new PTViewerSorter(_sortMode));
        createContextMenu(_trvChanges.getControl());

        return changesPane;
    }

    /*
     * Used to create the message group.
     */
    private void createMessageGroup(Composite parent) {
        // The status message group
        Composite composite = PTWidgetTool.createComposite(parent, 2, 2, false);
        GridData gridData = (GridData) composite.getLayoutData();
        // The message group sits at the bottom and takes no extra height, so the page book gets
        // all spare vertical space.
        gridData.verticalAlignment = GridData.END;
        gridData.grabExcessVerticalSpace = false;

        // The image label
        _lblImage = PTWidgetTool.createLabel(composite, "");

        // The error message
        _lblError = PTWidgetTool.createLabel(composite, "");
    }

    /*
     * Used to create the buttons for the button bar.
     */
    protected void createButtonsForButtonBar(Composite parent) {
        // The Back button
        createButton(parent, IDialogConstants.BACK_ID,
                IDialogConstants.BACK_LABEL, false);
        // The Next button
        createButton(parent, IDialogConstants.NEXT_ID,
                IDialogConstants.NEXT_LABEL, false);
        // The Finish button
        createButton(parent, IDialogConstants.FINISH_ID,
                IDialogConstants.FINISH_LABEL, true);
        // The cancel button
        createButton(parent, IDialogConstants.CANCEL_ID,
                IDialogConstants.CANCEL_LABEL, false);
        // The Back button is disabled
        getButton(IDialogConstants.BACK_ID).setEnabled(false);
        // The Next button is disabled
        getButton(IDialogConstants.NEXT_ID).setEnabled(false);
        // The Finish button is disabled
        getButton(IDialogConstants.FINISH_ID).setEnabled(false);
        // The cancel button is enabled
        getButton(IDialogConstants.CANCEL_ID).setEnabled(true);
    }

    /*
     * Called when a button is pressed.
     * @see
     * org.eclipse.jface.dialogs.Dialog#buttonPressed(int) in class Dialog
     */
    protected void buttonPressed(int buttonId) {
        // The Back button is pressed
        if (buttonId == IDialogConstants.BACK_ID) {
            // Show the input page
            _dialogPagebook.showPage(_inputPage);
            // The Next button is enabled
            getButton(IDialogConstants.NEXT_ID).setEnabled(true);
            // The Back button is disabled
            getButton(IDialogConstants.BACK_ID).setEnabled(false);
            // The Next button is pressed
        } else if (buttonId == IDialogConstants.NEXT_ID) {
            // Show the impact page
            _dialogPagebook.showPage(_impactPage);
            // The Next button is disabled
            getButton(IDialogConstants.NEXT_ID).setEnabled(false);
            // The Back button is enabled
            getButton(IDialogConstants.BACK_ID).setEnabled(true);
            // Get the impacts
            nextPressed();
            // The Finish button is pressed
        } else if (buttonId == IDialogConstants.FINISH_ID) {
            // Finish goes through okPressed, which performs the rename before closing.
            okPressed();
            // The cancel button is pressed
        } else if (buttonId == IDialogConstants.CANCEL_ID) {
            cancelPressed();
        }
    }

    /*
     * Called when the Next is pressed.
     */
    private void nextPressed() {
        // The renames
        IPTActionPolicy policy = getCurrentPolicy();
        // Both lists depend only on the element's artifact id, not on the typed name. They are
        // built on the first Next and reused when the user goes Back and Next again.
        if (_renames == null) {
            String artifactId = _element.getDocument().getId();
            Set<String> artifactIds = policy.getRenamedArtifactIds(artifactId);
            Map<String, PTArtifactProject> projectMap = getProjects(artifactIds);
            _renames = new ArrayList<PTArtifactProject>(projectMap.size());
            _renames.addAll(projectMap.values());
            _trvRenames.setInput(_renames);
            _trvRenames.expandAll();
        }

        // The changes
        if (_changes == null) {
            String artifactId = _element.getDocument().getId();
            Set<String> artifactIds = policy.getChangedArtifactIds(artifactId);
            Map<String, PTArtifactProject> projectMap = getProjects(artifactIds);
            _changes = new ArrayList<PTArtifactProject>(projectMap.size());
            _changes.addAll(projectMap.values());
            _trvChanges.setInput(_changes);
            _trvChanges.expandAll();
        }
    }

    /*
     * Used to get the projects from the artifact ids.
     */
    private Map<String, PTArtifactProject> getProjects(final Set<String> artifactIds) {
        // The hash map
        Map<String, PTArtifactProject> projectMap =
                new HashMap<String, PTArtifactProject>();
        // Artifact ids are grouped by project. An empty set gives an empty map, and so an empty
        // tree. Each id must split into at least five tokens: project, package, name, meta type
        // and type.
        for (String artifactId : artifactIds) {
            // Split the artifact id
            String[] tokens = MetadataService.getTokens(artifactId);
            // Get the project name (without % if it exists)
            String projectName = tokens[0];
            // A leading '%' is dropped only for grouping, so "%Proj" and "Proj" land under the
            // same "Proj" node. The document below still gets the raw token with the '%'.
            if (projectName.length() > 0 && projectName.charAt(0) == '%') {
                projectName = projectName.substring(1);
            }
            // Look for the project in the hash map
            PTArtifactProject project = projectMap.get(projectName);
            if (project == null) {
                // Crreate the project
                project = new PTArtifactProject(projectName);
                // Add it to the hash map
                projectMap.put(project.getName(), project);
            }
            // Create the artifact document
            Document metaDocument = MetaFactory.eINSTANCE.createDocument();
            // 1 - The project
            metaDocument.setProject(tokens[0]);
            // 2 - The package
            metaDocument.setPackage(tokens[1]);
            // 3 - The name
            metaDocument.setName(tokens[2]);
            // 4 - The meta type
            metaDocument.setMetaType(tokens[3]);
            // 5 - The type
            metaDocument.setType(tokens[4]);
            // The artifact
            PTArtifact artifact = new PTArtifact(metaDocument);
            // Add the artifact to the project
            project.getArtifacts().add(artifact);
        }

        return projectMap;
    }

    /*
     * This method is called after the OK button has been pressed.
     */
    protected void okPressed() {
        // The shell
        Shell parent = getShell();
        // Wait cursor
        parent.setCursor(parent.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
        // The text is read here on the UI thread. The runnable runs forked and cannot touch SWT
        // widgets.
        final String newName = _txtName.getText();
        // Runnable that performs the rename of the element
        IRunnableWithProgress op = new IRunnableWithProgress() {
            public void run(IProgressMonitor monitor) throws InvocationTargetException,
                    InterruptedException {
                // Get the current policy
                IPTActionPolicy policy = getCurrentPolicy();
                // The artifact ID
                String artifactId = _element.getDocument().getId();
                // Get action results
                _actionResults = policy.processRename(artifactId, newName, monitor);
                // Post-processing runs only after processRename has returned, with the same id,
                // name and monitor.
                policy.postProcessRename(artifactId, newName, monitor);
            }
        };

        // Launch the runnable with a Progress Monitor Dialog
        try {
            ProgressMonitorDialog dialog = new ProgressMonitorDialog(getShell());
            // fork=true runs the rename off the UI thread, and cancelable=true lets the user stop
            // it through the monitor. _actionResults is assigned on that worker thread.
            dialog.run(true, true, op);
        } catch (InvocationTargetException cause) {
            Util.rethrow(cause);
        } catch (InterruptedException cause) {
            Util.rethrow(cause);
        } finally {
            // Default wait cursor
            parent.setCursor(null);
        }

        // Call ok pressed
        super.okPressed();
    }

    /*
     * Called if the cancel button is pressed.
     */
    protected void cancelPressed() {
        // Notify the cancel
        String artifactId = _element.getDocument().getId();
        // The policy is told the rename was abandoned for this artifact before the dialog closes.
        getCurrentPolicy().cancelAction(0, artifactId);
        // Call cancel pressed
        super.cancelPressed();
    }

    /*
     * Used to set the error message.
     * @param errorMessage The error message to display.
     * @param iconType The icon type.
     */
    private void setErrorMessage(String errorMessage, int iconType) {
        // Set the error message
        if (errorMessage != null) {
            _lblError.setText(errorMessage);
        } else {
            _lblError.setText("");
        }
        // Set the image type
        if (iconType == 3) {
            // Set the error icon
            _lblImage.setImage(PTExplorerPlugin.getDefault().getImage("error"));
        } else if (iconType == 2) {
            // Set the warning icon
            _lblImage.setImage(PTExplorerPlugin.getDefault().getImage("warning"));
        } else {
            // Set the no icon
            _lblImage.setImage(null);
        }
        // Lays out the dialog area two levels up so the label can grow or shrink with the new
        // message text.
        _lblError.getParent().getParent().layout();
    }

    /*
     * Returns true if the dialog is complete.
     * @return : boolean True if the dialog is complete.
     */
    private boolean isDialogComplete() {
        // Get the current name
        String name = _txtName.getText();

        // The new name should different from the name and should not be empty
        if (name.length() == 0 || name.equals(_initialName)) {
            // An empty or unchanged name is not shown as an error. The message is just cleared and
            // the dialog stays incomplete.
            setErrorMessage(null, 0);
            return false;
        }

        // Give the chance to the element to check if the new name is correct
        PTFacet facet = _element.getFacet();
        Document document = _element.getDocument();
        IStatus nameStatus = facet.getNameStatus(name, document.getType());
        if (!nameStatus.isOK()) {
            setErrorMessage(nameStatus.getMessage(), 3);
            return false;
        }

        // The location
        PTLocation location = PTModelManager.getSelectedLocation();
        // The folder
        String folderKey = document.getType();
        // Elements of a user entity are filed under their meta type, not under the generic user
        // entity type.
        if (folderKey.equalsIgnoreCase(UserEntity.class.getSimpleName())) {
            folderKey = document.getMetaType();
        }
        // The selected folder
        PTFolder folder = location.internGetFolder(folderKey);

        // Get the corresponding element in the model
        PTElement foundElement = null;
        // Meta entities are looked up by name only. For every other folder the lookup is scoped to
        // the element's project and package.
        if (!folderKey.equalsIgnoreCase(MetaEntity.class.getSimpleName())) {
            foundElement =
                    folder.getElement(document.getProject(), document.getPackage(),
                            name);
        } else {
            foundElement = folder.getElement(null, null, name);
        }
        // Finding the element being renamed is not a conflict. Only a different element with that
        // name blocks the rename.
        if (foundElement != null && foundElement != _element) {
            String pkgName = foundElement.getDocument().getPackage();
            // A package is shown as a prefix with a dot, e.g. "pkg" becomes "pkg." in the message.
            // A null or empty package is passed as is.
            if (pkgName != null && pkgName.length() > 0) {
                pkgName += ".";
            }
            String prjName = foundElement.getDocument().getProject();
            String type = folder.getFacetContributor().getTypeDisplayName(folderKey);
            String array[] = {type, pkgName, name, prjName};
            setErrorMessage(
                    PTWizardLabel.getString(PTWizardLabel._ELEMENT_MSG, array), 3);
            return false;
        }

        // Get the rename action result
        IPTActionPolicy policy = getCurrentPolicy();

        // A non-null policy result decides the outcome and skips the design-location check below.
        // Gravity 4 blocks with the error icon. Gravity 2 and 1 show their message with the icon
        // of that code and still allow the rename. Any other gravity shows the message with no
        // icon.
        PTActionResult actionResult = policy.acceptRename(document.getId(), name);
        if (actionResult != null) {
            if (actionResult.getGravity() == 4) {
                setErrorMessage(actionResult.getMessage(), 3);
                return false;
            } else if (actionResult.getGravity() == 2) {
                setErrorMessage(actionResult.getMessage(), 2);
            } else if (actionResult.getGravity() == 1) {
                setErrorMessage(actionResult.getMessage(), 1);
            } else {
                setErrorMessage(actionResult.getMessage(), 0);
            }
            return true;
        }

        // Meta entities skip this check. For other types, an element with the same design URI in
        // another project gives a warning but still lets the dialog complete.
        if (!folderKey.equalsIgnoreCase(MetaEntity.class.getSimpleName())) {

            // Design location
            String designURI =
                    PTElement.getDesignURI(document.getPackage(), name,
                            document.getMetaType(), document.getType());
            List<PTElement> elements = location.getByDesignURI(designURI);
            // Elements in the element's own project are ignored. The first clash in another
            // project sets the message and ends the check.
            if (elements.size() > 0) {
                List<String> requiredPaths =
                        PTNature.getRequiredPaths(document.getProject());
                for (PTElement element : elements) {
                    String prjName = element.getDocument().getProject();
                    if (!prjName.equals(document.getProject())) {
                        String pkgName = element.getDocument().getPackage();
                        if (pkgName != null && pkgName.length() > 0) {
                            pkgName += ".";
                        }
                        String prjName2 = element.getDocument().getProject();
                        String type =
                                folder.getFacetContributor()
                                        .getTypeDisplayName(folderKey);
                        String array[] = {type, pkgName, name, prjName2};
                        // "Upper" case: the other project is one this project requires.
                        if (requiredPaths.contains(prjName)) {
                            setErrorMessage(
                                    PTWizardLabel.getString(
                                            PTWizardLabel._UPPER_ELEMENT_MSG, array),
                                    2);
                            return true;
                        } else {
                            // "Lower" case: the other project requires this project. A clash with
                            // a project that is related in neither direction gives no message.
                            if (PTNature.getRequiredPaths(prjName).contains(
                                    document.getProject())) {
                                setErrorMessage(
                                        PTWizardLabel.getString(
                                                PTWizardLabel._LOWER_ELEMENT_MSG, array),
                                        2);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when no check produced a message, so any earlier message is cleared.
        setErrorMessage(null, 0);
        return true;
    }

    /*
     * Create context menu for the tree viewer
     * @param control : Control
     */
    private void createContextMenu(final Control control) {
        MenuManager menuMgr = new MenuManager();
        // The menu is emptied and refilled on every show, so the check marks always match the
        // current sort and display modes.
        menuMgr.setRemoveAllWhenShown(true);
        menuMgr.addMenuListener(new IMenuListener() {
            public void menuAboutToShow(IMenuManager manager) {
                _sortActionGroup.fillMenu(manager);
                _sortActionGroup.check(getSortMode());
                _displayActionGroup.fillMenu(manager);
                _displayActionGroup.check(getDisplayMode());
                // Named slot where other menu contributions can be added.
                manager.add(new Separator("additions"));
            }
        });
        Menu menu = menuMgr.createContextMenu(control);
        control.setMenu(menu);
    }

    /**
     * @return : Map<String, List<PTActionResult>> The action results.
     */
    public Map<String, List<PTActionResult>> getActionResults() {
        // Null until Finish has run the rename. It also stays null after Cancel.
        return _actionResults;
    }

    /*
     * Get the current policy
     * @return IPTActionPolicy
     */
    private IPTActionPolicy getCurrentPolicy() {
        // Get the default facet action policy
        IPTActionPolicy policy =
                (IPTActionPolicy) PTModelManager.getActionPolicyImplementors().get(
                        PTModelManager.getPreferredFacet());
        // Lookup order: the preferred facet's policy, then the "kernel" policy, then a plain
        // PTActionPolicy. The result is never null.
        if (policy == null) {
            policy =
                    (IPTActionPolicy) PTModelManager.getActionPolicyImplementors().get(
                            "kernel");
            if (policy == null) {
                policy = new PTActionPolicy();
            }
        }
        return policy;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.explorer.view.IPTStructuredViewer#refresh()
     */
    @Override
    public void refresh() {
        // Either tree may not exist yet, so each is refreshed only if created.
        if (_trvRenames != null) {
            _trvRenames.refresh();
        }
        if (_trvChanges != null) {
            _trvChanges.refresh();
        }
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.explorer.view.IPTStructuredViewer#getTopLevelMode()
     */
    @Override
    public int getTopLevelMode() {
        // The top-level mode is fixed at 3. setTopLevelMode ignores any new value.
        return 3;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.pdp.explorer.view.IPTStructuredViewer#setTopLevelMode(int)
     */
    @Override
    public void setTopLevelMode(int topLevelMode) {
        // Nothing
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.explorer.view.IPTStructuredViewer#getSortMode()
     */
    @Override
    public int getSortMode() {
        return _sortMode;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.explorer.view.IPTStructuredViewer#setSortMode(int)
     */
    @Override
    public void setSortMode(int sortMode) {
        // Store sort mode in preferences
        _sortMode = sortMode;
        // The mode is only stored in the preferences here. The dialog itself always starts from
        // its field default.
        _prefs.putInt("_PREF_RENAME_RENAMES_PAGE_SORT", getSortMode());
        if (_trvRenames != null) {
            // Both viewers get a PTViewerSorter in their create methods, so the cast holds once a
            // tree exists. Changing the comparator's mode does not refresh the tree by itself.
            PTViewerSorter sorter = (PTViewerSorter) _trvRenames.getSorter();
            ((PTComparator) sorter.getComparator()).setSortMode(getSortMode());
        }
        if (_trvChanges != null) {
            PTViewerSorter sorter = (PTViewerSorter) _trvChanges.getSorter();
            ((PTComparator) sorter.getComparator()).setSortMode(getSortMode());
        }
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.pdp.explorer.view.IPTStructuredViewer#getDisplayMode()
     */
    @Override
    public int getDisplayMode() {
        return _displayMode;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.pdp.explorer.view.IPTStructuredViewer#setDisplayMode(int)
     */
    @Override
    public void setDisplayMode(int displayMode) {
        // Store display mode in preferences
        _displayMode = displayMode;
        // The key carries "RENAMES_PAGE", but the value applies to both trees.
        _prefs.putInt("_PREF_RENAME_RENAMES_PAGE_DISPLAY", getDisplayMode());
        if (_trvRenames != null) {
            IBaseLabelProvider provider = _trvRenames.getLabelProvider();
            // Only label providers of this type support a display mode. Any other provider keeps
            // its own labels.
            if (provider instanceof IPTLabelProvider) {
                ((IPTLabelProvider) provider).setDisplayMode(getDisplayMode());
            }
        }
        if (_trvChanges != null) {
            IBaseLabelProvider provider = _trvChanges.getLabelProvider();
            if (provider instanceof IPTLabelProvider) {
                ((IPTLabelProvider) provider).setDisplayMode(getDisplayMode());
            }
        }
    }
}
