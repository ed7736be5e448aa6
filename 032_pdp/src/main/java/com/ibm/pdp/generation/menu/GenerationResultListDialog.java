/*
 * Shows a modal dialog that lists the workspace paths of the files produced by a generation, each
 * with a checkbox, and returns the checked paths when OK is pressed. The constructor only stores
 * the IGenResult. create sets the shell style, then createContents builds the dialog area (table,
 * label and content providers, select and deselect buttons). After that, initializeViewer hands
 * the input to the table, and GenResulContentProvider builds its path array from it. okPressed
 * reads that same array back and keeps the checked entries for getGeneratedObjectsToOpen.
 */
package com.ibm.pdp.generation.menu;

import com.ibm.pdp.framework.GenResult;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGeneratedElement;
import com.ibm.pdp.framework.interfaces.IResourceReference;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 *
 * Generation Result List Dialog
 *
 */
public class GenerationResultListDialog extends Dialog {
  /**
   * Element label Provider
   */
  protected ILabelProvider _labelProvider;

  /**
   * Element Content provider
   */
  protected IStructuredContentProvider _contentProvider;

  /**
   * Input Element
   */
  protected Object _inputElement;

  /**
   * Generated elements to open
   */
  protected List<Object> generatedObjectsToOpen;

  /**
   * Created in createDialogArea; null until the dialog's contents exist.
   */
  protected CheckboxTableViewer _listViewer;
  public static final String copyright = "Licensed Materials - Property of Example Corp\n"
                                          + "5724-T07\n"
                                          + "(C) Copyright Example Corp. 2011, 2012.   All rights reserved.\n"
                                          + "US Government Users Restricted Rights - Use, duplication or disclosure " +
                                          		"restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Turns a GenResult into a flat array of physical path strings: first the outputs of the
   * generated elements, then the outputs produced by cascading. The array is built once per input
   * change and returned as it is by getElements.
   */
  public class GenResulContentProvider implements IStructuredContentProvider {
    private GenResult _genResult;
    /**
     * Starts empty so getElements never returns null, even when the input is not a GenResult.
     */
    private String[] results = new String[0];
    public void dispose() {
      _genResult = null;
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
      // Only the concrete GenResult class is handled; any other input leaves results as it was, so
      // after a first input of another kind the table stays empty.
      if (newInput instanceof GenResult) {
        // On traite la liste des sources generes
        ArrayList<String> generationOutpouts = new ArrayList<String>();
        _genResult = (GenResult) newInput;
        Iterator<IGeneratedElement> iter = _genResult.getGeneratedElements();
        while (iter.hasNext()) {
          IGeneratedElement generatedElement = iter.next();
          IResourceReference rr = generatedElement.getGenerarationOutput();
          String logicalSourceFileName = rr.getResource();
          // Each logical output name is mapped to its full path, and that string is what the table
          // shows and what OK returns.
          String physicalSourceFileName = GenerationManager.getFullPathFromLogicalGeneratedPath(logicalSourceFileName);
          generationOutpouts.add(physicalSourceFileName);
        }
        // On ajoute les sources genere par cascading
        Iterator<IResourceReference> iter2 = _genResult.getCascadedGenerationOutput();
        // A null cascaded iterator is treated as having no cascaded outputs.
        while (iter2 != null && iter2.hasNext()) {
          IResourceReference rr = iter2.next();
          String logicalSourceFileName = rr.getResource();
          String physicalSourceFileName = GenerationManager.getFullPathFromLogicalGeneratedPath(logicalSourceFileName);
          generationOutpouts.add(physicalSourceFileName);
        }
        // toArray fills results only when it is long enough; with the initial empty array it
        // allocates a new one of the list's size. For example, 3 generated outputs plus 1 cascaded
        // output give 4 entries.
        results = generationOutpouts.toArray(results);
      }
    }

    /**
     * The argument is ignored and the array from the last inputChanged is returned, which
     * okPressed relies on when it passes _inputElement.
     */
    public Object[] getElements(Object inputElement) {
      return results;
    }
  }

  /**
   * Constructs the Generation Result List Dialog.
   */
  public GenerationResultListDialog(Shell shell,
                                    IGenResult input) {
    super(shell);
    _inputElement = input;
  }

