/*
 * Edits the level and text of a title line chosen in a table on the page. A table selection change
 * stores the selected title line and calls refresh, which copies its values into two text fields,
 * expands or collapses the section and enables the fields. When a field loses focus, its trimmed
 * content is compared with the model. A changed value is sent as an edit command on the stored
 * title line, and then every section of the page is refreshed.
 */
package com.ibm.pdp.mdl.volume.editor.page.section;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacTitleLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.volume.editor.VolumeEditorLabel;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class TitleLineEditSection extends PTFlatPageSection {
  // copyright
  public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright IBM Corp. 2014.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  private Text _txtLevel;
  private Text _txtText;
  /**
   * The title line being edited. It is null when the table selection is empty, holds several
   * elements or is not a title line, and then the section is collapsed and disabled.
   */
  private PacTitleLine _eLocalObject = null;

  public TitleLineEditSection(PTEditorData editorData) {
    super(editorData);
    setHeaderText(VolumeEditorLabel.getString(VolumeEditorLabel._TITLE_LINE_EDIT_SECTION_HEADER));
    setDescription(VolumeEditorLabel.getString(VolumeEditorLabel._TITLE_LINE_EDIT_SECTION_DESCRIPTION));
  }

  protected Composite createClient(Composite parent) {
    _mainComposite = fWf.createComposite(parent);
    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 2;
    gridLayout.verticalSpacing = 10;
    gridLayout.horizontalSpacing = 6;
    _mainComposite.setLayout(gridLayout);

    // Level
    fWf.createLabel(_mainComposite, VolumeEditorLabel.getString(VolumeEditorLabel._LEVEL));
    _txtLevel = createText(_mainComposite, 1);
    // Level input is capped at two characters, so a parsed level has at most two digits.
    _txtLevel.setTextLimit(2);
    addFocusListener(_txtLevel);

    // Text
    fWf.createLabel(_mainComposite, VolumeEditorLabel.getString(VolumeEditorLabel._TEXT));
    _txtText = createText(_mainComposite, 1);
    addFocusListener(_txtText);

    fWf.paintBordersFor(_mainComposite);
    // Fills the new fields from the current selection. The update methods skip fields that do not
    // exist yet, so refresh can also run before this point without failing.
    refresh();
    return _mainComposite;
  }

  protected void handleFocusLost(FocusEvent e) {
    // Ignores focus events that arrive while an earlier one is still being processed, so one loss
    // of focus yields at most one command.
    if (_inFocusLost) {
      return;
    }
    _inFocusLost = true;
    EStructuralFeature feature = null;
    Object value = null;
    String newText = null;
    if (e.widget == _txtLevel) {
      newText = _txtLevel.getText().trim();
      if (!newText.equals(convertNull(_eLocalObject.getLevel()))) {
        feature = PacbasePackage.eINSTANCE.getPacTitleLine_Level();
        try {
          // A non-numeric entry such as "ab" throws here. The field is then reset to the model's
          // level and the feature is cleared, so no command is issued.
          value = new Integer(newText);
        } catch (NumberFormatException nfe) {
          updateLevel();
          feature = null;
        }
      }
    } else if (e.widget == _txtText) {
      newText = _txtText.getText().trim();
      if (!newText.equals(convertNull(_eLocalObject.getText()))) {
        feature = PacbasePackage.eINSTANCE.getPacTitleLine_Text();
        value = new String(newText);
      }
    }
    // Only a changed, valid value reaches this point. Unchanged text leaves feature null, so
    // nothing is written and the page is not refreshed.
    if (feature != null) {
      setCommand(_eLocalObject, feature, value);
      getPage().refreshSections(false);
    }
    _inFocusLost = false;
  }

  protected void handleTableSelectionChanged(SelectionChangedEvent e) {
    Object selectedObject = null;
    IStructuredSelection selection = (IStructuredSelection)e.getSelection();
    // Only a single selected element is used. Selecting several rows clears the edited object,
    // just as an empty selection does.
    if(selection.size() == 1) {
      selectedObject = selection.getFirstElement();
    }
    _eLocalObject = null;
    if (selectedObject instanceof PacTitleLine) {
      _eLocalObject = (PacTitleLine) selectedObject;
    }
    refresh();
  }

  /**
   * Enable fields after refresh of selection change
   */
  protected void enableFields(boolean enable) {
    // Enablement follows the selection while editability follows the editor, so in a read-only
    // editor the fields stay enabled but cannot be typed into.
    boolean editable = _editorData.isEditable();
    _txtLevel.setEnabled(enable);
    _txtText.setEnabled(enable);
    _txtLevel.setEditable(editable);
    _txtText.setEditable(editable);
  }

  /**
   * Refresh section according to the selected object
   */
  public void refresh() {
    if (_eLocalObject instanceof PacTitleLine) {
      updateLevel();
      updateText();
    }
    // The section is expanded only for a title line, and the scroll thumb is recomputed only in
    // that case.
    boolean collapsed = !(_eLocalObject instanceof PacTitleLine);
    setCollapsed(collapsed);
    if (!collapsed) {
      getPage().refreshScrollThumb();
    }
    boolean enabled = _eLocalObject instanceof PacTitleLine;
    enable(enabled);
  }

  /**
   * Update the level
   */
  private void updateLevel() {
    if (_txtLevel != null) {
      String txt = _eLocalObject == null ? "" : convertNull(_eLocalObject.getLevel()); //$NON-NLS-1$
      // The field is rewritten only when its text differs from the model value, and a null edited
      // object shows as an empty string.
      if (!txt.equals(_txtLevel.getText())) {
        _txtLevel.setText(txt);
      }
    }
  }

  /**
   * Update the text
   */
  private void updateText() {
    if (_txtText != null) {
      String txt = _eLocalObject == null ? "" : convertNull(_eLocalObject.getText()); //$NON-NLS-1$
      if (!txt.equals(_txtText.getText())) {
        _txtText.setText(txt);
      }
    }
  }

}
