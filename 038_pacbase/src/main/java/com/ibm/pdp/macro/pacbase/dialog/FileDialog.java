/*
 * Asks for either a two-character file code or a line number of up to three characters, and turns
 * the entry into the name and sort key of a tag node, handed over through setSort and setName. The
 * constructor sets the title and decides whether the dialog edits an existing node (rename or
 * paste) or creates a new one. createSpecificGroup builds the fields, and each edit re-checks
 * completeness and updates the OK button. The two fields exclude each other: typing in one
 * disables the other, and isLineNumberValid passes when the line field is disabled.
 */
package com.ibm.pdp.macro.pacbase.dialog;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.macro.common.PdpMacroPlugin;
import com.ibm.pdp.macro.common.dialog.CommonDialog;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.nls.MacroLabels;
import com.ibm.pdp.macro.common.views.TagsTreeView;
import com.ibm.pdp.macro.pacbase.merge.Merge;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The Class FileDialog.
 */
public class FileDialog extends CommonDialog {

  private Text              _fileCode;
  private Text              _lineNumber;
  String                    _actionId     = null;
  /**
   * The last two characters of the node name, set only for rename or paste; otherwise it stays
   * null.
   */
  String                    oldfileCode;

  /** The _is update action. */
  boolean                   _isUpdateAction = false;

  /** The Constant copyright. */
  public static final String copyright    = "Licensed Materials - Property of Qualtrix Systems\n5724-T07\n(C) Copyright Qualtrix Systems 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Qualtrix Systems."; //$NON-NLS-1$

