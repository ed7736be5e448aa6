/*
 * Edits the search request held by the request line currently selected in a table, using a form
 * made of a text, a check box, a folder tree, radio buttons and a context combo.
 * handleTableSelectionChanged stores the selected PacRequestLine, and refresh copies each field of
 * its PacSearchRequest into the matching widget, or collapses and disables the section when there
 * is none. In the other direction, the focus, button, combo and check-state handlers each turn one
 * widget change into a setCommand on one feature, then ask the page to refresh its sections. The
 * Filter button opens a wizard instead and writes the edited filter onto the request line itself.
 * createClient builds every widget, fills the folder tree and the context combo, and then calls
 * refresh once.
 */
package com.ibm.pdp.mdl.volume.editor.page.section;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.page.IPTUserFolderProvider;
import com.ibm.pdp.explorer.page.PTPageLabel;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.provider.PTFolderContentProvider;
import com.ibm.pdp.explorer.view.provider.PTFolderLabelProvider;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.PTViewerSorter;
import com.ibm.pdp.mdl.pacbase.PacLimitToValues;
import com.ibm.pdp.mdl.pacbase.PacRequestLine;
import com.ibm.pdp.mdl.pacbase.PacSearchRequest;
import com.ibm.pdp.mdl.pacbase.PacVisionValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.volume.editor.VolumeEditorLabel;
import com.ibm.pdp.mdl.volume.editor.plugin.VolumeEditorTool;
import com.ibm.pdp.mdl.volume.wizard.PacFilterWizard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;

/**
 * Serves as its own user-folder provider for the folder tree's content provider, and reports no
 * user folders; the tree input itself is the predefined folder list taken from the cached
 * location.
 */
public class RequestLineEditSection extends PTFlatPageSection implements IPTUserFolderProvider {
	
	/**
	 * The copyright statement
	 */
	public static final String copyright = "Licensed Materials - Property of Acme Software\n"
			+ "5725-H03\n"
			+ "(C) Copyright Acme Software 2014, "
			+ "2017.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - " + "Use, duplication or disclosure restricted by GSA ADP "
			+ "Schedule Contract with Acme Software.";
	private Text _txtExpression;
	private Button _ckbCaseSensitive;
	private ContainerCheckedTreeViewer _cbtrvFolders;
	private Button _pbAll;
	private Button _pbNone;
	/**
	 * The three Limit To radio buttons; each one maps to a single PacLimitToValues literal written
	 * by handleButtonSelected and read back by its update method.
	 */
	private Button _rdbByName;
	private Button _rdbByLabel;
	private Button _rdbByKeyword;
	private Combo _cbbContext;
	/**
	 * Four vision radio buttons, one per PacVisionValues literal; they carry no text, only an
	 * image and a tooltip, and the tooltip is also passed to the accessibility listener.
	 */
	private Button _pbContextOnly;
	private Button _pbUpperHierarchy;
	private Button _pbLowerHierarchy;
	private Button _pbWholeHierarchy;
	private Button _pbFilter;
	/**
	 * Request line picked in the table; null when the selection is empty, has several elements, or
	 * is not a PacRequestLine. Every read of the search request goes through it via
	 * getSearchRequest.
	 */
	private PacRequestLine _eLocalObject = null;
	/**
	 * Created lazily by getLocation with a null argument and then reused, so the tree input and
	 * the All button read predefined folders from the same instance.
	 */
	private PTLocation _location;

	public RequestLineEditSection(PTEditorData editorData) {
		super(editorData);

		setHeaderText(VolumeEditorLabel.getString(VolumeEditorLabel._REQUEST_LINE_EDIT_SECTION_HEADER));
		setDescription(VolumeEditorLabel.getString(VolumeEditorLabel._REQUEST_LINE_EDIT_SECTION_DESCRIPTION));
	}

