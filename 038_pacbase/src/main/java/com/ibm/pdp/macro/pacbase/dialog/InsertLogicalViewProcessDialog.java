/*
 * Lets the user pick a general process type, an optional category, a code tied to that process, a
 * service process and an elementary process, and turns these choices into a space-separated
 * reference string. The process-type combo decides which code field, category buttons and
 * insert-begin button are enabled, and which service list is loaded. The service combo then
 * chooses one of four elementary-process lists. Every field listener re-runs the completeness
 * check and refreshes the OK button, and isSpecificDialogComplete both validates the fields and
 * stores the built reference. For the update action, initializations parses the node's existing
 * ref property back into the widgets, with an init flag set so validation is skipped while the
 * widgets are being filled.
 */
package com.ibm.pdp.macro.pacbase.dialog;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.macro.common.dialog.CommonDialog;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.views.TagsTreeView;
import com.ibm.pdp.macro.pacbase.PdpMacroPacbasePlugin;

import java.util.ArrayList;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

/**
 * Screen dialog for a logical-view process. It enables and fills the widgets it inherits (category
 * radios, insert-begin radio, action group, level, parameter category) together with its own
 * widgets.
 */
public class InsertLogicalViewProcessDialog extends ScreenDialog {

  /**
   * First of three chained combos. The process-type combo always holds the 16 fixed entries, and
   * its choice refills the service combo. The service choice then refills the elementary combo.
   * Both lower combos start empty.
   */
  private Combo _cbbProcessTypes;

  private Combo _cbbServiceTypes;

  private Combo _cbbElementaryProcessTypes;

  /**
   * Process-specific code fields, each enabled only for the process types that use it. Disabling a
   * field keeps its text, but validation reads only the field that matches the current process
   * type.
   */
  private Text _dataEltCode;

  private Text _paramEltProcessCode;

  private Text _fileCode;

  private Text _segmentCode;

  private Text _paramServiceTypeCode;

  private Text _userServiceCode;

  private Group _eltProcessTypeGroup;

  private Group _serviceTypeGroup;

  /**
   * Extra radio in the inherited action group. It is enabled only for the USER process type, and
   * it is one of the five insertion modes that validation accepts.
   */
  private Button _insertButton;

  /**
   * Each of the two groups has a choose-from-list radio and a $-parameter radio. The list radio
   * enables its combo, and the parameter radio enables its two-character text field.
   */
  private Button _eltProcessButton;

  private Button _serviceTypeButton;

  private Button _paramEltProcessButton;

  private Button _paramServiceTypeButton;

  /** Process type values */
  private static String[] _processTypeValues = new String[] { PdpMacroDialogsLabels.NONE,
                                                             PdpMacroDialogsLabels.GAL_PROCESS_BEGV,
                                                             PdpMacroDialogsLabels.GAL_PROCESS_CCNX,
                                                             PdpMacroDialogsLabels.GAL_PROCESS_CHKD,
                                                             PdpMacroDialogsLabels.GAL_PROCESS_CHUP,
                                                             PdpMacroDialogsLabels.GAL_PROCESS_CLOSE,
                                                             PdpMacroDialogsLabels.GAL_PROCESS_DCNX,
                                                             PdpMacroDialogsLabels.GAL_PROCESS_ENDV,
                                                             PdpMacroDialogsLabels.GAL_PROCESS_LOCK,
                                                             PdpMacroDialogsLabels.GAL_PROCESS_OPEN,
                                                             PdpMacroDialogsLabels.GAL_PROCESS_SELC,
                                                             PdpMacroDialogsLabels.GAL_PROCESS_TRDT,
                                                             PdpMacroDialogsLabels.GAL_PROCESS_TRER,
                                                             PdpMacroDialogsLabels.GAL_PROCESS_TRVW,
                                                             PdpMacroDialogsLabels.GAL_PROCESS_UNLOCK,
                                                             PdpMacroDialogsLabels.GAL_PROCESS_USER };

  /** Service values with the CHUP process type */
  private static String[] _serviceCHUPValues = new String[] { PdpMacroDialogsLabels.NONE,
                                                             PdpMacroDialogsLabels.SERVICE_SRVE,
                                                             PdpMacroDialogsLabels.SERVICE_SRVL,
                                                             PdpMacroDialogsLabels.SERVICE_SRVM,
                                                             PdpMacroDialogsLabels.SERVICE_SRVT,
                                                             PdpMacroDialogsLabels.SERVICE_SRVX };

  /** Service values with the SELC process type */
  private static String[] _serviceSELCValues = new String[] { PdpMacroDialogsLabels.NONE,
                                                             PdpMacroDialogsLabels.SERVICE_SRVA };

  /** Elementary process values with the SRVE, SRVX service types */
  private static String[] _eltProcessValues1 = new String[] { PdpMacroDialogsLabels.NONE,
                                                             PdpMacroDialogsLabels.ELT_PROCESS_INIT,
                                                             PdpMacroDialogsLabels.ELT_PROCESS_CHCK,
                                                             PdpMacroDialogsLabels.ELT_PROCESS_DONE };

  /** Elementary process values with the SRVL service types */
  private static String[] _eltProcessValues2 = new String[] { PdpMacroDialogsLabels.NONE,
                                                             PdpMacroDialogsLabels.ELT_PROCESS_INIT,
                                                             PdpMacroDialogsLabels.ELT_PROCESS_CHCK,
                                                             PdpMacroDialogsLabels.ELT_PROCESS_TRAN,
                                                             PdpMacroDialogsLabels.ELT_PROCESS_DONE };

