package com.ibm.pdp.mdl.pacbase.editor.page.section.segment;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.pacbase.PacDataUnitTypeValues;
import com.ibm.pdp.mdl.pacbase.dialog.FindTextDialog;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.provider.SegmentCELineLabelProvider;
import com.ibm.pdp.mdl.pacbase.util.PDPAbstractTreeViewer;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Fixed Segment Table Section
 */
public class CELineSegmentTableSection extends AbstractCELineTableSection {

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	"5725-H03\n" + //$NON-NLS-1$
	"(C) Copyright IBM Corp. 2010, 2022.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	private static int _ADD_DATA_ELEMENT = 0;
	private static int _ADD_FILLER = 1;
	private static int _ADD_GROUP = 2;
	private static int _ADD_SEGMENT = 3;
	private static int _ADD_UNDEFINED = 4;
	private static int _REMOVE = 5;
	private static int _UP = 6;
	private static int _DOWN = 7;
	private static int _ADD_COMMENT = 8;
	private static int _TRANSFORM_UDE = 9;
	private static int _FIND = 10;

	/**
	 * Constructeur
	 * 
	 * @param editorData the editor input
	 * @generated NOT
	 */
	public CELineSegmentTableSection(PTEditorData editorData) {
		super(editorData);
		setDescription(PacbaseEditorLabel.getString(PacbaseEditorLabel._CELINE_TABLE_SECTION_DESCRIPTION));
	}

	/**
	 * Init variables
	 * 
	 * @generated NOT
	 */
	@Override
	protected void initVariables() {
		_pbButtons = new Button[8];
		_pbActions = new IAction[11];
	}