	/**
	 * Lays out a two-column grid: the criteria and vision groups span both columns, while Search
	 * For and Limit To sit side by side in one row between them.
	 */
	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 10;
		gridLayout.horizontalSpacing = 6;
		_mainComposite.setLayout(gridLayout);

		createCriteriaGroup(_mainComposite);
		createSearchForGroup(_mainComposite);
		createLimitToGroup(_mainComposite);
		createVisionGroup(_mainComposite);

		// The invisible filler takes the left cell of the last row, so the Filter button lands in
		// the right cell, aligned to its end.
		Label lblFiller = fWf.createLabel(_mainComposite, "");
		lblFiller.setVisible(false);

		String label = VolumeEditorLabel.getString(VolumeEditorLabel._FILTER);
		_pbFilter = fWf.createButton(_mainComposite, label, SWT.PUSH);
		_pbFilter.setLayoutData(new GridData(SWT.END, SWT.FILL, true, true));
		addSelectionListener(_pbFilter);

		fWf.paintBordersFor(_mainComposite);

		// intialisation with element
		_cbtrvFolders.setInput(getLocation().getPredefinedFolders(PTModelManager.getPreferredFacet()));
		// initContext and refresh run after the tree input is set; when a request exists,
		// updateCheckedFolders casts that input back to a list of PTFolder.
		initContext();
		refresh();
		