  /** Elementary process values with the SRVM, SRVT service types */
  private static String[] _eltProcessValues3 = new String[] { PdpMacroDialogsLabels.NONE,
                                                             PdpMacroDialogsLabels.ELT_PROCESS_INIT,
                                                             PdpMacroDialogsLabels.ELT_PROCESS_CHCK,
                                                             PdpMacroDialogsLabels.ELT_PROCESS_TRAN,
                                                             PdpMacroDialogsLabels.ELT_PROCESS_UPDT,
                                                             PdpMacroDialogsLabels.ELT_PROCESS_DONE };

  /** Elementary process values with the SRVA service type */
  private static String[] _eltProcessValues4 = new String[] { PdpMacroDialogsLabels.NONE,
                                                             PdpMacroDialogsLabels.ELT_PROCESS_INIT,
                                                             PdpMacroDialogsLabels.ELT_PROCESS_SELC,
                                                             PdpMacroDialogsLabels.ELT_PROCESS_TRAN,
                                                             PdpMacroDialogsLabels.ELT_PROCESS_DONE };

  /**
   * Constructor
   * @param viewer the tree viewer
   * @param node the selected tag node (Action)
   */
  public InsertLogicalViewProcessDialog(TagsTreeView viewer, NodeTag node, String actionDefId) {
    // Only passes the arguments up and sets the title. No widget is built here.
    super(viewer, node, actionDefId);
    setTitle(PdpMacroDialogsLabels.INSERT_LOGICAL_VIEW_PROCESS_TITLE);
  }

