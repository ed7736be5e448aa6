package com.ibm.pdp.widgets.ui.control;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Text control built on PDPAbstractControl
 * 
 */
public class PDPText extends PDPAbstractControl {

    protected boolean isMouseClicked = false;

    ModifyListener modifyListener;

    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
            + "5725-H03\n" //$NON-NLS-1$
            + "(C) Copyright IBM Corp. 2010, 2016.   All rights reserved.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Standard constructor
     * 
     * @param parent Composite
     * @param style int
     */
    public PDPText(Composite parent, int style) {
        super(parent, style);

        // add a textListener for the change event
        ModifyListener modifyListener = getModifyListener();
        // A subclass whose getModifyListener returns null gets neither the change listener nor the
        // up/down key filter, since both are installed only here.
        if (modifyListener != null) {
            getText().addModifyListener(getModifyListener());
            // disable up and down arrow keys
            getText().addKeyListener(new KeyListener() {

                @Override
                public void keyReleased(KeyEvent event) {
                    // disable special keys
                    if ((event.keyCode == SWT.ARROW_UP) || (event.keyCode == SWT.ARROW_DOWN)) {
                        // Up and down are cancelled on both press and release so the Text never
                        // acts on either half of the keystroke.
                        event.doit = false;
                    }
                }

                @Override
                public void keyPressed(KeyEvent event) {
                    // disable special keys
                    if ((event.keyCode == SWT.ARROW_UP) || (event.keyCode == SWT.ARROW_DOWN)) {
                        event.doit = false;
                    }
                }
            });
        }

        defaultErrorMessage = " is not a valid value";
    }

    /**
     * this method uses the formatter to set the text in SWT text.
     * 
     * @param valueToDisplay Object
     */
    @Override
    public void setDisplayText(Object valueToDisplay) {
        // Strings are shown exactly as given, with no formatting; other values go through format,
        // and a null result shows an empty field.
        Object formatedValue = valueToDisplay instanceof String ? valueToDisplay : format(valueToDisplay);
        if (formatedValue != null) {
            getText().setText(formatedValue.toString());
        } else {
            getText().setText("");//$NON-NLS-1$
        }
    }

    /**
     * This method is used to retrieve the text from SWT control
     * 
     * @return String - the text in the swt control
     */
    @Override
    protected Object getDisplayText() {
        return getText().getText();
    }

    /**
     * The method used to initialize the custom control.
     * 
     * @param style int - the style to be applied to the control
     */
    @Override
    protected void initialize(int style) {
        swtControl = new Text(this, style);
        // FillLayout makes the single Text child take the whole area of this composite.
        setLayout(new FillLayout());
    }

    @Override
    public void setEditable(boolean editable, boolean swteditable) {
        // editable drives the enabled state of the composite, while swteditable only sets the
        // Text's own editability and background, so a control can be enabled yet read-only.
        this.editable = editable;
        setEnabled(editable);

        getText().setEditable(swteditable);
        if (!swteditable) {
            setBackground(getReadOnlyColor());
        } else {
            setBackground(getDefaultColor());
        }
    }

    /**
     * Function that retrieves the Text swt control
     * 
     * @return Text - the swt text control
     */
    public Text getText() {
        return (Text) getInternalSwtControl();
    }

    protected ModifyListener getModifyListener() {
        if (modifyListener == null) {
            modifyListener = new ModifyListener() {
                @Override
                public void modifyText(ModifyEvent e) {
                    // The model value is updated and notified only when validation is required and
                    // isValid returns null; otherwise the text keeps what was typed and the stored
                    // value is unchanged.
                    Object newValue = getDisplayText();

                    // update the value only when validation is required and
                    // the new value is valid
                    if (isValidationRequired()) {
                        if (isValid(newValue) == null) {
                            updateValue(newValue);
                            notifyChanges(false);
                        }
                    }
                }
            };
        }
        return modifyListener;
    }

    /**
     * @param modifyListener the modifyListener to set
     */
    protected void setModifyListener(ModifyListener modifyListener) {
        // The constructor already registered the listener from getModifyListener, so setting a new
        // one afterwards does not replace the listener on the Text.
        this.modifyListener = modifyListener;
    }

    @Override
    public boolean setFocus() {
        // Selecting first means the whole content is highlighted when focus arrives, so typing
        // replaces it.
        getText().selectAll();
        return super.setFocus();
    }

    @Override
    protected void computePattern() {
        // nothing to compute for a plain text
    }

    @Override
    protected void handleFocusGained() {
        // a non-editable text reached without a mouse click passes the focus
        // on to the next control
        if (isEditable() || isMouseClicked) {
            super.handleFocusGained();
            getText().selectAll();
        } else {
            getInternalSwtControl().traverse(SWT.TRAVERSE_TAB_NEXT);
        }

    }

    @Override
    protected void handleFocusLost() {
        // Focus loss is handled under the same condition as focus gain, and not while content
        // assist is open, so picking a proposal does not trigger it.
        if ((isEditable() || isMouseClicked) && !isContentAssistOpen()) {
            super.handleFocusLost();
            // Set back the default for being sure with the next gained click
            isMouseClicked = false;
        }
    }

    @Override
    public boolean canMoveWithArrowLeft() {
        // Leaving to the left is allowed only with the caret at the start or the whole text
        // selected; for "ab" with the caret at 2 and no selection it returns false.
        if ((getText().getCaretPosition() > 0)
                && (getText().getSelectionCount() != getText().getText().length())) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean canMoveWithArrowRight() {
        // Leaving to the right is allowed only with the caret at the end; for "abc" that is caret
        // position 3.
        if (getText().getText().length() > getText().getCaretPosition()) {
            return false;
        } else {
            return true;
        }
    }
}
