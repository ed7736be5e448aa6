package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.util.IPacFunctionConstants;
import com.ibm.pdp.mdl.pacbase.util.PacFunctionCheckingUtilities;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page used by Insert or Modify function to select access type for a segment 
 * 
 */
public class AccessTypeInsertPage extends WizardPage implements IPacFunctionConstants, Listener, IFunctionWizardPage {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2016, 2017.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/** Main composite */
	private Composite _composite;
	/** Function label */
	private Label _functionLabel;
	/** Level label */
	private Label _levelLabel;
	
	/** The tree viewer of access types */
	protected TreeViewer _trvAccess;
	/** The text for access type parameter */
	protected Text _accessTypeParameter;
	/** The text for segment code */
	protected Text _segmentCode;
	/** The button to launch the segment selection */
	private Button _segmentSelection;
	
	/** The check button for access types panel */
	protected Button _accessTypeButton;
	/** The check button for access type parameter */
	protected Button _paramAccessTypeButton;
	
	/** Context help ID */
	private String CONTEXT_ID_FOR_HELP = "Macro_wiz_serv_phys";
	/** The current selection*/
	private IStructuredSelection selection;
	
	/**
	 * Constructor.
	 * 
	 * @param pageName
	 */
	public AccessTypeInsertPage(String pageName) {
		super(pageName);
		setTitle(pageName);
	}
	