	/**
	 * Buttons composite
	 * 
	 * @generated NOT
	 */
	@Override
	protected void createButtonsComposite(Composite container) {

		Composite composite = fWf.createComposite(container);
		GridData gridData = null;
		if (_buttonPref != 2) {
			gridData = new GridData(1040);
			composite.setLayoutData(gridData);
			GridLayout gridLayout = new GridLayout();
			gridLayout.marginWidth = 0;
			gridLayout.marginHeight = 0;
			gridLayout.verticalSpacing = 3;
			composite.setLayout(gridLayout);
		} else {
			gridData = new GridData(768);
			composite.setLayoutData(gridData);
			GridLayout gridLayout = new GridLayout();
			gridLayout.numColumns = _pbButtons.length + 2;
			gridLayout.marginWidth = 0;
			gridLayout.marginHeight = 0;
			gridLayout.horizontalSpacing = 3;
			composite.setLayout(gridLayout);
		}

		// create the maximize button
		createMaxButton(composite);

		// Create the buttons
		for (int i = 0; i < _pbButtons.length; i++) {
			Button button = null;
			if (i == _ADD_DATA_ELEMENT) {
				// add Data element button
				String label = PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_DATA_ELEMENT_BUTTON);
				button = fWf.createButton(composite, label, SWT.PUSH);
			} else if (i == _ADD_FILLER) {
				// add Filler button
				String label = PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_FILLER_BUTTON);
				button = fWf.createButton(composite, label, SWT.PUSH);
			} else if (i == _ADD_GROUP) {
				// add Group button
				String label = PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_GROUP_BUTTON);
				button = fWf.createButton(composite, label, SWT.PUSH);
			} else if (i == _ADD_SEGMENT) {
				// add Segment button
				String label = PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_SEGMENT_BUTTON);
				button = fWf.createButton(composite, label, SWT.PUSH);
			} else if (i == _ADD_UNDEFINED) {
				// add undefined button
				String label = PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_UNDEFINED_BUTTON);
				button = fWf.createButton(composite, label, SWT.PUSH);
			} else if (i == _REMOVE) {
				// delete button
				String label = PTEditorLabel.getString(PTEditorLabel._REMOVE_BUTTON);
				button = fWf.createButton(composite, label, SWT.PUSH);
			} else if (i == _UP) {
				// Move up button
				button = fWf.createButton(composite, "", SWT.PUSH); //$NON-NLS-1$
				button.setImage(PTExplorerPlugin.getDefault().getImage("move_up")); //$NON-NLS-1$
				button.getAccessible().addAccessibleListener(new AccessibleAdapter() {
					public void getName(AccessibleEvent e) {
						e.result = PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEUP);
					}
				});
			} else if (i == _DOWN) {// Move down button
				button = fWf.createButton(composite, "", SWT.PUSH); //$NON-NLS-1$
				button.setImage(PTExplorerPlugin.getDefault().getImage("move_down")); //$NON-NLS-1$
				button.getAccessible().addAccessibleListener(new AccessibleAdapter() {
					public void getName(AccessibleEvent e) {
						e.result = PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEDOWN);
					}
				});
			}
			if (button != null) {
				gridData = new GridData(769);
				button.setLayoutData(gridData);
				addSelectionListener(button);
				_pbButtons[i] = button;
			}
		}
	}

	/**
	 * Handle button selected
	 * 
	 * @generated NOT
	 */
	@Override
	protected void handleButtonSelected(SelectionEvent e) {
		int buttonId = getButtonIndex(e.widget);
		if (buttonId == _ADD_DATA_ELEMENT) {
			addDataElement(PacDataUnitTypeValues._Z_LITERAL);
		} else if (buttonId == _ADD_FILLER) {
			addFiller();
		} else if (buttonId == _ADD_GROUP) {
			addGroup();
		} else if (buttonId == _ADD_SEGMENT) {
			addSegment();
		} else if (buttonId == _ADD_UNDEFINED) {
			addUndefined();
		} else if (buttonId == _REMOVE) {
			if (isGroup((IStructuredSelection) getSelection())) {
				manageDeletionGroup(getSelection());
			} else {
				removeItem();
			}
		} else if (buttonId == _UP) {
			moveItem(-1, false, null);
		} else if (buttonId == _DOWN) {
			moveItem(1, false, null);
		}
	}

	/**
	 * Refresh buttons
	 * 
	 * @generated NOT
	 */
	@Override
	protected void refreshButtons() {
		IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
		enableAllButtons(false);

		if (_editorData.isEditable()) {
			if (selection.size() == 0) {
				// nothing selected
				_pbButtons[_ADD_DATA_ELEMENT].setEnabled(true);
				_pbButtons[_ADD_UNDEFINED].setEnabled(true);
				_pbButtons[_ADD_FILLER].setEnabled(true);
				_pbButtons[_ADD_GROUP].setEnabled(true);
				_pbButtons[_ADD_SEGMENT].setEnabled(true);
			} else if (selection.size() == 1) {
				// 1 item selected
				enableAllButtons(true);
				if (_eLocalObject == _eRootObject && getSelectionIndex() == 0) {
					_pbButtons[_UP].setEnabled(false);
				}
				if (_eLocalObject == _eRootObject && getSelectionIndex() == getItemCount() - 1) {
					_pbButtons[_DOWN].setEnabled(false);
				}
			} else if (selection.size() > 1) {
				// several items are selected
				_pbButtons[_REMOVE].setEnabled(enableRemoveButton(selection));
			}
		}
	}

	/**
	 * Create the tree viewer
	 * 
	 * @generated NOT
	 */
	@Override
	protected PDPAbstractTreeViewer getCETreeViewer() {
		return new CELineSegmentTreeViewer(_mainComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.FULL_SELECTION, this, 300);
	}

	@Override
	protected void createContextMenus(Composite container) {

		// create actions
		// Add Data Element
		IAction actionDE = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_DATA_ELEMENT_BUTTON)) {
			@Override
			public void run() {
				super.run();
				addDataElement(PacDataUnitTypeValues._Z_LITERAL);
			}
		};
		_pbActions[_ADD_DATA_ELEMENT] = actionDE;
		// Add Filler
		IAction actionF = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_FILLER_BUTTON)) {
			@Override
			public void run() {
				super.run();
				addFiller();
			}
		};
		_pbActions[_ADD_FILLER] = actionF;
		// Add Group
		IAction actionG = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_GROUP_BUTTON)) {
			@Override
			public void run() {
				super.run();
				addGroup();
			}
		};
		_pbActions[_ADD_GROUP] = actionG;
		// Add Segment
		IAction actionS = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_SEGMENT_BUTTON)) {
			@Override
			public void run() {
				super.run();
				addSegment();
			}
		};
		_pbActions[_ADD_SEGMENT] = actionS;
		// Add Undefined
		IAction actionUn = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_UNDEFINED_BUTTON)) {
			@Override
			public void run() {
				super.run();
				addUndefined();
			}
		};
		_pbActions[_ADD_UNDEFINED] = actionUn;
		// Delete
		IAction actionR = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._REMOVE_BUTTON)) {
			@Override
			public void run() {
				if (isGroup((IStructuredSelection) getSelection())) {
					manageDeletionGroup(getSelection());
				} else {
					super.run();
					removeItem();
				}
			}
		};
		_pbActions[_REMOVE] = actionR;
		// Move up
		IAction actionU = new Action(PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEUP)) {
			@Override
			public void run() {
				super.run();
				moveItem(-1, false, null);
			}
		};
		_pbActions[_UP] = actionU;
		// Move Down
		IAction actionD = new Action(PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEDOWN)) {
			@Override
			public void run() {
				super.run();
				moveItem(1, false, null);
			}
		};
		_pbActions[_DOWN] = actionD;
		// Comment
		IAction actionC = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._EDIT_COMMENT)) {
			@Override
			public void run() {
				super.run();
				editComment();
			}
		};
		_pbActions[_ADD_COMMENT] = actionC;
		// Transform UDE
		IAction actionT = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._TRANSFORM_UDE)) {
			@Override
			public void run() {
				super.run();
				transformUDE(PacDataUnitTypeValues._Z_LITERAL);
			}
		};
		_pbActions[_TRANSFORM_UDE] = actionT;

	}

	@Override
	protected void refreshMenus() {
		IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
		enableAllActions(false);

		if (!initListPrm().isEmpty()) {
			_pbActions[_FIND].setEnabled(true);
		} else {
			FindTextDialog.setCurrentEntity(null);
		}

		if (_editorData.isEditable()) {
			if (selection.size() == 0) {
				// nothing selected
				_pbActions[_ADD_DATA_ELEMENT].setEnabled(true);
				_pbActions[_ADD_UNDEFINED].setEnabled(true);
				_pbActions[_ADD_FILLER].setEnabled(true);
				_pbActions[_ADD_GROUP].setEnabled(true);
				_pbActions[_ADD_SEGMENT].setEnabled(true);
			} else if (selection.size() == 1) {
				// 1 item selected
				enableAllActions(true);

				EObject selectedObject = getSelectedObject(selection, DataCall.class);
				if (selectedObject instanceof DataCall) {
					DataCall dc = (DataCall) selectedObject;
					if (dc.getDataDefinition() == null && dc.getDataDescription() != null
							&& dc.getDataDescription() instanceof DataElementDescription) {
						_pbActions[_TRANSFORM_UDE].setEnabled(true);
					} else {
						_pbActions[_TRANSFORM_UDE].setEnabled(false);
					}
				}
				if (selectedObject == null) {
					_pbActions[_TRANSFORM_UDE].setEnabled(false);
				}
				if (_eLocalObject == _eRootObject && getSelectionIndex() == 0) {
					_pbActions[_UP].setEnabled(false);
				}
				if (_eLocalObject == _eRootObject && getSelectionIndex() == getItemCount() - 1) {
					_pbActions[_DOWN].setEnabled(false);
				}
			} else if (selection.size() > 1) {
				// several items are selected
				_pbActions[_ADD_COMMENT].setEnabled(false);
				_pbActions[_TRANSFORM_UDE].setEnabled(false);
				_pbActions[_REMOVE].setEnabled(enableRemoveButton(selection));
			}
		}
	}

	/**
	 * Enable all actions
	 * 
	 * @param enabled
	 */
	protected void enableAllActions(boolean enabled) {
		for (int i = 0; i < _pbActions.length; i++) {
			IAction action = _pbActions[i];
			if (action != null && !fReadOnly) {
				action.setEnabled(enabled);
			}
		}
	}

	@Override
	protected void addSpecificEntitiesItem(IMenuManager menu) {
		// Find
		addFindItem(menu);
		menu.add(new Separator());
		menu.add(_pbActions[_ADD_DATA_ELEMENT]);
		menu.add(_pbActions[_ADD_FILLER]);
		menu.add(_pbActions[_ADD_GROUP]);
		menu.add(_pbActions[_ADD_SEGMENT]);
		menu.add(_pbActions[_ADD_UNDEFINED]);
		menu.add(_pbActions[_REMOVE]);
		menu.add(_pbActions[_UP]);
		menu.add(_pbActions[_DOWN]);
		menu.add(_pbActions[_ADD_COMMENT]);
		menu.add(_pbActions[_TRANSFORM_UDE]);
		menu.add(new Separator());
	}

	@Override
	protected void createFindMenu(Composite _mainComposite) {

		IAction action = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._FIND_TITLE, new String[] { _editorData.getName(PTModelManager.getFacet("pacbase")) })) {
			@Override
			public void run() {
				findAction();
			}
		};
		_pbActions[_FIND] = action;

	}

	protected void addFindItem(IMenuManager menu) {
		menu.add(new Separator());
		menu.add(_pbActions[_FIND]);
	}

	/**
	 * Get value
	 * 
	 * @param obj element
	 * @return the displayed values of the line, separated by spaces
	 */
	@Override
	public String getValue(EObject obj) {
		StringBuilder sb = new StringBuilder(""); //$NON-NLS-1$
		SegmentCELineLabelProvider provider = ((AbstractCELineTreeViewer) getTreeViewer())
				.getPDPLabelProvider();
		if (obj instanceof DataCall) {
			DataCall line = (DataCall) obj;
			sb.append(provider.getName(line)).append(" "); //$NON-NLS-1$
			sb.append(provider.getLabel(line)).append(" "); //$NON-NLS-1$
			sb.append(provider.getFormat(line)).append(" "); //$NON-NLS-1$
			sb.append(provider.getUsage(line)).append(" "); //$NON-NLS-1$
			sb.append(provider.getOccurs(line)).append(" "); //$NON-NLS-1$
			sb.append(provider.getSortKey(line)).append(" "); //$NON-NLS-1$
			sb.append(provider.getCMS456(line)).append(" "); //$NON-NLS-1$
			sb.append(provider.getCont(line)).append(" "); //$NON-NLS-1$
			sb.append(provider.getValueSfc(line)).append(" "); //$NON-NLS-1$
			sb.append(provider.getUpdtTarget(line));
		}

		if (obj instanceof Filler) {
			Filler line = (Filler) obj;
			sb.append(provider.getName(line)).append(" "); //$NON-NLS-1$
			sb.append(provider.getLabel(line)).append(" "); //$NON-NLS-1$
			sb.append(provider.getFormat(line)).append(" "); //$NON-NLS-1$
			sb.append(provider.getUsage(line)).append(" "); //$NON-NLS-1$
			sb.append(provider.getOccurs(line)).append(" "); //$NON-NLS-1$
			sb.append(provider.getSortKey(line)).append(" "); //$NON-NLS-1$
			sb.append(provider.getCMS456(line)).append(" "); //$NON-NLS-1$
			sb.append(provider.getCont(line)).append(" "); //$NON-NLS-1$
			sb.append(provider.getValueSfc(line)).append(" "); //$NON-NLS-1$
			sb.append(provider.getUpdtTarget(line));
		}
		return sb.toString();
	}
}
