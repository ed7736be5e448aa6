package com.ibm.pdp.macro.pacbase.dialog;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.macro.common.dialog.CommonDialog;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.views.TagsTreeView;
import com.ibm.pdp.macro.pacbase.PdpMacroPacbasePlugin;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The Class FunctionDialog.
 */
public class FunctionDialog extends CommonDialog {

  /** The specific composite. */
  protected Composite       specificComposite;
  
  /** The _function. */
  protected Text            _function;
  
  /** The _sub function. */
  protected Text            _subFunction;
  
  /** The _level. */
  protected Text            _level;
  
  /** The _title. */
  protected Text            _title;

  /** The function code. */
  private String            functionCode;
  
  /** The sub function code. */
  private String            subFunctionCode;
  
  /** The level. */
  private String            level;
  
  /** The title. */
  private String            title;
  
  /** The action definition id. */
  private String            actionDefinitionId;
  
  /** The _is updating action. */
  private boolean           _isUpdatingAction      = false;
  
  /** The _is general process. */
  private boolean           _isGeneralProcess = false;
  
  /** The title function schema. */
  private static String     titleFunctionSchema     = "*NFc.      NOTE *************************************.\r\n"+
                                                  "      *               *                                   *\r\n"+
                                                  "      *               * TITLE * \r\n"+
                                                  "      *               *                                   *\r\n"+
                                                  "      *               *************************************.\r\n";  //$NON-NLS-1$
  
  /** The title sub function schema. */
  private static String     titleSubFunctionSchema  = "*NFcsf.    NOTE * TITLE *. \r\n";  //$NON-NLS-1$
  
  /** The title length. */
  private static int        titleLength             = 33;

  /** The Constant copyright. */
  public static final String copyright    = "Licensed Materials - Property of Qualtrix Systems\n5724-T07\n(C) Copyright Qualtrix Systems 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Qualtrix Systems."; //$NON-NLS-1$

  /**
   * Instantiates a new function dialog.
   * 
   * @param view the view
   * @param nTag the n tag
   * @param actionDefinitionId the action definition id
   */
  public FunctionDialog(TagsTreeView view, NodeTag nTag, String actionDefinitionId) {
    super(view, nTag);
    setActionDefinitionId(actionDefinitionId);

    if (isFunction()) {
      setTitle(PdpMacroDialogsLabels.CREATE_FUNCTION_TITLE);
    } else {
         
      // Updating and creating a title both work on an existing node. The node check is switched
      // off and validation is deferred through init.
      if (getActionDefinitionId().equals(PdpMacroPacbasePlugin.actionDefinitionForUpdatingFunction)) {
        setIsUpdatingFunction(true);
        setTitle(PdpMacroDialogsLabels.UPDATE_FUNCTION_TITLE);
        setCheckingNode(false);// do not check node selected.
        // Init stays raised until createSpecificGroup finishes, so values prefilled from the node
        // trigger no validation.
        setInit(true);
      } else {
        
        if (getActionDefinitionId().equals(PdpMacroPacbasePlugin.actionDefinitionForCreatingTitle)) {
          setIsUpdatingFunction(true);
          setTitle(PdpMacroDialogsLabels.CREATE_FUNCTION_TITLE);
          setCheckingNode(false);// do not check node selected.
          setInit(true);
        }
      }
    }

  }

  /* (non-Javadoc)
   * @see com.ibm.pdp.macro.common.dialog.CommonDialog#createSpecificGroup(org.eclipse.swt.widgets.Composite)
   */
  @Override
  protected void createSpecificGroup(Composite parent) {
   
    createSpecificGroup(parent, 0);
  }

  /**
   * Create the dialog area
   * @param parent the parent composite to host the dialog area
   * @param columns number of columns
   */
  protected void createSpecificGroup(Composite parent, int columns) {
    createFunctionGroup(parent,columns);
    // A general process builds no sub-function or level widgets, and those fields stay null.
    // isSpecificDialogComplete reads neither in that case.
    if (!isGeneralProcess()) {
      createSubFunctionGroup(parent,columns);
      createLevelGroup(parent,columns);
    }
    createTitleGroup(parent,columns);
    // Focus goes to the first editable field. The level is focused when the function code is
    // locked.
    if (_function.isEnabled()) {
      _function.setFocus();
    } else {
      if (!isGeneralProcess()) {
        _level.setFocus();
      }
    }
    setInit(false);
  }
  