  /**
   * Creates the action radio buttons group
   * @param parent the parent composite
   */
  @Override
  protected void createActionRadioButtonsGroup(Composite parent) {
    // The base class builds _actionGroup first. Its layout is cast to GridLayout and widened to
    // five columns to make room for the extra insert radio.
    super.createActionRadioButtonsGroup(parent);
    ((GridLayout) _actionGroup.getLayout()).numColumns = 5;
    // Created unselected and disabled. The process-type listener enables it for USER, and
    // initializations selects it when the stored action is INSERT_ACTION.
    _insertButton = PTWidgetTool.createRadioButton(_actionGroup, PdpMacroDialogsLabels.INSERTION, false);
    _insertButton.setEnabled(false);
    _insertButton.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        // Selecting this radio can change completeness, because validation requires at least one
        // insertion mode to be set.
        boolean enabled = ((CommonDialog) InsertLogicalViewProcessDialog.this).isDialogComplete();
        ((CommonDialog) InsertLogicalViewProcessDialog.this).updateOKButton(enabled);
      }
    });
  }

  /**
   * Creates the specific group
   * @param parent the parent composite
   */
  @Override
  protected void createSpecificGroup(Composite parent) {
    // The common fields and the parameter fields share one two-column composite with equal column
    // widths. The category and action groups are placed directly on parent, below it.
    Composite compo = PTWidgetTool.createComposite(parent, 2, 2, false);
    ((GridLayout)compo.getLayout()).makeColumnsEqualWidth = true;
    super.createSpecificGroup(compo, 2);
    createParametersGroup(compo);
    // The category and action groups must exist before the lines below disable their buttons. The
    // parameter listeners also use these buttons when they fire.
    createCategoryRadioButtonsGroup(parent);
    createActionRadioButtonsGroup(parent);
    // All category and insertion buttons start disabled. Picking a process type enables the ones
    // that apply to it.
    _insertButton.setVisible(true);
    _insertButton.setEnabled(false);
    _insertBeginButton.setEnabled(false);
    _iterCategButton.setEnabled(false);
    _initCategButton.setEnabled(false);
    _endCategButton.setEnabled(false);
    _paramCategButton.setEnabled(false);
    // Only the update action reads an existing reference back into the widgets; any other action
    // opens the dialog at its defaults. initializations must run last, because it touches every
    // widget created above.
    if (getActionDefinitionId().equals(PdpMacroPacbasePlugin.actionDefinitionForUpdatingServerFunction)) {
      initializations();
    }
  }

  /**
   * Creates parameters group
   * @param parent the parent composite
   */
  private void createParametersGroup(Composite parent) {
    // Process type
    PTWidgetTool.createLabel(parent, PdpMacroDialogsLabels.PROCESS_TYPE);
    // The items are the localized labels of _processTypeValues. Index 0 is NONE, which validation
    // rejects as missing data.
    _cbbProcessTypes = PTWidgetTool.createCombo(parent);
    for (int i = 0; i < _processTypeValues.length; i++) {
      _cbbProcessTypes.add(PdpMacroDialogsLabels.getString(_processTypeValues[i]));
    }
    // Showing all 16 entries lets the drop-down open without a scroll bar.
    _cbbProcessTypes.setVisibleItemCount(_processTypeValues.length);
    _cbbProcessTypes.select(0);
    // Empty label spanning both columns, used only to pad the grid.
    PTWidgetTool.createLabel(parent, "", 2);
    // Service process type
    createServiceTypeGroup(parent);
    // Elementary process type
    createElementaryProcessTypeGroup(parent);
    // File code
    PTWidgetTool.createLabel(parent, PdpMacroDialogsLabels.FILE_CODE);
    _fileCode = PTWidgetTool.createTextField(parent, false, false);
    // Text limits are 2 characters for the file code, 4 for the segment and 6 for the data
    // element. The user service code gets no limit here.
    _fileCode.setTextLimit(2);
    _fileCode.setEnabled(false);
    // Segment code
    PTWidgetTool.createLabel(parent, PdpMacroDialogsLabels.SEGMENT_CODE);
    _segmentCode = PTWidgetTool.createTextField(parent, false, false);
    _segmentCode.setTextLimit(4);
    _segmentCode.setEnabled(false);
    // User service code
    PTWidgetTool.createLabel(parent, PdpMacroDialogsLabels.USER_SERVICE_CODE);
    _userServiceCode = PTWidgetTool.createTextField(parent, false, false);
    _userServiceCode.setEnabled(false);
    // Data element code
    PTWidgetTool.createLabel(parent, PdpMacroDialogsLabels.DATA_ELEMENT_CODE);
    _dataEltCode = PTWidgetTool.createTextField(parent, false, false);
    _dataEltCode.setTextLimit(6);
    _dataEltCode.setEnabled(false);

    // Listeners
    _fileCode.addModifyListener(new ModifyListener() {

      @Override
      public void modifyText(ModifyEvent event) {
        // Every code-field change re-runs the whole completeness check, so the OK button and the
        // error message follow the typing.
        boolean enabled = ((CommonDialog) InsertLogicalViewProcessDialog.this).isDialogComplete();
        ((CommonDialog) InsertLogicalViewProcessDialog.this).updateOKButton(enabled);
      }
    });

    _segmentCode.addModifyListener(new ModifyListener() {
      @Override
      public void modifyText(ModifyEvent event) {
        boolean enabled = ((CommonDialog) InsertLogicalViewProcessDialog.this).isDialogComplete();
        ((CommonDialog) InsertLogicalViewProcessDialog.this).updateOKButton(enabled);
      }
    });

    _userServiceCode.addModifyListener(new ModifyListener() {
      @Override
      public void modifyText(ModifyEvent event) {
        boolean enabled = ((CommonDialog) InsertLogicalViewProcessDialog.this).isDialogComplete();
        ((CommonDialog) InsertLogicalViewProcessDialog.this).updateOKButton(enabled);
      }
    });

    _dataEltCode.addModifyListener(new ModifyListener() {

      @Override
      public void modifyText(ModifyEvent event) {
        boolean enabled = ((CommonDialog) InsertLogicalViewProcessDialog.this).isDialogComplete();
        ((CommonDialog) InsertLogicalViewProcessDialog.this).updateOKButton(enabled);

      }
    });

    _cbbProcessTypes.addModifyListener(new ModifyListener() {
      @Override
      public void modifyText(ModifyEvent event) {
        // values stays null unless the chosen process type has a service list, which is only CHUP
        // or SELC.
        String[] values = null;
        // Every process-dependent widget is disabled first, so the branches below only have to
        // enable what applies. Text already typed is kept.
        _userServiceCode.setEnabled(false);
        _dataEltCode.setEnabled(false);
        _fileCode.setEnabled(false);
        _segmentCode.setEnabled(false);
        _iterCategButton.setEnabled(false);
        _initCategButton.setEnabled(false);
        _endCategButton.setEnabled(false);
        _paramCategButton.setEnabled(false);
        _insertBeginButton.setEnabled(false);
        _insertButton.setEnabled(false);
        // At most one of these branches matches. USER enables the user service code and the insert
        // radio, CHKD the data element code, TRER the segment code, and OPEN or CLOSE the file
        // code.
        if (_cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex())
                            .equals(PdpMacroDialogsLabels.GAL_PROCESS_CHUP)) {
          values = _serviceCHUPValues;
        } else if (_cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex())
                                   .equals(PdpMacroDialogsLabels.GAL_PROCESS_SELC)) {
          values = _serviceSELCValues;
        } else if (_cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex())
                                   .equals(PdpMacroDialogsLabels.GAL_PROCESS_USER)) {
          _userServiceCode.setEnabled(true);
          _insertButton.setEnabled(true);
        } else if (_cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex())
                                   .equals(PdpMacroDialogsLabels.GAL_PROCESS_CHKD)) {
          _dataEltCode.setEnabled(true);
        } else if (_cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex())
                                   .equals(PdpMacroDialogsLabels.GAL_PROCESS_TRER)) {
          _segmentCode.setEnabled(true);
        } else if (_cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex())
                                   .equals(PdpMacroDialogsLabels.GAL_PROCESS_OPEN)
                   || _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex())
                                      .equals(PdpMacroDialogsLabels.GAL_PROCESS_CLOSE)) {
          _fileCode.setEnabled(true);
        }
        // Category buttons are enabled for CHUP, SELC, TRDT, CHKD and TRVW. For example, choosing
        // CHKD enables the data element code, all four category buttons and insert-begin, and
        // leaves the service chain disabled because values is null.
        if (_cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex())
                            .equals(PdpMacroDialogsLabels.GAL_PROCESS_CHUP)
            || _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex())
                               .equals(PdpMacroDialogsLabels.GAL_PROCESS_SELC)
            || _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex())
                               .equals(PdpMacroDialogsLabels.GAL_PROCESS_TRDT)
            || _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex())
                               .equals(PdpMacroDialogsLabels.GAL_PROCESS_CHKD)
            || _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex())
                               .equals(PdpMacroDialogsLabels.GAL_PROCESS_TRVW)) {
          _iterCategButton.setEnabled(true);
          _initCategButton.setEnabled(true);
          _endCategButton.setEnabled(true);
          _paramCategButton.setEnabled(true);
        }
        // Insert-begin is offered for CCNX, DCNX, OPEN, CLOSE, TRER, TRDT, TRVW and CHKD. USER
        // gets the insert radio instead.
        if (_cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex())
                            .equals(PdpMacroDialogsLabels.GAL_PROCESS_CCNX)
            || _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex())
                               .equals(PdpMacroDialogsLabels.GAL_PROCESS_DCNX)
            || _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex())
                               .equals(PdpMacroDialogsLabels.GAL_PROCESS_OPEN)
            || _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex())
                               .equals(PdpMacroDialogsLabels.GAL_PROCESS_CLOSE)
            || _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex())
                               .equals(PdpMacroDialogsLabels.GAL_PROCESS_TRER)
            || _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex())
                               .equals(PdpMacroDialogsLabels.GAL_PROCESS_TRDT)
            || _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex())
                               .equals(PdpMacroDialogsLabels.GAL_PROCESS_TRVW)
            || _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex())
                               .equals(PdpMacroDialogsLabels.GAL_PROCESS_CHKD)) {
          _insertBeginButton.setEnabled(true);
        }
        if (values != null) {
          // Only the two service radios are enabled here. The combo itself is enabled when its
          // radio is chosen.
          _serviceTypeButton.setEnabled(true);
          _paramServiceTypeButton.setEnabled(true);
          // The combo is cleared only when it holds more than one item, since it is empty on the
          // first fill. Switching from CHUP to SELC replaces six items with two, and index 0,
          // NONE, is selected.
          if (_cbbServiceTypes.getItemCount() > 1) {
            _cbbServiceTypes.removeAll();
          }
          for (int i = 0; i < values.length; i++) {
            _cbbServiceTypes.add(PdpMacroDialogsLabels.getString(values[i]));
          }
          _cbbServiceTypes.setVisibleItemCount(values.length);
          _cbbServiceTypes.select(0);
        } else {
          // Process types without a service list clear and disable the whole service and
          // elementary chain. This stops a leftover radio selection from adding a service or
          // elementary code to the reference.
          _serviceTypeButton.setSelection(false);
          _serviceTypeButton.setEnabled(false);
          _cbbServiceTypes.setEnabled(false);
          _paramServiceTypeButton.setSelection(false);
          _paramServiceTypeButton.setEnabled(false);
          _paramServiceTypeCode.setEnabled(false);
          _eltProcessButton.setSelection(false);
          _eltProcessButton.setEnabled(false);
          _cbbElementaryProcessTypes.setEnabled(false);
          _paramEltProcessButton.setSelection(false);
          _paramEltProcessButton.setEnabled(false);
          _paramEltProcessCode.setEnabled(false);
        }
        // Completeness is evaluated only after all widget states above are settled.
        boolean enabled = ((CommonDialog) InsertLogicalViewProcessDialog.this).isDialogComplete();
        ((CommonDialog) InsertLogicalViewProcessDialog.this).updateOKButton(enabled);
      }
    });
  }

  /**
   * Elementary process type
   * @param parent the parent
   */
  private void createElementaryProcessTypeGroup(Composite parent) {
    // Two-column group: the list radio and its combo sit on one row, and the parameter radio and
    // its text field on the next.
    _eltProcessTypeGroup = PTWidgetTool.createGroup(parent, 2, 2, PdpMacroDialogsLabels.ELEMENTARY_PROCESS_TYPE);
    _eltProcessButton = PTWidgetTool.createRadioButton(_eltProcessTypeGroup, PdpMacroDialogsLabels.SELECT_VALUE, false);
    _cbbElementaryProcessTypes = PTWidgetTool.createCombo(_eltProcessTypeGroup);
    _paramEltProcessButton = PTWidgetTool.createRadioButton(_eltProcessTypeGroup, PdpMacroDialogsLabels.PARAMETER,
                                                                 false);
    _paramEltProcessCode = PTWidgetTool.createTextField(_eltProcessTypeGroup, false, false);
    // Limited to 2 characters, which matches validation's rule of $ followed by one character.
    _paramEltProcessCode.setTextLimit(2);
    PTWidgetTool.createLabel(parent, "", 2);
    // The whole group starts disabled. It is enabled by the service combo or by the parameter
    // service radio.
    _eltProcessButton.setEnabled(false);
    _paramEltProcessButton.setEnabled(false);
    _cbbElementaryProcessTypes.setEnabled(false);
    _paramEltProcessCode.setEnabled(false);

    // Listeners
    _eltProcessButton.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        // SWT sends selection events to the radio being deselected as well, so only the newly
        // selected radio acts. Choosing the list disables the parameter field but keeps its text.
        if (_eltProcessButton.getSelection()) {
          boolean enabled = ((CommonDialog) InsertLogicalViewProcessDialog.this).isDialogComplete();
          _cbbElementaryProcessTypes.setEnabled(true);
          _paramEltProcessCode.setEnabled(false);
          ((CommonDialog) InsertLogicalViewProcessDialog.this).updateOKButton(enabled);
        }
      }
    });
    
    _cbbElementaryProcessTypes.addModifyListener(new ModifyListener() {
      
      @Override
      public void modifyText(ModifyEvent event) {
        // A change of elementary item changes the appended code, so completeness is re-checked.
        boolean enabled = ((CommonDialog) InsertLogicalViewProcessDialog.this).isDialogComplete();
        ((CommonDialog) InsertLogicalViewProcessDialog.this).updateOKButton(enabled);
      }
    });
    
    _paramEltProcessButton.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        // Mirror of the list radio: the combo is disabled and the two-character parameter field is
        // enabled.
        if (_paramEltProcessButton.getSelection()) {
          boolean enabled = ((CommonDialog) InsertLogicalViewProcessDialog.this).isDialogComplete();
          _cbbElementaryProcessTypes.setEnabled(false);
          _paramEltProcessCode.setEnabled(true);
          ((CommonDialog) InsertLogicalViewProcessDialog.this).updateOKButton(enabled);
        }
      }
    });
    
    _paramEltProcessCode.addModifyListener(new ModifyListener() {
      @Override
      public void modifyText(ModifyEvent event) {
        // Typing a parameter code re-runs validation of its $ plus one character format.
        boolean enabled = ((CommonDialog) InsertLogicalViewProcessDialog.this).isDialogComplete();
        ((CommonDialog) InsertLogicalViewProcessDialog.this).updateOKButton(enabled);
      }
    });

  }

  /**
   * Service process type group
   * @param parent the parent
   */
  private void createServiceTypeGroup(Composite parent) {
    // Same two-row layout as the elementary group: list radio and combo, then parameter radio and
    // text field.
    _serviceTypeGroup = PTWidgetTool.createGroup(parent, 2, 2, PdpMacroDialogsLabels.SERVICE_PROCESS_TYPE);
    _serviceTypeButton = PTWidgetTool.createRadioButton(_serviceTypeGroup, PdpMacroDialogsLabels.SELECT_VALUE, false);
    _cbbServiceTypes = PTWidgetTool.createCombo(_serviceTypeGroup);
    _paramServiceTypeButton = PTWidgetTool.createRadioButton(_serviceTypeGroup, PdpMacroDialogsLabels.PARAMETER, false);
    _paramServiceTypeCode = PTWidgetTool.createTextField(_serviceTypeGroup, false, false);
    _paramServiceTypeCode.setTextLimit(2);
    PTWidgetTool.createLabel(parent,"",2);
    // Starts disabled. Only the CHUP and SELC process types enable these radios.
    _paramServiceTypeButton.setEnabled(false);
    _serviceTypeButton.setEnabled(false);
    _cbbServiceTypes.setEnabled(false);
    _paramServiceTypeCode.setEnabled(false);

    // Listeners
    _serviceTypeButton.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        // Choosing the service list clears and disables the elementary radios. Picking a service
        // that has an elementary list in the combo enables them again.
        if (_serviceTypeButton.getSelection()) {
          boolean enabled = ((CommonDialog) InsertLogicalViewProcessDialog.this).isDialogComplete();
          _cbbServiceTypes.setEnabled(true);
          _paramServiceTypeCode.setEnabled(false);
          _eltProcessButton.setSelection(false);
          _eltProcessButton.setEnabled(false);
          _paramEltProcessButton.setSelection(false);
          _paramEltProcessButton.setEnabled(false);
          ((CommonDialog) InsertLogicalViewProcessDialog.this).updateOKButton(enabled);
        }
      }
    });
    
    _cbbServiceTypes.addModifyListener(new ModifyListener() {
      
      @Override
      public void modifyText(ModifyEvent event) {
        String[] values = null;
        // A combo with one item or fewer has no service to map. SRVE or SRVX give 4 elementary
        // entries, SRVL gives 5, SRVM or SRVT give 6, and SRVA gives 5. NONE or any other item
        // leaves values null.
        if (_cbbServiceTypes.getItemCount() > 1) {
          if (_cbbServiceTypes.getItem(_cbbServiceTypes.getSelectionIndex())
                              .equals(PdpMacroDialogsLabels.SERVICE_SRVE)
              || _cbbServiceTypes.getItem(_cbbServiceTypes.getSelectionIndex())
                                 .equals(PdpMacroDialogsLabels.SERVICE_SRVX)) {
            values = _eltProcessValues1;
          } else if (_cbbServiceTypes.getItem(_cbbServiceTypes.getSelectionIndex())
                                     .equals(PdpMacroDialogsLabels.SERVICE_SRVL)) {
            values = _eltProcessValues2;
          } else if (_cbbServiceTypes.getItem(_cbbServiceTypes.getSelectionIndex())
                                     .equals(PdpMacroDialogsLabels.SERVICE_SRVM)
                     || _cbbServiceTypes.getItem(_cbbServiceTypes.getSelectionIndex())
                                        .equals(PdpMacroDialogsLabels.SERVICE_SRVT)) {
            values = _eltProcessValues3;
          } else if (_cbbServiceTypes.getItem(_cbbServiceTypes.getSelectionIndex())
                                     .equals(PdpMacroDialogsLabels.SERVICE_SRVA)) {
            values = _eltProcessValues4;
          }
        }
        if (values != null) {
          _eltProcessButton.setEnabled(true);
          _paramEltProcessButton.setEnabled(true);
          // Same clearing rule as the service combo: an empty combo is filled directly.
          if (_cbbElementaryProcessTypes.getItemCount() > 1) {
            _cbbElementaryProcessTypes.removeAll();
          }
          for (int i = 0; i < values.length; i++) {
            _cbbElementaryProcessTypes.add(PdpMacroDialogsLabels.getString(values[i]));
          }
          _cbbElementaryProcessTypes.setVisibleItemCount(values.length);
          _cbbElementaryProcessTypes.select(0);
        } else {
          // For NONE the elementary combo is disabled, but its radios keep their enabled state.
          _cbbElementaryProcessTypes.setEnabled(false);
        }
        boolean enabled = ((CommonDialog) InsertLogicalViewProcessDialog.this).isDialogComplete();
        ((CommonDialog) InsertLogicalViewProcessDialog.this).updateOKButton(enabled);
        
      }
    });

    _paramServiceTypeButton.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        // With a parameter service the real service is unknown, so the elementary list is always
        // the six-entry _eltProcessValues3, the longest of the four lists.
        if (_paramServiceTypeButton.getSelection()) {
          boolean enabled = ((CommonDialog) InsertLogicalViewProcessDialog.this).isDialogComplete();
          _cbbServiceTypes.setEnabled(false);
          _paramServiceTypeCode.setEnabled(true);
          _eltProcessButton.setEnabled(true);
          _paramEltProcessButton.setEnabled(true);
          String[] values = _eltProcessValues3;
          if (_cbbElementaryProcessTypes.getItemCount() > 1) {
            _cbbElementaryProcessTypes.removeAll();
          }
          for (int i = 0; i < values.length; i++) {
            _cbbElementaryProcessTypes.add(PdpMacroDialogsLabels.getString(values[i]));
          }
          _cbbElementaryProcessTypes.setVisibleItemCount(values.length);
          _cbbElementaryProcessTypes.select(0);
          ((CommonDialog) InsertLogicalViewProcessDialog.this).updateOKButton(enabled);
        }
      }
    });
    
    _paramServiceTypeCode.addModifyListener(new ModifyListener() {

      @Override
      public void modifyText(ModifyEvent event) {
        boolean enabled = ((CommonDialog) InsertLogicalViewProcessDialog.this).isDialogComplete();
        ((CommonDialog) InsertLogicalViewProcessDialog.this).updateOKButton(enabled);
      }
    });
  }


  /**
   * Initializations from the existing reference
   */
  private void initializations() {
    // The init flag makes isSpecificDialogComplete return true without validating, while the
    // select and setText calls below fire listeners. It is cleared at the end.
    setInit(true);
    // The inherited level field is locked when an existing reference is being updated.
    _level.setEnabled(false);
    // The ref parameters are read by position. Index 0 is the general process. Index 1 is the
    // category, or the file, user service or segment code for OPEN/CLOSE, USER and a TRER without
    // category. Index 2 is the data element, segment or service code, and index 3 is the
    // elementary process. Indexes 1 to 3 are each guarded by a size check, so trailing entries may
    // be missing.
    ArrayList<String> params = getParams(getNode().getProperty("ref"));

    // galProcess
    if (params.get(0) != null && params.get(0).trim().length() > 0) {
      // The first four characters of each item are compared with the stored code. If nothing
      // matches, the selection stays at index 0, NONE.
      for (int i = 0; i < _cbbProcessTypes.getItems().length; i++) {
        String process = _cbbProcessTypes.getItem(i).substring(0, 4);
        if ((params.get(0).trim()).equals(process)) {
          _cbbProcessTypes.select(i);
          break;
        }
      }
    }

    // Trimmed item text, compared with the label constants to decide how the remaining parameters
    // are read.
    String galProcess = _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex()).trim();
    if (params.size() > 1) {
      if (galProcess.equals(PdpMacroDialogsLabels.GAL_PROCESS_CLOSE) || (galProcess.equals(PdpMacroDialogsLabels.GAL_PROCESS_OPEN))) {
        _fileCode.setText(params.get(1).trim());
        _fileCode.setEnabled(true);
      } else if (galProcess.equals(PdpMacroDialogsLabels.GAL_PROCESS_USER)) {
        _userServiceCode.setText(params.get(1).trim());
        _userServiceCode.setEnabled(true);
      } else if (galProcess.equals(PdpMacroDialogsLabels.GAL_PROCESS_TRER) && params.size() == 2) {
        _segmentCode.setText(params.get(1).trim());
        _segmentCode.setEnabled(true);
      } else {
        // Index 1 is compared untrimmed with the three fixed category constants. Any other value
        // is treated as a parameter category and typed, trimmed, into _paramCategory.
        if (params.get(1).equals(INIT_CATEG)) {
          _initCategButton.setSelection(true);
        } else if (params.get(1).equals(ITER_CATEG)) {
          _iterCategButton.setSelection(true);
        } else if (params.get(1).equals(END_CATEG)) {
          _endCategButton.setSelection(true);
        } else {
          _paramCategButton.setSelection(true);
          _paramCategory.setEnabled(true);
          _paramCategory.setText(params.get(1).trim());
        }
      }
    }
    // Index 2 is read only when present and not blank.
    if (params.size() > 2 && params.get(2) != null && (params.get(2).trim()).length() > 0) {
      if (galProcess.equals(PdpMacroDialogsLabels.GAL_PROCESS_CHKD)) {
        _dataEltCode.setText(params.get(2).trim());
        _dataEltCode.setEnabled(true);
      } else if (galProcess.equals(PdpMacroDialogsLabels.GAL_PROCESS_TRER)) {
        _segmentCode.setText(params.get(2).trim());
        _segmentCode.setEnabled(true);
      } else if (params.get(2).startsWith("$")){
        _paramServiceTypeCode.setText(params.get(2).trim());
        _paramServiceTypeCode.setEnabled(true);
        _paramServiceTypeButton.setSelection(true);
        _eltProcessButton.setEnabled(true);
        _paramEltProcessButton.setEnabled(true);
        for (int i = 0; i < _eltProcessValues3.length; i++) {
          _cbbElementaryProcessTypes.add(PdpMacroDialogsLabels.getString(_eltProcessValues3[i]));
        }
      } else {
        // Otherwise the code is looked up among the items currently in the service combo. If there
        // is no match, no service is selected.
        for (int i = 0; i < _cbbServiceTypes.getItems().length; i++) {
          String process = _cbbServiceTypes.getItem(i).substring(0, 4);
          if (params.get(2).trim().equals(process)) {
            _cbbServiceTypes.select(i);
            _cbbServiceTypes.setEnabled(true);
            _serviceTypeButton.setSelection(true);
            break;
          }
        }
      }
    }
    if (params.size() > 3 && params.get(3) != null && params.get(3).trim().length() > 0) {
      // A leading $ marks a parameter elementary code. Both elementary radios are enabled so the
      // user can still switch between them.
      if (params.get(3).startsWith("$")) {
        _paramEltProcessCode.setText(params.get(3).trim());
        _paramEltProcessCode.setEnabled(true);
        _paramEltProcessButton.setSelection(true);
        _paramEltProcessButton.setEnabled(true);
        _eltProcessButton.setEnabled(true);
      } else {
        // The code is looked up among the elementary combo's current items. If the combo is empty,
        // nothing is selected.
        for (int i = 0; i < _cbbElementaryProcessTypes.getItems().length; i++) {
          String process = _cbbElementaryProcessTypes.getItem(i).substring(0, 4);
          if (params.get(3).trim().equals(process)) {
            _cbbElementaryProcessTypes.select(i);
            _cbbElementaryProcessTypes.setEnabled(true);
            _eltProcessButton.setSelection(true);
            break;
          }
        }
      }
    }
    // The inherited action button is selected from the stored action. The insert radio is handled
    // here because it belongs to this dialog.
    selectActionButton();
    if (getAction().equals(INSERT_ACTION)) {
      _insertButton.setSelection(true);
    }
    // From here on, every change is validated again.
    setInit(false);
  }

  @Override
  protected boolean isFunction() {
    // Always true for this dialog.
    return true;
  }

  /**
   * Checks the fields and builds the reference from the general process,
   * the category, the code specific to the process, the service process
   * and the elementary process.
   */
  @Override
  protected boolean isSpecificDialogComplete() {
    // While the init flag is set, the method returns true at once and leaves the reference
    // unchanged.
    if (!isInit()){
      // Base-class checks come first. Any failure stops the method before the reference is built.
      boolean ok = super.isSpecificDialogComplete();
      if (! ok) return false;
      
      // Check for sub function code
      if (getSubFunctionCode().trim().length() == 0) {
        setErrorMessage(PdpMacroDialogsLabels.SUB_FUNCTION_CODE, PdpMacroDialogsLabels.DATA_REQUIRED);
        return false;
      }
      
      // The selected item is compared with the label constants. Index 0, NONE, fails with a
      // required-data message.
      String generalProcess = _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex());
 
      if (generalProcess.equals(PdpMacroDialogsLabels.NONE)) {
        setErrorMessage(PdpMacroDialogsLabels.PROCESS_TYPE, PdpMacroDialogsLabels.DATA_REQUIRED);
        return false;
      }

      // The reference starts with the first four characters of the process item, followed by the
      // category if present, each part separated by one space. For example, OPEN with category C
      // and file code ab yields the four-character code, then C, then AB.
      String reference = generalProcess.substring(0,4);
      if (getCategory().trim().length() > 0){
        reference +=" " + getCategory();
      }

      if (generalProcess.equals(PdpMacroDialogsLabels.GAL_PROCESS_USER)) {
        // The user service code is required for USER and is upper-cased before it is appended.
        String userServiceCode = _userServiceCode.getText().trim().toUpperCase();
        if (userServiceCode.length() == 0) {
          setErrorMessage(PdpMacroDialogsLabels.USER_SERVICE_CODE, PdpMacroDialogsLabels.DATA_REQUIRED);
          return false;
        }

        // A code starting with $ must be exactly two characters: $1 passes and $12 fails. Other
        // codes have no length check.
        if (userServiceCode.startsWith("$") && userServiceCode.length() != 2) {
          setErrorMessage(PdpMacroDialogsLabels.USER_SERVICE_CODE, PdpMacroDialogsLabels.DATA_INVALID);
          return false;
        }
        reference += " " + userServiceCode;
      }

      else if (generalProcess.equals(PdpMacroDialogsLabels.GAL_PROCESS_CHKD)) {
        // The data element is optional. A $ code must be two characters long, and any non-empty
        // code requires a category.
        String dataEltCode = _dataEltCode.getText().trim().toUpperCase();      
        if (dataEltCode.startsWith("$") && dataEltCode.length() != 2) {
          setErrorMessage(PdpMacroDialogsLabels.DATA_ELEMENT_CODE, PdpMacroDialogsLabels.DATA_INVALID);
          return false;
        }
        if (dataEltCode.length() > 0) {
          if (getCategory().trim().length() == 0){
            setErrorMessage(PdpMacroDialogsLabels.CATEGORY, PdpMacroDialogsLabels.DATA_REQUIRED);
            return false;
          }
          reference  +=" " +  dataEltCode;        
        } 
      }else
        if (generalProcess.equals(PdpMacroDialogsLabels.GAL_PROCESS_CLOSE) || generalProcess.equals(PdpMacroDialogsLabels.GAL_PROCESS_OPEN)) {
          // The file code is optional, but a non-empty code must be exactly 2 characters. Under
          // the text limit of 2, only a one-character code fails.
          String fileCode = _fileCode.getText().trim().toUpperCase();
          if (fileCode.length() > 0) {
            if (fileCode.length() != 2) {
              setErrorMessage(PdpMacroDialogsLabels.FILE_CODE, PdpMacroDialogsLabels.DATA_INVALID);
              return false;
            }
            reference += " " + fileCode;
          }
        } else if (generalProcess.equals(PdpMacroDialogsLabels.GAL_PROCESS_TRER)) {
          String segmentCode = _segmentCode.getText().trim().toUpperCase();
          if (segmentCode.length() > 0) {
            // A segment needs 4 characters, or a $ code of 2 or 4 characters. AB12, $1 and $123
            // pass, while AB1 and $12 fail.
            if ((segmentCode.startsWith("$") && segmentCode.length() != 2 && segmentCode.length() != 4) ||
               (!segmentCode.startsWith("$") && segmentCode.length() != 4)){
              setErrorMessage(PdpMacroDialogsLabels.SEGMENT_CODE, PdpMacroDialogsLabels.DATA_INVALID);
              return false;
            }
            reference += " " + segmentCode;
          }
        }
      
      // The service list choice counts only when an item above index 0 is selected and the process
      // is CHUP or SELC. Both of these also require a category. For any other process type the
      // choice adds nothing.
      if (_serviceTypeButton.getSelection()){
        if (_cbbServiceTypes.getItemCount() > 0  && _cbbServiceTypes.getSelectionIndex() > 0) {
          String serviceProcess = _cbbServiceTypes.getItem(_cbbServiceTypes.getSelectionIndex());    
          if (!serviceProcess.equals(PdpMacroDialogsLabels.NONE)) {
            if (generalProcess.equals(PdpMacroDialogsLabels.GAL_PROCESS_CHUP) || generalProcess.equals(PdpMacroDialogsLabels.GAL_PROCESS_SELC)) {
              if (getCategory().trim().length() == 0){
                setErrorMessage(PdpMacroDialogsLabels.CATEGORY, PdpMacroDialogsLabels.DATA_REQUIRED);
                return false;
              }
              reference += " " + serviceProcess.substring(0, 4);
            }
          }
        }
      }else if (_paramServiceTypeButton.getSelection()) {
          // A parameter service is required once its radio is chosen. It must be $ followed by one
          // character: $A passes, while A1 and $AB fail.
          String service = _paramServiceTypeCode.getText().toUpperCase().trim();
          if (service.length() == 0) {
            setErrorMessage(PdpMacroDialogsLabels.SERVICE_PROCESS_TYPE, PdpMacroDialogsLabels.DATA_REQUIRED);
            return false;
          }
          if (!service.startsWith("$") || service.length() != 2) {
            setErrorMessage(PdpMacroDialogsLabels.SERVICE_PROCESS_TYPE, PdpMacroDialogsLabels.DATA_INVALID);
            return false;
          }
          reference += " " + service;
        }
        
      // The elementary list value is appended as its first four characters, with no category
      // requirement. NONE or index 0 adds nothing.
      if (_eltProcessButton.getSelection()){
        if (_cbbElementaryProcessTypes.getItemCount() > 0 && _cbbElementaryProcessTypes.getSelectionIndex() > 0) {    
          String elementaryProcess = _cbbElementaryProcessTypes.getItem(_cbbElementaryProcessTypes.getSelectionIndex());  
          if (!elementaryProcess.equals(PdpMacroDialogsLabels.NONE)) {
            reference += " " + elementaryProcess.substring(0, 4);
          }
        }
      } else if (_paramEltProcessButton.getSelection()) {
        // Same rules as the parameter service: the code is required, and only $ plus one character
        // is accepted.
        String eltProcess = _paramEltProcessCode.getText().toUpperCase().trim();
        if (eltProcess.length() == 0) {
          setErrorMessage(PdpMacroDialogsLabels.ELEMENTARY_PROCESS_TYPE, PdpMacroDialogsLabels.DATA_REQUIRED);
          return false;
        }
        if (!eltProcess.startsWith("$") || eltProcess.length() != 2) {
          setErrorMessage(PdpMacroDialogsLabels.ELEMENTARY_PROCESS_TYPE, PdpMacroDialogsLabels.DATA_INVALID);
          return false;
        }
        reference += " " + eltProcess;
      }
      // The insert radio's state is stored first, so it counts as the fifth insertion mode in the
      // check below.
      setInsert(_insertButton.getSelection());
      if (! isInsertBegin() && ! isInsertAfter() && ! isInsertBefore() && ! isReplace() && ! isInsert()) {
        setErrorMessage(PdpMacroDialogsLabels.INSERT_TYPE, PdpMacroDialogsLabels.DATA_REQUIRED);
        return false;
      }
      // The reference is stored only after every check passes. Any failed check returns false and
      // leaves the previously stored reference unchanged.
      setReference(reference);  
    }
    return true;
  }
  
}
