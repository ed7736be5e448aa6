/*
 * Edits two COBOL values of a data aggregate in a form section: its COBOL alias and, inside an SQL
 * group, a table name. The constructor calls synchronize, so _eLocalObject holds the edited
 * aggregate before any widget exists. createClient builds the text fields and registers focus
 * listeners on them. When a field loses focus, handleFocusLost creates any missing COBOL extension
 * or SQL table definition. It then compares the trimmed text with the model and issues a set
 * command only on a change. Finally, refresh copies the model values back into the fields.
 */
package com.ibm.pdp.mdl.cobol.editor.page.section;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.cobol.CobolDataAggregateExtension;
import com.ibm.pdp.mdl.cobol.CobolFactory;
import com.ibm.pdp.mdl.cobol.CobolPackage;
import com.ibm.pdp.mdl.cobol.SqlTableDefinition;
import com.ibm.pdp.mdl.cobol.editor.CobolMessage;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import java.util.Iterator;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

/**
 * Data aggregate specific definition section
 */
public class CobolDataAggregateDefinitonSection extends PTFlatPageSection {

  /**
   * The copyright string.
   */
  public static final String copyright = 
"Licensed Materials - Property of Acme Systems\n5725-H03\n(C) Copyright Acme Systems Inc. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems Inc."; //$NON-NLS-1$

  /** The _txt table name. */
  private Text         _txtTableName;

  /** The txt cobol alias */
  private Text         _txtCobolAlias;

  /** Local root object */
  private DataAggregate _eLocalObject;

  /**
   * Constructor
   * 
   * @param editorData The editor data
   */
  public CobolDataAggregateDefinitonSection(PTEditorData editorData) {
    super(editorData);
    // This must run before any handler, because initSqlTableDefiniton and
    // getCobolDataAggregateExtension dereference the _eLocalObject it stores.
    synchronize();
    setCollapsable(false);
    setHeaderText(CobolMessage._DATA_AGGREGATE_SECTION_HEADER);
    // The description text is filled with the display type that the editor data gives for the
    // "cobol" facet.
    PTFacet facet = PTModelManager.getFacet("cobol"); //$NON-NLS-1$
    setDescription(CobolMessage.getString(CobolMessage._DATA_AGGREGATE_SECTION_DESCRIPTION,
        new String[] { editorData.getDisplayType(facet) }));
  }

  /**
   * {@inheritDoc}
   */
  @SuppressWarnings("static-access")
  @Override
  protected Composite createClient(Composite parent) {
    _mainComposite = fWf.createComposite(parent);
    GridLayout gridLayout = new GridLayout();
    // Two columns place each label beside its text field in one row.
    gridLayout.numColumns = 2;
    gridLayout.verticalSpacing = 7;
    gridLayout.horizontalSpacing = 6;
    _mainComposite.setLayout(gridLayout);

    // Cobol Alias
    fWf.createLabel(_mainComposite, PacbaseEditorLabel.getString(CobolMessage._COBOL_ALIAS));
    _txtCobolAlias = createText(_mainComposite , 1);
    // Without this listener, edits in the alias field would never reach the model, since writes
    // happen only in handleFocusLost.
    addFocusListener(_txtCobolAlias );

    // SQL Table definiton
    String sqlHeader = CobolMessage.getString(CobolMessage._DATACALL_SQL);
    Group sqlTarget = fWf.createGroup(_mainComposite , sqlHeader);
    gridLayout = new GridLayout();
    gridLayout.numColumns = 2;
    gridLayout.horizontalSpacing = 6;
    sqlTarget.setLayout(gridLayout);

    // The SQL group spans both columns of the main composite and uses its own two-column grid for
    // the table name label and field.
    GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false);
    gridData.horizontalSpan = 2;
    sqlTarget.setLayoutData(gridData);

    fWf.createLabel(sqlTarget, CobolMessage._COBOL_TABLE_NAME);
    _txtTableName = createText(sqlTarget, 1);
    addFocusListener(_txtTableName);

    fWf.paintBordersFor(sqlTarget);
    fWf.paintBordersFor(_mainComposite);

    return _mainComposite;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setGridData(Control control) {
    GridData gridData = null;
    // The control fills both directions and grabs extra space, with a preferred width of 110 and a
    // left indent of 10.
    gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    gridData.widthHint = 110;
    gridData.verticalSpan = 1;
    gridData.horizontalIndent = 10;
    control.setLayoutData(gridData);
  }

