/*
 * Dialog that asks for the target code when a function or sub-function node of the structure tree
 * is moved or copied, and validates that code before OK can be pressed. The constructor picks a
 * message prefix from the length of the node label. createContents builds the field and the
 * message area, and disables input when the source node has an unacceptable child. Each edit of
 * the field reruns the validation, which stores the trimmed entry, shows or clears an error and
 * switches OK on or off; getFunctionTarget returns the stored entry in upper case.
 */
package com.ibm.pdp.pacbase.extension.nodesview;

import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.core.SyntacticPartSegment;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.framework.interfaces.IPattern;

import java.util.Iterator;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class MoveCopyFunctionDialog extends Dialog {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	
	/**
	 * The text widget. 
	 */
	private Text _function;
	
	/**
	 * The image in an error message. 
	 */
	private Label _lblImage;
	
	/**
	 * The label with an error message. 
	 */
	private Label _lblError;
	
	/**
	 *  Move or copy function. 
	 */
	private boolean _move = true;
	
	/**
	 * The text node
	 */
	private ITextNode _textNode;
	
	/**
	 * The function target.
	 */
	private String _functionValue;
	
	/**
	 * The view.
	 */
	private IGeneratedCodeStructureTreeView _view;
	
	/**
	 * Prefix for the mandatory and already-found errors, set once in init from the label length.
	 */
	String beginMessage= "";
	
	/**
	 * Constructor.
	 *
	 * @param view the structure tree view
	 * @param move true to move, false to copy
	 * @param textNode the function
	 */
	public MoveCopyFunctionDialog(IGeneratedCodeStructureTreeView view, boolean move, ITextNode textNode) {
		super(view.getTreeViewer().getTree().getShell());
		setShellStyle(getShellStyle () | SWT.RESIZE);
		_textNode = textNode;
		_move = move;
		_view = view;
		init();
	}
	
	private void init() {
		// A label longer than 3 characters is treated as a sub-function, here and in every other
		// length test of this class.
		if(_textNode.getLabel().toString().length() > 3) {
			beginMessage = Messages.TargetSubFunction;
		} else {
		    beginMessage = Messages.TargetFunction;
		}
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		// The leading space adds one character, so the test against 4 below matches the label test
		// against 3 used elsewhere.
		String title = " " + _textNode.getLabel().toString();
				if (_move) {
					if(title.length() > 4) {
					   newShell.setText(Messages.MoveSubFunction + title);
					} else {
					   newShell.setText(Messages.MoveFunction + title);
					}
				} else {
					if(title.length() > 4) {
					  newShell.setText(Messages.CopySubFunction + title);
					} else {
					  newShell.setText(Messages.CopyFunction + title);	
					}
				}
	}
	
	@Override
	protected Control createContents(Composite parent) {
		// super builds both the dialog area and the button bar, so the OK button exists before
		// updateOKButton is called.
		Control control = super.createContents(parent);
		if (!isSourceFunctionOk()) {
			 // A bad source locks the field, and the listener ignores a disabled field, so OK
			 // stays off for the whole dialog.
			 _function.setEnabled(false);
			 updateOKButton(false);
			 String mess = Messages.OriginFunction;
		     if(_textNode.getLabel().toString().length() > 3) mess = Messages.OriginSubFunction;
		     setErrorMessage(mess + " " + Messages.Invalid_Origin_ERROR);
		}
		// OK starts disabled even for a valid source, because the prefilled text has not been
		// validated; it turns on only after an edit passes isDialogcomplete.
		updateOKButton(false);
		return control;
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		composite.setLayout(new GridLayout(2, true));
		GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		gridData.heightHint = 100;
		gridData.widthHint = 300;
		gridData.horizontalSpan = 4;
		composite.setLayoutData(gridData);
		
	    PTWidgetTool.createLabel(composite, " ", 2);
	    
	    String fct = _textNode.getLabel().toString();
	    String text = Messages.TargetFunction;
	    if(fct.length() > 3) text = Messages.TargetSubFunction;
		PTWidgetTool.createLabel(composite, text);
		_function = PTWidgetTool.createTextField(composite, false, false);
		_function.setTextLimit(4);
		// Prefills the label without its first character, so a label "F10" gives "10"; with the
		// 4-character limit the entry never exceeds 4 characters.
		_function.setText(_textNode.getLabel().toString().substring(1, _textNode.getLabel().length()));
	    _function.setFocus();
		_function.addModifyListener(new ModifyListener() {		
			public void modifyText(ModifyEvent event) {
				if (_function.getEnabled()) {
					boolean enabled = isDialogcomplete();
				    updateOKButton(enabled);
				}			
			}
		});
		createMessageGroup(composite);
		return composite;
	}
	
	
	private void createMessageGroup(Composite parent) {
		Composite composite = PTWidgetTool.createComposite(parent, 2, 2, false);
		GridData gridData = (GridData) composite.getLayoutData();
		gridData.verticalAlignment = GridData.END;
		gridData.grabExcessVerticalSpace = false;
		_lblImage = PTWidgetTool.createLabel(composite, "");
		_lblError = PTWidgetTool.createLabel(composite, "");
	}
	
	/* 
	 * Update the state of OK button
	 *
	 * @param enabled enabled
	 */
	private void updateOKButton(boolean enabled) {
		getButton(IDialogConstants.OK_ID).setEnabled(enabled);
	}
	
	/**
	 * True only if every child either has tag properties with an "mp" entry, or has no properties
	 * and is a SyntacticPartSegment; the loop stops at the first child that fails.
	 */
	private boolean isSourceFunctionOk() {
		boolean ok = true;
		Iterator<ITextNode> it = _textNode.sons();
		while (it.hasNext() && ok) {
			ITextNode son = it.next();
			if (son.getProperties() != null) {
				if (son.getProperties().getProperty("mp") == null) {
					ok = false;
				}
			} else if (!(son instanceof SyntacticPartSegment)) {
				ok = false;
			}
		}
		return ok;
	}
	
	private boolean isDialogcomplete() {
		// Stores the trimmed entry as a side effect, and getFunctionTarget returns this stored
		// value.
		_functionValue = _function.getText().trim();
		if(_functionValue.length() == 0) {
			setErrorMessage(beginMessage + " " + Messages.Mandatory_Target_ERROR);
			return false;
		}
		// The target must be one character shorter than the source label, so a 3-character label
		// needs a 2-character target and a 5-character label needs a 4-character one.
		if (_textNode.getLabel().length() != _functionValue.length() + 1) {
			if(_textNode.getLabel().toString().length() > 3) {
				setErrorMessage(Messages.Invalid_SubFunction_Target_ERROR);
			} else {
				setErrorMessage(Messages.Invalid_Function_Target_ERROR);
			}
			return false;
		}
		IPattern pattern = _view.getController().getPattern();
		if (pattern != null) {
			String patternName = pattern.getName();
			// For these two patterns only, a target beginning with any of the listed two-digit
			// prefixes is refused.
			if ("com.ibm.pdp.pacbase.csclient".equals(patternName) || "com.ibm.pdp.pacbase.dialog".equals(patternName)){ //$NON-NLS-1$ //$NON-NLS-2$
				if (_functionValue.startsWith("20") || _functionValue.startsWith("25")
						|| _functionValue.startsWith("30") || _functionValue.startsWith("35") 
						|| _functionValue.startsWith("60") || _functionValue.startsWith("65") 
						|| _functionValue.startsWith("89")) {
					setErrorMessage(Messages.Invalid_Target_ERROR);
					return false;
				}
			}
		}
		// Duplicate check on the whole generated text: target "12" searches for seven spaces
		// followed by "F12." and fails when that is found after position 0.
		String text = _textNode.getEditTree().getTextProcessor().getText().toString();
		if (text.indexOf("       F" + _functionValue.toUpperCase() + ".") > 0) { //$NON-NLS-1$ //$NON-NLS-2$
			setErrorMessage(beginMessage + " " + Messages.AlreadyFound_Target_ERROR); 
			return false;
		}
		// Clearing the message here removes any earlier error once an entry is valid.
		setErrorMessage(null);
		return true;
	}
	
	private void setErrorMessage(String message) {
		if (message != null) {
			_lblImage.setImage(PTExplorerPlugin.getDefault().getImage("error"));//$NON-NLS-1$
			_lblError.setText(message);
		} else {
			_lblImage.setImage(null);
			_lblError.setText(""); //$NON-NLS-1$
		}
		// Packing the parent resizes the labels to fit the new text and image, and redraw repaints
		// them.
		_lblError.getParent().pack();
		_lblError.getParent().redraw();
	}

	/**
	 * @return the function target
	 */
	public String getFunctionTarget() {		
		// The value is upper-cased on return, so an entry "ab" reaches the caller as "AB".
		return _functionValue.toUpperCase();
	}
	
}
