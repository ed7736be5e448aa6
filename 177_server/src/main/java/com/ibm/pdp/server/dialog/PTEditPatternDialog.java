/*
 * Edits one advanced design search pattern: its name, a list of key/value properties that build a
 * formatted where clause, and a free-form where clause, with two radio buttons choosing which of
 * the two clauses the pattern uses. All edits go to a second pattern object built from the one
 * passed in, while the passed-in pattern is only read for its name and built-in flag. Widgets are
 * created first, then setupData fills them from the edited pattern. After that, listeners on the
 * name field, radio buttons, table and side buttons change the edited pattern, rewrite the
 * formatted clause text and button states, and re-run isDialogComplete to enable OK. On OK the
 * pattern goes into the PTPatternManager's shared map and is saved, while Export serializes it to
 * an XML file chosen by the user.
 */
package com.ibm.pdp.server.dialog;

import com.ibm.etools.webtools.flatui.SnappyTableViewer;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.server.page.PTServerPageLabel;
import com.ibm.pdp.server.pattern.PTPatternManager;
import com.ibm.pdp.server.pattern.PTPatternProperty;
import com.ibm.pdp.server.pattern.PTServerAdvancedDesignSearchPattern;
import com.ibm.pdp.server.pattern.tool.PTPatternSerializer;
import com.ibm.pdp.server.provider.PTPatternLabelProvider;
import com.ibm.pdp.util.Util;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * The dialog to edit the selected pattern
 */
