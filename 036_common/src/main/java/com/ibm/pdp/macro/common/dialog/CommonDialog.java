package com.ibm.pdp.macro.common.dialog;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.macro.common.PdpMacroPlugin;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.nls.MacroLabels;
import com.ibm.pdp.macro.common.views.TagsTreeView;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.window.IShellProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Superclass of dialogs to create or modify nodeTag
 */
public class CommonDialog extends Dialog {

	private NodeTag _nodeTag;
	protected TagsTreeView _view;

	private Label _lblImage;
	private Label _lblError;

	private String _title;
	private String _sort;
	private String _name;

	/**
	 * Duplicate checking is on by default until a subclass turns it off. While _init is true,
	 * validation and OK-button updates are skipped, which subclasses use while building their
	 * widgets.
	 */
	private boolean _checkingNode = true;
	private boolean _init = false;

	/**
	 * Create initialized dialog, generally used as superclass for other dialogs
	 * 
	 * @param parentShell
	 */
	public CommonDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * Creates a new dialog.
	 */
	public CommonDialog(TagsTreeView view, NodeTag nTag) {
		// view must not be null. Its site shell becomes the parent, and _view is later needed for
		// the duplicate lookup.
		super(view.getViewSite().getShell());
		_view = view;
		_nodeTag = nTag;
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	/**
	 * Create dialog
	 * 
	 * @param parentShell
	 */
	public CommonDialog(IShellProvider parentShell) {
		// Shell-only constructors leave _view and _nodeTag null. Validation then needs
		// setCheckingNode(false) or setInit(true), because the duplicate lookup goes through
		// _view.
		super(parentShell);
	}

	/***************************************************************************
	 *                           INITIALISATION METHODS
	 **************************************************************************/

	/**
	 * Set shell with title
	 * 
	 */
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(getTitle());
	}

	/**
	 * Create specific and message composites
	 * */
	protected Control createDialogArea(Composite parent) {
		// The specific composite is added first so it sits above the messages. The message labels
		// are created before the specific group is filled, so they exist before any validation can
		// set an error.
		Composite c = (Composite) super.createDialogArea(parent);

		Composite specComposite = new Composite(c, SWT.TOP);
		GridLayout gridL = new GridLayout(2, false);
		specComposite.setLayout(gridL);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		specComposite.setLayoutData(data);

		Composite messComposite = new Composite(c, SWT.BOTTOM);
		gridL = new GridLayout(2, false);
		messComposite.setLayout(gridL);
		data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		messComposite.setLayoutData(data);
		createMessageGroup(messComposite);

		createSpecificGroup(specComposite);

		// sets the minimum width
		((GridData) parent.getLayoutData()).minimumWidth = 350;
		return parent;
	}

	/**
	 * Create message composite
	 * */
	private void createMessageGroup(Composite parent) {
		Composite composite = new Composite(parent, SWT.LEFT);

		GridLayout gridLayout = new GridLayout(2, false);
		composite.setLayout(gridLayout);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalSpan = 2;
		composite.setLayoutData(gridData);

		_lblImage = PTWidgetTool.createLabel(composite, ""); //$NON-NLS-1$ 
		_lblError = PTWidgetTool.createLabel(composite, ""); //$NON-NLS-1$ 
	}

	/**
	 * Create specific composite
	 * */
	protected void createSpecificGroup(Composite parent) {
	}

	/***************************************************************************
	 *                           GETTING-SETTING OF FIELDS
	 **************************************************************************/

	/**
	 * Gets error message
	 * @return
	 */
	protected String getErrorMessage() {
		return _lblError.getText();
	}

	/**
	 * Gets name of the node
	 * @return
	 */
	public String getName() {
		return _name;
	}

	/**
	 * Gets node
	 * @return
	 */
	public NodeTag getNode() {
		return _nodeTag;
	}

	/**
	 * Gets the sort of the node
	 * @return
	 */
	public String getSort() {
		return _sort;
	}

	/**
	 * Gets title for window and/or dialog
	 * @return
	 */
	protected String getTitle() {
		return _title;
	}

	public boolean isInit() {
		return _init;
	}

	/***************************************************************************
	 *                           CONTROLING
	 **************************************************************************/

	private boolean isCheckingNode() {
		return _checkingNode;
	}

	/**
	 * Checks the dialog input and shows an error message when a tag with the
	 * same sort and name already exists.
	 * @return
	 */
	public boolean isDialogComplete() {
		// While initializing, no check runs and the dialog counts as complete.
		if (!isInit()) {
			// The subclass check runs first because it sets the sort and name that the duplicate
			// lookup reads.
			boolean ok = isSpecificDialogComplete();
			if (!ok) {
				return false;
			}

			if (isCheckingNode()) {
				// check if a msp with same name and sort exists in
				// all file
				NodeTag n = null;
				n = _view.getControler().getNodeTree().getRootTag().findTag(getSort(), getName());
				// Only an existing tag carrying an "msp" property counts as a clash. A missing
				// tag, or one without that property, passes.
				if (n == null || n.getProperty("msp") == null) { //$NON-NLS-1$
					// cas de la creation, l'element n'existe pas encore
					// c'est bien
				} else {
					setErrorMessage(MacroLabels.TAG_ALREADY_EXISTS, null);
					return false;
				}
			}

			// Clears any error left from an earlier keystroke.
			setErrorMessage(null, null);
		}

		return true;
	}

	/**
	 * 
	 * @return
	 */
	protected boolean isSpecificDialogComplete() {
		return true;
	}

	/**
	 * Sets error message
	 * @param message1
	 * @param message2
	 */
	protected void setErrorMessage(String message1, String message2) {
		// A null message1 clears both labels. message2 is shown only together with message1, e.g.
		// "Exists" and "X" give "Exists : X".
		if (message1 != null) {
			Image image = PdpMacroPlugin.getDefault().getImage("error"); //$NON-NLS-1$
			_lblImage.setImage(image);
			_lblError.setText(message1);
			if (message2 != null) {
				_lblError.setText(_lblError.getText() + " : " + message2); //$NON-NLS-1$
			}
		} else {
			_lblImage.setImage(null);
			_lblError.setText(""); //$NON-NLS-1$
		}
		// Repacks so the label resizes to the new text.
		_lblError.getParent().pack();
		_lblError.getParent().redraw();
	}

	protected void setCheckingNode(boolean b) {
		_checkingNode = b;
	}

	protected void setInit(boolean b) {
		_init = b;
	}

	/**
	 * Sets the name of the dialog
	 * @param newName
	 */
	protected void setName(String newName) {
		_name = newName;
	}

	/**
	 * Sets the sort of the dialog
	 * @param newSort
	 */
	protected void setSort(String newSort) {
		_sort = newSort;
	}

	/**
	 * Sets title for window and/or dialog
	 * @param title
	 */
	protected void setTitle(String title) {
		_title = title;
	}

	// Update OK button
	public void updateOKButton(boolean enabled) {
		// Ignored while _init is set, for example before the button bar exists.
		if (!isInit()) {
			getButton(IDialogConstants.OK_ID).setEnabled(enabled);
		}
	}

	// Replaces the last occurrence of target, if any
	protected static String replaceLast(String text, String target, String replacement) {
		int index = text.lastIndexOf(target);
		if (index < 0) {
			return text;
		}
		return text.substring(0, index) + replacement + text.substring(index + target.length());
	}

	public final static String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor"; //$NON-NLS-1$
}
