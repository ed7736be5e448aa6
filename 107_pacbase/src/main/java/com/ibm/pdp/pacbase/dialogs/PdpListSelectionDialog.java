package com.ibm.pdp.pacbase.dialogs;

import com.ibm.pdp.framework.PdpPlugin;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.dialogs.SelectionDialog;

/**
 * A checkbox table of the content provider's elements. OK stays disabled until at least one row is
 * checked, and the result lists only the checked elements.
 */
public class PdpListSelectionDialog extends SelectionDialog {

    private static String SELECT_ALL = "SELECT_ALL";
    private static String DESELECT_ALL = "DESELECT_ALL";
    private static String INSTANCES = "INSTANCES";
    private static String LABELS = "LABELS";
    private static String DEFAULT_MESS = "DEFAULT_MESS";
    /**
     * The root element to populate the viewer with
     */
    protected Object _inputElement;
    /**
     * The label provider to use
     */
    protected ILabelProvider _labelProvider;
    /**
     * The content provider to use
     */
    protected IStructuredContentProvider _contentProvider;
    /**
     * Dialog's viewer widget
     */
    protected CheckboxTableViewer _listViewer;

    /*
     * Sizing constants
     */
    private static final int SIZING_SELECTION_WIDGET_HEIGHT = 300;
    /**
     * Together with the height hint this gives a default table size of 400 by 300 pixels.
     */
    private static final int SIZING_SELECTION_WIDGET_WIDTH = 400;

    /**
     * Creates a list selection dialog.
     * 
     * @param parentShell the parent shell
     * @param input the root element to populate the viewer with
     * @param contentProvider the content provider for navigating the model
     * @param labelProvider the label provider for displaying the model
     * @param title the dialog title
     * @param message the message to be displayed at the top of this dialog, or <code>null</code> to display a default
     *            message
     */
    public PdpListSelectionDialog(Shell parentShell, Object input, IStructuredContentProvider contentProvider, ILabelProvider labelProvider, String title, String message) {
        super(parentShell);
        setTitle(title);
        _inputElement = input;
        _contentProvider = contentProvider;
        _labelProvider = labelProvider;
        // A null message falls back to the translated DEFAULT_MESS text.
        if (message != null)
            setMessage(message);
        else
            setMessage(getString(DEFAULT_MESS));
    }

