/*
 * Edits one DR line of a block base in a form section, keeping its SWT widgets and the model in
 * step. A row picked in the table sets the current line, and refresh copies its values into the
 * widgets and collapses the section when no single DR line is picked. Every change made in the
 * widgets goes back to the model through setCommand, followed by a page refresh. Choosing an SQL
 * record type also resets or fills in the segment, K lines, referenced table, key type, generation
 * lines and command generation type, so that the line stays consistent with the new type and the
 * block type.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section.blockbase;

import com.ibm.pdp.explorer.dialog.PTSelectDialog;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.editor.tool.PTHyperlink;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.PacAbstractGenerationElement;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGeneratedTransactionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacKeyTypeValues;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.dialog.BlockBaseDxGLineDialog;
import com.ibm.pdp.mdl.pacbase.dialog.SelectPacbaseCallDialog;
import com.ibm.pdp.mdl.pacbase.dialog.SelectTableForDbdDialog;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.tool.ComboLoader;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationSqlRecordType;
import com.ibm.pdp.pacbase.util.PacGenerationElementManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class DRLineEditSection extends
		AbstractDxLineEditSection {

// attributs
  public static final String                 copyright    = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2011, 2022.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Text control for the data base object external name; its length limit is changed in refresh
   * according to the record type.
   */
  protected Label                            _lblDataBaseObjectExternalName;

  protected Label                            _lblSqlRecordType;
  protected Label                            _lblCommandGenerationType;
  protected Label                            _lblKeyType;
  protected Label                            _lblTableOrView;
  protected Label                            _lblReferencedTable;
  /**
   * Record type combo, loaded from a list that depends on the block type, so its indices are
   * positions in that list and not enum values.
   */
  protected Combo                            _cbbSqlRecordType;

  protected Combo                            _cbbCommandGenerationType;

  protected Combo                            _cbbKeyType;
  protected Text                             _txtDataBaseObjectExternalName;

  /**
   * DR line now being edited, or null when the table selection is not a single DR line;
   * handleTableSelectionChanged sets it and also copies it into _eObject.
   */
  protected PacDRLine                        _eLocalObject;

// Constructor
  public DRLineEditSection(PTEditorData pEditorData) {
    // No line is selected yet, so refresh keeps the section collapsed until a table selection
    // arrives.
    super(pEditorData);
    _eLocalObject = null;
  }

