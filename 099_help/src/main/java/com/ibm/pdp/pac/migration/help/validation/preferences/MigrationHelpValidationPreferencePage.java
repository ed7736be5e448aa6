/*
 * Provides an Eclipse preference page for editing a working copy of the migration-help validation
 * settings: an ordered list of validation types shown in a table, plus a template file path.
 * createContents builds the widgets, duplicates the Validation held by ValidationContoler into the
 * validation field and fills the widgets from it. The table buttons, Delete key and import change
 * only that working copy, and export writes it to an XML file. performOk syncs the text field,
 * checks regexes, saves to the workspace metadata folder, renumbers the types, installs the copy
 * through ValidationContoler and, when needed, schedules a cache-rebuild Job tracked in
 * ValidationCache's static fields. A separate button rebuilds the difference bank from the
 * workspace under a progress dialog.
 */
package com.ibm.pdp.pac.migration.help.validation.preferences;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.pac.migration.help.MigrationControlExtension;
import com.ibm.pdp.pac.migration.help.MigrationHelp2;
import com.ibm.pdp.pac.migration.help.MigrationHelpPlugin;
import com.ibm.pdp.pac.migration.help.validation.Validation;
import com.ibm.pdp.pac.migration.help.validation.ValidationCache;
import com.ibm.pdp.pac.migration.help.validation.ValidationContoler;
import com.ibm.pdp.pac.migration.help.validation.ValidationType;
import com.ibm.pdp.pac.migration.help.validation.serialization.ValidationDeserializer;
import com.ibm.pdp.pac.migration.help.validation.serialization.ValidationSerializer;
import com.ibm.pdp.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * Preference page
 */