		return _mainComposite;
	}

	/**
	 * Builds the top row: a label spanning the inner grid's two columns, then the expression text
	 * beside the case-sensitive check box. The text commits on focus loss and the check box
	 * commits on selection.
	 */
	private void createCriteriaGroup(Composite parent) {
		Composite composite = fWf.createComposite(parent);

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		composite.setLayout(gridLayout);

		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.horizontalSpan = 2;
		composite.setLayoutData(gridData);

		Label criteriaLabel = fWf.createLabel(composite, PTPageLabel.getString(PTPageLabel._SEARCH_EXPRESSION));
		gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.horizontalSpan = 2;
		criteriaLabel.setLayoutData(gridData);

		_txtExpression = createText(composite, 1);
		addFocusListener(_txtExpression);

		String ckbLabel = PTPageLabel.getString(PTPageLabel._CASE_SENSITIVE);
		_ckbCaseSensitive = fWf.createButton(composite, ckbLabel, SWT.CHECK);
		addSelectionListener(_ckbCaseSensitive);

		fWf.paintBordersFor(composite);
	}

	/**
	 * Builds the Search For group: a checked tree of predefined folders beside a column of All and
	 * None buttons. Every change to the checks, whether by hand or through these buttons, ends in
	 * handleCheckedStateChanged, which rewrites the whole SearchFor list.
	 */
	private void createSearchForGroup(Composite parent) {
		String groupLabel = PTPageLabel.getString(PTPageLabel._SEARCH_FOR);
		Group group = fWf.createGroup(parent, groupLabel);

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		group.setLayout(gridLayout);

		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.horizontalSpan = 1;
		group.setLayoutData(gridData);

		_cbtrvFolders = new ContainerCheckedTreeViewer(group, 2176);
		GridData data = new GridData(GridData.FILL_BOTH);
		// Preferred height of 200 for the tree inside its filling layout cell.
		data.heightHint = 200;
		_cbtrvFolders.getTree().setLayoutData(data);

		_cbtrvFolders.setContentProvider(new PTFolderContentProvider(this));
		_cbtrvFolders.setLabelProvider(new PTFolderLabelProvider());
		_cbtrvFolders.setSorter(new PTViewerSorter(1));
		_cbtrvFolders.addCheckStateListener(new ICheckStateListener() {

			public void checkStateChanged(CheckStateChangedEvent event) {
				handleCheckedStateChanged();
			}
		});

		Composite buttonPane = fWf.createComposite(group);
		buttonPane.setLayout(new GridLayout());
		buttonPane.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));

		String pbLabel = PTPageLabel.getString(PTPageLabel._ALL_SELECTED);
		_pbAll = fWf.createButton(buttonPane, pbLabel, SWT.PUSH);
		_pbAll.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		_pbAll.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// All checks every predefined folder from the cached location. Setting checks from
				// code does not notify the check-state listener, so the model update is called
				// explicitly.
				List<PTFolder> folders = getLocation().getPredefinedFolders(PTModelManager.getPreferredFacet());
				_cbtrvFolders.setCheckedElements(folders.toArray());
				handleCheckedStateChanged();
			}
		});
		addAccessibleListener(_pbAll, group.getText());

		pbLabel = PTPageLabel.getString(PTPageLabel._NONE_SELECTED);
		_pbNone = fWf.createButton(buttonPane, pbLabel, SWT.PUSH);
		_pbNone.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// Clearing with an empty array leads to an empty SearchFor list once
				// handleCheckedStateChanged runs.
				_cbtrvFolders.setCheckedElements(new Object[] {});
				handleCheckedStateChanged();
			}
		});
		addAccessibleListener(_pbNone, group.getText());
	}

	/**
	 * Limit To group, one column of three radio buttons; refresh selects the one that matches the
	 * request's LimitTo value and clears the others.
	 */
	private void createLimitToGroup(Composite parent) {
		String groupLabel = PTPageLabel.getString(PTPageLabel._LIMIT_TO);
		Group group = fWf.createGroup(parent, groupLabel);

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		group.setLayout(gridLayout);

		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.horizontalSpan = 1;
		group.setLayoutData(gridData);

		String rdbLabel = PTPageLabel.getString(PTPageLabel._NAME_SEARCH);
		_rdbByName = fWf.createButton(group, rdbLabel, SWT.RADIO);
		addSelectionListener(_rdbByName);

		rdbLabel = PTPageLabel.getString(PTPageLabel._LABEL_SEARCH);
		_rdbByLabel = fWf.createButton(group, rdbLabel, SWT.RADIO);
		addSelectionListener(_rdbByLabel);

		rdbLabel = PTPageLabel.getString(PTPageLabel._KEYWORD_SEARCH);
		_rdbByKeyword = fWf.createButton(group, rdbLabel, SWT.RADIO);
		addSelectionListener(_rdbByKeyword);
	}

	/**
	 * The vision group spans both columns; its six grid columns hold the label, the context combo
	 * and the four vision buttons in a single row.
	 */
	private void createVisionGroup(Composite parent) {
		String groupLabel = VolumeEditorLabel.getString(VolumeEditorLabel._VISION_GROUP);
		Group group = fWf.createGroup(parent, groupLabel);

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 6;
		group.setLayout(gridLayout);

		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.horizontalSpan = 2;
		group.setLayoutData(gridData);

		fWf.createLabel(group, PTViewLabel.getString(PTViewLabel._VISION_CONTEXT));
		_cbbContext = PTWidgetTool.createCombo(group);
		_cbbContext.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		addSelectionListener(_cbbContext);

		_pbContextOnly = fWf.createButton(group, "", SWT.RADIO);
		_pbContextOnly.setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_VISION_ONE));
		_pbContextOnly.setImage(PTExplorerPlugin.getDefault().getImage("vision_one"));
		// This button shares extra width with the combo and aligns to the end of its cell, so the
		// four buttons sit together after it.
		_pbContextOnly.setLayoutData(new GridData(SWT.END, SWT.FILL, true, true));
		addSelectionListener(_pbContextOnly);
		addAccessibleListener(_pbContextOnly, _pbContextOnly.getToolTipText());

		_pbUpperHierarchy = fWf.createButton(group, "", SWT.RADIO);
		_pbUpperHierarchy.setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_VISION_UP));
		_pbUpperHierarchy.setImage(PTExplorerPlugin.getDefault().getImage("vision_up"));
		addSelectionListener(_pbUpperHierarchy);
		addAccessibleListener(_pbUpperHierarchy, _pbUpperHierarchy.getToolTipText());

		_pbLowerHierarchy = fWf.createButton(group, "", SWT.RADIO);
		_pbLowerHierarchy.setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_VISION_DOWN));
		_pbLowerHierarchy.setImage(PTExplorerPlugin.getDefault().getImage("vision_down"));
		addSelectionListener(_pbLowerHierarchy);
		addAccessibleListener(_pbLowerHierarchy, _pbLowerHierarchy.getToolTipText());

		_pbWholeHierarchy = fWf.createButton(group, "", SWT.RADIO);
		_pbWholeHierarchy.setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_VISION_ALL));
		_pbWholeHierarchy.setImage(PTExplorerPlugin.getDefault().getImage("vision_all"));
		addSelectionListener(_pbWholeHierarchy);
		addAccessibleListener(_pbWholeHierarchy, _pbWholeHierarchy.getToolTipText());
	}

	/**
	 * _inFocusLost guards against reentry: a nested focus-lost event raised while the command or
	 * the page refresh is running returns at once. The flag is cleared at the end.
	 */
	protected void handleFocusLost(FocusEvent e) {
		if (_inFocusLost) {
			return;
		}
		_inFocusLost = true;

		EStructuralFeature feature = null;
		Object value = null;
		String newText = null;

		if (e.widget == _txtExpression) {
			newText = _txtExpression.getText().trim();
			// The trimmed text is compared with the stored expression, with null passed through
			// convertNull, so a command is issued only on a real change. For example, a stored
			// "ABC" and a typed " ABC " trim to equal values, and nothing is written.
			if (!newText.equals(convertNull(getSearchRequest().getExpression()))) {
				feature = PacbasePackage.eINSTANCE.getPacSearchRequest_Expression();
				value = new String(newText);
			}
		}
		if (feature != null) {
			setCommand(getSearchRequest(), feature, value);
			getPage().refreshSections(false);
		}
		_inFocusLost = false;
	}

	/**
	 * Dispatches on the widget that fired. An SWT radio button fires both when it becomes selected
	 * and when it loses selection, so the getSelection() tests let only the newly selected button
	 * write its literal; the deselection event produces no command.
	 */
	protected void handleButtonSelected(SelectionEvent e) {
		EStructuralFeature feature = null;
		Object value = null;

		if (e.widget == _pbFilter) {
			// Collects the classes that VolumeEditorTool.getMAFInterface gives for each type name
			// in SearchFor, so the wizard is built for the types being searched; an empty
			// SearchFor gives an empty array.
			List<Class<?>> classes = new ArrayList<Class<?>>();
			for (String emfType : getSearchRequest().getSearchFor()) {
				for (Class<?> clazz : VolumeEditorTool.getMAFInterface(emfType)) {
					classes.add(clazz);
				}
			}
			Shell shell = getControl().getShell();
			PacFilterWizard wizard = new PacFilterWizard(_eLocalObject.getFilter(), classes.toArray(new Class<?>[classes.size()]));
			WizardDialog dialog = new WizardDialog(shell, wizard);
			// The edited filter is written only when the wizard ends with OK, and it goes onto the
			// request line rather than its search request; the return skips the shared tail, which
			// targets the search request.
			if (dialog.open() == Window.OK) {
				feature = PacbasePackage.eINSTANCE.getPacRequestLine_Filter();
				value =  wizard.getEditedFilter();
				setCommand(_eLocalObject, feature, value);
				getPage().refreshSections(false);
			}
			return;
		} else if (e.widget == _ckbCaseSensitive) {
			feature = PacbasePackage.eINSTANCE.getPacSearchRequest_CaseSensitive();
			value =  new Boolean(_ckbCaseSensitive.getSelection());
		} else if (e.widget == _rdbByName && _rdbByName.getSelection()) {
			feature = PacbasePackage.eINSTANCE.getPacSearchRequest_LimitTo();
			value =  PacLimitToValues._NAME_LITERAL;
		} else if (e.widget == _rdbByLabel && _rdbByLabel.getSelection()) {
			feature = PacbasePackage.eINSTANCE.getPacSearchRequest_LimitTo();
			value =  PacLimitToValues._LABEL_LITERAL;
		} else if (e.widget == _rdbByKeyword && _rdbByKeyword.getSelection()) {
			feature = PacbasePackage.eINSTANCE.getPacSearchRequest_LimitTo();
			value =  PacLimitToValues._KEYWORD_LITERAL;
		} else if (e.widget == _pbContextOnly && _pbContextOnly.getSelection()) {
			feature = PacbasePackage.eINSTANCE.getPacSearchRequest_Vision();
			value = PacVisionValues._CONTEXT_ONLY_LITERAL;
		} else if (e.widget == _pbUpperHierarchy && _pbUpperHierarchy.getSelection()) {
			feature = PacbasePackage.eINSTANCE.getPacSearchRequest_Vision();
			value = PacVisionValues._UPPER_HIERARCHY_LITERAL;
		} else if (e.widget == _pbLowerHierarchy && _pbLowerHierarchy.getSelection()) {
			feature = PacbasePackage.eINSTANCE.getPacSearchRequest_Vision();
			value = PacVisionValues._LOWER_HIERARCHY_LITERAL;
		} else if (e.widget == _pbWholeHierarchy && _pbWholeHierarchy.getSelection()) {
			feature = PacbasePackage.eINSTANCE.getPacSearchRequest_Vision();
			value = PacVisionValues._WHOLE_HIERARCHY_LITERAL;
		}
		if (feature != null) {
			setCommand(getSearchRequest(), feature, value);
			getPage().refreshSections(false);
		}
	}

	/**
	 * Rebuilds SearchFor from scratch as the names of all checked PTFolder elements, skipping any
	 * other checked objects, and writes it in one command even when nothing changed. Example: with
	 * folders A and B checked, the list holds the names A and B.
	 */
	private void handleCheckedStateChanged() {
		EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacSearchRequest_SearchFor();
		List<String> value = new ArrayList<String>();
		for (Object checkedObject : _cbtrvFolders.getCheckedElements()) {
			if (checkedObject instanceof PTFolder) {
				PTFolder checkedFolder = (PTFolder) checkedObject;
				value.add(checkedFolder.getName());
			}
		}
		setCommand(getSearchRequest(), feature, value);
		getPage().refreshSections(false);			
	}

	/**
	 * Combo selection commits the context the same way focus loss commits the expression: the text
	 * is trimmed, compared with the stored value and written only when it differs. Choosing the
	 * empty entry added by initContext stores an empty string.
	 */
	protected void handleComboSelected(SelectionEvent e) {
		EStructuralFeature feature = null;
		Object value = null;
		String newText = null;

		if (e.widget == _cbbContext) {
			newText = _cbbContext.getText().trim();
			if (!newText.equals(convertNull(getSearchRequest().getContext()))) {
				feature = PacbasePackage.eINSTANCE.getPacSearchRequest_Context();
				value =  new String(newText);
			}
		}
		if (feature != null) {
			setCommand(getSearchRequest(), feature, value);
			getPage().refreshSections(false);
		}
	}

	/**
	 * Keeps only a single selected element. An empty or multiple selection, or an element that is
	 * not a PacRequestLine, clears _eLocalObject, and refresh then collapses the section.
	 */
	protected void handleTableSelectionChanged(SelectionChangedEvent e) {
		Object selectedObject = null;
		IStructuredSelection selection = (IStructuredSelection) e.getSelection();

		if (selection.size() == 1) {
			selectedObject = selection.getFirstElement();
	    }
		_eLocalObject = null;
		if (selectedObject instanceof PacRequestLine) {
			_eLocalObject = (PacRequestLine) selectedObject;
		}
		refresh();
	}

	/**
	 * The enabled flag gates every control, and the editor's editable flag gates all of them
	 * except the expression text. That text depends on enabled alone and is made non-editable
	 * instead when the editor is read-only.
	 */
	protected void enableFields(boolean enabled) {
		boolean editable = _editorData.isEditable();

		_txtExpression.setEnabled(enabled);
		_ckbCaseSensitive.setEnabled(editable && enabled);
		_cbtrvFolders.getTree().setEnabled(editable && enabled);
		_pbAll.setEnabled(editable && enabled);
		_pbNone.setEnabled(editable && enabled);
		_rdbByName.setEnabled(editable && enabled);
		_rdbByLabel.setEnabled(editable && enabled);
		_rdbByKeyword.setEnabled(editable && enabled);
		_cbbContext.setEnabled(editable && enabled);
		_pbContextOnly.setEnabled(editable && enabled);
		_pbUpperHierarchy.setEnabled(editable && enabled);
		_pbLowerHierarchy.setEnabled(editable && enabled);
		_pbWholeHierarchy.setEnabled(editable && enabled);
		_pbFilter.setEnabled(editable && enabled);

		_txtExpression.setEditable(editable);
	}

	/**
	 * Widgets are updated only when a search request exists, because most update methods below
	 * call it without a null check. The section collapses and is disabled when there is no
	 * request, and the scroll thumb is refreshed only while the section is expanded.
	 */
	public void refresh() {
		if (getSearchRequest() instanceof PacSearchRequest) {
			updateSearchString();
			updateCaseSensitive();
			updateCheckedFolders();
			updateByName();
			updateByLabel();
			updateByKeyword();
			updateContext();
			updateContextOnly();
			updateUpperHierarchy();
			updateLowerHierarchy();
			updateWholeHierarchy();
		}
		boolean collapsed = !(getSearchRequest() instanceof PacSearchRequest);
		setCollapsed(collapsed);
		if (!collapsed) {
			getPage().refreshScrollThumb();
		}
 		boolean enabled = getSearchRequest() instanceof PacSearchRequest;
 		enable(enabled);
    }		
	
	/**
	 * Sets the text only when it differs, so the widget is left untouched when model and widget
	 * already agree.
	 */
	private void updateSearchString() {
		if (_txtExpression != null) {
			String txt = getSearchRequest() == null ? "" : convertNull(getSearchRequest().getExpression());
			if (!txt.equals(_txtExpression.getText())) {
			    _txtExpression.setText(txt);
			}
		}
	}
	
	private void updateCaseSensitive() {
		if (_ckbCaseSensitive != null) {
			_ckbCaseSensitive.setSelection(getSearchRequest().isCaseSensitive());
		}
	}

	/**
	 * Builds a set of the searched folder names, then checks or unchecks each top-level input
	 * folder by its name. Duplicate names in SearchFor collapse in the set, and names with no
	 * matching folder are ignored.
	 */
	private void updateCheckedFolders() {
		if (_cbtrvFolders != null) {
			Set<String> checkedFolders = new HashSet<String>();
			checkedFolders.addAll(getSearchRequest().getSearchFor());
			List<?> folders = (List<?>) _cbtrvFolders.getInput();
			for (Object folder : folders) {
				if (checkedFolders.contains(((PTFolder)folder).getName())) {
					_cbtrvFolders.setChecked(folder, true);
				}
				else {
					_cbtrvFolders.setChecked(folder, false);
				}
			}
		}
	}

	/**
	 * Each LimitTo update selects its button when the request holds its literal and clears it
	 * otherwise, comparing by reference with the literal constant, so at most one of the three
	 * ends up selected.
	 */
	private void updateByName() {
		if (_rdbByName != null) {
			if (getSearchRequest().getLimitTo() == PacLimitToValues._NAME_LITERAL) {
				_rdbByName.setSelection(true);
			}
			else {
				_rdbByName.setSelection(false);
			}
		}
	}

	private void updateByLabel() {
		if (_rdbByLabel != null) {
			if (getSearchRequest().getLimitTo() == PacLimitToValues._LABEL_LITERAL) {
				_rdbByLabel.setSelection(true);
			}
			else {
				_rdbByLabel.setSelection(false);
			}
		}
	}

	private void updateByKeyword() {
		if (_rdbByKeyword != null) {
			if (getSearchRequest().getLimitTo() == PacLimitToValues._KEYWORD_LITERAL) {
				_rdbByKeyword.setSelection(true);
			}
			else {
				_rdbByKeyword.setSelection(false);
			}
		}
	}

	/**
	 * Mirrors updateSearchString for the combo: null becomes the convertNull result, and the text
	 * is set only when it differs.
	 */
	private void updateContext() {
		if (_cbbContext != null) {
			String txt = getSearchRequest() == null ? "" : convertNull(getSearchRequest().getContext());
			if (!txt.equals(_cbbContext.getText())) {
			    _cbbContext.setText(txt);
			}
		}
	}

	/**
	 * The vision updates follow the LimitTo pattern: one button per PacVisionValues literal,
	 * selected only on a match.
	 */
	private void updateContextOnly() {
		if (_pbContextOnly != null) {
			if (getSearchRequest().getVision() == PacVisionValues._CONTEXT_ONLY_LITERAL) {
				_pbContextOnly.setSelection(true);
			}
			else {
				_pbContextOnly.setSelection(false);
			}
		}
	}

	private void updateUpperHierarchy() {
		if (_pbUpperHierarchy != null) {
			if (getSearchRequest().getVision() == PacVisionValues._UPPER_HIERARCHY_LITERAL) {
				_pbUpperHierarchy.setSelection(true);
			}
			else {
				_pbUpperHierarchy.setSelection(false);
			}
		}
	}

	private void updateLowerHierarchy() {
		if (_pbLowerHierarchy != null) {
			if (getSearchRequest().getVision() == PacVisionValues._LOWER_HIERARCHY_LITERAL) {
				_pbLowerHierarchy.setSelection(true);
			}
			else {
				_pbLowerHierarchy.setSelection(false);
			}
		}
	}

	private void updateWholeHierarchy() {
		if (_pbWholeHierarchy != null) {
			if (getSearchRequest().getVision() == PacVisionValues._WHOLE_HIERARCHY_LITERAL) {
				_pbWholeHierarchy.setSelection(true);
			}
			else {
				_pbWholeHierarchy.setSelection(false);
			}
		}
	}

	/**
	 * Returns null unless a request line is selected and its request is a PacSearchRequest;
	 * refresh relies on this type test to decide whether to expand the section.
	 */
	private PacSearchRequest getSearchRequest() {
		PacSearchRequest searchRequest = null;
		if (_eLocalObject instanceof PacRequestLine && _eLocalObject.getRequest() instanceof PacSearchRequest) {
			searchRequest = (PacSearchRequest) _eLocalObject.getRequest();
		}
		return searchRequest;
	}
	
	/**
	 * The first call creates the location and later calls return the same one.
	 */
	private PTLocation getLocation() {
		if (_location == null) {
			_location = new PTLocation(null);
		}
		return _location;
	}
	
	/**
	 * Fills the context combo only for editable editors: first an empty entry, which lets the
	 * context be cleared, then the project names keyed in the edited element's location.
	 */
	private void initContext() {
		if (_editorData.isEditable()) {
			PTLocation location = _editorData.getElement().getLocation();
			_cbbContext.add("");
			for (String project : location.getProjects().keySet()) {
				_cbbContext.add(project);
			}
		}
	}

	/**
	 * Returns a new empty map on each call; together with hasUserFolders returning false, this
	 * provider exposes no user folders.
	 */
	public Map<String, PTFolder> getUserFolders() {
		return new HashMap<String, PTFolder>();
	}

	public boolean hasUserFolders() {
		return false;
	}
}
