/*
 * Extends a list selection dialog with a code-in-program text field and a red error line,
 * validating a data unit name with PacDataUnitValidator against the given entity. When exactly one
 * shadow element is checked, its document name is copied in upper case into the field. When more
 * than one is checked, OK is disabled. Every edit of the field, and every single check, runs
 * checkFields, which shows the validator's message and enables or disables OK. okPressed keeps the
 * upper-cased field text for get_codeInProgramString.
 */
package com.ibm.pdp.pacbase.dialogs;

import com.ibm.pdp.explorer.model.service.PTShadowElement;
import com.ibm.pdp.framework.graphictools.GraphicTool;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class DataUnitListSelectionWithCodeInProgram extends PacListSelectionDialog
{

    private static String CODE_IN_PROGRAM = Messages.DataUnitListSelectionWithCodeInProgram_CODE_IN_PROGRAM;
    private static String TITLE = Messages.DataUnitListSelectionWithCodeInProgram_TITLE;

    private Text _codeInProgram;

    /**
     * Stays null until okPressed runs; after OK it holds the field text in upper case.
     */
    private String _codeInProgramString;

    /**
     * Context handed to a new validator on every checkFields call.
     */
    private RadicalEntity _radicalEntity;
    private Label _errorMessage;
    public static final String copyright = "Licensed Materials - Property of Example Corp.\n0000-X00\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    public DataUnitListSelectionWithCodeInProgram(Shell parentShell, Object input,
            IStructuredContentProvider contentProvider, ILabelProvider labelProvider, RadicalEntity radicalEntity,
            String message, ViewerSorter sorter)
    {
        super(parentShell, input, contentProvider, labelProvider, TITLE, message, sorter);
        _radicalEntity = radicalEntity;
    }

    @Override
    protected Control createDialogArea(Composite parent)
    {
        // The superclass builds _listViewer here, which the check-state listener below depends on.
        Composite composite = (Composite) super.createDialogArea(parent);

        Composite addedPartsComposite = GraphicTool.createComposite(composite, 2, 0);
        GridData compData = new GridData(GridData.FILL_HORIZONTAL);
        addedPartsComposite.setLayoutData(compData);
        Label configLabel = new Label(addedPartsComposite, SWT.NONE);
        configLabel.setText(CODE_IN_PROGRAM);
        _codeInProgram = new Text(addedPartsComposite, SWT.BORDER);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.grabExcessHorizontalSpace = true;
        _codeInProgram.setLayoutData(data);

        // Set before the modify listener is attached, so this initial empty text is not validated.
        _codeInProgram.setText(""); //$NON-NLS-1$
        _codeInProgram.addModifyListener(new ModifyListener()
        {
            public void modifyText(ModifyEvent e)
            {
                // checkFields updates the error line and OK button itself; its result is not used
                // further here.
                if ( ! checkFields(_codeInProgram.getText()))
                {
                    return;
                }
            }
        });
        
        // This listener fires only on user checks after the dialog area is built, by which time
        // _errorMessage below exists.
        _listViewer.addCheckStateListener(new ICheckStateListener() {
			
                        /*
                         * (non-Javadoc)
                         * 
                         * @see
                         * org.eclipse.jface.viewers.ICheckStateListener#checkStateChanged(org
                         * .eclipse.jface.viewers.CheckStateChangedEvent)
                         */
                        public void checkStateChanged(CheckStateChangedEvent event) {
                        	Object[] checkedElem = _listViewer.getCheckedElements();
                        	 // Clears any earlier error first; with no element checked nothing
                        	 // else changes, so OK keeps its previous state.
                        	 _errorMessage.setText(""); //$NON-NLS-1$

                            if (checkedElem.length > 1)
                            {
                                // The field text is left as it was; only OK is disabled.
                                getOkButton().setEnabled(false);
                                
                            }
                            else if (checkedElem.length == 1)
                            {
                            	Object o = checkedElem[0];
                            	if (o instanceof PTShadowElement) {
                            		PTShadowElement du = (PTShadowElement) o;
                            		// Text.setText fires the modify listener, which validates the
                            		// upper-cased name; the call below then validates the name in
                            		// its original case, so the final label and OK state come from
                            		// that second check.
                            		_codeInProgram.setText(du.getDocument().getName().toUpperCase());
                            		
                                    if ( ! checkFields(du.getDocument().getName()))
                                    {
                                        return;
                                    }
                            	}
                                
                            } 
			
                        }
                    });
        
                _errorMessage = GraphicTool.createLabel(addedPartsComposite, ""); //$NON-NLS-1$
                _errorMessage.setForeground(_errorMessage.getDisplay().getSystemColor(SWT.COLOR_RED));
                GridData dataForErrorMessage = new GridData(16391);
                // Spans both columns of the two-column composite, so the error gets its own row
                // under the label and field.
                dataForErrorMessage.horizontalSpan = 2;
                dataForErrorMessage.horizontalAlignment = SWT.FILL;
                dataForErrorMessage.grabExcessHorizontalSpace = true;
                _errorMessage.setLayoutData(dataForErrorMessage);
                _errorMessage.setToolTipText(_errorMessage.getText());

        return composite;
    }

    /**
	* Check the field validity
	*/
        protected boolean checkFields(String dataUnitName)
        {
                // A new validator is built per call, with an empty string as its second argument.
                IInputValidator validator = new PacDataUnitValidator(_radicalEntity, ""); //$NON-NLS-1$
                String err = validator.isValid(dataUnitName);

                // A null result means the name is valid; any other string is the message shown to
                // the user.
                if (err != null) {
                _errorMessage.setText (err);
                getOkButton().setEnabled(false);
                return false;
        }
        _errorMessage.setText(""); //$NON-NLS-1$
        getOkButton().setEnabled(true);

        return true;
        }
    /* Return _codeInProgramString
     */
    public String get_codeInProgramString()
    {
        return _codeInProgramString;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.window.Window#okPressed()
     */
    @Override
    protected void okPressed()
    {
        // The text is read before super.okPressed closes the dialog and disposes the widgets,
        // after which it could no longer be read.
        _codeInProgramString = _codeInProgram.getText().toUpperCase();
        super.okPressed();
    }
}
