/*
 * A workbench property page for setting a project's RPP root folder and, through check boxes,
 * separate gen and pdp root folders. createContents builds the widgets and ends by calling
 * setInput, which loads the stored folders from PdpPathService into the _old* fields and fills the
 * controls. performOk validates the new entries against those old values and the workspace, then
 * folds any unseparated folder onto the RPP or gen value. When the project already had a nature,
 * it runs a RunRenameWithProgress operation in a progress dialog. Static helpers build grid-laid
 * SWT widgets and collect the project's pdp files, which checkAbsoluteMode parses.
 */
package com.ibm.pdp.pdppath.properties;

import com.ibm.pdp.pdppath.nature.PDPPath;
import com.ibm.pdp.pdppath.nature.PDPPathNature;
import com.ibm.pdp.pdppath.service.PdpPathService;
import com.ibm.pdp.util.Util;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.Accessible;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PropertyPage;

public class PDPPathPropertyPage extends PropertyPage {

	public static final String copyright = //
			//
			"Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"5725-H03" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$ 
			"(C) Copyright IBM Corp. 2010, 2016.   All rights reserved." + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure" //$NON-NLS-1$
			+ " restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * help plugin id
	 */
	public static final String _HELP_PLUGIN = "com.ibm.pdp.doc.cshelp"; //$NON-NLS-1$

	/**
	 * Stored folders read once in setInput. performOk compares the user's entries with these, and
	 * they stay null when the page element does not resolve to a project.
	 */
	private String _oldRppRootPath;
	private String _oldGenRootPath;
	private String _oldPdpRootPath;

	private Text _rppRootPathText;
	private Button _separateGenCheckBox;
	private Text _genRootPathText;
	private Button _separatePDPCheckBox;
	private Text _pdpRootPathText;

	private PDPPath pdpPath;
	private PDPPathNature nature;

	/**
	 * PDP Path Property Page
	 */
	public PDPPathPropertyPage() {
		super();
		// Without Apply and Restore Defaults buttons, performOk is the only place where changes
		// are applied.
		noDefaultAndApplyButton();
	}

	/**
	 * @see PreferencePage#createContents(Composite)
	 * @param parent
	 * @return created control
	 */
	protected Control createContents(Composite parent) {
		// Two columns, so each label or check box sits beside its text field.
		Composite composite = createComposite(parent, 2, false);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());

		createLabel(composite, Messages.PDPPathPropertyPage_RPP_root_folder);
		_rppRootPathText = createTextField(composite, false, false);