    /**
     * Add the selection and deselection buttons to the dialog.
     * 
     * @param composite org.eclipse.swt.widgets.Composite
     */
    private void addSelectionButtons(Composite composite) {
        Composite buttonComposite = new Composite(composite, SWT.NONE);
        GridLayout layout = new GridLayout();
        // Starts at zero because Dialog.createButton adds a column to the parent's GridLayout for
        // each button it creates.
        layout.numColumns = 0;
        layout.marginWidth = 0;
        layout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
        buttonComposite.setLayout(layout);
        buttonComposite.setLayoutData(new GridData(16777224, SWT.TOP, true, false));

        // createButton also wires the button to buttonPressed with this id; the checking itself is
        // done by the listener below.
        Button selectButton = createButton(buttonComposite, IDialogConstants.SELECT_ALL_ID, getString(SELECT_ALL), false);
        SelectionListener listener = new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                _listViewer.setAllChecked(true);
                getOkButton().setEnabled(_listViewer.getCheckedElements().length > 0);
            }
        };
        selectButton.addSelectionListener(listener);

        Button deselectButton = createButton(buttonComposite, IDialogConstants.DESELECT_ALL_ID, getString(DESELECT_ALL), false);
        listener = new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                _listViewer.setAllChecked(false);
                getOkButton().setEnabled(false);
            }
        };
        deselectButton.addSelectionListener(listener);
    }

    /**
     * Checks the checkboxes of the initial element selections.
     */
    private void checkInitialSelections() {
        Iterator<?> itemsToSelect = getInitialElementSelections().iterator();
        while (itemsToSelect.hasNext()) {
            _listViewer.setChecked(itemsToSelect.next(), true);
        }
    }

    /**
     * Overriden to initially disable OK.
     */
    @Override
    protected Control createButtonBar(Composite parent) {
        Control control = super.createButtonBar(parent);
        // Dialog.createContents builds the dialog area before the button bar, so OK starts
        // enabled only when initial selections were checked.
        getOkButton().setEnabled(_listViewer.getCheckedElements().length > 0);
        return control;
    }

    @Override
    protected Control createContents(Composite parent) {
        Composite contents = (Composite) super.createContents(parent);
        return contents;
    }

    /*
     * (non-Javadoc) Method declared in Window.
     */
    @Override
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
    }

    /**
     * Overriden to make the dialog resizable.
     */
    @Override
    public void create() {
        // The style must be set before super.create(), which builds the shell with it.
        setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE);
        super.create();
    }

    /**
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected Control createDialogArea(Composite parent) {
        Composite composite = (Composite) super.createDialogArea(parent);
        // Must run before anything that converts dialog units to pixels.
        initializeDialogUnits(composite);

        // message label
        createMessageArea(composite);

        // create table composite
        _listViewer = CheckboxTableViewer.newCheckList(composite, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
        data.heightHint = SIZING_SELECTION_WIDGET_HEIGHT;
        data.widthHint = SIZING_SELECTION_WIDGET_WIDTH;

        _listViewer.getTable().setLayoutData(data);
        _listViewer.setSorter(new PTShadowElementViewerSorter());

        Table table = _listViewer.getTable();
        table.setHeaderVisible(true);
        TableColumn column = new TableColumn(table, SWT.LEFT);
        column.setText(getString(INSTANCES));
        // The column widths 150 + 250 add up to the 400-pixel width hint.
        column.setWidth(150);
        column = new TableColumn(table, SWT.LEFT | SWT.SINGLE);
        column.setText(getString(LABELS));
        column.setWidth(250);

        _listViewer.setLabelProvider(_labelProvider);
        _listViewer.setContentProvider(_contentProvider);
        _listViewer.addCheckStateListener(new ICheckStateListener() {
            /*
             * (non-Javadoc)
             * @see
             * org.eclipse.jface.viewers.ICheckStateListener#checkStateChanged(org.eclipse.jface.viewers.CheckStateChangedEvent
             * )
             */
            public void checkStateChanged(CheckStateChangedEvent event) {
                // Keeps OK enabled only while at least one row is checked.
                if (_listViewer.getCheckedElements().length == 0) {
                    getOkButton().setEnabled(false);
                } else
                    getOkButton().setEnabled(true);
            }
        });
        // The input is set after the label and content providers, since a JFace viewer needs its
        // content provider before it gets input.
        initializeViewer();
        // Pre-check the initial selections
        if (!getInitialElementSelections().isEmpty())
            checkInitialSelections();

        Dialog.applyDialogFont(composite);
        return composite;
    }

    protected CheckboxTableViewer getViewer() {
        return _listViewer;
    }

    /**
     * Initializes this dialog's viewer after it has been laid out.
     */
    private void initializeViewer() {
        // The content provider receives this element as its input.
        _listViewer.setInput(_inputElement);

    }

    /**
     * The <code>SelectionDialog</code> implementation of this <code>Dialog</code> method builds a list of the selected
     * elements for later retrieval by the client and closes this dialog.
     */
    @Override
    protected void okPressed() {
        // The result follows the content provider's order, not the sorted order shown in the
        // table. When getElements returns null, no result is set.
        Object[] items = _contentProvider.getElements(_inputElement);
        if (items != null) {
            ArrayList<Object> item = new ArrayList<Object>();
            for (int i = 0; i < items.length; i++) {
                Object element = items[i];
                if (_listViewer.getChecked(element)) {
                    item.add(element);
                }
            }
            setResult(item);
        }
        super.okPressed();
    }

    /**
     * Returns the translated text for the given key of this dialog.
     */
    private String getString(String key) {
        String prefix = PdpListSelectionDialog.class.getSimpleName() + ".";
        // Keys look like "PdpListSelectionDialog.DEFAULT_MESS" and are resolved through PdpPlugin,
        // not PdpPacbasePlugin.
        return PdpPlugin.getString(prefix + key);
    }
}
