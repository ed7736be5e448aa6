package com.ibm.pdp.framework.dialogs;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Input dialog that limits the input length and checks the upper-cased text with its own validator
 * on every edit.
 */
public class PdpInputDialog
extends
    InputDialog
{
    private int _inputMaxLength;
    private IInputValidator _validator; 
    
    /**
     * PdpInputDialog constructor
     * @param parentShell the parent shell
     * @param dialogTitle the dialog title, or null if none
     * @param dialogMessage the dialog message, or null if none
     * @param initialValue the initial input value, or null if none (equivalent to the empty string)
     * @param inputMaxLength the maximum length of the input text.
     * @param validator the input validator applied to the upper-cased text
     */
    public PdpInputDialog(Shell parentShell, String dialogTitle,
            String dialogMessage, String initialValue, int inputMaxLength,
            IInputValidator validator)
    {
        // A null validator goes to InputDialog, so the base class checks nothing. Checking is done
        // only by the modify listener installed in createDialogArea, using _validator.
        super(parentShell, dialogTitle, dialogMessage, initialValue, null);
        _inputMaxLength = inputMaxLength;
        _validator = validator;
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.InputDialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    protected Control createDialogArea(Composite parent)
    {
        Composite c = (Composite) super.createDialogArea(parent);
        // setTextLimit caps how many characters can be typed, so the validator never sees text
        // longer than _inputMaxLength.
        getText().setTextLimit(_inputMaxLength);
        // The listener fires only on edits, so the initial value is not checked until the user
        // first changes the text.
        getText().addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e)
            {
                // The validator sees the upper-cased text, while the widget keeps what was typed.
                // _validator must not be null, because it is called on every edit. A null result
                // means the input is valid.
                String message = _validator.isValid(getTheTextWidget().getText().toUpperCase()) ;
                if (message == null)
                {
                    // A null message clears any error shown by an earlier edit.
                    setErrorMessage(message);
                    getTheOkButton().setEnabled(true);
                }
                else
                {
                    setErrorMessage(message);
                    getTheOkButton().setEnabled(false);
                }
            }
        });
        return c;
    }
    
    protected Button getTheOkButton()
    {
        return getOkButton();
    }
    
    protected Text getTheTextWidget()
    {
        return getText();
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.InputDialog#validateInput()
     */
    protected void validateInput()
    {
        // Validation is handled by the modify listener installed in createDialogArea.
    }


    public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
}