		String separateGenFileLabel = Messages.PDPPathPropertyPage_Separate_gen;
		_separateGenCheckBox = createCheckBox(composite, separateGenFileLabel);
		// Checking the box enables the gen field and presets it to "gen". Unchecking disables it
		// and clears it, so a disabled field reads "" unless setInput filled it.
		_separateGenCheckBox.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				updateGenRootTextState();
				if (_separateGenCheckBox.getSelection()) {
					String defaultValue = "gen"; //$NON-NLS-1$
					_genRootPathText.setText(defaultValue);
				} else {
					_genRootPathText.setText(""); //$NON-NLS-1$
				}
			}
		});

		// Created disabled. setInput enables it only when the stored gen root differs from the RPP
		// root.
		_genRootPathText = createTextField(composite, false, false);
		_genRootPathText.setEnabled(false);
		_genRootPathText.setEditable(false);

		// Register _genRootPathText to work with the label
		Accessible accGenCheckBox = _separateGenCheckBox.getAccessible();
		Accessible accGenRootPathText = _genRootPathText.getAccessible();
		accGenRootPathText.addRelation(10, accGenCheckBox);
		accGenRootPathText.addRelation(9, accGenCheckBox);

		String separatedPDPFileLabel = Messages.PDPPathPropertyPage_Separate_pdp;
		_separatePDPCheckBox = createCheckBox(composite, separatedPDPFileLabel);
		// Mirrors the gen check box: checking presets "pdp", and unchecking clears and disables
		// the field.
		_separatePDPCheckBox.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				updatePDPRootTextState();
				if (_separatePDPCheckBox.getSelection()) {
					String defaultValue = "pdp"; //$NON-NLS-1$
					_pdpRootPathText.setText(defaultValue);
				} else {
					_pdpRootPathText.setText(""); //$NON-NLS-1$
				}
			}
		});

		_pdpRootPathText = createTextField(composite, false, false);
		_pdpRootPathText.setEnabled(false);
		_pdpRootPathText.setEditable(false);
		// Register _pdpRootPathText to work with the label
		Accessible accPDPCheckBox = _separatePDPCheckBox.getAccessible();
		Accessible accPDPRootPathText = _pdpRootPathText.getAccessible();
		accPDPRootPathText.addRelation(10, accPDPCheckBox);
		accPDPRootPathText.addRelation(9, accPDPCheckBox);

		// Must run after every widget exists, because it writes into the text fields and check
		// boxes.
		setInput();

		return composite;
	}

	/**
	 * Context id is the help plugin id followed by ".root_path".
	 */
	private String getContextId() {
		return "com.ibm.pdp.doc.cshelp" +".root_path"; //$NON-NLS-1$
	}

	/**
	 * The element may be the project itself or one of its natures. Any other element yields null,
	 * and setInput then leaves the fields empty.
	 */
	private IProject getProject() {
		IProject project = null;
		IAdaptable adaptable = getElement();
		if (adaptable instanceof IProject) {
			project = (IProject) adaptable;
		}
		if (adaptable instanceof IProjectNature) {
			project = ((IProjectNature) adaptable).getProject();
		}
		return project;
	}

	/**
	 * @see IPreferencePage#performOk()
	 * @return ok status
	 */
	public boolean performOk() {
		final Shell shell = getShell();
		Cursor cursor = shell.getCursor();
		// Every early return restores the saved cursor. The final successful return sets the
		// cursor to null instead.
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
		IAdaptable adaptable = getElement();
		String rpp = _rppRootPathText.getText().trim();
		String gen = _genRootPathText.getText().trim();
		String pdp = _pdpRootPathText.getText().trim();

		// An empty RPP root is rejected when a root was stored before or either separate box is
		// checked. Example: stored "src" and the field cleared gives an error and returns false.
		if ((rpp.length() == 0)
				&& ((_oldRppRootPath != null && _oldRppRootPath.length() != 0) || _separateGenCheckBox.getSelection() || _separatePDPCheckBox
						.getSelection())) {
			setErrorMessage(Messages.PDPPathPropertyPage_The_RPP_root_folder);//cancel : nothing more done
			shell.setCursor(cursor);
			return false;
		}

		// No RPP root and nothing separated, with no previous root, means there is nothing to
		// save.
		if (rpp.length() == 0 && !_separateGenCheckBox.getSelection() && !_separatePDPCheckBox.getSelection()) {
			shell.setCursor(cursor);
			return true; // nothing to do
		}

		// Checks run only when the RPP root changed. The new folder must not already exist: for
		// project P and rpp "cobol", /P/cobol is tested.
		if (!rpp.equals(_oldRppRootPath)) {
			if (!checkDestination(rpp)) {
				setErrorMessage(Messages.PDPPathPropertyPage_Destination_already_exists);// cancel : nothing more done
				shell.setCursor(cursor);
				return false;
			}
			if (_oldPdpRootPath != null) {
				// This check runs only when a pdp root was stored, and it is given the old RPP
				// root. A non-null message cancels OK.
				String errorMessage = checkAbsoluteMode(_oldRppRootPath, getProject());
				if (errorMessage != null) {
					setErrorMessage(errorMessage);// cancel : nothing more done
					shell.setCursor(cursor);
					return false;
				}
			}
		}
		if (pdp.trim().length() == 0) {
			pdp = gen;
		}
		if (nature == null) {
			PdpPathService.createNature(getProject());
		}
		boolean genSeparated = _separateGenCheckBox.getSelection();
		boolean pdpSeparated = _separatePDPCheckBox.getSelection();
		// Unseparated folders collapse onto their parent. With rpp "src", gen unchecked and pdp
		// checked as "meta", the result is gen "src" and pdp "meta". With both boxes unchecked,
		// all three are "src".
		if (!genSeparated) {
			gen = rpp;
		}
		if (!pdpSeparated) {
			pdp = gen;
		}
		// The rename operation runs only for a project element whose nature existed when the page
		// opened.
		if ((adaptable instanceof IProject) && nature != null) {
			RunRenameWithProgress operation = new RunRenameWithProgress(_oldRppRootPath, rpp, _oldGenRootPath, gen,
					_oldPdpRootPath, pdp, getProject(), nature);
			try {
				ProgressMonitorDialog dialog = new ProgressMonitorDialog(getShell());
				// The operation is forked and cancelable. If it reports the project as
				// desynchronized, OK returns false and the page stays open.
				dialog.run(true, true, operation);
				if (operation.isProjectDesynchonized()) {
					shell.setCursor(cursor);
					return false;
				}
			} catch (InvocationTargetException e) {
				// Util.rethrow's result is thrown, so both checked exceptions escape performOk
				// instead of returning a status.
				throw Util.rethrow(e);
			} catch (InterruptedException e) {
				throw Util.rethrow(e);
			}
		}
		shell.setCursor(null);
		return true;
	}

	private boolean checkDestination(String rpp) {
		// Builds a workspace handle for /project/rpp. The result is true only when no folder
		// exists there.
		IPath path = new Path("/" + getProject().getName() + "/" + rpp); //$NON-NLS-1$ //$NON-NLS-2$
		IResource destinationFolder = ResourcesPlugin.getWorkspace().getRoot().getFolder(path);
		return !destinationFolder.exists();
	}

	/**
	 * Returns a message naming the first matching source file, or null when no pdp file matches. A
	 * file whose contents cannot be read (CoreException) is skipped.
	 */
	private String checkAbsoluteMode(String rpp, IProject project) {
		List<IFile> pdpFiles = getPDPFiles(project);
		for (IFile pdpFile : pdpFiles) {
			PdpFileDesignIPackagedParser parser = new PdpFileDesignIPackagedParser();
			try {
				parser.parse(pdpFile.getContents());
				// Only files whose parser result is exactly "N" are considered further.
				if (!parser.getResult().equals("N")) { //$NON-NLS-1$
					continue;
				}
				// Maps the pdp file's path back to its source file's project-relative path using
				// the old pdp and gen roots.
				String cobolFileName = computeSourceFileLocationFromPdpFileLocation(pdpFile.getFullPath().toOSString(),
						_oldPdpRootPath, _oldGenRootPath);
				IPath sourcePath = new Path("/" + project.getName() + "/" + rpp); //$NON-NLS-1$ //$NON-NLS-2$
				IContainer rppContainer = ResourcesPlugin.getWorkspace().getRoot().getFolder(sourcePath);
				IFile cobolFile = project.getFile(cobolFileName);
				// A file outside the given RPP folder is ignored, and the first file inside it
				// ends the loop with its message.
				if (!rppContainer.getFullPath().isPrefixOf(cobolFile.getFullPath())) {
					continue;
				}
				String[] objects = { cobolFile.getFullPath().toString() };
				return NLS.bind(Messages.PDPPathPropertyPage_The_file_does_not, objects);
			} catch (CoreException e) {
				continue;
			}
		}
		return null;
	}

	/**
	 * set input
	 */
	private void setInput() {

		IProject project = getProject();
		if (project != null) {
			String projectName = project.getName();
			_oldRppRootPath = PdpPathService.getRppRootFolder(projectName);
			_oldGenRootPath = PdpPathService.getGenRootFolder(projectName);
			_oldPdpRootPath = PdpPathService.getMetaPdpRootFolder(projectName);
			nature = PDPPathNature.getNature(project.getName());

			pdpPath = new PDPPath();
			pdpPath.setRppRootPath(_oldRppRootPath);
			pdpPath.setGenRootPath(_oldGenRootPath);
			pdpPath.setMetaRootPath(_oldPdpRootPath);

			// fill pages fields
			if (_oldRppRootPath != null) {
				_rppRootPathText.setText(_oldRppRootPath);
			}
			// Gen counts as split when an RPP root is stored and the gen root differs from it. For
			// example, rpp "src" and gen "gen" checks the box and enables the field.
			boolean isGenSplit = _oldRppRootPath != null && !_oldRppRootPath.equals(_oldGenRootPath);
			if (isGenSplit) {
				_separateGenCheckBox.setSelection(true);
				_genRootPathText.setText(_oldGenRootPath);
				updateGenRootTextState();
			}
			// Pdp counts as split when a pdp root is stored and differs from the gen root,
			// independent of the gen check box.
			if (_oldPdpRootPath != null && !_oldPdpRootPath.equals(_oldGenRootPath)) {
				_separatePDPCheckBox.setSelection(true);
				_pdpRootPathText.setText(_oldPdpRootPath);
				updatePDPRootTextState();
			}
		}
	}

	private void updateGenRootTextState() {
		// The field's enabled and editable state both follow the check box. This is called from
		// the selection listener and from setInput.
		boolean enabled = _separateGenCheckBox.getSelection();
		_genRootPathText.setEnabled(enabled);
		_genRootPathText.setEditable(enabled);
	}

	private void updatePDPRootTextState() {
		boolean enabled = _separatePDPCheckBox.getSelection();
		_pdpRootPathText.setEnabled(enabled);
		_pdpRootPathText.setEditable(enabled);
	}

	/*
	 * Widget creation utilities
	 */

	/**
	 * Create and return a Button widget.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param label
	 *            the label of the button to create.
	 */
	public static Button createCheckBox(Composite parent, String label) {

		Button button = new Button(parent, SWT.CHECK);
		button.setText(label);
		GridData gridData = new GridData();
		// Spans one column, leaving the second grid column for the paired text field.
		gridData.horizontalSpan = 1;
		button.setLayoutData(gridData);
		return button;
	}

	/**
	 * Creates a new Composite
	 * 
	 * @param parent
	 *            parent composite
	 * @param nbColumns
	 *            number of columns
	 * @param hasBorder
	 *            true if composite must have a border
	 * @return created composite
	 */
	public static Composite createComposite(Composite parent, int nbColumns, boolean hasBorder) {
		Composite composite;
		if (hasBorder) {
			composite = new Composite(parent, SWT.BORDER);
		} else {
			composite = new Composite(parent, SWT.NONE);
		}
		// The column count is given by the caller, and the composite fills its cell and takes
		// extra horizontal width.
		GridLayout layout = new GridLayout();
		layout.numColumns = nbColumns;
		composite.setLayout(layout);
		GridData gridData = new GridData();
		gridData.verticalAlignment = GridData.FILL;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		composite.setLayoutData(gridData);
		return composite;
	}

	/**
	 * Create and return a Label widget.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param label
	 *            the label of the Label to create.
	 */
	public static Label createLabel(Composite parent, String label) {

		Label lab = new Label(parent, SWT.LEFT);
		lab.setText(label);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.CENTER;
		lab.setLayoutData(gridData);
		return lab;
	}

	/**
	 * Create and return a Group widget.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param label
	 *            the label of the Group to create.
	 */
	public static Group createGroup(Composite parent, String label) {

		Group lab = new Group(parent, SWT.LEFT);
		lab.setText(label);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.CENTER;
		lab.setLayoutData(gridData);
		return lab;
	}

	/**
	 * Create and return a Text field.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param isMultiline
	 *            true if the widget may contain several lines
	 * @param readOnly
	 *            true if the widget content are not editable
	 */
	public static Text createTextField(Composite parent, boolean isMultiline, boolean readOnly) {
		// WRAP is always set. Multiline fields add MULTI and V_SCROLL; others are SINGLE.
		int style = SWT.BORDER | SWT.WRAP;
		if (isMultiline) {
			style = style | SWT.MULTI | SWT.V_SCROLL;
		} else {
			style = style | SWT.SINGLE;
		}
		if (readOnly) {
			style = style | SWT.READ_ONLY;
		}
		// Multiline fields also grow vertically, while single-line fields stay centered at their
		// natural height.
		Text text = new Text(parent, style);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		if (isMultiline) {
			gridData.verticalAlignment = GridData.FILL;
			gridData.grabExcessVerticalSpace = true;
		} else {
			gridData.verticalAlignment = GridData.CENTER;
			gridData.grabExcessVerticalSpace = false;
		}
		text.setLayoutData(gridData);
		return text;
	}

	/**
	 * get pdp files of the project
	 * 
	 * @param folder
	 */
	public static List<IFile> getPDPFiles(IContainer folder) {
		// Returns an empty list when nothing matches. A CoreException from the scan goes through
		// Util.rethrow.
		List<IFile> pdpFiles = new ArrayList<IFile>();
		try {
			computePDPFiles(folder, pdpFiles);
		} catch (CoreException exception) {
			Util.rethrow(exception);
		}
		return pdpFiles;
	}
	
	/**
	 * compute pdp files of the project
	 * 
	 * @param folder
	 */
	private static void computePDPFiles(IContainer folder, List<IFile> pdpFiles) throws CoreException {
		// Depth-first traversal that recurses only into IFolder members. A file matches when its
		// extension ends with "pdp": "a.pdp" matches, and a file with no extension is skipped.
		for (IResource resource : folder.members()) {
			if (resource instanceof IFile) {
				IFile file = (IFile) resource;
				if (file.exists() && file.getFileExtension() != null && file.getFileExtension().endsWith("pdp")) { //$NON-NLS-1$
					pdpFiles.add(file);
				}
			} else if (resource instanceof IFolder) {
				IFolder childFolder = (IFolder) resource;
				computePDPFiles(childFolder, pdpFiles);
			}
		}
	}
	
	/**
	 * Recursively create parent folders
	 * @param container
	 * @return true if the folder parents are created
	 */
	public static boolean createParentFolders(IContainer container) {
		// Recurses upward to the first existing ancestor, then creates the missing folders on the
		// way back, top-down. For /P/a/b with /P present, folder a is created and then b. If a
		// missing ancestor is not a folder, false is returned and nothing below it is created.
		if (container.exists()) {
			return true;
		}
		if (createParentFolders(container.getParent())) {
			if (container instanceof IFolder) {
				try {
					((IFolder) container).create(true, true, null);
				} catch (CoreException e) {
					throw Util.rethrow(e);
				}
				return true;
			}
		}
		return false;
	}

	public static String computeSourceFileLocationFromPdpFileLocation(String pdpSourceFilelocation,
			String _oldPdpRootPath, String _oldGenRootPath) {
		IPath path = new Path(pdpSourceFilelocation);
		// Segment 0 is the project name. The substring drops the leading separator, the name, the
		// next separator and the trailing "pdp". For example, "/P/src/X.pdp" gives substring(3,
		// 9), which is "src/X.".
		String projectName = path.segment(0);
		String sourceFileLocation = pdpSourceFilelocation.substring(projectName.length() + 2, pdpSourceFilelocation
				.length()
				- "pdp".length()); //$NON-NLS-1$
		// With neither old root stored, the path needs no adjustment.
		if (_oldGenRootPath == null && _oldPdpRootPath == null) {
			return sourceFileLocation;
		}
		String genRoot = _oldGenRootPath;
		String pdpRoot = _oldPdpRootPath;
		if (genRoot == null) {
			genRoot = ""; //$NON-NLS-1$
		}
		// A blank pdp root falls back to the gen root. When the two roots match, the path is
		// returned unchanged.
		if (pdpRoot == null || pdpRoot.trim().length() == 0) {
			pdpRoot = genRoot;
		}
		if (genRoot.equals(pdpRoot)) {
			return sourceFileLocation;
		}
		// Drops everything up to and including the first occurrence of pdpRoot plus one separator.
		// For example, "meta/src/X." with pdpRoot "meta" gives index 0 and substring(5), which is
		// "src/X.".
		int index = sourceFileLocation.indexOf(pdpRoot);
		return sourceFileLocation.substring(index + pdpRoot.length() + 1);
	}

}