  /**
   * Creates the function group.
   * 
   * @param composite
   *          the composite
   */
  private void createFunctionGroup(Composite composite) {
    PTWidgetTool.createLabel(composite, PdpMacroDialogsLabels.FUNCTION_CODE);
    _function = PTWidgetTool.createTextField(composite, false, false);
    _function.setTextLimit(2);
    if (getNode()!=null) {
      if (getNode().getProperty("sort").startsWith("9") && isUpdatingFunction()) {
        // The function code is characters 1-2 of the node name. It is locked so an update cannot
        // move the node to another function.
        _function.setText(getNode().getName().substring(1, 3));
        setFunctionCode(_function.getText());
        _function.setEnabled(false);
      }
    }

    _function.addModifyListener(new ModifyListener() {
      public void modifyText(final ModifyEvent event) {
        // Validation runs only while the field is enabled, so a locked, prefilled code does not
        // re-validate.
        if (_function.getEnabled()) {
          boolean enabled = isDialogComplete();
          updateOKButton(enabled);        
        }
      }
    });
  }
  
  /**
   * Creates the function group.
   * 
   * @param composite
   *          the composite
   */
  private void createFunctionGroup(Composite composite, int columns) {
    createFunctionGroup(composite);
    // Each group fills two columns, label and text, and an empty label completes the row. With
    // columns 0 the span is negative and no filler is added.
    int span = columns - 2;
    if (span > 0) { // complete the line if necessary
      PTWidgetTool.createLabel(composite, "", span);
    }
  }
  
  /**
   * Creates the sub function group.
   * 
   * @param composite
   *          the composite
   */
  private void createSubFunctionGroup(Composite composite) {
    PTWidgetTool.createLabel(composite, PdpMacroDialogsLabels.SUB_FUNCTION_CODE);
    _subFunction = PTWidgetTool.createTextField(composite, false, false);
    _subFunction.setTextLimit(2);
    if (getNode()!=null) {
      if (getNode().getProperty("sort").startsWith("9") && isUpdatingFunction()) {
        // Sorts are built as "9" + function + "0" + sub-function + "A", so characters 4-5 hold the
        // sub-function. "9AB0CDA" gives "CD", and "9AB0  A" gives "" after trim.
        _subFunction.setText(getNode().getProperty("sort").substring(4, 6).trim());
        setSubFunctionCode(_subFunction.getText());
        _subFunction.setEnabled(false);
      }
    }

    _subFunction.addModifyListener(new ModifyListener() {
      public void modifyText(final ModifyEvent event) {
        boolean enabled = isDialogComplete();
        updateOKButton(enabled);
      }
    });
  }
  
  /**
   * Creates the sub function group.
   * 
   * @param composite
   *          the composite
   */
  private void createSubFunctionGroup(Composite composite, int columns) {
    createSubFunctionGroup(composite);
    int span = columns - 2;
    if (span > 0) { // complete the line if necessary
      PTWidgetTool.createLabel(composite, "", span);
    }
  }
  
  /**
   * Creates the level group.
   * 
   * @param composite
   *          the composite
   */
  private void createLevelGroup(Composite composite) {
    PTWidgetTool.createLabel(composite, PdpMacroDialogsLabels.LEVEL);
    _level = PTWidgetTool.createTextField(composite, false, false);
    _level.setTextLimit(2);
    if (isUpdatingFunction()) {
      _level.setText(getNode().getProperty("level"));        
      setLevel(_level.getText());
    }
    // Creating a title keeps the level already read from the node.
    if (actionDefinitionId.equals(PdpMacroPacbasePlugin.actionDefinitionForCreatingTitle)) {
      _level.setEnabled(false);
    }
    _level.addModifyListener(new ModifyListener() {
      public void modifyText(final ModifyEvent event) {
        boolean enabled = isDialogComplete();
        updateOKButton(enabled);
     
      }

    });
  }
  
  
  /**
   * Creates the level group.
   * 
   * @param composite
   *          the composite
   */
  private void createLevelGroup(Composite composite, int columns) {
    createLevelGroup(composite);
    int span = columns - 2;
    if (span > 0) { // complete the line if necessary
      PTWidgetTool.createLabel(composite, "", span);
    }
  }
  