public class MigrationHelpValidationPreferencePage
        extends PreferencePage
        implements IWorkbenchPreferencePage {

    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
            + "5725-H03\n"  //$NON-NLS-1$
            + "(C) Copyright IBM Corp. 2014.   All rights reserved.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - "  //$NON-NLS-1$
            + "Use, duplication or disclosure restricted by "  //$NON-NLS-1$
            + "GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Filled by init with the plugin's preference store.
     */
    protected IPreferenceStore store = null;

    private Button _templateFileNameButton;
    private Button _importButton;
    private Button _exportButton;
    private Text _templateFileNameTextField;
    private Button _pbAddNode;
    private Button _pbRemoveNode;
    private Button _pbMoveNodeUp;
    private Button _pbMoveNodeDown;
    private Button _pbProperties;
    private TableViewer _tbvLayers = null;
    /**
     * Working copy edited by this page; null until createContents runs, and replaced by a new
     * object on import.
     */
    private Validation validation;
    

    /**
     * Returns the validation.
     * 
     * @return the validation
     */
    public Validation getValidation() {
        return validation;
    }

    /**
     * Constructor
     */
    public MigrationHelpValidationPreferencePage() {
        super();
        // The Default and Apply buttons are not used. Let's remove them.
        noDefaultAndApplyButton();
    }

    /**
     * Description : Create button with specified name and style
     * 
     * @param parent
     * @param label
     * @param style
     * @return
     */
    private Button createButton( Composite parent, String label, int style ) {
        // Every button built here shares the dispatcher from addSelectionListener, which tells
        // buttons apart by comparing the event widget with the fields. The fields are assigned
        // after this returns, but that is enough because events only arrive later.
        Button pbButton = PTWidgetTool.createPushButton( parent, label, style );
        addSelectionListener( pbButton );
        return pbButton;

    }

    /**
     * Create groups and buttons
     */
    protected Control createContents(Composite parent) {
        // The import/export row and template row go first, and the table after them. Both the text
        // field and the table must exist before updateallFields runs below.
        createImportExportComposite(parent);
        createTemplateFileComposite(parent);

        Composite composite2 = PTWidgetTool.createComposite(parent, 1, false);
        createTableGroup( composite2 );

        
        Validation val = ValidationContoler.getValidation();
        // Editing a duplicate keeps the controller's Validation unchanged until performOk hands
        // this copy over with setValidation, so leaving the page any other way discards the edits.
        validation = val.duplicate();
        updateallFields();
        
        // F1 help
        MigrationHelpPlugin.setHelpMechanism( parent, "preferences_migration" ); //$NON-NLS-1$
        // Only the table composite is returned, though the import/export and template rows are
        // also added to the same parent.
        return composite2;
    }
    /**
     * Description : import or export buttons
     * 
     * @param parent
     * @return
     */
    private Composite createImportExportComposite( Composite parent )
    {
        Composite composite = PTWidgetTool.createComposite(parent, 2, false);

        // Import
        _importButton = PTWidgetTool.createPushButton(composite, Messages.ValidationPreferencePage_Import, true);
        // Import replaces the working copy with the content of a chosen XML file and redraws every
        // field from it.
        _importButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                String extensionXml = "*.xml"; //$NON-NLS-1$
                String[] extensions = new String[] { extensionXml };
                FileDialog dialog = new FileDialog(getShell(), SWT.OPEN | SWT.PRIMARY_MODAL);
                dialog.setFilterExtensions(extensions);
                String fileName = dialog.open();
                // SWT's FileDialog returns null when the user cancels, so nothing changes.
                if (fileName == null) {
                    return;
                }

                InputStream inputStream = null;
                File file = new File(fileName);
                try {
                	inputStream = new FileInputStream(file);
					ValidationDeserializer deserializer = new ValidationDeserializer();
					// The stream is opened before this assignment, so if the file cannot be found
					// the old working copy stays in place and only a console message is printed. A
					// fresh object is filled, so no types from the previous copy carry over.
					validation = new Validation();
					deserializer.deserialize(validation, inputStream);
					updateallFields();
					} catch (FileNotFoundException fnfex) {
					    System.out.println("File " + fileName + " could not be read. Error mess : " + fnfex.getMessage());//$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
					} finally {
                		// The stream is closed whether or not deserialization completed.
                		try {					
							if ( inputStream != null )
								inputStream.close();
						} catch (IOException e2) {
							e2.printStackTrace();
						}
                	}
                }
        });
        // Export
        _exportButton = PTWidgetTool.createPushButton(composite, Messages.ValidationPreferencePage_Export, true);
        // Export writes the working copy, including the current template text field, which
        // saveValidationtoFile copies in first.
        _exportButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                String extensionXml  = "*.xml"; //$NON-NLS-1$
                String[] extensions = new String[] { extensionXml };
                FileDialog dialog = new FileDialog(getShell(), SWT.SAVE | SWT.PRIMARY_MODAL);
                dialog.setFilterExtensions(extensions);
                String fileName = dialog.open();
                if (fileName == null) {
                    return;
                }
                saveValidationtoFile(fileName);
                
            }
        });
        return composite;
    }

    /**
     * Description : Create buttons to add, remove, move and edit validation types
     * 
     * @param parent
     */
    private void createTableButtons( Composite parent )
    {
        // The button column is anchored to the top and stretched vertically beside the table.
        Composite composite = PTWidgetTool.createComposite(parent, 1, false);
        GridData gridData = new GridData(SWT.BEGINNING, SWT.FILL, false, true);
        composite.setLayoutData(gridData);

        _pbAddNode = createButton( composite, Messages.ValidationPreferencePage_Add, SWT.PUSH | SWT.CENTER );
        _pbRemoveNode = createButton( composite, Messages.ValidationPreferencePage_Remove, SWT.PUSH | SWT.CENTER );
        _pbMoveNodeUp = createButton( composite, Messages.ValidationPreferencePage_Up , SWT.PUSH );
        _pbMoveNodeDown = createButton( composite, Messages.ValidationPreferencePage_Down , SWT.PUSH );
        _pbProperties = createButton( composite, Messages.ValidationPreferencePage_Edit , SWT.PUSH | SWT.CENTER );
    }

    /**
     * Description : Create the table of validation types with its buttons
     * 
     * @param parent
     */
    private void createTableGroup( Composite parent )
    {
        // Create Table
        Composite group = PTWidgetTool.createComposite(parent, 2, false);
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        group.setLayoutData(gridData);

        createTableLayers( group );
        createTableButtons( group );
    }

    /**
     * Description : Create Table
     * 
     * @param parent
     */
    private void createTableLayers( Composite parent )
    {
        Composite tableComposite = PTWidgetTool.createComposite(parent, 1, false);

        // FULL_SELECTION highlights whole rows; without SWT.MULTI the SWT table allows a single
        // selected row.
        _tbvLayers = new TableViewer( new Table( tableComposite, SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL ) );
        _tbvLayers.getTable().setHeaderVisible(true);
        // Hash lookup lets the viewer map each ValidationType element to its row by hashing rather
        // than a linear search.
        _tbvLayers.setUseHashlookup(true);

            GridData data = new GridData (GridData.FILL_BOTH);
            data.minimumHeight = 50;
            data.minimumWidth  = 50;
            data.widthHint = 300;
            data.heightHint = 300;
            _tbvLayers.getTable().setLayoutData(data);
        // The providers turn the Validation given to setInput in updateallFields into rows and
        // cell text.
        _tbvLayers.setContentProvider(new ValidationTypesContentProvider());
        _tbvLayers.setLabelProvider(new ValidationTypesLabelProvider());

        // Create columns for the table
  
        String[] headers = new String[] {
                "", //$NON-NLS-1$
                Messages.ValidationPreferencePage_Name,
                Messages.ValidationPreferencePage_Visible,
                Messages.ValidationPreferencePage_Migration_Choice
                };
        // Four columns are made: an unlabelled first column that cannot be resized, then name,
        // visible and migration choice, which can.
        for ( int i = 0; i < headers.length; i++ ){
            TableColumn column = new TableColumn(_tbvLayers.getTable(), SWT.NONE);
            column.setText(headers[i]);
            if ( i == 0 )
                column.setResizable(false);
            else if ( i == 1)
                column.setResizable(true);
            else if ( i == 2)
                column.setResizable(true);
            else if ( i == 3)
                column.setResizable(true);
        }

        // Button enablement follows each selection change, since Remove, Up, Down and Edit depend
        // on the selected row's position.
        _tbvLayers.addSelectionChangedListener(
             new ISelectionChangedListener() {
                 public void selectionChanged(SelectionChangedEvent event) {
                     refreshButtons();
                 }
             }
        );

        // Pressing Delete in the table does the same as the Remove button.
        _tbvLayers.getControl().addKeyListener( new KeyAdapter() {
            public void keyPressed( KeyEvent event ){
                if (event.keyCode == SWT.DEL){
                    removeValidationType();
                }
            }
        });
    }

    /**
     * Description : Create the Template File  Name group
     * 
     * @param parent
     * @return
     */
    private Composite createTemplateFileComposite( Composite parent )
    {
        // Four columns hold, in order, the label, the path text field, the Browse button and the
        // rebuild button.
        Composite composite = PTWidgetTool.createComposite(parent, 4, false);

        PTWidgetTool.createLabel(composite, Messages.ValidationPreferencePage_Template_file);
        _templateFileNameTextField =  PTWidgetTool.createTextField(composite, false, false);
        String pbLabel = Messages.ValidationPreferencePage_Browse;
        _templateFileNameButton = PTWidgetTool.createPushButton(composite, pbLabel, true);
        // Browse only fills the text field. The path reaches the Validation later, through
        // updateValidationFromComposites in performOk or export.
        _templateFileNameButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                String extensionXml  = "*.xml"; //$NON-NLS-1$
                String[] extensions = new String[] { extensionXml };
                FileDialog dialog = new FileDialog(getShell(), SWT.OPEN | SWT.PRIMARY_MODAL);
                dialog.setFilterExtensions(extensions);
                String fileName = dialog.open();
                if (fileName == null) {
                    return;
                }
                _templateFileNameTextField.setText(fileName);
            }
        }
    );
       String rebuildLabel = Messages.MigrationHelpValidationPreferencePage_Rebuild_template_file;
       Button rebuildFromWorkspaceButton = PTWidgetTool.createPushButton(composite, rebuildLabel, true);
       // The rebuild uses whatever path is currently typed in the field, not the path saved in the
       // Validation.
       rebuildFromWorkspaceButton.addSelectionListener(new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            // The active workbench window's shell parents the progress dialog.
            Shell parentShell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
            String differenceBankFileName = _templateFileNameTextField.getText();
            RunnableWithProgress genProcess = new RunnableWithProgress(parentShell, differenceBankFileName);
            try {
                // With a running workbench the rebuild goes through a progress dialog; otherwise
                // it runs directly on this thread with a monitor that reports nothing.
                if ( PlatformUI.isWorkbenchRunning() ){
                    // The rebuild runs forked and can be cancelled from the progress dialog.
                    // Exceptions from this dialog run reach the handlers below, as for the
                    // direct run.
                    new ProgressMonitorDialog(parentShell).run(true, true, genProcess);
                } else {
                    genProcess.run(new NullProgressMonitor());
                }
            }
            catch (InvocationTargetException e1) {
                // The dialog wraps failures from the runnable in InvocationTargetException, so the
                // original cause, not the wrapper, is passed to Util.rethrow.
                Util.rethrow(e1.getCause());
            }
            catch (InterruptedException e1) {
                Util.rethrow(e1);
            }
            }
        });
        return composite;
    }

    /**
     * Description : Add SelectionListener to a button
     * 
     * @param pbControl
     */
    private void addSelectionListener(final Button pbControl) {

        // One listener serves all five table buttons. A widget that matches none of the fields
        // does nothing.
        pbControl.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                if (e.widget == _pbAddNode){
                    addValidationType();
                } else if (e.widget == _pbRemoveNode){
                    removeValidationType();
                } else if (e.widget == _pbMoveNodeUp){
                    moveUp();
                } else if (e.widget == _pbMoveNodeDown){
                    moveDown();
                } else if (e.widget == _pbProperties){
                    editValidationType();
                }
            }
        });

    }

    /**
     * Adds a new validation type after the selected one, or at the end
     * 
     * @return
     */
    protected boolean addValidationType()
    {
        // The new type goes right after the selected one, or at the end if nothing is selected.
        // For example, with three types and the second (index 1) selected, the index is 2; with no
        // selection it is 3.
        int insertionIndex = -1;
        IStructuredSelection selection = (StructuredSelection) _tbvLayers.getSelection();
        if ( selection.size() == 0 ){
            insertionIndex = validation.getValidationTypes().size();
        }
        else {
            Object obj = selection.getFirstElement();
            if ( obj instanceof ValidationType ){
                ValidationType valType = (ValidationType)obj;
                insertionIndex = validation.getValidationTypes().indexOf(valType) + 1;
            }
        }

        // A blank type is given to the dialog. It joins the list only if OK is pressed, so
        // cancelling discards it.
        ValidationType newValidationType = new ValidationType( "", false, 0 );  //$NON-NLS-1$
        
        ValidationTypeDialog valTypeDialog = new ValidationTypeDialog(getShell(), newValidationType);
        valTypeDialog.open();
        if ( valTypeDialog.okPressed ){
            validation.getValidationTypes().add( insertionIndex, newValidationType );
            refreshTable();
        }
        // The result is true whether or not the dialog was confirmed.
        return true;
    }

    /**
     * Edits the selected validation type
     * 
     * @return
     */
    protected boolean editValidationType()
    {
        // With nothing selected there is nothing to edit, and false is returned.
        IStructuredSelection selection = (StructuredSelection) _tbvLayers.getSelection();
        if ( selection.size() == 0 ){
            return false;
        }

        Object obj = selection.getFirstElement();
        if ( obj instanceof ValidationType ){
            ValidationType validationType = (ValidationType)obj;
            // The dialog edits a duplicate, so Cancel leaves the original untouched. On OK,
            // copyFrom writes the values back into the same object, which keeps its place in the
            // list and its table row.
            ValidationType newValidationType = validationType.duplicate();
            ValidationTypeDialog valTypeDialog = new ValidationTypeDialog(getShell(),newValidationType);
            valTypeDialog.open();
            if ( valTypeDialog.okPressed ){
                validationType.copyFrom(newValidationType);
                refreshTable();
            }
        }
        return true;
    }

    /**
     * Init
     */
    public void init(IWorkbench workbench) {
        // Runs before createContents in the workbench preference lifecycle.
        store = MigrationHelpPlugin.getDefault().getPreferenceStore();
    }

    /**
     * Moves the selected validation type one position down
     * 
     * @return
     */
    private boolean moveDown()
    {
        // Swaps the selected type with the one after it by removing the next element and
        // reinserting it at the selected index. With [A,B,C] and B selected (index 1), C is
        // removed from index 2 and inserted at 1, giving [A,C,B].
        IStructuredSelection selection = (StructuredSelection) _tbvLayers.getSelection();
        if ( selection.size() == 0 ) return false;

        Object ob = selection.getFirstElement();
        
        if (ob instanceof ValidationType){
            ArrayList<ValidationType> valTypes = validation.getValidationTypes();
            // indexOf finds the position by equals, so the first equal element is the one moved.
            int indexElementToMoveDown = valTypes.indexOf(ob);
            if (indexElementToMoveDown== valTypes.size()-1){
                // Cannot move down, it's already the last element
                return false;
            }
            ValidationType nextElement = valTypes.get(indexElementToMoveDown+ 1);
            valTypes.remove(indexElementToMoveDown+1);
            valTypes.add( indexElementToMoveDown, nextElement);
            refreshTable();
            return true;
        }
        return false;
    }

    /**
     * Moves the selected validation type one position up
     * 
     * @return
     */
    private boolean moveUp()
    {
        // Swaps the selected type with the one before it. With [A,B,C] and B selected (index 1), A
        // is removed from index 0, leaving [B,C], and inserted at index 1, giving [B,A,C].
        IStructuredSelection selection = (StructuredSelection) _tbvLayers.getSelection();
        if ( selection.size() == 0 ) return false;

        Object ob = selection.getFirstElement();
        if (ob instanceof ValidationType){
            ArrayList<ValidationType> valTypes = validation.getValidationTypes();
            int indexElementToMoveUP = valTypes.indexOf(ob);
            if (indexElementToMoveUP== 0){
                // Cannot move up, it's already the first element
                return false;
            }
            ValidationType previousElement = valTypes.get(indexElementToMoveUP-1);
            valTypes.remove(indexElementToMoveUP-1);
            valTypes.add( indexElementToMoveUP,previousElement);
            refreshTable();
            return true;
        }
        return false;
    }

    /**
     * perform OK
     */
    public boolean performOk()
    {
        // The text field is copied into the Validation first, so the regex check, the comparisons
        // and the saved file all include the current template path.
        updateValidationFromComposites();
        
        // An empty message means every regex is accepted; otherwise an error dialog is shown and
        // returning false keeps the page open.
        String message = checkAllRegex();
        if ( message.length() != 0 ) {
            MessageDialog.openError(null, Messages.MigrationHelpValidationPreferencePage_Validation_Type_Error, message);
            return false;
        }
        
        // When nothing differs from the installed Validation, nothing is saved or installed and no
        // rebuild starts.
        if ( validation.isEqualsTo(ValidationContoler.getValidation())){
        	return true;
        }

        // Save in workspace
        String validationFolderName = Platform.getInstanceLocation().getURL().getPath() + ".metadata/.plugins/com.ibm.pdp.migration.help/"; //$NON-NLS-1$
        File folder = new File(validationFolderName);
        if(!folder.exists()) {
        	folder.mkdir();
        }
        String validationFileName = validationFolderName + "validation_types.xml"; //$NON-NLS-1$
        // The file is written before the line numbers below are assigned.
        saveValidationtoFile(validationFileName);
        
        ArrayList<ValidationType> list = validation.getValidationTypes();
        // Each type gets its 1-based list position as a string, so the type at index 0 gets "1"
        // and the type at index 2 gets "3".
        for (int i=0; i < list.size(); i++){
        	ValidationType valtype = list.get(i);
        	valtype.setLineNumber((i+1) + ""); //$NON-NLS-1$
        }

        // If the changes do not affect the rebuild of markers, the copy is installed and no cache
        // rebuild is scheduled.
        if (validation.isEqualsForRebuildMarkers(ValidationContoler.getValidation())) {
        	ValidationContoler.setValidation(validation);
        	return true;
        }

        // The new settings are installed before the template file is checked, so they take effect
        // even when no rebuild follows.
        ValidationContoler.setValidation(validation);
        
        String differenceBankFileName = MigrationControlExtension.getDiffBankFileName();
        File file = new File(differenceBankFileName);
        
        // Without the difference bank file, an information dialog is shown and no rebuild job is
        // scheduled, but OK still succeeds.
        if ( ! file.exists()){
        	MessageDialog.openInformation(getShell(), Messages.MigrationHelpValidationPreferencePage_Missing_template_file, Messages.MigrationHelpValidationPreferencePage_Filter_is_desactivated);
        	return true;
        }
        Job oldJob = ValidationCache.job;
        // An earlier refresh still flagged as running is asked to cancel. Job.cancel is a request,
        // and the earlier job can keep running until it notices.
        if ( ValidationCache.refreshInProgress && oldJob != null ){
			oldJob.cancel();
		}

        // The job rebuilds the validation cache from the workspace and then clears the shared
        // ValidationCache fields.
        Job job = new Job(Messages.MigrationHelpValidationPreferencePage_Filter_in_progress){

			@Override
			public IStatus run(IProgressMonitor monitor) {
				ValidationContoler valControler = new ValidationContoler( );
				valControler.createValidationCacheFromWorkspace( monitor );
				// The fields are cleared only if they still record this job, so an older job
				// finishing late cannot erase the record of a newer one. This uses the same
				// ValidationCache.class lock as the block before schedule.
				synchronized (ValidationCache.class) {
					if ( ValidationCache.job == this ){
						ValidationCache.job = null;
						ValidationCache.refreshInProgress = false;
					}
				}
				// OK_STATUS is returned whether or not the monitor was cancelled.
				return Status.OK_STATUS;
			}
			
		};
		// A user job is shown to the user in the progress UI rather than running silently in the
		// background.
		job.setUser(true);
		// The rule shared with ValidationCache.rebuildCache makes the new job wait for the old one.
		job.setRule(ValidationCache.REBUILD_RULE);
		// The job is recorded as the current refresh before it is scheduled, so a later
		// performOk can find and cancel it.
		synchronized (ValidationCache.class) {
			ValidationCache.job = job;
			ValidationCache.refreshInProgress = true;
		}
		job.schedule();
		return true;
	}

    /**
     * Checks the regular expressions of all validation types
     * 
     */
    private String checkAllRegex()
    {
    	// The message comes from Validation.checkAllRegex; performOk treats an empty string as
    	// success.
    	return validation.checkAllRegex();
    }

    /**
     * Enables the buttons according to the selection
     * 
     */
    private void refreshButtons()
    {
        // Add is never disabled here. With no selection, Remove, Up, Down and Edit are all off.
        // The first row disables Up and enables Down only when there is more than one row, so a
        // one-row list has both Up and Down off. The last row disables Down, and middle rows
        // enable everything.
        IStructuredSelection selection = (StructuredSelection) _tbvLayers.getSelection();
        if ( selection.size() == 0 ){
            _pbRemoveNode.setEnabled(false);
            _pbMoveNodeDown.setEnabled(false);
            _pbMoveNodeUp.setEnabled(false);
            _pbProperties.setEnabled(false);
            return ;
        }
        Object firstSelection = selection.getFirstElement();
        if (firstSelection instanceof ValidationType){
            if ( validation != null ){
                ArrayList<ValidationType> valTypes = validation.getValidationTypes();
                int indexOfFirstElement = valTypes.indexOf(firstSelection);
                if ( indexOfFirstElement == 0 ){
                    _pbRemoveNode.setEnabled(true);
                    _pbMoveNodeDown.setEnabled(valTypes.size() > 1);
                    _pbMoveNodeUp.setEnabled(false);
                    _pbProperties.setEnabled(true);
                } else if ( indexOfFirstElement == valTypes.size() -1 ) {
                    _pbRemoveNode.setEnabled(true);
                    _pbMoveNodeDown.setEnabled(false);
                    _pbMoveNodeUp.setEnabled(true);
                    _pbProperties.setEnabled(true);
                } else {
                    _pbRemoveNode.setEnabled(true);
                    _pbMoveNodeDown.setEnabled(true);
                    _pbMoveNodeUp.setEnabled(true);
                    _pbProperties.setEnabled(true);
                }
            }
        }
    }

    /**
     * Description : refresh table
     * 
     */
    private void refreshTable()
    {
        // The viewer is refreshed only while its table is alive, but the buttons are refreshed in
        // either case.
        if ( _tbvLayers!= null && !_tbvLayers.getTable().isDisposed() ){
            _tbvLayers.refresh();
        }
        refreshButtons();
    }

    /**
     * Removes the selected validation types
     * 
     * @return
     **/
    protected boolean removeValidationType()
    {
        // Every selected ValidationType is removed from the list by equals. The table is refreshed
        // and true returned only if at least one was removed.
        IStructuredSelection selection = (StructuredSelection) _tbvLayers.getSelection();
        if ( selection.size() == 0 ) return false;


        boolean bRet = false;
         Iterator<?> it = selection.iterator();
         while ( it.hasNext() ){
             Object ob = it.next();
             if ( ob instanceof ValidationType ){
                 bRet = true;
                validation.getValidationTypes().remove(ob);
            }
        }
         if ( bRet ){
             refreshTable();
             return true;
         }
        return false;
    }

    /**
     * Save Validation to file
     * 
     */
    private void saveValidationtoFile(String fileName)
    {
        // The text field is copied into the Validation first, so the file carries the path
        // currently shown.
        updateValidationFromComposites();
        
        OutputStream outputStream = null;
        try {
            // FileOutputStream creates the file or truncates an existing one. The serializer
            // builds the whole document in memory, and it is then written in one go.
            outputStream = new FileOutputStream(fileName);
            ValidationSerializer serializer = new ValidationSerializer();
            ByteArrayOutputStream baos = serializer.serialize(validation);
            baos.writeTo(outputStream);
            outputStream.close();
            } catch (FileNotFoundException fileNotFound){
                // Failures are only printed to the console; no dialog tells the user the save
                // failed.
                System.out.println("File " + fileName + " could not be saved. Error mess : " + fileNotFound.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            } catch (IOException io){
                System.out.println("File " + fileName + " could not be saved. Error mess : " + io.getMessage());          //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            } finally {
                try {
                    if ( outputStream != null )
                        outputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
    }

    /**
     * Fills the fields from the validation
     */
    protected void updateallFields() {

        if ( validation != null ){
            
            // The default path is normalised by turning '/' into '\' and dropping one leading '\'.
            // For example, "/a/b.xml" becomes "a\b.xml". updateValidationFromComposites normalises
            // the same way, so the two compare equal.
            String defaultDiffBankFileName = MigrationControlExtension.getDefaultDiffBankFileName();
            defaultDiffBankFileName = defaultDiffBankFileName.replace('/','\\');
            if ( defaultDiffBankFileName.startsWith("\\")) //$NON-NLS-1$
                defaultDiffBankFileName = defaultDiffBankFileName.substring(1);
            
            String diffBankFileName = validation.getTemplatesFilesPath();
            // An empty or blank stored path shows the normalised default instead.
            if ( diffBankFileName == null || diffBankFileName.trim().length() == 0 ){
                diffBankFileName = defaultDiffBankFileName;
            }
            _templateFileNameTextField.setText(diffBankFileName);
            
            // setInput is needed on every call, because import replaces the validation object the
            // table was showing.
            _tbvLayers.setInput(validation);
            refreshButtons();

            // Each column is sized to fit its current header and cell contents.
            for ( TableColumn tc : _tbvLayers.getTable().getColumns() ) {
            	tc.pack();
            }

        }
    }

    /**
     * updates the Validation. From composites
     */
    private void updateValidationFromComposites() {

        // A null working copy is replaced with a new, empty Validation so the path can be stored.
        if ( validation == null ){
            validation = new Validation();
        }
        
        String defaultDiffBankFileName = MigrationControlExtension.getDefaultDiffBankFileName();
        defaultDiffBankFileName = defaultDiffBankFileName.replace('/','\\');
        if ( defaultDiffBankFileName.startsWith("\\")) //$NON-NLS-1$
            defaultDiffBankFileName = defaultDiffBankFileName.substring(1);
        
        String diffBankFileName = _templateFileNameTextField.getText();
        // This mirrors updateallFields: a blank field, or one still showing the normalised
        // default, is stored as "". For example, if the field still reads "a\b.xml" and that is
        // the default, "" is saved, and the next load shows the default again.
        if ( diffBankFileName.trim().length() == 0 || diffBankFileName.equals(defaultDiffBankFileName)){
            diffBankFileName = ""; //$NON-NLS-1$
        }
        
        validation.setTemplatesFilesPath(diffBankFileName);
    }

    /**
     * A runnable and progress monitor needed for both modes
     */
    private static class RunnableWithProgress implements IRunnableWithProgress {
        private Shell _parent;
        private String diffBankFileName;

        /**
         * The path is captured when the button is pressed, so later edits to the field do not
         * affect a rebuild already running.
         */
        public RunnableWithProgress(Shell parent, String differenceBankFileName ) {
            _parent = parent;
            this.diffBankFileName = differenceBankFileName;
        }

        /**
         * The monitor comes from the progress dialog, or is a NullProgressMonitor in the direct
         * run.
         */
        public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
            MigrationHelp2.rebuildDifferenceBankFromWorkspace( monitor, diffBankFileName );
        }

    }
}