// methods
  @Override
  void setHeaderLabel() {
    setHeaderText(PacbaseEditorLabel.getString(PacbaseEditorLabel._DRLINE_EDIT_SECTION_HEADER));
    setDescription(PacbaseEditorLabel.getString(PacbaseEditorLabel._DRLINE_EDIT_SECTION_DESCRIPTION));
  }

  @Override
  protected void createSpecificClient(Composite parent) {
    // Creates each label before its control, so the creation order sets the order of fields in the
    // main composite; the three combos are wired to handleComboSelected and the text field to
    // handleFocusLost.
    _lblSqlRecordType = fWf.createLabel(_mainComposite,
        PacbaseEditorLabel.getString(PacbaseEditorLabel._DRLINE_SQL_RECORD_TYPE));
    _cbbSqlRecordType = PTWidgetTool.createCombo(_mainComposite);
    ComboLoader.loadCombo(_cbbSqlRecordType, getPacSQLRecordTypeValues(), PacSQLRecordTypeValues.class);
    addSelectionListener(_cbbSqlRecordType);
    _lblDataBaseObjectExternalName = fWf.createLabel(_mainComposite,
        PacbaseEditorLabel.getString(PacbaseEditorLabel._DRLINE_DATA_BASE_OBJECT_EXTERNAL_NAME));
    _txtDataBaseObjectExternalName = createText(_mainComposite, 1);
    addFocusListener(_txtDataBaseObjectExternalName);
    _lblTableOrView = fWf.createLabel(_mainComposite,
        PacbaseEditorLabel.getString(PacbaseEditorLabel._DRLINE_TABLE_OR_VIEW_CODE));
    createSegmentComposite(_mainComposite);
    // Each link button gets an accessible name taken from its label's text.
    addAccessibleListener(_linkSegment.getChangeButton(), _lblTableOrView.getText());
    _lblReferencedTable = fWf.createLabel(_mainComposite,
        PacbaseEditorLabel.getString(PacbaseEditorLabel._DRLINE_REFERENCED_TABLE_NAME));
    createReferencedTableComposite(_mainComposite);
    addAccessibleListener(_linkReferencedTable.getChangeButton(), _lblReferencedTable.getText());
    addAccessibleListener(_linkReferencedTable.getRemoveButton(), _lblReferencedTable.getText());
    _lblKeyType = fWf.createLabel(_mainComposite, PacbaseEditorLabel.getString(PacbaseEditorLabel._DRLINE_KEY_TYPE));
    _cbbKeyType = PTWidgetTool.createCombo(_mainComposite);
    ComboLoader.loadCombo(_cbbKeyType, PacKeyTypeValues.VALUES, PacKeyTypeValues.class);
    addSelectionListener(_cbbKeyType);
    _lblCommandGenerationType = fWf.createLabel(_mainComposite,
        PacbaseEditorLabel.getString(PacbaseEditorLabel._DRLINE_COMMAND_GENERATION_TYPE));
    _cbbCommandGenerationType = PTWidgetTool.createCombo(_mainComposite, 1);
    ComboLoader.loadCombo(_cbbCommandGenerationType,
        PacGeneratedTransactionTypeValues.VALUES,
        PacGeneratedTransactionTypeValues.class);
    addSelectionListener(_cbbCommandGenerationType);
    // Sets the external name limit to 27 at creation; refresh later replaces it with 8 or 28 once
    // a line is shown.
    setTextLimits();
  }

  protected void createReferencedTableComposite(Composite container) {
    _linkReferencedTable = new PTHyperlink(container, this, fWf, true);
    // Fills the cell horizontally and takes extra horizontal space, aligned to the top of the
    // cell.
    GridData gridData = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
    _linkReferencedTable.setLayoutData(gridData);
  }

  /**
   * The G-line dialog while its open call has not returned, and null otherwise; refresh(boolean)
   * forwards refreshes to it.
   */
  BlockBaseDxGLineDialog                     dialog       = null;

  @Override
  protected void handleButtonSelected(SelectionEvent e) {
    if (e.widget == _pbGLine) {
      Shell _shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
      // The dialog works on the current DR line, and the field is cleared once open returns so
      // that later refreshes are not forwarded to a closed dialog.
      dialog = new BlockBaseDxGLineDialog(_shell, this, _eLocalObject);
      dialog.open();
      dialog = null;
    }
    // The page is refreshed after any button, not only after the G-line button.
    getPage().refreshSections(true);
  }

  @Override
  public void handleButton(SelectionEvent e) {
    super.handleButton(e);
    if (e.getSource() instanceof Button) {
      Button aButton = (Button) e.getSource();
      // The referenced table buttons sit inside the hyperlink composite, so their parent
      // identifies them; other buttons are left to the superclass handler.
      if (aButton.getParent() == _linkReferencedTable) {
        handleButtonReferencedTable(e, getFeatureReferencedTable());
      }
    }
  }

  @Override
  protected void handleButtonSegment(SelectionEvent e, EStructuralFeature feature) {
    Shell shell = getControl().getShell();
    Object value = null;
    String type = DataAggregate.class.getSimpleName();
    PTSelectDialog dialog = null;
    // If sqlrecordtype = A,I,J,K or R ==> BaseName should always be in dbd file
    if (!(_eLocalObject.getSqlRecordType().equals(PacSQLRecordTypeValues._A_LITERAL)
        || _eLocalObject.getSqlRecordType().equals(PacSQLRecordTypeValues._I_LITERAL)
        || _eLocalObject.getSqlRecordType().equals(PacSQLRecordTypeValues._J_LITERAL)
        || _eLocalObject.getSqlRecordType().equals(PacSQLRecordTypeValues._K_LITERAL) || _eLocalObject.getSqlRecordType()
        .equals(PacSQLRecordTypeValues._R_LITERAL))) {
      dialog = new SelectPacbaseCallDialog(shell, _editorData, type, 4);
      if (dialog.open() == Window.OK) {
        PTElement element = (PTElement) dialog.getSelection().get(0);
        // get the document
        Document metaDocument = element.getDocument();
        List paths = _editorData.getPaths();
        // get the Document content
        value = PTResourceManager.loadResource(metaDocument, paths, null);
      }
      else {
        // A cancelled dialog clears the feature, so no command is issued.
        feature = null;
      }
    }
    else {
      dialog = new SelectTableForDbdDialog(shell, _editorData, (PacBlockBase) _eRadicalObject);
      if (dialog.open() == Window.OK) {
        List selection = dialog.getSelection();
        // If OK is pressed with an empty selection or a non-aggregate, value stays null and the
        // command below clears the segment.
        if ((selection.size() > 0) && (selection.get(0) instanceof DataAggregate)) value = (DataAggregate) selection
          .get(0);
      }
      else {
        feature = null;
      }
    }
    if (feature != null) {
      // The segment is written on _eObject, which handleTableSelectionChanged points at the same
      // DR line as _eLocalObject.
      setCommand(_eObject, feature, value);
      getPage().refreshSections(true);
    }
  }

  /**
   * Change opens the DBD table dialog for the owning block base and stores the chosen aggregate.
   * Remove keeps value null, so the same setCommand clears the reference. Cancel issues no
   * command.
   */
  protected void handleButtonReferencedTable(SelectionEvent e, EStructuralFeature feature) {
    Shell shell = getControl().getShell();
    Object value = null;
    if (e.widget == _linkReferencedTable.getChangeButton()) {
      PacBlockBase pbb = (PacBlockBase) _eLocalObject.getOwner();
      PTSelectDialog dialog = new SelectTableForDbdDialog(shell, getEditorData(), pbb);
      if (dialog.open() == Window.OK) {
        feature = PacbasePackage.eINSTANCE.getPacDRLine_ReferencedTable();
        List selection = dialog.getSelection();
        if ((selection.size() > 0) && (selection.get(0) instanceof DataAggregate)) value = (DataAggregate) selection
          .get(0);
      }
      else {
        feature = null;
      }
    }
    else if (e.widget == _linkReferencedTable.getRemoveButton()) {
      feature = PacbasePackage.eINSTANCE.getPacDRLine_ReferencedTable();
    }
    if (feature != null) {
      setCommand(_eObject, feature, value);
      getPage().refreshSections(true);
    }
  }

