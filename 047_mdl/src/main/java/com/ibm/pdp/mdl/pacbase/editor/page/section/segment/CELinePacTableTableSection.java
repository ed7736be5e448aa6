/*
 * Builds the table section for the lines of a Pacbase segment or table: a tree viewer of data
 * calls, a column of push buttons and a context menu, all kept in step with the current selection.
 * Buttons and menu actions share one set of index constants, so slot i in the button array and
 * slot i in the action array stand for the same operation. Selection changes drive refreshButtons
 * and refreshMenus, which first disable everything and then re-enable only what the selection size
 * and position allow. The add, remove, move, comment, transform and find operations themselves
 * come from the abstract parent class.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section.segment;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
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

public class CELinePacTableTableSection extends AbstractCELineTableSection
{
	public static final String copyright = "Licensed Materials - Property of Acme Software\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Acme Software 2010, 2022.   " //$NON-NLS-1$
			+ "All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

	/**
	 * Shared indices into both _pbButtons and _pbActions; 0 to 5 have both a button and an action,
	 * while 6 to 8 (comment, transform UDE, find) exist only as menu actions.
	 */
	private static int _ADD_DATA_ELEMENT                = 0;
	private static int _ADD_GROUP                       = 1;
	private static int _ADD_UNDEFINED                   = 2;
	private static int _REMOVE                          = 3;
	private static int _UP                              = 4;
	private static int _DOWN                            = 5;
	private static int _ADD_COMMENT                     = 6;
	private static int _TRANSFORM_UDE                   = 7;
	private static int _FIND                            = 8;

	/**
	 * Constructor
	 * 
	 * @param editorData
	 *            , the EditorData object
	 */
	public CELinePacTableTableSection(PTEditorData editorData)
	{
		// The parent constructor runs first, so any setup it triggers happens before the
		// description is set.
		super(editorData);
		setDescription(PacbaseEditorLabel
				.getString(PacbaseEditorLabel._CELINET_TABLE_SECTION_DESCRIPTION));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initVariables()
	{
		// Sized so that button indices 0 to 5 fit and action indices 0 to 8 fit; adding a constant
		// means growing the matching array, or the index will overflow.
		_pbButtons = new Button[6];
		_pbActions = new IAction[9];
	}

	/**
	 * Creates a composite for all the buttons
	 * 
	 * @param container
	 */
	@Override
	protected void createButtonsComposite(Composite container)
	{
		Composite composite = fWf.createComposite(container);
		GridData gridData = null;
		// Any preference other than 2 stacks the buttons in a single vertical column; 2 lays them
		// out in one horizontal row.
		if (_buttonPref != 2) {
			gridData = new GridData(GridData.FILL_VERTICAL);
			composite.setLayoutData(gridData);

			GridLayout gridLayout = new GridLayout();
			gridLayout.marginWidth = 0;
			gridLayout.marginHeight = 0;
			gridLayout.verticalSpacing = 3;
			composite.setLayout(gridLayout);
		} else {
			gridData = new GridData(GridData.FILL_HORIZONTAL);
			composite.setLayoutData(gridData);

			GridLayout gridLayout = new GridLayout();
			// One column per button plus two more, giving 8 columns; the max button created below
			// shares this composite and takes one of them.
			gridLayout.numColumns = (_pbButtons.length + 2);
			gridLayout.marginWidth = 0;
			gridLayout.marginHeight = 0;
			gridLayout.horizontalSpacing = 3;
			composite.setLayout(gridLayout);
		}

		createMaxButton(composite);

		// Each index from 0 to 5 gets a button, and the button is stored at that same index so
		// getButtonIndex can map a widget back to its operation.
		for (int i = 0; i < _pbButtons.length; i++) {
			Button button = null;

			if (i == _ADD_DATA_ELEMENT) {
				String label = PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_DATA_ELEMENT_BUTTON);
				button = fWf.createButton(composite, label, SWT.PUSH);

			} else if (i == _ADD_GROUP) {
				String label = PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_GROUP_BUTTON);
				button = fWf.createButton(composite, label, SWT.PUSH);

			} else if (i == _ADD_UNDEFINED) {
				String label = PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_UNDEFINED_BUTTON);
				button = fWf.createButton(composite, label, SWT.PUSH);

			} else if (i == _REMOVE) {
				String label = PTEditorLabel.getString(PTEditorLabel._REMOVE_BUTTON);
				button = fWf.createButton(composite, label, SWT.PUSH);

			} else if (i == _UP) {
				// Up and Down show only an image, so an accessible name is attached to give screen
				// readers the move-up or move-down tooltip text.
				button = fWf.createButton(composite, "", SWT.PUSH); //$NON-NLS-1$
				button.setImage(PTExplorerPlugin.getDefault().getImage("move_up"));
				button.getAccessible().addAccessibleListener(new AccessibleAdapter() {
                    public void getName(AccessibleEvent e) {
                        e.result = PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEUP);
                    }
                });

			} else if (i == _DOWN) {
				button = fWf.createButton(composite, "", SWT.PUSH); //$NON-NLS-1$
				button.setImage(PTExplorerPlugin.getDefault().getImage("move_down"));
				button.getAccessible().addAccessibleListener(new AccessibleAdapter() {
                    public void getName(AccessibleEvent e) {
                        e.result = PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEDOWN);
                    }
                });
			}

			// The null check skips any index without a branch above, which leaves that slot null
			// in the array.
			if (button != null) {
				gridData = new GridData(769);
				button.setLayoutData(gridData);

				addSelectionListener(button);

				_pbButtons[i] = button;
			}
		}
	}

	/**
	 * Calls when a button is selected
	 */
	@Override
	protected void handleButtonSelected(SelectionEvent e)
	{
		// Turns the clicked widget back into its shared index; the branches mirror the matching
		// context-menu actions.
		int buttonId = getButtonIndex(e.widget);
		if (buttonId == _ADD_DATA_ELEMENT) {
			addDataElement(PacDataUnitTypeValues._G_LITERAL);

		} else if (buttonId == _ADD_GROUP) {
			addGroup();

		} else if (buttonId == _ADD_UNDEFINED) {
			addUndefined();

		} else if (buttonId == _REMOVE) {
			// A selected group goes through manageDeletionGroup instead of removeItem, so groups
			// are deleted by a separate path from single lines.
			if (isGroup((IStructuredSelection) getSelection())) {
				manageDeletionGroup(getSelection());
			} else {
				removeItem();
			}

		} else if (buttonId == _UP) {
			// A delta of -1 moves the selection one place up and +1 one place down.
			moveItem(-1, false, null);

		} else if (buttonId == _DOWN) {
			moveItem(+1, false, null);
		}
	}

	/**
	 * Refresh Button State according to the selected item
	 */
	@Override
	protected void refreshButtons()
	{
		// Starts with every button disabled, then re-enables only what the selection allows, and
		// only when the editor is editable.
		IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();

		// all disabled
		enableAllButtons(false);

		if (_editorData.isEditable()) {
			// With nothing selected, only the three add buttons can act.
			if (selection.size() == 0) {
				_pbButtons[_ADD_DATA_ELEMENT].setEnabled(true);
				_pbButtons[_ADD_UNDEFINED].setEnabled(true);
				_pbButtons[_ADD_GROUP].setEnabled(true);
			} else if (selection.size() == 1) {
				// all enabled
				enableAllButtons(true);
				// First cannot move up, last cannot move down
				if (_eLocalObject == _eRootObject && getSelectionIndex() == 0)
					_pbButtons[_UP].setEnabled(false);
				// Move limits apply only at the root level; for example, with 5 root items and
				// index 4 selected, Down is disabled, while inside a group both stay enabled.
				if (_eLocalObject == _eRootObject && getSelectionIndex() == getItemCount() - 1)
					_pbButtons[_DOWN].setEnabled(false);
			} else if (selection.size() > 1) {
				// With several lines selected, only Remove can be enabled, and enableRemoveButton
				// decides it.
				_pbButtons[_REMOVE].setEnabled(enableRemoveButton(selection));
			}
		}
	}

	/**
	 * Create the TreeViewer
	 * 
	 * @return PDPAbstractTreeViewer
	 */
	@Override
	protected PDPAbstractTreeViewer getCETreeViewer()
	{
		// SWT.MULTI allows several rows to be selected, which is what gives refreshButtons and
		// refreshMenus their multi-selection case.
		return new CELinePacTableTreeViewer(_mainComposite, SWT.MULTI
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION, this, 300);
	}

	/**
	 * Create a contextual menu for the treeviewer
	 */
	@Override
	protected void createContextMenus(Composite container)
	{
		// Run for Add DataElement
		IAction actionDE = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_DATA_ELEMENT_BUTTON)) {
			@Override
			public void run()
			{
				super.run();
				addDataElement(PacDataUnitTypeValues._G_LITERAL);
			}
		};
		// Each action is stored at the same index as its button so that refreshMenus can enable it
		// by the shared constant.
		_pbActions[_ADD_DATA_ELEMENT] = actionDE;

		// Run for Add Group
		IAction actionG = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_GROUP_BUTTON)) {
			@Override
			public void run()
			{
				super.run();
				addGroup();
			}
		};
		_pbActions[_ADD_GROUP] = actionG;

		// Run for Add Undefined
		IAction actionUn = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_UNDEFINED_BUTTON)) {
			@Override
			public void run()
			{
				super.run();
				addUndefined();
			}
		};
		_pbActions[_ADD_UNDEFINED] = actionUn;

		// Run for Remove
		IAction actionR = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._REMOVE_BUTTON)) {
			@Override
			public void run()
			{
				// For a group, super.run() is not called and deletion goes through
				// manageDeletionGroup; otherwise it behaves like the Remove button.
				if (isGroup((IStructuredSelection) getSelection())) {
					manageDeletionGroup(getSelection());
				} else {
					super.run();
					removeItem();
				}
			}
		};
		_pbActions[_REMOVE] = actionR;

		// Run for Up
		IAction actionU = new Action(PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEUP)) {
			@Override
			public void run()
			{
				super.run();
				moveItem(-1, false, null);
			}
		};
		_pbActions[_UP] = actionU;

		// Run for Down
		IAction actionD = new Action(PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEDOWN)) {
			@Override
			public void run()
			{
				super.run();
				moveItem(+1, false, null);
			}
		};
		_pbActions[_DOWN] = actionD;

		// Run for Add Comment
		IAction actionC = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._EDIT_COMMENT)) {
			@Override
			public void run()
			{
				super.run();
				editComment();
			}
		};
		_pbActions[_ADD_COMMENT] = actionC;

		// Run for Transform UDE
		IAction actionT = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._TRANSFORM_UDE)) {
			@Override
			public void run()
			{
				super.run();
				// Converts the selected line with the Z literal data unit type; refreshMenus
				// enables this only for lines that qualify.
				transformUDE(PacDataUnitTypeValues._Z_LITERAL);
			}
		};
		_pbActions[_TRANSFORM_UDE] = actionT;
	}

	/**
	 * Refresh context menu depending of the selection
	 */
	@Override
	protected void refreshMenus()
	{
		IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();

		// all disables
		enableAllActions(false);

		// Find depends on initListPrm and not on the selection; when that list is empty, the
		// dialog's current entity is cleared.
		if (!initListPrm().isEmpty()) {
			_pbActions[_FIND].setEnabled(true);
		} else {
			FindTextDialog.setCurrentEntity(null);
		}

		// The rest follows the same rules as refreshButtons, with extra handling for the comment
		// and transform actions.
		if (_editorData.isEditable()) {
			if (selection.size() == 0) {
				_pbActions[_ADD_DATA_ELEMENT].setEnabled(true);
				_pbActions[_ADD_GROUP].setEnabled(true);
				_pbActions[_ADD_UNDEFINED].setEnabled(true);
			} else if (selection.size() == 1) {
				// all enables
				enableAllActions(true);

				// disable the "transform UDE" action when necessary
				EObject selectedObject = getSelectedObject(selection, DataCall.class);
				// Transform is allowed only for a call that has no data definition but has a
				// DataElementDescription; if the selected object is not a DataCall, the action
				// keeps the enabled state set just above.
				if (selectedObject instanceof DataCall) {
					DataCall dc = (DataCall) selectedObject;
					if (dc.getDataDefinition() == null
							&& dc.getDataDescription() != null
							&& dc.getDataDescription() instanceof DataElementDescription) {
						_pbActions[_TRANSFORM_UDE].setEnabled(true);
					} else {
						_pbActions[_TRANSFORM_UDE].setEnabled(false);
					}
				}

				// First cannot move up, last cannot move down
				if (_eLocalObject == _eRootObject && getSelectionIndex() == 0)
					_pbActions[_UP].setEnabled(false);
				// Same root-level limit as the buttons: no Up on the first item and no Down on the
				// last.
				if (_eLocalObject == _eRootObject && getSelectionIndex() == getItemCount() - 1)
					_pbActions[_DOWN].setEnabled(false);

			} else if (selection.size() > 1) {
				// With several lines selected, only Remove can be enabled among the actions, by
				// the same test the Remove button uses.
				_pbActions[_REMOVE].setEnabled(enableRemoveButton(selection));
			}
		}
	}

	/**
	 * Enable or disable all menus
	 * 
	 * @param enabled
	 */
	protected void enableAllActions(boolean enabled)
	{
		// Null slots are skipped, and nothing changes at all when fReadOnly is set, so in
		// read-only mode each action keeps its previous state.
		for (int i = 0; i < _pbActions.length; i++) {
			IAction action = _pbActions[i];
			if (action != null && !fReadOnly)
				action.setEnabled(enabled);
		}
	}

	/**
	 * Add the segment entities dependent items
	 * 
	 * @param menu
	 */
	@Override
	protected void addSpecificEntitiesItem(IMenuManager menu)
	{
		// Sets the menu order: Find between separators, then the eight editing actions in index
		// order, then a closing separator.
		addFindItem(menu);
		menu.add(new Separator());
		menu.add(_pbActions[_ADD_DATA_ELEMENT]);
		menu.add(_pbActions[_ADD_GROUP]);
		menu.add(_pbActions[_ADD_UNDEFINED]);
		menu.add(_pbActions[_REMOVE]);
		menu.add(_pbActions[_UP]);
		menu.add(_pbActions[_DOWN]);
		menu.add(_pbActions[_ADD_COMMENT]);
		menu.add(_pbActions[_TRANSFORM_UDE]);
		menu.add(new Separator());
	}

	/**
	 * Create the Find action
	 * 
	 */
	@Override
	protected void createFindMenu(Composite _mainComposite)
	{
		// The Find label is formatted with the editor's name as seen under the "pacbase" facet.
		IAction action = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._FIND_TITLE, new String[] { _editorData.getName(PTModelManager.getFacet("pacbase")) })) {
			@Override
			public void run()
			{
				findAction();
			}
		};
		// Find is stored at index 8, separately from the other actions created in
		// createContextMenus.
		_pbActions[_FIND] = action;
	}

	/**
	 * Add the search item
	 * 
	 * @param menu
	 */
	protected void addFindItem(IMenuManager menu)
	{
		menu.add(new Separator());
		// Adds the Find action from index 8, which createFindMenu fills in.
		menu.add(_pbActions[_FIND]);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getValue(EObject obj)
	{
		// For a DataCall, joins ten column texts from the label provider with single spaces in
		// column order; any other object gives an empty string.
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
			// The last column has no trailing space, so the result has exactly nine separators
			// between the ten columns.
			sb.append(provider.getUpdtTarget(line));
		}
		return sb.toString();
	}
}
