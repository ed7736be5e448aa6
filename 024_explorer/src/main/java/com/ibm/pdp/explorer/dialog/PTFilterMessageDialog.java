package com.ibm.pdp.explorer.dialog;

import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.tool.PTFilterPattern;
import com.ibm.pdp.explorer.plugin.IPTPreferences;
import com.ibm.pdp.explorer.view.PTViewManager;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Information dialog about a result count and the visible-instance limit from the model's filter
 * pattern. It offers a link to change that limit and an option to stop prompting. getNoPrompt is
 * filled only in okPressed. If the dialog closes any other way, including through the link, it
 * keeps its previous value (false on a new instance).
 */
public class PTFilterMessageDialog extends Dialog implements IPTPreferences {

	// The message to display
	private Label _lblMessage;
	
	// The No Prompt check button
	private Button _ckbNoPrompt;
	
	// The number of results
	private int _number;
	
	// The preferences
	private IEclipsePreferences _prefs = null;
	
	// Whether the prompt is disabled
	private boolean _noPrompt = false;
	
	/**
	 * Constructor
	 * @param parentShell
	 */
	public PTFilterMessageDialog(Shell parentShell, int number, IEclipsePreferences prefs) {
		super(parentShell);
		_number = number;
		_prefs = prefs;
	}
	
	/**
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell shell) {		
		
		super.configureShell(shell);
		String text = PTModelLabel.getString(PTModelLabel._INFO_TITLE);
		shell.setText(text);
	}
	
	/**
	 * Create the dialog box
	 * @param parent The parent composite
	 * @return
	 */
	protected Control createDialogArea(Composite parent) {
		
		// Main composite
		Composite composite = (Composite)super.createDialogArea(parent);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());
		GridLayout layout = new GridLayout(1, false);
		composite.setLayout(layout);
		GridData gd2 = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL | GridData.FILL_VERTICAL);
		gd2.heightHint = 110;
		gd2.widthHint = 500;
		composite.setLayoutData(gd2);
		
		// Create the composite for label
		Composite pane = PTWidgetTool.createComposite(composite, 2, false);
		
		// Image
		PTWidgetTool.createImage(pane, Display.getCurrent().getSystemImage(SWT.ICON_INFORMATION));		
		
		// Create the filter message
		_lblMessage = PTWidgetTool.createLabel(pane, "");
		// This empty label fills the first cell of the second row in the two-column pane, so the
		// link sits under the message and not under the icon.
		PTWidgetTool.createLabel(pane, "");
		
		// The change limit label
		Link link = new Link(pane, SWT.NONE);
		link.setText("<a>" + PTDialogLabel.getString(PTDialogLabel._FILTER_LIMIT_CONFIGURE) + "</a>");
		link.setToolTipText(PTDialogLabel.getString(PTDialogLabel._FILTER_LIMIT_CONFIGURE));
		link.addSelectionListener(new SelectionAdapter() {
			/**
	    	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	    	 */
			public void widgetSelected(SelectionEvent e) {

				// Open dialog to change the limit
				PTConfigureLimitDialog configureDialog = new PTConfigureLimitDialog(getShell());
				configureDialog.open();
				
				if (configureDialog.getReturnCode() == OK) {
					boolean limitEnabled = configureDialog.getLimitEnabled();
					int numberVisible = configureDialog.getNumberVisible();
					// If the new limit still hides results, the message is rebuilt with it and the
					// dialog stays open. For example, 250 results with a new limit of 100 keeps it
					// open and shows 250 and 100. Otherwise it closes by itself.
					if (limitEnabled && _number > numberVisible) {
						String[] array = {Integer.toString(_number), Integer.toString(numberVisible)};
						String messageFilter = PTDialogLabel.getString(PTDialogLabel._FILTER_ALERT, array);
						_lblMessage.setText(messageFilter);
					} else {
						// Closing here skips okPressed, so the checkbox state is not copied into
						// _noPrompt.
						setReturnCode(OK);
						close();
					}
					
					// Check if the pattern changed
					PTFilterPattern filterPattern = PTModelManager.getInstance().getFilterPattern();
					// Views are notified only when a value actually differs from the filter
					// pattern. The two preferences below are written on every OK from the limit
					// dialog, changed or not.
					if (limitEnabled != filterPattern.getLimitEnabled() || numberVisible != filterPattern.getNumberVisible()) {
						filterPattern.setLimitEnabled(limitEnabled);
						filterPattern.setNumberVisible(numberVisible);
						
						// Notify changes
						PTViewManager.getInstance().fireVisibleLimitChangeEvent(limitEnabled, numberVisible);
					}
					
					// Update preferences
					_prefs.putBoolean("_PREF_FILTER_LIMIT_ENABLED", limitEnabled);
					_prefs.putInt("_PREF_FILTER_NB_VISIBLE", numberVisible);
				}
			}
		});
		
		// Checkbox
		_ckbNoPrompt = PTWidgetTool.createCheckBox(composite, PTDialogLabel.getString(PTDialogLabel._FILTER_ALERT_NO_PROMPT), 2);
		_ckbNoPrompt.setLayoutData(new GridData(SWT.BEGINNING, SWT.END, true, true));
		
		// setInput writes into _lblMessage and _ckbNoPrompt, so it must run after both widgets
		// have been created.
		setInput();
		isDialogComplete();
		return composite;
	}
	
	/**
	 * @return the context ID of the current dialog
	 */
	private String getContextId() {
		return "com.ibm.pdp.doc.cshelp.visible_instances";
	}

	/**
	 * Set the input in the fields
	 */
	private void setInput() {
		
		// Filter pattern
		PTFilterPattern filterPattern = PTModelManager.getInstance().getFilterPattern();
		
		// Set the text
		String[] array = {Integer.toString(_number), Integer.toString(filterPattern.getNumberVisible())};
		String messageFilter = PTDialogLabel.getString(PTDialogLabel._FILTER_ALERT, array);
		_lblMessage.setText(messageFilter);
		
		// The no prompt button
		_ckbNoPrompt.setSelection(_noPrompt);
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	 protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}
	
	 /**
	  * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	  */
	protected void okPressed() {
		
		// The no prompt button
		_noPrompt = _ckbNoPrompt.getSelection();
		// Close the dialog
		super.okPressed();		
	}
		
	/**
	 * @return if the entry is valid
	 */
	private boolean isDialogComplete() {

		return true;
	}
	
	/**
	 * @return if the "No Prompt" button was pressed
	 */
	public boolean getNoPrompt() {
		return _noPrompt;
	}
}