	/**
	 * Constructor.
	 * 
	 * @param pageName
	 * @param title
	 * @param titleImage
	 */
	public AccessTypeInsertPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}
	
	/** {@inheritDoc} */
	public void createControl(Composite parent) {
		_composite = PTWidgetTool.createComposite(parent, 1, false);
		PdpPacbasePlugin.setHelpMechanism(_composite, CONTEXT_ID_FOR_HELP);
		
		// Function and level group
		createFunctionGroup(_composite);
		
		// Top separator
		PTWidgetTool.createLabel(_composite, "", 6);
		
		// Segment controls
		createSegmentControls(_composite);
		
		// Segment separator
		PTWidgetTool.createLabel(_composite, "", 3);
		
		// Access type controls
		createAccessTypeControls(_composite);
		
		// Bottom separator
		PTWidgetTool.createLabel(_composite, "");
		
		setErrorMessage(null);
		setMessage(null);
		initDataWithModel();
		createListeners();
		setControl(_composite);
	}

	/**
	 * Create function group
	 * 
	 * @param parent
	 */
	private void createFunctionGroup(Composite parent) {
		PTWidgetTool.createLabel(parent, "", 2);
		
		// Function and level group
		Group group = PTWidgetTool.createGroup(parent, 4, "");
		
		// Function label
		PTWidgetTool.createLabel(group, Messages.SUB_FUNCTION_CODE + ": ");
		_functionLabel = PTWidgetTool.createLabel(group, "");
		((GridData) _functionLabel.getLayoutData()).grabExcessHorizontalSpace = true;
		// Level label
		PTWidgetTool.createLabel(group, Messages.LEVEL + ": ");
		_levelLabel = PTWidgetTool.createLabel(group, "");
		((GridData) _levelLabel.getLayoutData()).grabExcessHorizontalSpace = true;
	}
	
	/**
	 * Create segment controls
	 * 
	 * @param parent
	 */
	private void createSegmentControls(Composite parent) {
		// Segment group
		Composite refCompo = PTWidgetTool.createComposite(_composite, 3, false);
		
		// Segment label
		PTWidgetTool.createLabel(refCompo, Messages.SEGMENT_CODE);
		
		// Segment value
		_segmentCode = PTWidgetTool.createTextField(refCompo, false, false);
		_segmentCode.setTextLimit(4);
		
		// Browse button
		_segmentSelection = PTWidgetTool.createPushButton(refCompo, Messages.BROWSE_BUTTON, true);
	}
	
	/**
	 * Create access type controls
	 * 
	 * @param parent
	 */
	private void createAccessTypeControls(Composite parent) {
		// Access type group
		Group group = PTWidgetTool.createGroup(parent, 2, Messages.ACCESS_TYPE);
		
		// Access type parameter check button
		_paramAccessTypeButton = PTWidgetTool.createCheckBox(group, Messages.PARAMETER, 1);
		// Access type parameter value
		_accessTypeParameter = PTWidgetTool.createTextField(group, false, false, 1);
		_accessTypeParameter.setTextLimit(2);
		
		// Access type check button
		_accessTypeButton = PTWidgetTool.createCheckBox(group, Messages.ACCESS, 1);
		// Label to center panel
		PTWidgetTool.createLabel(group, "", 1);
		
		// Empty label to center panel
		PTWidgetTool.createLabel(group, "", 1);
		// Access type tree viewer
		_trvAccess = PTWidgetTool.createTreeViewer(group, false, 1);
		_trvAccess.setContentProvider(new AccessTypeTreeContentProvider());
		_trvAccess.setLabelProvider(new AccessTypeTreeLabelProvider());
	}

	/**
	 * Create listeners
	 */
	private void createListeners() {
		// Segment text
		_segmentCode.addListener(SWT.Modify, this);
		// Segment button
		_segmentSelection.addListener(SWT.Selection, this);
		// Access type parameter button
		_paramAccessTypeButton.addListener(SWT.Selection, this);
		// Access type parameter text
		_accessTypeParameter.addListener(SWT.Modify, this);
		// Access type button
		_accessTypeButton.addListener(SWT.Selection, this);
		// Access type tree
		_trvAccess.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				handleTreeSelectionChanged(event);
			};
		});
	}

	/**
	 * Initialize function datas from the wizard model
	 */
	protected void initFunctionDatasFromModel() {
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
	
		// Set label for function (compute sub function)
		_functionLabel.setText(dataModel.getFunction() + dataModel.getSubFunction());
		
		// Set label for level
		_levelLabel.setText(dataModel.getLevel());
	}
	
	/**
	 * Initialize wizard page data from the model
	 */
	protected void initDataWithModel() {
		// Prepare tree
		_trvAccess.setInput("");
		AccessTypeTreeContentProvider provider = (AccessTypeTreeContentProvider) _trvAccess.getContentProvider();
		// The content provider does not read the input object, so an empty string is enough; the
		// first root is expanded two levels so its children show on open.
		_trvAccess.expandToLevel(provider.getFirstElement(), 2);
		// Both inputs stay disabled until a check box or a value restored from the model enables
		// them.
		_accessTypeParameter.setEnabled(false);
		_trvAccess.getTree().setEnabled(false);
		
		// Initialize with model
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
		// The reference holds space-separated tokens: the first is the segment, the second the
		// access type. For example, "CL10 XY" gives segment "CL10" and access type "XY"; further
		// tokens are ignored.
		StringTokenizer tokenizer = new StringTokenizer(dataModel.getReference(), " ");
		ArrayList<String> refs = new ArrayList<String>();
		while (tokenizer.hasMoreTokens()) {
			refs.add(tokenizer.nextToken());
		}
		if (refs.size() > 0) {
			// Initialize segment
			_segmentCode.setText(refs.get(0));
			// Initialize access type
			String accessType = "";
			if (refs.size() > 1) {
				accessType = refs.get(1);
				// In a macro, a second token starting with "$" is a parameter, so it goes into the
				// parameter text rather than being looked up in the tree.
				if (dataModel.isMacro() && accessType.startsWith("$")) {
					_accessTypeParameter.setText(accessType);
					_accessTypeParameter.setEnabled(true);
					_paramAccessTypeButton.setSelection(true);
					_trvAccess.getTree().setEnabled(false);
				} else {
					boolean found = false;
					// Search in tree for the same access type
					_accessTypeParameter.setEnabled(false);
					// Only children are searched, since roots are group headers. The break leaves
					// only the inner loop, so a type found under two roots ends with the last
					// match selected and expanded.
					for (AccessTypeFunction accessTypeFunction : (AccessTypeFunction[]) provider.getElements("")) {
						for (AccessTypeFunction child : (AccessTypeFunction[]) provider.getChildren(accessTypeFunction)) {
							if (child.getAccesType().equals(accessType)) {
								// Found in children so select it and expand its root parent
								selection = new StructuredSelection(child);
								_trvAccess.expandToLevel(accessTypeFunction, 2);
								_trvAccess.setSelection(selection);
								found = true;
								break;
							}
						}
					}
					// An unmatched type leaves the access check box unset and the tree disabled.
					if (found) {
						_accessTypeButton.setEnabled(true);
						_accessTypeButton.setSelection(true);
						_trvAccess.getTree().setEnabled(true);
					}
				}
			}
		}
	}

	/** {@inheritDoc} */
	public void handleEvent(Event event) {
		handleEventForAccesTypeInsertPage(event);
		// Completion is recomputed after every widget event so the wizard buttons follow the
		// current input.
		setPageComplete(isPageComplete());
		getWizard().getContainer().updateButtons();
	}
	
	/**
	 * Handle event for wizard page
	 * 
	 * @param event
	 */
	protected void handleEventForAccesTypeInsertPage(Event event) {
		if (event.widget == _segmentSelection) {
			// Segment selection
			handleEventForSegmentSelection();
		} else if (event.widget instanceof Button) {
			// Button selection
			if (_accessTypeButton.getSelection() && (event.widget != _paramAccessTypeButton || !_paramAccessTypeButton.getSelection())) {
				_trvAccess.getTree().setEnabled(true);
				if (_paramAccessTypeButton.isVisible()) {
					_paramAccessTypeButton.setSelection(false);
					_accessTypeParameter.setEnabled(false);
				}
			} else if (_paramAccessTypeButton.getSelection()){
				_trvAccess.getTree().setEnabled(false);
				if (_paramAccessTypeButton.isVisible()) {
					_accessTypeParameter.setEnabled(true);
					_accessTypeButton.setSelection(false);
				}
			}
		}
	}
	
	/**
	 * Handle event for segment selection
	 */
	protected void handleEventForSegmentSelection() {
		// Segment selection
		PTElement element = ((FunctionWizard) getWizard()).openSelectionDialog(DataAggregate.class.getSimpleName());
		// Set widget with the result of the dialog
		if (element != null) {
			_segmentCode.setText(element.getName());
		}
	}
	
	/**
	 * Handle tree selection changed
	 * 
	 * @param event
	 */
	protected void handleTreeSelectionChanged(SelectionChangedEvent event) {
		selection = (IStructuredSelection) event.getSelection();
		// Update controls
		setPageComplete(isPageComplete());
		getWizard().getContainer().updateButtons();
	}

	/** {@inheritDoc} */
	public boolean isPageComplete() {
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();

		// Check segment
		String segmentCode = _segmentCode.getText().trim();
		// The segment is optional only while neither check box is selected.
		if (segmentCode.length() == 0) {
			// Empty
			// Segment is mandatory if access type selection is done (or parameter for macro)
			if (_paramAccessTypeButton.isVisible() && _paramAccessTypeButton.getSelection()  ||  _accessTypeButton.getSelection()) {
				setErrorMessage(Messages.SEGMENT_CODE + ": " + Messages.DATA_REQUIRED);
				return false;
			}
		} else {
			// Check length
			if ((segmentCode.contains("$") && (segmentCode.length() != 2  &&  segmentCode.length() != 4)) || 
					(!segmentCode.startsWith("$")  &&  segmentCode.length() != 4)) {
				setErrorMessage(Messages.SEGMENT_CODE + ": " + Messages.LENGTH_INVALID);
				return false;
			} else if (segmentCode.contains("$")) {
				boolean b = PacFunctionCheckingUtilities.isParameterWithDollarWellFormed(segmentCode, null);
				if(!b) {
					setErrorMessage(Messages.SEGMENT_CODE + ": " + Messages.DATA_INVALID);
					return false;
				}
			}
		}
	
		// Check parameter for macro
		if (_paramAccessTypeButton.isVisible() && _paramAccessTypeButton.getSelection()) {
			String accessType = _accessTypeParameter.getText().trim();
			if (accessType.length() == 0) {
				// Empty
				setErrorMessage(Messages.ACCESS_TYPE + ": " + Messages.DATA_REQUIRED);
				return false;
			} else if (!accessType.startsWith("$") || accessType.length() != 2) {
				setErrorMessage(Messages.ACCESS_TYPE + ": " + Messages.DATA_INVALID);
				return false;
			} else if (accessType.startsWith("$") && !FunctionWizard.IsExistingData(accessType.toUpperCase(), PARAMS$, dataModel.isMacro())) {
				setErrorMessage(Messages.ACCESS_TYPE + ": " + Messages.DATA_INVALID);
				return false;
			}
		} else if (_accessTypeButton.isVisible() && _accessTypeButton.getSelection()) { // Check access type selection
			// The selection comes from the tree listener or from the initial lookup, and can be
			// null if neither has run.
			if (selection == null || selection.isEmpty()) {
				setErrorMessage(Messages.ACCESS_TYPE + ": " + Messages.DATA_REQUIRED);
				return false;
			}
			AccessTypeFunction atf = (AccessTypeFunction) selection.getFirstElement();
			// A first-level entry is a group header, not a usable type, so choosing one counts as
			// no selection.
			for (AccessTypeFunction access : AccessTypeTreeContentProvider.FIRST_LEVELS) {
				if (atf.getAccesType().equals(access.getAccesType())) {
					setErrorMessage(Messages.ACCESS_TYPE + ": " + Messages.DATA_REQUIRED);
					return false;
				}
			}
		}

		setErrorMessage(null);
		return true;
	}

	/** {@inheritDoc} */
	public void saveDataToModel() {
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();

		// Save reference with the value of segment and access type parameters
		String ref = getReference();
		dataModel.setReference(ref);
		if (ref.length() > 0) {
			// A non-empty reference always sets the action to "*R"; an empty one clears it.
			dataModel.setAction("*R");
		} else {
			dataModel.setAction("");
		}
	}
	
	/**
	 * Compute and get reference
	 * 
	 * @return reference
	 */
	protected String getReference() {
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
		// Build reference with the value of segment and access type parameters
		StringBuilder ref = new StringBuilder(_segmentCode.getText().toUpperCase().trim());
		// Access type
		String accessType = "";
		// A tree selection takes precedence over the parameter, and the parameter is used only for
		// a macro.
		if (_accessTypeButton.getSelection() && selection != null) {
			AccessTypeFunction atf = (AccessTypeFunction) selection.getFirstElement();
			accessType = atf.getAccesType();
		} else if (dataModel.isMacro() && _paramAccessTypeButton.getSelection()) {
			accessType = _accessTypeParameter.getText().toUpperCase().trim();
		}
		if (accessType.length() > 0) {
			ref.append(" ").append(accessType);
		}
		return ref.toString();
	}

	/** {@inheritDoc} */
	public void setVisible(boolean visible) {
		// Initialize datas from model
		if (visible) {
			// Function and level labels are refreshed each time the page is shown, so they reflect
			// the model at that moment.
			initFunctionDatasFromModel();
		}
		super.setVisible(visible);
	}
	
}