// Pocedure syncroniser le composant avec le modele
  @Override
  protected void handleFocusLost(FocusEvent e) {
    // Guards against re-entry while the command and page refresh below are running; the flag is
    // reset at the end.
    if (_inFocusLost) { return; }
    _inFocusLost = true;
    EStructuralFeature feature = null;
    Object value = null;
    String newText = null;
    // DataBaseObjectExternalName
    if (e.widget == _txtDataBaseObjectExternalName) {
      // The trimmed text is compared with the model value, where null counts as empty, so leaving
      // the field unchanged issues no command.
      newText = _txtDataBaseObjectExternalName.getText().trim();
      if (!newText.equals(convertNull(_eLocalObject.getDataBaseObjectExternalName()))) {
        feature = PacbasePackage.eINSTANCE.getPacDRLine_DataBaseObjectExternalName();
        value = new String(newText);
      }
    }
    if (feature != null) {
      setCommand(_eLocalObject, feature, value);
      // Refreshes with false, as the combo handler does, while the button handlers refresh with
      // true.
      getPage().refreshSections(false);
    }
    _inFocusLost = false;
  }

  protected void handleTableSelectionChanged(SelectionChangedEvent e) {
    Object selectedObject = null;
    IStructuredSelection selection = (IStructuredSelection) e.getSelection();
    // Only a single selection is used; an empty or multiple selection leaves the object null,
    // which collapses the section on refresh.
    if (selection.size() == 1) {
      selectedObject = selection.getFirstElement();
    }
    _eLocalObject = null;
    if (selectedObject instanceof PacDRLine) {
      _eLocalObject = (PacDRLine) selectedObject;
      _eObject = (PacDRLine) selectedObject;
      // Brings this section's parent to the top of the page's stack layout, so it replaces
      // whatever detail section was shown before.
      getPage().getStackLayout().topControl = _mainComposite.getParent();
      _mainComposite.getParent().layout();
    }
    refresh();
  }

  // Enable or disable fields regarding mode Edit/Read-Only
  @Override
  protected void enableFields(boolean enabled) {
    super.enableFields(enabled);
    boolean editable = _editorData.isEditable();
    boolean isJLine = false;
    boolean isReferencedTable = false;
    // Without a current line, both flags stay false, so the referenced table link and its buttons
    // are disabled.
    if (_eLocalObject != null) {
      isJLine = _eLocalObject.getSqlRecordType().equals(PacSQLRecordTypeValues._J_LITERAL);
      if (_eLocalObject.getReferencedTable() != null) isReferencedTable = true;
    }
    boolean isTableOrViewCodeMandatory = true;
    if (_eLocalObject != null) {
      // Record types P, Q, C and E take no table or view code, so for them the segment change
      // button is off. For example, a P line never gets an enabled button, even in an editable
      // editor.
      if ((_eLocalObject.getSqlRecordType().equals(PacSQLRecordTypeValues._P_LITERAL)
          || _eLocalObject.getSqlRecordType().equals(PacSQLRecordTypeValues._Q_LITERAL)
          || _eLocalObject.getSqlRecordType().equals(PacSQLRecordTypeValues._C_LITERAL) || _eLocalObject
          .getSqlRecordType()
          .equals(PacSQLRecordTypeValues._E_LITERAL))) isTableOrViewCodeMandatory = false;

      // Besides editability and the record type, the button is enabled only when onlyGuidAndVirt
      // accepts the line's generation lines.
      _linkSegment.getChangeButton().setEnabled(
        editable && isTableOrViewCodeMandatory && onlyGuidAndVirt(_eLocalObject.getGGLines()));
    }
    _txtDataBaseObjectExternalName.setEnabled(enabled);
    _txtDataBaseObjectExternalName.setEditable(editable);
    _cbbCommandGenerationType.setEnabled(enabled & editable);
    _cbbKeyType.setEnabled(enabled & editable);
    _cbbSqlRecordType.setEnabled(enabled & editable);
    // The referenced table applies only to J lines, and Remove also needs a table to be set
    // already.
    _linkReferencedTable.setEnabled(isJLine);
    _linkReferencedTable.getChangeButton().setEnabled(editable && isJLine);
    _linkReferencedTable.getRemoveButton().setEnabled(editable && isReferencedTable && isJLine);

    // In a read-only editor both referenced table buttons are disabled explicitly, with null
    // checks, after the settings above.
    if (!_editorData.isEditable() && _linkReferencedTable != null) {
      if (_linkReferencedTable.getChangeButton() != null) {
        _linkReferencedTable.getChangeButton().setEnabled(false);
      }
      if (_linkReferencedTable.getRemoveButton() != null) {
        _linkReferencedTable.getRemoveButton().setEnabled(false);
      }
    }
  }

  @Override
  protected DataAggregate getReferencedTable() {
    if (_eLocalObject != null) return _eLocalObject.getReferencedTable();
    return null;
  }

  @Override
  public void refresh() {
    // Widget updates run only when a line is selected, because each reads from _eLocalObject
    // without a null check.
    if (_eLocalObject != null) {
      updateDataBaseObjectExternalName();
      updateSqlRecordType();
      updateCommandGenerationType();
      updateKeyType();
      updateLinkSegment();
      updateLinkReferencedTable();
      if (_eLocalObject.getSqlRecordType().equals(PacSQLRecordTypeValues._J_LITERAL)) {
        // J lines limit the external name to 8 characters and all other record types to 28; for
        // example, switching a line from J to A raises the limit from 8 to 28 on the next refresh.
        _txtDataBaseObjectExternalName.setTextLimit(8);
      }
      else {
        _txtDataBaseObjectExternalName.setTextLimit(28);
      }
    }
    // The section is shown expanded exactly when a DR line is selected, and its fields are enabled
    // the same way.
    boolean collapsed = (_eLocalObject == null);
    setCollapsed(collapsed);
    if (!collapsed) getPage().refreshScrollThumb();
    enable(_eLocalObject != null);
  }

  private void resetSegment() {
    EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_Segment();
    if (feature != null) {
      // Clears the segment in the model and empties the link display in one step, without a page
      // refresh.
      setCommand(_eLocalObject, feature, null);
      updateLink(_linkSegment, null);
    }
  }

  private void resetReferencedTable() {
    EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_ReferencedTable();
    if (feature != null) {
      setCommand(_eLocalObject, feature, null);
      updateLink(_linkReferencedTable, null);
    }
  }

  private void resetKLines() {
    if (_eLocalObject.getKLines().size() > 0) {
      EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_KLines();
      // Removes all K lines of the line with one remove command, then refreshes the page.
      IStructuredSelection selection = new StructuredSelection(_eLocalObject.getKLines());
      removeCommand(_eLocalObject, feature, selection);
      if (feature != null) getPage().refreshSections();
    }
  }

  private void updateGuidAndVirtLine(PacSQLRecordTypeValues value, EStructuralFeature featuregg) {
    if (_eLocalObject.getGGLines().isEmpty()) {
      Iterator it = _eLocalObject.getGGLines().iterator();
      List<PacAbstractGenerationElement> linestoRemove = new ArrayList();

      while (it.hasNext()) {
        PacGLine gline = (PacGLine) it.next();
        if (gline instanceof PacAbstractGenerationElement) {
          PacAbstractGenerationElement linetoRemove = (PacAbstractGenerationElement) gline;
          linestoRemove.add(linetoRemove);
        }
      }
      _eLocalObject.getGGLines().removeAll(linestoRemove);
    }
    // Asks the generation element manager for new GUID and VIRT lines for the owning block type
    // and the transformed record type, and sets them as the line's GG lines.
    List gglines = PacGenerationElementManager.getNewGUIDAndVIRTFor(
      ((PacBlockBase) _eLocalObject.getOwner()).getBlockType(),
      PacTransformationSqlRecordType.transformSqlRecordType(value));
    if (featuregg != null) {
      setCommand(_eLocalObject, featuregg, gglines);
    }
  }

  protected void updateSqlRecordType() {
    // Maps the model value to its position in the block-type record type list; a value missing
    // from that list gives index -1.
    _cbbSqlRecordType.select(getPacSQLRecordTypeValues().indexOf(_eLocalObject.getSqlRecordType()));
  }

  private void updateCommandGenerationType() {
    // Selects by the enum's integer value, which matches the combo index only while that value
    // equals the literal's position in VALUES, the order used to load the combo.
    _cbbCommandGenerationType.select(_eLocalObject.getCommandGenerationType().getValue());
  }

  protected void updateKeyType() {
    _cbbKeyType.select(_eLocalObject.getKeyType().getValue());
  }

  protected void updateDataBaseObjectExternalName() {
    // A null external name is shown as empty text, and setText is called only when the text
    // differs, so refreshes do not rewrite an unchanged field.
    String txt = (_eLocalObject == null ? "" : convertNull(_eLocalObject.getDataBaseObjectExternalName()));
    if (!txt.equals(_txtDataBaseObjectExternalName.getText())) _txtDataBaseObjectExternalName.setText(txt);
  }

  @Override
  protected void handleComboSelected(SelectionEvent e) {
    EStructuralFeature feature = null;
    Object value = null;
    // A record type change first issues the dependent commands below and the record type itself
    // last, in the common block at the end. For example, choosing R in a QP block keeps the
    // segment, removes the K lines, clears the referenced table, sets key type A, rebuilds the GG
    // lines and sets command generation type C.
    if (e.widget == _cbbSqlRecordType) {
      feature = PacbasePackage.eINSTANCE.getPacDRLine_SqlRecordType();
      // The combo index is read through the same block-type list that filled the combo, so both
      // stay aligned.
      value = getPacSQLRecordTypeValues().get(_cbbSqlRecordType.getSelectionIndex());
      PacBlockBase pbb = (PacBlockBase) _eLocalObject.getOwner();
      // Reset segment if SQLRECORDTYPE is P, Q, C or E, or R outside a QP, QY or Q3 block
      if (value.equals(PacSQLRecordTypeValues._P_LITERAL)
          || value.equals(PacSQLRecordTypeValues._Q_LITERAL)
          || value.equals(PacSQLRecordTypeValues._C_LITERAL)
          || value.equals(PacSQLRecordTypeValues._E_LITERAL)
          || (value.equals(PacSQLRecordTypeValues._R_LITERAL))
          && !(pbb.getBlockType().equals(PacBlockBaseTypeValues._QP_LITERAL))
          && !(pbb.getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL))
          && !(pbb.getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL))) resetSegment();
      // Reset KLines if SQLRECORDTYPE is P, Q, C, E, R, V or T
      if (value.equals(PacSQLRecordTypeValues._P_LITERAL)
          || value.equals(PacSQLRecordTypeValues._Q_LITERAL)
          || value.equals(PacSQLRecordTypeValues._C_LITERAL)
          || value.equals(PacSQLRecordTypeValues._E_LITERAL)
          || value.equals(PacSQLRecordTypeValues._R_LITERAL)
          || value.equals(PacSQLRecordTypeValues._V_LITERAL) || value.equals(PacSQLRecordTypeValues._T_LITERAL)) {
        resetKLines();
      }
      // Reset ReferencedTable if SQLRECORDTYPE != J
      if (!value.equals(PacSQLRecordTypeValues._J_LITERAL)) resetReferencedTable();
      // Key type A for an R line in a QP block
      if (value.equals(PacSQLRecordTypeValues._R_LITERAL)
          && ((PacBlockBase) _eRadicalObject).getBlockType().equals(PacBlockBaseTypeValues._QP_LITERAL)) {
        EStructuralFeature feature2 = PacbasePackage.eINSTANCE.getPacDRLine_KeyType();
        setCommand(_eLocalObject, feature2, PacKeyTypeValues._A_LITERAL);
      }
      // Key type R for a J line in a QB, Q2 or QS block
      if ((value.equals(PacSQLRecordTypeValues._J_LITERAL))
          && (((PacBlockBase) _eRadicalObject).getBlockType().equals(PacBlockBaseTypeValues._QB_LITERAL)
              || ((PacBlockBase) _eRadicalObject).getBlockType().equals(PacBlockBaseTypeValues._Q2_LITERAL) || (((PacBlockBase) _eRadicalObject)
          .getBlockType().equals(PacBlockBaseTypeValues._QS_LITERAL)))) {
        EStructuralFeature feature2 = PacbasePackage.eINSTANCE.getPacDRLine_KeyType();
        setCommand(_eLocalObject, feature2, PacKeyTypeValues._R_LITERAL);
      }
      updateGuidAndVirtLine((PacSQLRecordTypeValues) value, PacbasePackage.eINSTANCE.getPacDRLine_GGLines());

      // Every record type change resets the command generation type to C, whatever it was before.
      setCommand(_eLocalObject, PacbasePackage.eINSTANCE.getPacDRLine_CommandGenerationType(),
        PacGeneratedTransactionTypeValues._C_LITERAL);
    }
    else if (e.widget == _cbbCommandGenerationType) {
      feature = PacbasePackage.eINSTANCE.getPacDRLine_CommandGenerationType();
      // Command generation and key type combos were loaded from their VALUES lists, so the
      // selection index maps straight back into them.
      value = PacGeneratedTransactionTypeValues.VALUES.get(_cbbCommandGenerationType.getSelectionIndex());
    }
    else if (e.widget == _cbbKeyType) {
      feature = PacbasePackage.eINSTANCE.getPacDRLine_KeyType();
      value = PacKeyTypeValues.VALUES.get(_cbbKeyType.getSelectionIndex());
    }
    if (feature != null) {
      setCommand(_eLocalObject, feature, value);
      // Every path through this handler that ends with a feature set reaches this command and
      // refresh.
      getPage().refreshSections(false);
    }
  }
  @Override
  protected EStructuralFeature getFeatureSegment() {
    return PacbasePackage.eINSTANCE.getPacDRLine_Segment();
  }

  @Override
  protected DataAggregate getLocalSegment() {
    if (_eLocalObject != null) { return _eLocalObject.getSegment(); }
    return null;
  }

  /**
   * DR lines use no child or parent segment here, so both hooks return null.
   */
  @Override
  protected DataAggregate getChildSegment() {
    return null;
  }

  @Override
  protected DataAggregate getParentSegment() {
    return null;
  }

  /**
   * Gives null when _eObject is not a DR line; the remove and change paths of
   * handleButtonReferencedTable then set the feature themselves.
   */
  private EStructuralFeature getFeatureReferencedTable() {
    if (_eObject instanceof PacDRLine) { return PacbasePackage.eINSTANCE.getPacDRLine_ReferencedTable(); }
    return null;
  }

  private void setTextLimits() {
    _txtDataBaseObjectExternalName.setTextLimit(27);
  }

  @SuppressWarnings(value = {
      "unchecked", "rawtypes"
  })
  private List<PacSQLRecordTypeValues> getPacSQLRecordTypeValues() {
    // The allowed record types depend on the block type of the edited block base, so the same list
    // drives combo loading and index mapping in both directions.
    PacBlockBase blockbase = (PacBlockBase) _eRadicalObject;
    return PacTransformationSqlRecordType.getSQLRecordTypes(blockbase.getBlockType());
  }

  @Override
  public void refresh(boolean forceInput) {
    // An open G-line dialog is refreshed along with the section, so it keeps showing current model
    // data.
    super.refresh(forceInput);
    if (dialog != null) {
      dialog.refresh(forceInput);
    }
  }



}