  /**
   * Creates the title group.
   * 
   * @param composite
   *          the composite
   */
  private void createTitleGroup(Composite composite) {
    Label _label = PTWidgetTool.createLabel(composite, PdpMacroDialogsLabels.TITLE);
    _title = PTWidgetTool.createTextField(composite, false, false);
    _title.setTextLimit(32);

    // For the three update actions the title is hidden and stays empty, so the resulting function
    // title is "".
    if (actionDefinitionId.equals(PdpMacroPacbasePlugin.actionDefinitionForUpdatingFunction) ||
        actionDefinitionId.equals(PdpMacroPacbasePlugin.actionDefinitionForUpdatingOnlineFunction)||
        actionDefinitionId.equals(PdpMacroPacbasePlugin.actionDefinitionForUpdatingServerFunction)) {
      _title.setVisible(false);
      _label.setVisible(false);
    }
    
    _title.addModifyListener(new ModifyListener() {
      public void modifyText(final ModifyEvent event) {
        boolean enabled = isDialogComplete();
        updateOKButton(enabled);
      }

    });
  }
  
  /**
   * Creates the title group.
   * 
   * @param composite
   *          the composite
   */
  private void createTitleGroup(Composite composite, int columns) {
    createTitleGroup(composite);
    int span = columns - 2;
    if (span > 0) { // complete the line if necessary
      PTWidgetTool.createLabel(composite, "", span);
    }
  }
  
  /**
   * Gets the action definition id.
   * 
   * @return the action definition id
   */
  public String getActionDefinitionId() {
    return actionDefinitionId;
  }
  
  /**
   * Gets the function code.
   * 
   * @return the function code
   */
  public String getFunctionCode() {
    return functionCode;
  }

  /**
   * Gets the function title.
   * 
   * @return the function title
   */
  public String getFunctionTitle() {
    return title;
  }
  
  /**
   * Gets the level.
   * 
   * @return the level
   */
  public String getLevel() {
    return level;
  }

  /**
   * Gets the sub function code.
   * 
   * @return the sub function code
   */
  public String getSubFunctionCode() {
    return subFunctionCode;
  }

  /**
   * Checks if is function.
   * 
   * @return true, if is function
   */
  protected boolean isFunction() {
    if (getActionDefinitionId().equals(PdpMacroPacbasePlugin.actionDefinitionForFunction)) {
      return true;
    }
    return false;
  }
  
  /**
   * Checks if is general process.
   * 
   * @return true, if is general process
   */
  protected boolean isGeneralProcess() {
    return _isGeneralProcess;
  }

  /**
   * Checks if is updating function.
   * 
   * @return true, if is updating function
   */
  protected boolean isUpdatingFunction() {
    return _isUpdatingAction;
  }

  /**
   * Checks if is specific dialog complete.
   * 
   * @return true, if is specific dialog complete
   */
  protected boolean isSpecificDialogComplete() {

    // While init is raised, validation is skipped and the dialog reports complete. For update and
    // title actions this lasts from construction until the widgets are built.
    if (! isInit()) {
      functionCode = _function.getText().toUpperCase().trim();
      if (isGeneralProcess()) {
        subFunctionCode = "";
        level = "05";
      } else {
        subFunctionCode = _subFunction.getText().toUpperCase().trim();
        level = _level.getText().trim();
      }

      if (isFunction()) {
        // Function code length is enforced only for the create-function action.
        if (functionCode.length() == 0) {
          setErrorMessage(PdpMacroDialogsLabels.FUNCTION_CODE, PdpMacroDialogsLabels.DATA_REQUIRED);
          return false;
        }

        if (functionCode.length() != 2) {
          setErrorMessage(PdpMacroDialogsLabels.FUNCTION_CODE, PdpMacroDialogsLabels.LENGTH_INVALID);
          return false;
        }
        
        if (!isGeneralProcess()) {
          if (subFunctionCode.length() > 0 && subFunctionCode.length() != 2) {
            setErrorMessage(PdpMacroDialogsLabels.SUB_FUNCTION_CODE, PdpMacroDialogsLabels.LENGTH_INVALID);
            return false;
          }
          // Without a sub-function, any level other than "05" is cleared.
          if (subFunctionCode.length() == 0 && level.length() > 0 && !level.equals("05")) {
            // Clearing the level fires its modify listener, which calls isDialogComplete again.
            // Init is raised around setText so that nested call returns at once without validating
            // or overwriting the fields being computed.
            setInit(true);
            _level.setText("");
            setInit(false);
            level = "";
          }
        }
      }
      if (isGeneralProcess()) {
        // A general process has a blank sub-function slot, e.g. "9AB0  A".
        setSort("9" + functionCode + "0" + "  " + "A");
      } else {
        int lev = 0;
        try {
          if (level.length() > 0 && !level.startsWith("$")) {
            lev = Integer.parseInt(level);
          }

        } catch (NumberFormatException ex) {
          setErrorMessage(PdpMacroDialogsLabels.LEVEL_INVALID, PdpMacroDialogsLabels.MUST_BE_NUMERIC);
          return false;
        }
        if (level.length() > 2) {
          setErrorMessage(PdpMacroDialogsLabels.LEVEL_INVALID, PdpMacroDialogsLabels.LENGTH_INVALID);
          return false;
        }
        // "5" becomes "05". "00" becomes "" so setLevel picks its default.
        if (level.length() == 1) {
          level = "0" + level;
        }
        if (level.equals("00")) {
          level = "";
        }
        // Two spaces keep the sort at seven characters, e.g. "9AB0  A".
        if (subFunctionCode.trim().length() == 0) {
          subFunctionCode = "  ";
        } else {
          // With a sub-function, a numeric level must be at least 6, so "05" is rejected. Empty
          // and "$" levels are not checked.
          if (level.length() > 0 && !level.startsWith("$") && lev < 6) {
            setErrorMessage(PdpMacroDialogsLabels.LEVEL_INVALID, PdpMacroDialogsLabels.MUST_BE_UPPER);
            return false;
          }
        }

        setSort("9" + functionCode + "0" + subFunctionCode + "A");
      }

      setFunctionCode(functionCode);
      // The sub-function is stored before the level because setLevel reads it.
      setSubFunctionCode(subFunctionCode);
      setLevel(level);
      setErrorMessage(null, null);
    }
    return true;
  }
  