  /**
   * Instantiates a new file dialog.
   * 
   * @param view
   *          the view
   * @param nTag
   *          the n tag
   * @param actionId
   *          the action id
   */
  public FileDialog(TagsTreeView view, NodeTag nTag, String actionId) {
    super(view, nTag);
    _actionId = actionId;
    // Rename and paste both edit an existing node, so they set the update flag that prefills the
    // file code and rewrites the name rather than building a new one; actionId must not be null.
    if (_actionId.equals(PdpMacroPlugin.actionDefinitionForRename)) {
      setTitle(PdpMacroDialogsLabels.RENAME_TAG_TITLE);
      _isUpdateAction = true;
    } else if (_actionId.equals(PdpMacroPlugin.actionDefinitionForPaste)) {
      setTitle(MacroLabels.NAME_CONFLICT);
      _isUpdateAction = true;
    } else {
      setTitle(PdpMacroDialogsLabels.IDENT_TITLE);
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.macro.common.dialog.CommonDialog#createSpecificGroup(org.eclipse.swt.widgets.Composite)
   */
  @Override
  protected void createSpecificGroup(Composite parent) {
    createFileCodeGroup(parent);

  }

  /**
   * Creates the file code group.
   * 
   * @param composite
   *          the composite
   */
  private void createFileCodeGroup(Composite composite) {

    Label ioLabel = PTWidgetTool.createLabel(composite, PdpMacroDialogsLabels.CREATE_IOLINE, 2);

    Label lineNbLabel = PTWidgetTool.createLabel(composite, PdpMacroDialogsLabels.LINE_NUMBER);

    _lineNumber = PTWidgetTool.createTextField(composite, false, false);
    _lineNumber.setTextLimit(3);
    _lineNumber.setFocus();

    // The line-number field is shown only under the node named IOSEC-FILECTRL; elsewhere it and
    // its labels are hidden, but the field stays enabled until the file code field disables it.
    if (getNode().getName().equals("IOSEC-FILECTRL")) {
      PTWidgetTool.createLabel(composite, "", 2);
      PTWidgetTool.createLabel(composite, PdpMacroDialogsLabels.CREATE_SELECTCLAUSE, 2);
    } else {
      ioLabel.setVisible(false);
      lineNbLabel.setVisible(false);
      _lineNumber.setVisible(false);
    }

    PTWidgetTool.createLabel(composite, PdpMacroDialogsLabels.FILE_CODE);
    _fileCode = PTWidgetTool.createTextField(composite, false, false);
    _fileCode.setTextLimit(2);

    if (_isUpdateAction) {

      // Needs a node name of at least two characters; SELECT-AB, for example, gives AB. The text
      // is set before the listeners below are added, so the line field has to be disabled here
      // directly.
      oldfileCode = getNode().getName().substring(getNode().getName().length() - 2);
      _fileCode.setText(oldfileCode);
      _lineNumber.setEnabled(false);
    }
    // While either field holds text the other is disabled, so only one of them feeds the name and
    // sort.
    _lineNumber.addModifyListener(new ModifyListener() {
      public void modifyText(final ModifyEvent event) {

        if (_lineNumber.getText().length() > 0) {
          _fileCode.setEnabled(false);
        } else {
          _fileCode.setEnabled(true);
        }

        boolean enabled = isDialogComplete();
        updateOKButton(enabled);
      }
    });
    _fileCode.addModifyListener(new ModifyListener() {
      public void modifyText(final ModifyEvent event) {

        if (_fileCode.getText().length() > 0) {
          _lineNumber.setEnabled(false);
        } else {
          _lineNumber.setEnabled(true);
        }

        boolean enabled = isDialogComplete();
        updateOKButton(enabled);
      }
    });
  }

  /**
   * Checks if is line number valid.
   * 
   * @return true, if is line number valid
   */
  private boolean isLineNumberValid() {

    String lineNumber = _lineNumber.getText().trim();
    // A disabled field counts as valid, which lets an entry made through the file code pass
    // without a line number.
    if (_lineNumber.getEnabled()) {

      if (lineNumber.length() == 0) {
        setErrorMessage(null, null);
        return false;
      } else {
        // A value starting with $ needs at least two characters; any other value needs exactly
        // three, which is also the field's limit.
        if ((lineNumber.startsWith("$") && lineNumber.length() < 2)
            || (!lineNumber.startsWith("$") && lineNumber.length() != 3)) {

          setErrorMessage(PdpMacroDialogsLabels.LINE_NUMBER_INVALID, PdpMacroDialogsLabels.LENGTH_INVALID);
          return false;

        } else {

          String line = lineNumber;
          if (lineNumber.contains("$")) {
            // With three characters after a leading $, such as $P1, only the last character, 1, is
            // kept for the numeric check.
            if (lineNumber.startsWith("$") && lineNumber.length() > 2) { // $PxxTx
              line = lineNumber.substring(2, 3);
            } else {
              line = lineNumber.substring(0, 1); // 0$SFx
              int ind = lineNumber.indexOf("$");
              String param = lineNumber.substring(ind, Math.min(ind + 2, lineNumber.length()));
              Boolean exist = false;
              for (int i = 0; i < Merge.paramTable.length; i++) {
                if (Merge.paramTable[i].equals(param)) {
                  exist = true;
                }
              }
              if (exist == false) {
                setErrorMessage(PdpMacroDialogsLabels.PARAMETER_INVALID, null);
                return false;
              }
            }
          }
          // Two-character values can only be $ parameters and skip this check; a plain value such
          // as 0A5 fails here.
          if (lineNumber.length() > 2) {
            try {
              Integer.parseInt(line);
            } catch (NumberFormatException ex) {
              setErrorMessage(PdpMacroDialogsLabels.LINE_NUMBER_INVALID, PdpMacroDialogsLabels.MUST_BE_NUMERIC);
              return false;
            }
          }
        }
      }
    }

    return true;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.macro.common.dialog.CommonDialog#isSpecificDialogComplete()
   */
  @Override
  protected boolean isSpecificDialogComplete() {

    String lineNumber = _lineNumber.getText();
    String fileCode = _fileCode.getText().toUpperCase();

    if (fileCode.length() == 0 && lineNumber.length() == 0) {
      setErrorMessage(null, null);
      return false;
    }

    if (! isLineNumberValid()) {
      return false;
    }

    // Reaching this point with an empty code means the line number was the entry and passed its
    // checks.
    if (fileCode.length() > 0 && fileCode.length() != 2) {
      setErrorMessage(PdpMacroDialogsLabels.FILE_CODE, PdpMacroDialogsLabels.LENGTH_INVALID);
      return false;
    }

    String sort = "";
    String name = "";

    if (_isUpdateAction) {
      if (oldfileCode != null) {
        // Only the last occurrence of the old code is substituted in both the name and the
        // sort.
        name = replaceLast(getNode().getName(), oldfileCode, fileCode);
        sort = replaceLast(getNode().getProperty("sort"), oldfileCode, fileCode);
      }

    } else {
      // For example, sort 100 and code ab give sort 100AB and name SELECT-AB. A node sort starting
      // with 199 gives sort 2AB  0 and name FDCLAUSE-AB instead.
      if (fileCode.length() > 0) {
        sort = getNode().getProperty("sort").trim() + fileCode;
        name = "SELECT-" + fileCode;
        if (getNode().getProperty("sort").startsWith("199")) {
          sort = "2" + fileCode + "  0";
          name = "FDCLAUSE-" + fileCode;
        }

      } else {
        sort = getNode().getProperty("sort").trim() + " " + lineNumber;
        name = getNode().getName() + lineNumber;
      }

    }

    // Reached only after every check passes; on update with a null old code, both values are empty
    // strings.
    setSort(sort);
    setName(name);

    return true;
  }

}
