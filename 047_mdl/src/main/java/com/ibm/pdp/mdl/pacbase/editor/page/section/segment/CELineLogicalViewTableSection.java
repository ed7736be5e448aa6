/*
 * Builds an editor table section that shows lines in a tree, with push buttons and a context menu
 * to add data elements, fillers, groups, segments and undefined lines, and to remove or move
 * lines. Buttons and menu actions share the same index constants, so slot N of _pbButtons and slot
 * N of _pbActions run the same operation. Only indices 0 to 7 get buttons; comment editing, UDE
 * transformation and Find exist only as actions. refreshButtons and refreshMenus first disable
 * everything and then re-enable a subset chosen by editability and selection size. getValue
 * flattens a DataCall or Filler into a space-separated string of its label-provider columns.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section.segment;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataUnitTypeValues;
import com.ibm.pdp.mdl.pacbase.dialog.FindTextDialog;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.provider.SegmentCELineLabelProvider;
import com.ibm.pdp.mdl.pacbase.util.PDPAbstractTreeViewer;

import java.util.List;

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

public class CELineLogicalViewTableSection extends AbstractCELineTableSection {

  public static final String copyright = "Licensed Materials - Property of IBM\n"
    + "5725-H03\n"
    + "(C) Copyright IBM Corp. 2010, 2022.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * fields for buttons indices.
   */
  private static int _ADD_DATA_ELEMENT = 0;

  private static int _ADD_FILLER = 1;

  private static int _ADD_GROUP = 2;

  private static int _ADD_SEGMENT = 3;

  private static int _ADD_UNDEFINED = 4;

  private static int _REMOVE = 5;

  private static int _UP = 6;

  private static int _DOWN = 7;

  /**
   * Indices 8 to 10 lie past the 8-slot button array, so they are used only as slots in
   * _pbActions.
   */
  private static int _ADD_COMMENT = 8;

  private static int _TRANSFORM_UDE = 9;
  
  private static int _FIND = 10;

  /**
   * constructor.
   * 
   * @param editorData
   * */
  public CELineLogicalViewTableSection(PTEditorData editorData) {
    super(editorData);
    setDescription(PacbaseEditorLabel.getString(PacbaseEditorLabel._CELINELV_TABLE_SECTION_DESCRIPTION)); //$NON-NLS-1$ 
  }

  /**
   * @see com.ibm.pdp.explorer.editor.page.section.AbstractTableSection#initVariables()
   */
  protected void initVariables() {
    // Eight buttons cover indices 0 to 7; eleven actions cover every index up to _FIND.
    // createButtonsComposite loops over _pbButtons.length, so this must run before it.
    _pbButtons = new Button[8];
    _pbActions = new IAction[11];
  }

  /**
   * @see com.ibm.pdp.explorer.editor.page.section.AbstractTableSection#createButtonsComposite(org.eclipse.swt.widgets.Composite)
   */
  protected void createButtonsComposite(Composite container) {
    Composite composite = fWf.createComposite(container);
    GridData gd = null;

    // Any preference other than 2 stacks the buttons in a single column; 2 lays them out in one
    // row.
    if (_buttonPref != 2) {
      gd = new GridData(1040);
      composite.setLayoutData(gd);

      GridLayout gridLayout = new GridLayout();
      gridLayout.marginWidth = 0;
      gridLayout.marginHeight = 0;
      gridLayout.verticalSpacing = 3;
      composite.setLayout(gridLayout);
    } else {
      gd = new GridData(768);
      composite.setLayoutData(gd);
      GridLayout gridLayout = new GridLayout();
      // With 8 buttons this gives a row of 10 columns, one per cell for every button plus two
      // more.
      gridLayout.numColumns = _pbButtons.length + 2;
      gridLayout.marginWidth = 0;
      gridLayout.marginHeight = 0;
      gridLayout.horizontalSpacing = 3;
      composite.setLayout(gridLayout);
    }
    
    // Create the maximize/restore button
    createMaxButton(composite);

    for (int i = 0; i < _pbButtons.length; i++) {
      Button button = null;

      if (i == _ADD_DATA_ELEMENT) {
        String label = PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_DATA_ELEMENT_BUTTON);
        button = fWf.createButton(composite, label, SWT.PUSH);
      } else if (i == _ADD_FILLER) {
        String label = PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_FILLER_BUTTON);
        button = fWf.createButton(composite, label, SWT.PUSH);
      } else if (i == _ADD_GROUP) {
        String label = PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_GROUP_BUTTON);
        button = fWf.createButton(composite, label, SWT.PUSH);
      } else if (i == _ADD_SEGMENT) {
        String label = PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_SEGMENT_BUTTON);
        button = fWf.createButton(composite, label, SWT.PUSH);
      } else if (i == _ADD_UNDEFINED) {
        String label = PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_UNDEFINED_BUTTON);
        button = fWf.createButton(composite, label, SWT.PUSH);
      } else if (i == _REMOVE) {
        String label = PTEditorLabel.getString(PTEditorLabel._REMOVE_BUTTON);
        button = fWf.createButton(composite, label, SWT.PUSH);
      } else if (i == _UP) {
        // Up and Down carry only an image, so an accessible listener supplies the move-up or
        // move-down tooltip text as the name read by screen readers.
        button = fWf.createButton(composite, "", SWT.PUSH); //$NON-NLS-1$
        button.setImage(PTExplorerPlugin.getDefault().getImage("move_up")); //$NON-NLS-1$
        button.getAccessible().addAccessibleListener(new AccessibleAdapter() {
          public void getName(AccessibleEvent e) {
            e.result = PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEUP); //$NON-NLS-1$
          }
        });
      } else if (i == _DOWN) {
        button = fWf.createButton(composite, "", SWT.PUSH); //$NON-NLS-1$
        button.setImage(PTExplorerPlugin.getDefault().getImage("move_down")); //$NON-NLS-1$
        button.getAccessible().addAccessibleListener(new AccessibleAdapter() {
          public void getName(AccessibleEvent e) {
            e.result = PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEDOWN); //$NON-NLS-1$
          }
        });
      }

      // Every index from 0 to 7 has a branch above; the null guard only skips an index that has
      // none. Storing the button at its loop index is what lets getButtonIndex map a widget back
      // to the constants.
      if (button != null) {
        gd = new GridData(769);
        button.setLayoutData(gd);

        addSelectionListener(button);
        _pbButtons[i] = button;
      }
    }

  }

  /**
   * @see com.ibm.pdp.explorer.editor.page.section.AbstractTableSection#handleButtonSelected(org.eclipse.swt.events.SelectionEvent)
   */
  protected void handleButtonSelected(SelectionEvent e) {
    // The returned index is compared against the same constants used to place the buttons; an
    // index that matches none of them does nothing.
    int buttonId = getButtonIndex(e.widget);

    if (buttonId == _ADD_DATA_ELEMENT) {
      addDataElement(PacDataUnitTypeValues._V_LITERAL);
    } else if (buttonId == _ADD_FILLER) {
      addFiller();
    } else if (buttonId == _ADD_GROUP) {
      addGroup();
    } else if (buttonId == _ADD_SEGMENT) {
      addSegment();
    } else if (buttonId == _ADD_UNDEFINED) {
      addUndefined();
    } else if (buttonId == _REMOVE) {
      // A group selection goes to manageDeletionGroup rather than the plain removeItem path.
      if (isGroup((IStructuredSelection) getSelection())) {
        manageDeletionGroup(getSelection());
      } else {
        removeItem();
      }
    } else if (buttonId == _UP) {
      // The first argument gives the direction: -1 moves the selection up one place, 1 moves it
      // down one place.
      moveItem(-1, false, null);
    } else if (buttonId == _DOWN) {
      moveItem(1, false, null);
    }
  }

  /**
   * @see com.ibm.pdp.explorer.editor.page.section.AbstractTableSection#refreshButtons()
   */
  protected void refreshButtons() {

    IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();

    // Disabling first and then re-enabling a subset means a non-editable editor leaves every
    // button disabled.
    enableAllButtons(false);
    if (_editorData.isEditable()) {
      // With nothing selected, only the five add buttons become usable; Remove, Up and Down stay
      // off.
      if (selection.size() == 0) {
        _pbButtons[_ADD_DATA_ELEMENT].setEnabled(true);
        _pbButtons[_ADD_UNDEFINED].setEnabled(true);
        _pbButtons[_ADD_FILLER].setEnabled(true);
        _pbButtons[_ADD_GROUP].setEnabled(true);
        _pbButtons[_ADD_SEGMENT].setEnabled(true);

      } else if (selection.size() == 1) {
        enableAllButtons(true);

        // The boundary checks run only when the local object is the root; otherwise Up and Down
        // both stay enabled. Example: with 5 items and index 4 selected, Down is disabled.
        if (_eLocalObject == _eRootObject) {
          if (getSelectionIndex() == 0) {
            _pbButtons[_UP].setEnabled(false);
          }
          if (getSelectionIndex() == getItemCount() - 1) {
            _pbButtons[_DOWN].setEnabled(false);
          }
        }
      }

      else if (selection.size() > 1) {
        // With several rows selected, Remove is the only button that can be enabled, and
        // enableRemoveButton decides it.
        _pbButtons[_REMOVE].setEnabled(enableRemoveButton(selection));
      }
    }
    
  }

  /**
   * Get the first PacDataAggregate found in the extensions of a data aggregate
   * 
   * @param dataAggregate : the data aggregate
   * @return the PacDataAggregate extension, or null if there is none
   */
  protected PacDataAggregate getLocalObject(DataAggregate dataAggregate) {
    PacDataAggregate localObject = null;
    List<?> extensions = dataAggregate.getExtensions();
    Object object;
    // The scan stops at the first PacDataAggregate; an empty extension list or one without such an
    // entry returns null.
    for (int i = 0; i < extensions.size(); i++) {
      object = extensions.get(i);
      if (object instanceof PacDataAggregate) {
        localObject = (PacDataAggregate) object;
        break;
      }
    }
    return localObject;
  }

  @Override
  protected PDPAbstractTreeViewer getCETreeViewer() {
    // A new viewer is built on each call; SWT.MULTI allows the multi-row selections that the
    // refresh methods handle.
    return new CELineLogicalViewTreeViewer(_mainComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION,
      this, 300);
  }
  
  /**
   * Each action is stored at the same index as its button, so refreshMenus can enable and disable
   * it by the shared constants. The Find slot is filled separately by createFindMenu.
   */
  protected void createContextMenus(Composite container) {
    // contextual menu
    Action actionDE = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_DATA_ELEMENT_BUTTON)) {
      public void run() {
        super.run();
        addDataElement(PacDataUnitTypeValues._V_LITERAL);
      }
    };
    _pbActions[_ADD_DATA_ELEMENT] = actionDE;
    
    Action actionF = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_FILLER_BUTTON)) {
      public void run() {
        super.run();
        addFiller();
      }
    };
    _pbActions[_ADD_FILLER] = actionF;

    Action actionG = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_GROUP_BUTTON)) {
      public void run() {
        super.run();
        addGroup();
      }
    };
    _pbActions[_ADD_GROUP] = actionG;

    Action actionS = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_SEGMENT_BUTTON)) {
      public void run() {
        super.run();
        addSegment();
      }
    };
    _pbActions[_ADD_SEGMENT] = actionS;

    Action actionUn = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_UNDEFINED_BUTTON)) {
      public void run() {
        super.run();
        addUndefined();
      }
    };
    _pbActions[_ADD_UNDEFINED] = actionUn;

    Action actionR = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._REMOVE_BUTTON)) {
      public void run() {
        // The group check comes before super.run, so deleting a group skips that call and goes
        // straight to manageDeletionGroup.
        if (isGroup((IStructuredSelection) getSelection())) {
          manageDeletionGroup(getSelection());
        } else {
          super.run();
          removeItem();
        }
      }
    };
    _pbActions[_REMOVE] = actionR;

    Action actionU = new Action(PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEUP)) {
      public void run() {
        super.run();
        moveItem(-1, false, null);
      }
    };
    _pbActions[_UP] = actionU;

    Action actionD = new Action(PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEDOWN)) {
      public void run() {
        super.run();
        moveItem(1, false, null);
      }
    };
    _pbActions[_DOWN] = actionD;

    // Comment editing and UDE transformation have no buttons; they exist only in this menu.
    Action actionC = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._EDIT_COMMENT)) {
      public void run() {
        super.run();
        editComment();
      }
    };
    _pbActions[_ADD_COMMENT] = actionC;

    Action actionT = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._TRANSFORM_UDE)) {
      public void run() {
        super.run();
        // Transformation passes _Z_LITERAL, while adding a data element passes _V_LITERAL.
        transformUDE(PacDataUnitTypeValues._Z_LITERAL);
      }
    };
    _pbActions[_TRANSFORM_UDE] = actionT;

  }

  @Override
  protected void refreshMenus() {

    IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
    DataCall dc;
    EObject selectedObject;
    // Every action starts disabled, Find included, until the checks below turn some back on.
    enableAllActions(false);
    
    // Find is enabled only when initListPrm returns entries; otherwise the dialog's current entity
    // is cleared to null.
    if (!initListPrm().isEmpty()) {
      _pbActions[_FIND].setEnabled(true);
    }else {
      FindTextDialog.setCurrentEntity(null);
    }

    if (_editorData.isEditable()) {
      if (selection.size() == 0) {
        _pbActions[_ADD_DATA_ELEMENT].setEnabled(true);
        _pbActions[_ADD_UNDEFINED].setEnabled(true);
        _pbActions[_ADD_FILLER].setEnabled(true);
        _pbActions[_ADD_GROUP].setEnabled(true);
        _pbActions[_ADD_SEGMENT].setEnabled(true);

      } else if (selection.size() == 1) {
        enableAllActions(true);

        // Transformation is allowed only for a DataCall with no data definition whose description
        // is a DataElementDescription; any other DataCall turns it off.
        selectedObject = getSelectedObject(selection, DataCall.class);
        if (selectedObject instanceof DataCall) {
          dc = (DataCall) selectedObject;
          if (dc.getDataDefinition() == null && dc.getDataDescription() != null
            && dc.getDataDescription() instanceof DataElementDescription) {
            _pbActions[_TRANSFORM_UDE].setEnabled(true);
          } else {
            _pbActions[_TRANSFORM_UDE].setEnabled(false);
          }
        }
        // When no DataCall is found in the selection, transformation is turned off again after
        // enableAllActions(true).
        if (selectedObject == null) {
          _pbActions[_TRANSFORM_UDE].setEnabled(false);
        }

        // These are the same first-row and last-row checks used for the buttons, applied to the Up
        // and Down actions.
        if (_eLocalObject == _eRootObject) {
          if (getSelectionIndex() == 0) {
            _pbActions[_UP].setEnabled(false);
          }
          if (getSelectionIndex() == getItemCount() - 1) {
            _pbActions[_DOWN].setEnabled(false);
          }
        }
      }

      else if (selection.size() > 1) {
        // Cannot add comment with multi selection
        _pbActions[_ADD_COMMENT].setEnabled(false);

        // Remove follows the same enableRemoveButton rule that refreshButtons applies to the
        // Remove button.
        _pbActions[_REMOVE].setEnabled(enableRemoveButton(selection));
      }
    }

  }

  /**
   * Empty action slots are skipped. In read-only mode no setEnabled call is made, so each action
   * keeps whatever state it already had.
   */
  protected void enableAllActions(boolean activate) {
    for (int i = 0; i < _pbActions.length; i++) {
      IAction action = _pbActions[i];
      if (action != null) {
        if (! fReadOnly) {
          action.setEnabled(activate);
        }
      }
    }
    return;
  }

  /**
   * Find comes first, after its own separator. The ten editing actions follow in index order
   * between separators, so the menu order follows the index constants.
   */
  protected void addSpecificEntitiesItem(IMenuManager manager) {
    addFindItem (manager);
    manager.add(new Separator());
    manager.add(_pbActions[_ADD_DATA_ELEMENT]);
    manager.add(_pbActions[_ADD_FILLER]);
    manager.add(_pbActions[_ADD_GROUP]);
    manager.add(_pbActions[_ADD_SEGMENT]);
    manager.add(_pbActions[_ADD_UNDEFINED]);
    manager.add(_pbActions[_REMOVE]);
    manager.add(_pbActions[_UP]);
    manager.add(_pbActions[_DOWN]);
    manager.add(_pbActions[_ADD_COMMENT]);
    manager.add(_pbActions[_TRANSFORM_UDE]);
    manager.add(new Separator());

  }
  
  protected void createFindMenu (Composite _mainComposite){
    // The action label is _FIND_TITLE filled with the editor's name taken under the "pacbase"
    // facet.
    Action action = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._FIND_TITLE, new String[] { _editorData.getName(PTModelManager.getFacet("pacbase")) })){
      public void run() {
        findAction();
      }
    };
    _pbActions[_FIND] = action;
  }
  
  protected void addFindItem(IMenuManager manager) {
    manager.add(new Separator());
    manager.add(_pbActions[_FIND]);
  }
  
  /**
  * Get value of the entity
   */
  public String getValue (EObject eObject) {
    // Ten provider columns are joined with single spaces, in the order name, label, format, usage,
    // occurs, presence, transfer direction, transfer operator, schemes, update target. Any object
    // that is neither a DataCall nor a Filler yields an empty string.
    StringBuilder sb = new StringBuilder("");
    SegmentCELineLabelProvider provider = ((AbstractCELineTreeViewer)getTreeViewer()).getPDPLabelProvider();
    if (eObject instanceof DataCall) {
      DataCall line = (DataCall) eObject;
      sb.append(provider.getName(line)).append(" ");
      sb.append(provider.getLabel(line)).append(" ");
      sb.append(provider.getFormat(line)).append(" ");
      sb.append(provider.getUsage(line)).append(" ");
      sb.append(provider.getOccurs(line)).append(" ");
      sb.append(provider.getPresence(line)).append(" ");
      sb.append(provider.getTransferDirection(line)).append(" ");
      sb.append(provider.getTransferOperator(line)).append(" ");
      sb.append(provider.getSchemes(line)).append(" ");
      sb.append(provider.getUpdtTarget(line));
    }
    // This is a separate if rather than an else, so an object that passes both instanceof tests
    // would have its columns appended twice.
    if (eObject instanceof Filler) {
      Filler line = (Filler) eObject;
      sb.append(provider.getName(line)).append(" ");
      sb.append(provider.getLabel(line)).append(" ");
      sb.append(provider.getFormat(line)).append(" ");
      sb.append(provider.getUsage(line)).append(" ");
      sb.append(provider.getOccurs(line)).append(" ");
      sb.append(provider.getPresence(line)).append(" ");
      sb.append(provider.getTransferDirection(line)).append(" ");
      sb.append(provider.getTransferOperator(line)).append(" ");
      sb.append(provider.getSchemes(line)).append(" ");
      sb.append(provider.getUpdtTarget(line));
    }
    return sb.toString();
  }
}