  /**
   * Ok pressed.
   */
  @Override
  protected void okPressed() {
    // The title is composed before the superclass handles OK, from the codes stored by the last
    // validation.
    setFunctionTitle(_title.getText());
    super.okPressed();
  }
  
  /**
   * Sets the action definition id.
   * 
   * @param actionId the new action definition id
   */
  private void setActionDefinitionId(String actionId) {
    this.actionDefinitionId = actionId;
  }
  
  /**
   * Sets the function code.
   * 
   * @param function the new function code
   */
  private void setFunctionCode(String function) {
    this.functionCode = function;
  }

  /**
   * Sets the level.
   * 
   * @param lev the new level
   */
  private void setLevel(String lev) {
    this.level = lev;
    // An empty level defaults to "10" under a sub-function and "05" otherwise.
    if (lev.length()==0) {
      if (getSubFunctionCode().trim().length()>0) {
        this.level="10";
      } else {
        this.level="05";
      }
    }
  }
  
  /**
   * Sets the sub function code.
   * 
   * @param subFunction the new sub function code
   */
  private void setSubFunctionCode(String subFunction) {
    this.subFunctionCode = subFunction;
   }

  /**
   * Sets the function title.
   * 
   * @param comment
   *          the new function title
   */
  private void setFunctionTitle(String comment) {
    if (comment.trim().length()>0) {
      StringBuilder text= new StringBuilder(comment.toUpperCase().trim());
      // The title is padded to 33 characters. The field limit is 32, so at least one space
      // follows; "INIT" gets 29.
      int max = titleLength - text.length();

      for (int i = 0; i < max; i++) {
        text.append(" ");
      }
      if (getSubFunctionCode().trim().length()>0) {
        // "Fcsf" becomes function plus sub-function codes, e.g. "AB" and "CD" give "*NABCD.".
        // Without a sub-function the multi-line block is used, with "Fc" replaced.
        this.title = titleSubFunctionSchema.replace("Fcsf",getFunctionCode()+getSubFunctionCode()).replace("TITLE",text);
      } else {
        this.title = titleFunctionSchema.replace("Fc",getFunctionCode()).replace("TITLE",text);
      }
    } else {
      this.title ="";
    }
  }
  
  /**
   * Sets the is general process.
   * 
   * @param isGalProcess
   *          the new is general process
   */
  protected void setIsGeneralProcess(boolean isGalProcess) {
    this._isGeneralProcess = isGalProcess;
  }

  /**
   * Sets the is updating function.
   * 
   * @param b
   *          the new is updating function
   */
  protected void setIsUpdatingFunction (boolean b) {
    this._isUpdatingAction = b;
  }

}