public class PTEditPatternDialog extends TrayDialog
  { 
    public final static String copyright = "Licensed Materials - Property of Example Corp.\n"  //$NON-NLS-1$
        + "5725-H03\n" //$NON-NLS-1$
        + "(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    
    /**
     * Text field to display the pattern name
     */
    private Text _txtPattern ;
    
    /**
     * Push button "Export pattern" 
     */
    public Button _pbExport ;
    
    /**
     * Radio button "Formatted"
     */
    private Button _rdbFormatted ;

    /**
     * Table of properties
     */
    private Table _tblTable ;
    
    /**
     * Table viewer of properties
     */
    private SnappyTableViewer _tblViewer ;
    
    /**
     * Text field to display the formatted where clause 
     */
    private Text _txtFormattedWhereClause ;
    
    /**
     * Radio button "Free form"
     */
    private Button _rdbFreeForm ;
    
    /**
     * Text field where the free form where clause is edited
     */
    private Text _txtWhereClause ;
    
    /**
     * Push button "Add property" 
     */
    private Button _pbAdd ;
    
    /**
     * Push button "Delete property" 
     */
    private Button _pbDelete ;
    
    /**
     * Push button "Move up property" 
     */
    private Button _pbMoveUp ;
    
    /**
     * Push button "Move down property" 
     */
    private Button _pbMoveDown ;
    
    /**
     * Label for the image 
     */
    private Label _lblImage ;
    
    /**
     * Label for the error message
     */
    private Label _lblError ;
    
    /**
     * The native pattern selected for editing
     */
    private PTServerAdvancedDesignSearchPattern _nativePattern ;
    
    /**
     * A copy of the native pattern, possibly edited
     */
    private PTServerAdvancedDesignSearchPattern _editedPattern ;
    
    /**
     * The constructor 
     * 
     * @param shell   the shell
     * @param pattern the native pattern selected for editing
     */
    public PTEditPatternDialog(Shell shell, PTServerAdvancedDesignSearchPattern pattern)
      {
        // Resizable shell, so the properties table and clause fields can grow with the window.
        super(shell) ;
        setShellStyle(getShellStyle() | SWT.RESIZE) ;
        _nativePattern = pattern ;
        // Every later edit goes to _editedPattern, while _nativePattern is kept to compare names
        // and the built-in flag in isDialogComplete and okPressed.
        _editedPattern = new PTServerAdvancedDesignSearchPattern(pattern) ;
      }
    
    /**
     * Set the dialog title
     * 
     * @param shell the shell
     */
    @Override
    protected void configureShell(Shell shell)
      {
        super.configureShell(shell) ;
        // The title takes the pattern name as its substitution, read once here, so renaming in the
        // dialog does not change the window title.
        String[] substitutions = new String[] { _editedPattern.getName() };
        shell.setText(PTServerDialogLabel.getString(PTServerDialogLabel._EDIT_PATTERN_DIALOG_TITLE,substitutions)) ;
      }
    
    /**
     * Create the dialog area
     * 
     * @param parent the parent composite
     * @return the dialog area
     */
    @Override
    protected Control createDialogArea(Composite parent)
      {
        Composite composite = (Composite)super.createDialogArea(parent) ;
        // Registers the help context id from getContextId on the parent composite.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,getContextId());
        composite.setLayout(new GridLayout(1,false)) ;
        
        GridData gd = new GridData(SWT.FILL,SWT.FILL,true,true);
        // The 600-pixel width hint sets the dialog's starting width.
        gd.widthHint = 600 ;
        composite.setLayoutData(gd) ;
        
        createPatternDefinitionComposite(composite) ;
        createPatternDescriptionComposite(composite) ;
        createMessageComposite(composite) ;
        
        // setupData runs last because it reads and sets the export button, viewer, table, radio
        // buttons and where clause field, which the three create methods must have built first.
        setupData() ;
        
        return composite ;
      }
    
    private String getContextId()
    {
      return "com.ibm.pdp.server.doc.cshelp.pattern_editor"; //$NON-NLS-1$
    }
    
    /**
     * Create the composite for the definition of the pattern
     * 
     * @param parent the parent composite
     */
    private void createPatternDefinitionComposite(Composite parent)
      {
        // Three-column row holding the name label, the name field and the export button.
        Composite composite = PTWidgetTool.createComposite(parent,3,1,false) ;
        GridData gd = new GridData(SWT.FILL,SWT.CENTER,true,false);
        composite.setLayoutData(gd) ;
        
        // Pattern name
        PTWidgetTool.createLabel(composite,PTServerDialogLabel.getString(PTServerDialogLabel._PATTERN_NAME)) ;        
        // The initial name is set before the modify listener is attached, so filling the field
        // does not clear the built-in flag or touch the export button.
        _txtPattern = PTWidgetTool.createTextField(composite, false, false) ;
        _txtPattern.setText(_editedPattern.getName()) ;
        _txtPattern.addModifyListener(new ModifyListener()
          {
            public void modifyText(ModifyEvent event)
              {
                // Runs on each change in the name field, by which time _pbExport, created just
                // below, already exists.
                String name = _txtPattern.getText() ;
                if (name.length() > 0)
                  {
                    PTServerAdvancedDesignSearchPattern pattern = PTPatternManager.getPatterns().get(name) ;
                    // Export is allowed when the typed name is unknown to the manager or names a
                    // pattern that is not built in, and an empty name disables it.
                    _pbExport.setEnabled(pattern == null || !pattern.isBuiltIn()) ;
                  }
                else
                  {
                    _pbExport.setEnabled(false) ;
                  }
                // Any change to the name, even typing the same name back, marks the edited pattern
                // as not built-in, which lets isDialogComplete get past its built-in check.
                _editedPattern.setBuiltIn(false) ; // Modification made on pattern name => no more standard
                setPerformActionEnabled(isDialogComplete()) ;
              }          
          }) ;
        
        // Export pattern
        String label = PTServerDialogLabel.getString(PTServerDialogLabel._EXPORT_PATTERN) ;
        _pbExport = PTWidgetTool.createPushButton(composite,label,true) ;
        addSelectionListener(_pbExport) ;
      }
    
    /**
     * Create the composite for the description of the pattern
     * 
     * @param parent the parent composite
     */
    private void createPatternDescriptionComposite(Composite parent)
      {
        // Two-column grid: the properties table beside its side buttons, with the clause fields
        // after them.
        Composite composite = PTWidgetTool.createComposite(parent,2,1,false) ;
        GridData gd = new GridData(SWT.FILL,SWT.FILL,true,true);
        composite.setLayoutData(gd) ;
        
        String label = PTServerPageLabel.getString(PTServerPageLabel._FORMATTED) ;
        _rdbFormatted = PTWidgetTool.createRadioButton(composite,label,false,2) ;
        _rdbFormatted.addSelectionListener(new SelectionAdapter()
          {
            public void widgetSelected(SelectionEvent event)
              {
                // Formatted mode enables the properties table and makes the free-form text
                // read-only. The free-form radio needs no listener of its own, because in SWT the
                // radio being deselected also gets a selection event and runs this handler.
                _tblTable.setEnabled(_rdbFormatted.getSelection()) ;
                _txtWhereClause.setEditable(!_rdbFormatted.getSelection()) ;
                // Buttons are recomputed because refreshButtons enables them only while the
                // formatted radio is selected.
                refreshButtons() ;
                setPerformActionEnabled(isDialogComplete()) ;
              }
          }) ;
        
        // Table of properties
        _tblTable = PTWidgetTool.createTable(composite,SWT.BORDER|SWT.FULL_SELECTION) ;
        String[] titles =
          {
            ' ' + PTServerPageLabel.getString(PTServerPageLabel._INDEX_HEADER),
            ' ' + PTServerPageLabel.getString(PTServerPageLabel._VALUE_HEADER)
          } ;
        for (int i = 0 ; i < titles.length ; i++)
          {
            TableColumn column = new TableColumn(_tblTable,SWT.NULL) ;
            column.setText(titles[i]) ;
            if (i == 0)
              {
                // The key column is 150 pixels wide and the value column 200.
                column.setWidth(150) ;
              }
            else
              {
                column.setWidth(200) ;
              }
          }
        
        gd = new GridData(SWT.FILL, SWT.FILL,true,true);
        gd.heightHint = 180 ;
        _tblTable.setLayoutData(gd) ;
        
        // Record viewer, cell properties, cell editors and cell modifier
        _tblViewer = new SnappyTableViewer(_tblTable) ;
        // These are the property names the cell modifier compares against to tell the key column
        // from the value column.
        String[] columnProperties = new String[] { "_INDEX" , "_VALUE" } ; //$NON-NLS-1$ //$NON-NLS-2$
        _tblViewer.setColumnProperties(columnProperties) ;
        _tblViewer.setContentProvider(new ArrayContentProvider()) ;
        _tblViewer.setLabelProvider(new PTPatternLabelProvider()) ;
        
        _tblTable.addKeyListener(new KeyAdapter()
          {
            public void keyPressed(KeyEvent event)
              {
                // The Delete key removes the selected row, and deleteProperty returns at once when
                // nothing is selected.
                if (event.keyCode == SWT.DEL)
                  {
                    deleteProperty() ;
                  }
              }
          }) ;
        
        _tblViewer.addSelectionChangedListener(new ISelectionChangedListener()
          {
            public void selectionChanged(SelectionChangedEvent event)
              {
                // Cell editors are rebuilt for each newly selected row, because the value editor
                // depends on that row's key.
                setCellEditor() ;
                refreshButtons() ;
              }
          }) ;
        
        // Push buttons
        createButtonsComposite(composite) ;    
        
        // Formatted where clause
        _txtFormattedWhereClause = PTWidgetTool.createTextField(composite,false,true,1) ;
        // Read-only text showing the clause derived from the properties. Each add, delete, move
        // and cell edit rewrites it.
        _txtFormattedWhereClause.setText(_editedPattern.getFormattedWhereClause()) ;
        
        // Empty labels take up cells of the two-column grid so the widgets after them fall in the
        // intended cells.
        PTWidgetTool.createLabel(composite,"") ;
        PTWidgetTool.createLabel(composite,"") ;
        
        // Free form : radio button + text field
        label = PTServerPageLabel.getString(PTServerPageLabel._FREE_FORM) ;
        _rdbFreeForm = PTWidgetTool.createRadioButton(composite,label,false,2) ;
        
        _txtWhereClause = PTWidgetTool.createTextField(composite,true,false,1) ;
        _txtWhereClause.setText(_editedPattern.getFreeWhereClause()) ;
        
        gd = (GridData)_txtWhereClause.getLayoutData() ;
        // The layout data set by createTextField is reused and given an 80-pixel height hint.
        gd.heightHint = 80 ;
        
        _txtWhereClause.addModifyListener(new ModifyListener()
          {
            public void modifyText(ModifyEvent event)
              {
                // Editing the free-form clause re-checks completeness, because an empty clause in
                // free-form mode keeps OK disabled.
                setPerformActionEnabled(isDialogComplete()) ;
              }          
          }) ;

        PTWidgetTool.createLabel(composite,"") ;
      }
    
    /**
     * Create the composite containing the side buttons of the properties table
     * 
     * @param parent the parent composite
     */
    private void createButtonsComposite(Composite parent)
      {
        // The side buttons are stacked in one column, aligned to the top next to the table.
        Composite composite = PTWidgetTool.createComposite(parent,1,1,false) ;
        GridData gd = new GridData(SWT.FILL,SWT.TOP,false,true);
        composite.setLayoutData(gd) ;
        
        // Each side button gets an image from the explorer plugin, a translated tooltip and the
        // shared dispatching selection listener.
        _pbAdd = createButton(composite,"list_add",PTEditorLabel._TOOLTIP_ADD) ;
        _pbDelete = createButton(composite,"list_delete",PTEditorLabel._TOOLTIP_DELETE) ;
        _pbMoveUp = createButton(composite,"list_moveup",PTEditorLabel._TOOLTIP_MOVEUP) ;
        _pbMoveDown = createButton(composite,"list_movedown",PTEditorLabel._TOOLTIP_MOVEDOWN) ;
      }
    
    private Button createButton(Composite parent,String image,String tooltip)
      {
        Button pbTool = new Button(parent,SWT.NONE) ;
        pbTool.setToolTipText(PTEditorLabel.getString(tooltip)) ;
        pbTool.setImage(PTExplorerPlugin.getDefault().getImage(image)) ;
        // All buttons, Export included, share the listener from addSelectionListener, which picks
        // the action by widget.
        addSelectionListener(pbTool) ;
        return pbTool ;
      }
    
    /**
     * Create the composite for the display of error messages
     * 
     * @param parent the parent composite
     */
    private void createMessageComposite(Composite parent)
      {
        // Two columns: the error icon, then the message text.
        Composite composite = PTWidgetTool.createComposite(parent,2,1,false) ;
        GridData gd = new GridData(SWT.FILL,SWT.FILL,true,false);
        composite.setLayoutData(gd) ;
        
        // Both labels start empty, and setErrorMessage fills or clears them.
        _lblImage = PTWidgetTool.createLabel(composite,"") ;
        _lblError = PTWidgetTool.createLabel(composite,"") ;
      }
    
    /**
     * Add a selection listener to a widget
     * 
     * @param pbControl the widget
     */
    private void addSelectionListener(Button pbControl)
      {
        pbControl.addSelectionListener(new SelectionAdapter()
          {
            public void widgetSelected(SelectionEvent event)
            {
              // One listener serves every button. It finds the action by comparing the event
              // widget with the button fields, and moves rows by -1 for up and +1 for down.
              if (event.widget == _pbExport)
                {
                  exportPattern() ;
                }
              else if (event.widget == _pbAdd)
                {
                  addProperty() ;
                }
              else if (event.widget == _pbDelete)
                {
                  deleteProperty() ;
                }
              else if (event.widget == _pbMoveUp)
                {
                  moveProperty(-1) ;
                }
              else if (event.widget == _pbMoveDown)
                {
                  moveProperty(1) ;
                }
            }
          }) ;
      }
    
    /**
     * Export the pattern to an XML file
     */
    private void exportPattern()
      {
        FileDialog fd = new FileDialog(getShell(),SWT.SAVE) ;
        String title = PTServerPageLabel.getString(PTServerPageLabel._EXPORT_PATTERN_TITLE) ;
        fd.setText(title) ;
        fd.setFilterExtensions(new String[]{"*.xml"}) ; //$NON-NLS-1$
        fd.setFilterPath("last export path") ; //$NON-NLS-1$
        String fileName = fd.open() ;
        // A cancelled file dialog returns null, so nothing is written.
        if (fileName != null && fileName.length() > 0)
          {
            // Get the data in the edited pattern
            _editedPattern.setName(_txtPattern.getText()) ;
            _editedPattern.setFormatted(true) ;
            if (_rdbFreeForm.getSelection())
              {
                _editedPattern.setFormatted(false) ;
                _editedPattern.setFreeWhereClause(_txtWhereClause.getText()) ;
              }
            
            // Serialize the pattern in XML format
            PTPatternSerializer serializer = new PTPatternSerializer() ;
            String content = serializer.serialize(_editedPattern) ;
            
            // Write the result in the file
            try
              {
                // Creates or overwrites the file and writes the serialized XML as UTF-8 bytes. The
                // finally block closes the stream even if the write fails.
                FileOutputStream stream = new FileOutputStream(fileName) ;
                try
                  {
                    stream.write(content.getBytes("UTF-8")) ; //$NON-NLS-1$
                  }
                finally
                  {
                    stream.close() ;
                  }
              }
            catch(FileNotFoundException exception)
              {
                // Checked I/O failures are handed to Util.rethrow and its result is thrown, so
                // exportPattern declares no checked exceptions.
                throw Util.rethrow(exception) ;
              }
            catch (IOException exception)
              {
                throw Util.rethrow(exception) ;
              }
          }
      }
    
    /**
     * Add a property to the edited pattern
     */
    private void addProperty()
      {
        // -1 means no insert position was chosen, so the new row is appended.
        int index = -1 ;
        if (_tblTable.getSelectionCount() == 1)
          {
            // With one row selected, the new empty property goes right after it. For example, with
            // row 2 selected it is inserted at 3, and row 3 is selected afterwards.
            index = _tblTable.getSelectionIndex() + 1 ;
            _editedPattern.getProperties().add(index,new PTPatternProperty()) ;
          }
        else
          {
            _editedPattern.getProperties().add(new PTPatternProperty()) ;
          }
        
        // The viewer's input is this same property list, so refresh shows the new row before the
        // selection is set on it.
        _tblViewer.refresh() ;
        if (index != -1)
          {
            _tblTable.setSelection(index) ;
          }
        else
          {
            _tblTable.setSelection(_tblTable.getItemCount() -1) ;
          }
        
        // The formatted clause is recomputed from the changed property list.
        _txtFormattedWhereClause.setText(_editedPattern.getFormattedWhereClause()) ;
        refreshButtons() ;
      }
    
    /**
     * Delete a property from the edited pattern
     */
    private void deleteProperty()
      {
        int index = _tblTable.getSelectionIndex() ;
        // With no selected row, there is nothing to delete.
        if (index < 0)
          {
            return ;
          }
        int i = index ;
        // The count is read before the removal, so count - 2 is the last index after it. With 5
        // rows, deleting index 4 selects 3, the new last row, and deleting index 1 selects 1, the
        // row that moved up.
        i = Math.min(_tblTable.getItemCount() - 2,i) ;
        _editedPattern.getProperties().remove(index) ;
        
        _tblViewer.refresh() ;
        _tblTable.setSelection(i) ;
        
        _txtFormattedWhereClause.setText(_editedPattern.getFormattedWhereClause()) ;
        refreshButtons() ;
      }
    
    /**
     * Move a property in the edited pattern
     */
    protected void moveProperty(int iMove)
      {
        int indexOrig = _tblTable.getSelectionIndex() ;
        int indexDest = indexOrig + iMove ;
        indexDest = Math.max(0,indexDest) ;
        // The destination is clamped to the table. With 3 rows and row 2 selected, moving down
        // gives 3, which is clamped to 2 and equals the origin, so nothing moves.
        indexDest = Math.min(_tblTable.getItemCount()-1,indexDest) ;
        
        if (indexOrig != indexDest)
          {
            // Removing the row and adding it back at the destination swaps it with its neighbour,
            // since moves are by one.
            PTPatternProperty property = _editedPattern.getProperties().remove(indexOrig) ;
            _editedPattern.getProperties().add(indexDest,property) ;
            
            _tblViewer.refresh() ;
            _tblTable.setSelection(indexDest) ;
            _txtFormattedWhereClause.setText(_editedPattern.getFormattedWhereClause()) ;
            
            refreshButtons() ;
          }
      }
    
    /**
     * Define the cell editors and cell modifier of the record viewer
     */
    private void setCellEditor()
      {
        // One editor per column, in the order of the column properties _INDEX and _VALUE.
        CellEditor[] cellEditors = new CellEditor[2] ;
        
        // Value cell editor
        int index = _tblTable.getSelectionIndex() ;
        if (index >= 0 && index <= _editedPattern.getProperties().size())
          {
            // Index cell editor
            cellEditors[0] = new ComboBoxCellEditor(_tblTable,PTPatternProperty.getIndexes()) ;
            PTPatternProperty property = _editedPattern.getProperties().get(index) ;
            // The value editor depends on the key of the selected row: three keys get a combo of
            // allowed values, all others get free text.
            if (property.getIndex().equals("rpp:type") ) //$NON-NLS-1$
              {
                cellEditors[1] = new ComboBoxCellEditor(_tblTable,PTPatternProperty.getFolderNames()) ;
              }
            else if (property.getIndex().equals("rpp:deType") ) //$NON-NLS-1$
              {
                cellEditors[1] = new ComboBoxCellEditor(_tblTable,PTPatternProperty.getDataElementTypes()) ;
              }
            else if (property.getIndex().equals("rpp:pacBlockBaseType") ) //$NON-NLS-1$
              {
                cellEditors[1] = new ComboBoxCellEditor(_tblTable,PTPatternProperty.getPacBlockBaseTypeLabels()) ;
              }
            else 
              {
                cellEditors[1] = new TextCellEditor(_tblTable) ;
              }
            
            // The editors being replaced are released
            CellEditor[] oldEditors = _tblViewer.getCellEditors() ;
            if (oldEditors != null)
              {
                for (CellEditor oldEditor : oldEditors)
                  {
                    if (oldEditor != null)
                      {
                        oldEditor.dispose() ;
                      }
                  }
              }
            // The new editors are set only after the old ones have been disposed.
            _tblViewer.setCellEditors(cellEditors) ;
            
            // A new modifier is installed on each selection. Every cell can be edited, and the
            // modifier converts between property strings and combo positions.
            _tblViewer.setCellModifier(new ICellModifier()
            {
              public boolean canModify(Object element,String property)
              {
                return true ;
              }
              
              public Object getValue(Object element,String property)
              {
                PTPatternProperty patternProperty = (PTPatternProperty)element ;
                // A combo editor works on positions, so the row's key is looked up in getIndexes
                // and its position is returned.
                if (property.equals("_INDEX")) //$NON-NLS-1$
                  {
                    for (int i = 0 ; i < PTPatternProperty.getIndexes().length ; i++)
                      {
                        if (patternProperty.getIndex().equals(PTPatternProperty.getIndexes()[i]))
                          {
                            return new Integer(i) ;
                          }
                      }
                    // When no entry matches, 99 is returned instead of a list position.
                    return new Integer(99) ;
                  }
                else if (property.equals("_VALUE")) //$NON-NLS-1$
                  {
                    // The value column reads the selected row from the edited pattern, not the
                    // element passed in. It uses the same key test as setCellEditor to return
                    // either a combo position or the plain text value.
                    int index = _tblTable.getSelectionIndex() ;
                    patternProperty = _editedPattern.getProperties().get(index) ;

                    if (patternProperty.getIndex().equals("rpp:type") ) //$NON-NLS-1$
                      {
                        for (int i = 0 ; i < PTPatternProperty.getFolderNames().length ; i++)
                          {
                            if (patternProperty.getValue().equals(PTPatternProperty.getFolderNames()[i]))
                              {
                                return new Integer(i) ;
                              }
                          }
                        return new Integer(99) ;
                      }
                    else if (patternProperty.getIndex().equals("rpp:deType") ) //$NON-NLS-1$
                      {
                        for (int i = 0 ; i < PTPatternProperty.getDataElementTypes().length ; i++)
                          {
                            if (patternProperty.getValue().equals(PTPatternProperty.getDataElementTypes()[i]))
                              {
                                return new Integer(i) ;
                              }
                          }
                        return new Integer(99) ;
                      }
                    else if (patternProperty.getIndex().equals("rpp:pacBlockBaseType") ) //$NON-NLS-1$
                      {
                        for (int i = 0 ; i < PTPatternProperty.getPacBlockBaseTypes().length ; i++)
                          {
                            if (patternProperty.getValue().equals(PTPatternProperty.getPacBlockBaseTypes()[i]))
                              {
                                return new Integer(i) ;
                              }
                          }
                        return new Integer(99) ;                        
                      }
                    else 
                      {
                        // Keys other than the three combo keys use a text editor, which takes the
                        // value string as it is.
                        return patternProperty.getValue() ;
                      }               
                  }
                // Any other column property gives null.
                return null ;
              }
              
              public void modify(Object element,String property,Object value)
                {
                  // JFace passes the table item here, not the model element, so the property is
                  // taken from the item's data.
                  TableItem item = (TableItem)element ;
                  PTPatternProperty  patternProperty = (PTPatternProperty)item.getData() ;
                  if (property.equals("_INDEX")) //$NON-NLS-1$
                    {
                      if (value instanceof Integer)
                        {
                          int i = ((Integer)value).intValue() ;
                          // Positions outside the key list are ignored, and the key is left
                          // unchanged.
                          if (i >= 0 && i < PTPatternProperty.getIndexes().length)
                            {
                              patternProperty.setIndex(PTPatternProperty.getIndexes()[i]) ;
                              // The value editor depends on the key, so rebuild it for the new key
                              // once this edit has ended.
                              _tblTable.getDisplay().asyncExec(new Runnable()
                                {
                                  public void run()
                                    {
                                      // The table may be disposed by the time the queued call
                                      // runs, for example if the dialog has closed, so the rebuild
                                      // is skipped in that case.
                                      if (!_tblTable.isDisposed())
                                        {
                                          setCellEditor() ;
                                        }
                                    }
                                }) ;
                            }
                        }
                    }
                  else if (property.equals("_VALUE")) //$NON-NLS-1$
                    {
                      // As in getValue, the value column edits the selected row and turns a combo
                      // position back into the string at that position.
                      int index = _tblTable.getSelectionIndex() ;
                      patternProperty = _editedPattern.getProperties().get(index) ;
                      if (patternProperty.getIndex().equals("rpp:type") ) //$NON-NLS-1$
                        {
                          if (value instanceof Integer)
                            {
                              int i = ((Integer)value).intValue() ;
                              if (i >= 0 && i < PTPatternProperty.getFolderNames().length)
                                {
                                  patternProperty.setValue(PTPatternProperty.getFolderNames()[i]) ;
                                }
                            }

                        }
                      else if (patternProperty.getIndex().equals("rpp:deType") ) //$NON-NLS-1$
                        {
                          if (value instanceof Integer)
                            {
                              int i = ((Integer)value).intValue() ;
                              if (i >= 0 && i < PTPatternProperty.getDataElementTypes().length)
                                {
                                  patternProperty.setValue(PTPatternProperty.getDataElementTypes()[i]) ;
                                }
                            }

                        }
                      else if (patternProperty.getIndex().equals("rpp:pacBlockBaseType") ) //$NON-NLS-1$
                        {
                          if (value instanceof Integer)
                            {
                              int i = ((Integer)value).intValue() ;
                              if (i >= 0 && i < PTPatternProperty.getPacBlockBaseTypes().length)
                                {
                                  patternProperty.setValue(PTPatternProperty.getPacBlockBaseTypes()[i]) ;
                                }
                            }                      
                        }
                      else 
                        {
                          // Free text is stored only when the editor returns a String.
                          if (value instanceof String)
                            {
                              patternProperty.setValue((String)value) ;
                            }
                        }
                    }
                  
                  // After any edit, the viewer redraws its rows and the formatted clause is
                  // rebuilt from the properties.
                  _tblViewer.refresh() ;             
                  _txtFormattedWhereClause.setText(_editedPattern.getFormattedWhereClause()) ;
                }
            }) ;
          }
      }
    
    /**
     * Create the buttons of the dialog
     * 
     * @param parent the parent composite
     */
    @Override
    protected Control createButtonBar(Composite parent)
      {
        // The OK button exists only once the button bar has been created, so the first
        // completeness check, and any initial error message, happens here.
        Control control = super.createButtonBar(parent) ;
        setPerformActionEnabled(isDialogComplete()) ;
        return control ;
      }
    
    /**
     * Transfer the edited pattern data to the dialog
     */
    private void setupData()
      {
        // The pattern name is set in the createPatternDefinitionComposite() method
        
        // Export pattern push button
        _pbExport.setEnabled(!_editedPattern.isBuiltIn()) ;
        
        // Table of properties + push buttons
        _tblViewer.setInput(_editedPattern.getProperties()) ;
        
        // Formatted option
        _rdbFormatted.setSelection(_editedPattern.isFormatted()) ;
        // refreshButtons reads the formatted radio, so it runs after that radio has been set.
        refreshButtons() ;
        _tblTable.setEnabled(_editedPattern.isFormatted()) ;
        
        // Formatted where clause is set in createPatternDescriptionComposite()
        
        // Free form options + where clause
        _rdbFreeForm.setSelection(!_editedPattern.isFormatted()) ;
        // In formatted mode the free-form text stays visible but is read-only.
        _txtWhereClause.setEditable(!_editedPattern.isFormatted()) ;        
      }
    
    /**
     * Refresh the enable state of the buttons: Add, delete and move up/down
     */
    private void refreshButtons()
      {
        IStructuredSelection selection = (IStructuredSelection)_tblViewer.getSelection() ;
        
        // All four buttons start disabled, and they stay disabled in free-form mode.
        enableButtons(false) ;
        if (_rdbFormatted.getSelection())
          {
            // With nothing selected, only Add is enabled, and it appends a row.
            if (selection.size() == 0)
              {
                _pbAdd.setEnabled(true) ;
              }
            else if (selection.size() == 1)
              {
                // With one row selected, all four buttons are enabled. Move up is then disabled on
                // the first row and Move down on the last, and a table with a single row disables
                // both.
                enableButtons(true) ;
                if (_tblTable.getSelectionIndex() == 0) _pbMoveUp.setEnabled(false) ;
                if (_tblTable.getSelectionIndex() == _tblTable.getItemCount() -1) _pbMoveDown.setEnabled(false) ;
              }
          }
      }
    
    /**
     * Enable or disable the buttons of the properties table
     * 
     * @param enable true to enable the buttons, false to disable them
     */
    private void enableButtons(boolean enable)
      {
        _pbAdd.setEnabled(enable) ;
        _pbDelete.setEnabled(enable) ;
        _pbMoveUp.setEnabled(enable) ;
        _pbMoveDown.setEnabled(enable) ;
      }
    
    /**
     * Transfer the dialog data to the edited pattern and close the dialog
     */
    @Override
    protected void okPressed()
      {
        Shell shell = getShell() ;
        // The wait cursor covers the save, and the finally block restores the default cursor even
        // if saving throws.
        shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT)) ;
        // The fields are copied into the edited pattern the same way as in exportPattern.
        _editedPattern.setName(_txtPattern.getText()) ;
        _editedPattern.setFormatted(true) ;
        if (_rdbFreeForm.getSelection())
          {
            _editedPattern.setFormatted(false) ;
            _editedPattern.setFreeWhereClause(_txtWhereClause.getText()) ;
          }
        
        // Modify the manager
        if (!_nativePattern.isBuiltIn())
          {
            // A pattern that is not built in is replaced: its old name is removed before the
            // edited pattern is put under the new name, so a rename leaves no entry under the old
            // name.
            PTPatternManager.getPatterns().remove(_nativePattern.getName()) ;
            PTPatternManager.getPatterns().put(_editedPattern.getName(),_editedPattern) ;
          }
        else
          {
            // A built-in pattern stays in the map and the edited one is added beside it.
            // isDialogComplete has already required that this name is not taken.
            PTPatternManager.getPatterns().put(_editedPattern.getName(),_editedPattern) ;
          }
        try
          {
            // Saves the shared map just changed. If this throws, super.okPressed is not reached
            // and this call does not close the dialog.
            PTPatternManager.saveSpecificPatterns() ;
          }
        finally
          {
            shell.setCursor(null) ;
          }
        super.okPressed() ;
      }
    
    /**
     * Display or hide an error message in the dialog
     * 
     * @param errorMessage the error message (null to hide the error message)
     */
    private void setErrorMessage(String errorMessage)
      {
        if (errorMessage != null)
          {
            _lblImage.setImage(PTExplorerPlugin.getDefault().getImage("error")) ;
            _lblError.setText(errorMessage) ;
          }
        else
          {
            _lblImage.setImage(null) ;
            _lblError.setText("") ;
          }
        
        // The message composite is packed and redrawn so the labels resize to fit the new text.
        _lblError.getParent().pack() ;
        _lblError.getParent().redraw() ;
      }
    
    /**
     * Test if the edited pattern can be saved
     * 
     * @return true if the pattern data is consistent, false otherwise
     */
    private boolean isDialogComplete()
      {
        // Check if a pattern name was entered
        String patternName = _txtPattern.getText() ;
        // The checks run in order, and the first one that fails shows its message and returns
        // false: empty name, then still built-in, then name already taken.
        if (patternName.length() == 0)
          {
            setErrorMessage(PTServerDialogLabel.getString(PTServerDialogLabel._PATTERN_NAME_EMPTY)) ;
            return false ;
          }
        
        // Check if a built-in pattern is being edited
        if (_editedPattern.isBuiltIn())
          {
            // The edited pattern stays built-in until the name field is edited, so a built-in
            // pattern cannot be saved unchanged.
            setErrorMessage(PTServerDialogLabel.getString(PTServerDialogLabel._BUILT_IN_PATTERN)) ;
            return false ;
          }
        
        // Check if the user is not trying to use an existing pattern name
        if (PTPatternManager.getPatterns().containsKey(patternName) 
          && (!patternName.equals(_nativePattern.getName()) || _nativePattern.isBuiltIn()) )
          {
            // A taken name passes only when it is the pattern's own name and that pattern is not
            // built in. Keeping the name A of user pattern A passes, but retyping the name B of
            // built-in pattern B fails.
            setErrorMessage(PTServerDialogLabel.getString(PTServerDialogLabel._PATTERN_NAME_EXISTS)) ;
            return false ;
          }
        
        // The dialog is consistent : Remove any error message
        setErrorMessage(null) ;

        // Check if an expression was entered for the free form where clause
        if (_rdbFreeForm.getSelection() 
          && (_txtWhereClause.getText() == null || _txtWhereClause.getText().length() == 0) )
          {
            // An empty free-form clause disables OK without any message, because the message was
            // cleared just above.
            return false ;
          }
        
        return true ;
      }
    
    /**
     * Enable or disable the "ok" button of the dialog
     * 
     * @param enable : true to enable the "ok" button, false otherwise
     */
    private void setPerformActionEnabled(boolean enable)
      {
        Button button = getButton(IDialogConstants.OK_ID) ;
        // getButton returns null before createButtonBar has run, so calls made earlier are
        // ignored.
        if (button != null) button.setEnabled(enable) ;
      }
    
    /**
     * Return the edited pattern (possibly modified by the user)
     * 
     * @return the edited pattern
     */
    public PTServerAdvancedDesignSearchPattern getPattern()
      {
        // Table edits reach this object at once, while the name, formatted flag and free clause
        // are copied into it only by okPressed or exportPattern.
        return _editedPattern ;
      }
  }