  /*
   * Adds the select all / deselect all buttons.
   */
  private void addSelectionButtons(Composite composite) {
    Composite buttonComposite = new Composite(composite, SWT.NONE);
    GridLayout layout = new GridLayout();
    // Starts at zero because each Dialog.createButton call adds one column to the parent's
    // GridLayout, so the two buttons end up side by side in two columns.
    layout.numColumns = 0;
    layout.marginWidth = 0;
    layout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
    buttonComposite.setLayout(layout);
    buttonComposite.setLayoutData(new GridData(SWT.END, SWT.TOP, true, false));

    // createButton also registers the button under its ID; the checking itself is done by the
    // listener added below.
    Button selectButton = createButton(buttonComposite, IDialogConstants.SELECT_ALL_ID,
        Messages.GenerationResultListDialog_Select_all, false);

    SelectionListener listener = new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        _listViewer.setAllChecked(true);
      }
    };
    selectButton.addSelectionListener(listener);

    Button deselectButton = createButton(buttonComposite, IDialogConstants.DESELECT_ALL_ID,
        Messages.GenerationResultListDialog_Deselect_all, false);
    listener = new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        _listViewer.setAllChecked(false);
      }
    };
    deselectButton.addSelectionListener(listener);

  }

  /*
   * @see Dialog#createContents(Composite)
   */
  protected Control createContents(Composite parent) {
    // super.createContents builds the dialog area and the button bar first, and the viewer must
    // exist before initializeViewer can set its input.
    Composite composite = (Composite) super.createContents(parent);
    initializeViewer();
    return composite;

  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
   */
  protected void configureShell(Shell shell) {
    super.configureShell(shell);
    shell.setText(Messages.GenerationResultListDialog_Generation_results);
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.window.Window#create()
   */
  public void create() {
    // The style must be set before super.create builds the shell; it gives the modal dialog
    // resizing and a close box.
    setShellStyle(SWT.CLOSE | SWT.APPLICATION_MODAL | SWT.BORDER | SWT.TITLE | SWT.RESIZE);
    super.create();
  };

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
   */
  protected Control createDialogArea(Composite parent) {

    Composite composite = (Composite) super.createDialogArea(parent);
    GridLayout layout = new GridLayout();
    composite.setLayout(layout);
    initializeDialogUnits(composite);

    GridData textGD = new GridData(GridData.FILL_HORIZONTAL);
    textGD.grabExcessHorizontalSpace = true;

    Label _filterLabel = new Label(composite, SWT.NONE);
    _filterLabel.setText(Messages.GenerationResultListDialog_Following_files);
    Label _filterLabel2 = new Label(composite, SWT.NONE);
    _filterLabel2.setText(Messages.GenerationResultListDialog_Select_a_file);
    // Create the viewer...
    _listViewer = CheckboxTableViewer.newCheckList(composite,
        SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);

    // .. and fill in its data
    GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL |
        GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
    // The table can shrink to 50 by 50 pixels and starts at about 500 wide and 100 high.
    data.minimumHeight = 50;
    data.minimumWidth = 50;
    data.heightHint = 100;
    data.widthHint = 500;

    _listViewer.getTable().setLayoutData(data);

    // Each element is already a path string, so its toString is the label. There are no images,
    // and isLabelProperty returning false means no property change forces a label update.
    _labelProvider = new ILabelProvider() {

      public void removeListener(ILabelProviderListener listener) {
      }

      public boolean isLabelProperty(Object element, String property) {
        return false;
      }

      public void dispose() {
      }

      public void addListener(ILabelProviderListener listener) {
      }

      public String getText(Object element) {
        return element.toString();
      }

      public Image getImage(Object element) {
        return null;
      }
    };
    _listViewer.setLabelProvider(_labelProvider);

    _contentProvider = new GenResulContentProvider();
    _listViewer.setContentProvider(_contentProvider);

    addSelectionButtons(composite);

    applyDialogFont(composite);

    return composite;

  }

  /**
   * Return the table viewer
   */
  protected CheckboxTableViewer getViewer() {
    return _listViewer;
  }

  /*
   * Set the initial contents.
   */
  private void initializeViewer() {
    // Setting the input triggers inputChanged on the content provider, which builds the path array
    // the table then displays.
    _listViewer.setInput(_inputElement);
    // force resize of the table to its contents
    _listViewer.getTable().pack();
  }

  /*
   * (non-Javadoc) Method declared on Dialog.
   */
  protected void okPressed() {
    // Check states are read before super.okPressed, because that call closes the dialog and
    // disposes the table.
    Object[] children = _contentProvider.getElements(_inputElement);
    if (children != null) {
      List<Object> list = new ArrayList<Object>();
      for (int i = 0; i < children.length; i++) {
        Object element = children[i];
        if (_listViewer.getChecked(element)) {
          list.add(element);
        }
      }
      // Assigned only here, so it stays null if the dialog is left through the close box instead
      // of OK.
      generatedObjectsToOpen = list;
    }
    super.okPressed();
  }

  /*
   * @see Dialog#createButtonsForButtonBar(Composite)
   */
  protected void createButtonsForButtonBar(Composite parent) {
    // Only an OK button is offered; leaving without choosing goes through the window close box.
    createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
  }

  /**
   * Null until OK has been pressed; after that, the checked paths in table order, possibly none.
   */
  public List<Object> getGeneratedObjectsToOpen() {
    return generatedObjectsToOpen;
  }
}