  /**
   * Manages the lost of focus events (write modifications to model)
   * 
   * @param e The lost focus event
   */
  protected void handleFocusLost(FocusEvent e) {
    // This is a re-entry guard: while one focus loss is being handled, a nested call returns at
    // once. The flag is cleared only at the end of this method.
    if (_inFocusLost) {
      return;
    }
    _inFocusLost = true;

    EAttribute attribute = null;
    String value = null;
    String newText = null;

    if (e.widget == _txtTableName) {
      // This ensures the extension and its SQL table definition exist, so the getSqlExtention
      // calls below return a non-null object.
      initSqlTableDefiniton();
      newText = _txtTableName.getText().trim();
      // For example, a stored name "CUST" and a typed " CUST " are equal after trimming, so no
      // attribute is chosen and no command runs. Typing "ORDERS" instead selects the table name
      // attribute. A null stored name passes through convertNull before the comparison.
      if (!newText.equals(convertNull(getSqlExtention().getTableName()))) {
        attribute = CobolPackage.eINSTANCE.getSqlTableDefinition_TableName();
        value = newText;
      }
      if (attribute != null) {
        // The change goes through setCommand on the SQL table definition; refresh then reloads
        // both fields from the model.
        setCommand(getSqlExtention(), attribute, value);
        refresh();
      }
    } else if (e.widget == _txtCobolAlias) {
        newText = _txtCobolAlias.getText().trim();
        // The COBOL extension is looked up on the radical object. If there is none, a new one is
        // created and attached before the text is compared.
        CobolDataAggregateExtension extension = getLocalObject((DataAggregate) _eRadicalObject);
        if (extension == null) {
          extension = CobolFactory.eINSTANCE.createCobolDataAggregateExtension();
          ((DataAggregate) _eRadicalObject).getExtensions().add(extension);
        }
        if (!newText.equals(convertNull(extension.getCobolAlias()))) {
          attribute = CobolPackage.eINSTANCE.getCobolDataDefinitionExtension_CobolAlias();
          value = newText;
        }
        if (attribute != null) {
          setCommand(extension, attribute, value);
          refresh();
        }
      }
    _inFocusLost = false;
  }

  /**
   * Gets the local root object
   */
  private CobolDataAggregateExtension  getLocalObject(DataAggregate _eRadicalObject) {
    // Returns the first CobolDataAggregateExtension in the list, skipping other extension types,
    // or null if there is none.
    for (Iterator iterator = _eRadicalObject.getExtensions().iterator(); iterator.hasNext();) {
      RadicalEntityExtension extension = (RadicalEntityExtension) iterator.next();
      if (extension instanceof CobolDataAggregateExtension) {
        return (CobolDataAggregateExtension) extension;
      }
    }
    return null;
  }
  
  /**
   * Initializes the SQL definition
   */
  private void initSqlTableDefiniton() {
    // Each object is created only where it is missing, so repeated calls leave the existing
    // extension, SQL definition and values untouched.
    CobolDataAggregateExtension extension = getCobolDataAggregateExtension();
    if (extension == null) {
      extension = CobolFactory.eINSTANCE.createCobolDataAggregateExtension();
      _eLocalObject.getExtensions().add(extension);
    }
    SqlTableDefinition sqlTableDefinition = extension.getSqlTableDefinition();
    if (sqlTableDefinition == null) {
      sqlTableDefinition = CobolFactory.eINSTANCE.createSqlTableDefinition();
      extension.setSqlTableDefinition(sqlTableDefinition);
    }
  }

  /**
   * Gets the sql definition extension value
   */
  private SqlTableDefinition getSqlExtention() {
    // Returns null when the aggregate has no COBOL extension. It also returns whatever the
    // extension holds as its SQL table definition, which may be null before initSqlTableDefiniton
    // has run.
    CobolDataAggregateExtension extension = getCobolDataAggregateExtension();
    if (extension != null) {
      return extension.getSqlTableDefinition();
    }
    return null;
  }



  /**
   * Gets the cobol data aggregate extension
   */
  private CobolDataAggregateExtension getCobolDataAggregateExtension() {
    // This is the same search as getLocalObject, but over _eLocalObject as set by synchronize.
    for (Iterator iterator = _eLocalObject.getExtensions().iterator(); iterator.hasNext();) {
      RadicalEntityExtension extension = (RadicalEntityExtension) iterator.next();
      if (extension instanceof CobolDataAggregateExtension) {
        return (CobolDataAggregateExtension) extension;
      }
    }
    return null;
  }
  
  /**
   * Add explicit synchronization of radical into local variable (_eLocalObject)
   */
  @Override
  public void synchronize() {
    super.synchronize();
    // If the radical object is not a DataAggregate, _eLocalObject keeps its previous value.
    if (_eRadicalObject instanceof DataAggregate) {
      _eLocalObject = (DataAggregate) _eRadicalObject;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void refresh() {
    // Each field is set only when its model value is non-null; a null value leaves whatever text
    // the field already shows.
    if (getSqlExtention() != null ) {
      if (getSqlExtention().getTableName() != null) {
        _txtTableName.setText(getSqlExtention().getTableName());
      }
    }
    if (getCobolDataAggregateExtension() != null) {
      if ( getCobolDataAggregateExtension().getCobolAlias() != null) {
        _txtCobolAlias.setText(getCobolDataAggregateExtension().getCobolAlias());
      }
    } 
  }
}
