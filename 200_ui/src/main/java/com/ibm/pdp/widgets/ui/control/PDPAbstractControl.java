package com.ibm.pdp.widgets.ui.control;

import com.ibm.pdp.widgets.ui.contentassist.PDPContentProposal;
import com.ibm.pdp.widgets.ui.contentassist.PDPContentProposalAdapter;
import com.ibm.pdp.widgets.ui.contentassist.PDPContentProposalProvider;
import com.ibm.pdp.widgets.ui.contentassist.PDPTextContentAdapter;
import com.ibm.pdp.widgets.ui.formatter.IPDPFormatter;
import com.ibm.pdp.widgets.ui.notification.PDPAdapter;
import com.ibm.pdp.widgets.ui.notification.PDPNotification;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.bindings.keys.ParseException;
import org.eclipse.jface.fieldassist.ContentProposalAdapter;
import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.jface.fieldassist.IContentProposalListener;
import org.eclipse.jface.fieldassist.IContentProposalListener2;
import org.eclipse.jface.viewers.ICellEditorValidator;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * PDPAbstractControl is an abstract base for PDP controls wrapping an SWT control.<br/>
 * <br/>
 * <br/>
 * 
 */
public abstract class PDPAbstractControl extends Composite implements
    ICellEditorValidator {

  public static final String copyright =
      "Licensed Materials - Property of Exemplar\n" //$NON-NLS-1$
          + "5725-H03\n" //$NON-NLS-1$
          + "(C) Copyright Exemplar Corp. 2010, 2016.   All rights reserved." //$NON-NLS-1$
          + "\n" //$NON-NLS-1$
          + "US Government Users Restricted Rights - " //$NON-NLS-1$
          + "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Exemplar Corp."; //$NON-NLS-1$

  /**
   * The pattern to be used for validation.
   */
  private Pattern pattern;

  /**
   * Controller error message.
   */
  private String errorMessage;

  /**
   * The original error message for this controller, used when validation fails.
   */
  protected String defaultErrorMessage;

  /**
   * This {@code swtControl} field handles the display for this controller.
   */
  protected Control swtControl;

  /**
   * Controller value.
   */
  protected Object value;

  /**
   * Controller element.
   */
  protected Object element;

  /**
   * Controller property.
   */
  private String property;

  /**
   * Attribute that say if notification must be done.
   */
  private boolean notificationRequired = true;

  /**
   * Attribute that say if revalidation is required.
   */
  private boolean validationRequired = true;

  /**
   * Unique focus lister for the Controller.
   */
  FocusListener focusListener;

  /**
   * Controller editable.
   */
  protected boolean editable = true;

  /**
   * The default background color.
   */
  protected Color defaultBackground = null;

  /**
   * Attribute that contains the error status
   */
  protected boolean isInError = false;

  /**
   * The formatter to be used to convert values before setting them to get user display values
   */
  private IPDPFormatter formatter;

  /**
   * Constructor.
   * 
   * @param parent
   * @param style
   */
  public PDPAbstractControl(Composite parent, int style) {
    // The composite itself always gets SWT.NONE. The caller's style reaches only initialize.
    super(parent, SWT.NONE);
    // initialize must assign swtControl. The background read below uses it even when the focus
    // listener step is skipped.
    initialize(style);
    if (swtControl != null) {
      swtControl.addFocusListener(getFocusListener());
    }
    defaultBackground = swtControl.getBackground();
  }

  /**
   * Is notification required ?
   * 
   * @return The notificationRequired flag
   */
  public boolean isNotificationRequired() {
    return notificationRequired;
  }

  /**
   * Set notificationRequired property.
   * 
   * @param notificationRequired
   */
  public void setNotificationRequired(boolean notificationRequired) {
    this.notificationRequired = notificationRequired;
  }

  /**
   * Return the pattern.
   * 
   * @return the pattern.
   */
  public Pattern getPattern() {
    return pattern;
  }

  /**
   * Set the pattern.
   * 
   * @param pattern The pattern to set
   */
  public void setPattern(Pattern pattern) {
    this.pattern = pattern;
  }

  /**
   * Check that newValue matches the controller pattern.
   * 
   * @param newValue the candidate value as a String
   */
  public boolean isValidString(String newValue) {
    boolean result = true;
    // The empty string is always valid and leaves colors and the error message untouched. A null
    // pattern accepts everything.
    if ("".equals(newValue)) { //$NON-NLS-1$
      return true;
    }
    if (pattern != null) {
      Matcher m = pattern.matcher(newValue);
      result = m.matches();
    }

    // Validation has side effects: the background becomes the error, default or read-only color,
    // and a failure resets the error message.
    if (!result) {
      setBackground(getErrorColor());
      setErrorMessage(defaultErrorMessage);
    } else {
      if (isEditable()) {
        setBackground(getDefaultColor());
      } else {
        setBackground(getReadOnlyColor());
      }

    }
    return result;
  }

  /**
   * Get value of element attribute.
   * 
   * @return the element
   */
  public Object getElement() {
    return element;
  }

  /**
   * Set element.
   * 
   * @param element the element to set
   */
  public void setElement(Object element) {
    this.element = element;
  }

  /**
   * Validate the value, reporting an error status if it is invalid.
   */
  public final String isValid(Object newValue) {
    return isBasicValid(newValue, true);
  }

  /**
   * Check base validity.
   * 
   * @param newValue
   * @param raiseError
   * @return the error message. If not null, the controller is in error.
   */
  protected String isBasicValid(Object newValue, boolean raiseError) {
    // A null value is treated as valid and leaves the status as it was. A failure puts the value
    // in front of the status, e.g. "12X <message>", but the return value is the message alone.
    if (newValue != null) {
      boolean isValidString = isValidString(newValue.toString());
      if (!isValidString) {
        if (raiseError) {
          setStatus(newValue + " " + getErrorMessage()); //$NON-NLS-1$
        }
        return getErrorMessage();
      }
      setStatus(""); //$NON-NLS-1$
    }
    return null;

  }

  /**
   * Return the error message.
   * 
   * @return the error message.
   */
  public String getErrorMessage() {
    return errorMessage;
  }

  /**
   * Set the error message.
   * 
   * @param errorMessage the error message to set
   */
  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  /**
   * Return the swtControl for internal usages.
   * 
   * @return the swtControl
   */
  protected Control getInternalSwtControl() {
    return swtControl;
  }

  /**
   * Get SWT inner control from PDP control.
   * 
   * @return the SWT control.
   */
  public Object getSwtControl() {
    return swtControl;
  }

  /**
   * Set the Controller value.
   * 
   * @param value the value to set
   * @param mustSetDisplay must the display be set
   */
  public void setValue(Object value, boolean mustSetDisplay) {
    // Reinit error status
    isInError = false;

    // Effectively update the value
    this.value = value;

    // Disable validation
    setValidationRequired(false);

    // Set the display according to mustSetDisplay
    if (mustSetDisplay) {
      // Validation stays disabled while the display is rewritten, so only the explicit isValid
      // call below checks the new value.
      setDisplayText(value);
    }

    // Revalidate
    isValid(value);

    // Re-enable validation
    setValidationRequired(true);
  }

  /**
   * Set value to the controller. Set a default mustSetDisplay to true.
   * 
   * @param value The Controller value
   */
  public void setValue(Object value) {
    setValue(value, true);
  }

  /**
   * Return the Controller value.
   * 
   * @return the value.
   */
  public Object getValue() {
    return value;
  }

  /**
   * Return the Controller property.
   * 
   * @return the property.
   */
  public String getProperty() {
    return property;
  }

  /**
   * Set the Controller property.
   * 
   * @param property The property to set
   */
  public void setProperty(String property) {
    this.property = property;
  }

  /**
   * Return if instance need to be revalidated.
   * 
   * @return true if instance needs to be revalidated.
   */
  protected boolean isValidationRequired() {
    return validationRequired;
  }

  /**
   * Set the validationRequired flag.
   * 
   * @param validationRequired The validationRequired flag to set
   */
  protected void setValidationRequired(boolean validationRequired) {
    this.validationRequired = validationRequired;
  }

  /**
   * Notify all control adapters of a change on the control.
   */
  protected final void notifyChanges(boolean isFocusLost) {
    // While the popup is open nothing is sent. Callers that commit a proposal must clear the open
    // flag before notifying.
    if (isContentAssistOpen()) {
      //do not notify changes when the content assist is open
      return;
    }
    if (notificationRequired && adapters != null) {
      for (int i = 0; i < adapters.size(); i++) {
        // Each adapter gets its own notification. Adapters flagged isOnFocusLost hear only
        // focus-lost changes, never changes from getCellEditorValue.
        PDPNotification notification = new PDPNotification(this);
        PDPAdapter adapter = adapters.get(i);
        if (!adapter.isOnFocusLost()) {
          adapter.notifyChanged(notification);
        } else {
          if (isFocusLost) {
            adapter.notifyChanged(notification);
          }
        }
      }
    }
  }

  /**
   * Get singleton focus listener.
   * 
   * @return the PDPAbstractControl focus listener.
   */
  protected FocusListener getFocusListener() {
    // Created once, so the same instance can be added to and removed from the control.
    if (focusListener == null) {
      focusListener = new FocusListener() {

        public void focusLost(FocusEvent e) {
          handleFocusLost();
        }

        public void focusGained(FocusEvent e) {
          handleFocusGained();
        }
      };
    }
    return focusListener;
  }

  /**
   * Restore the background color and refresh the display.
   */
  protected void handleFocusGained() {
    if (isEditable()) {
      setBackground(getDefaultColor());

    } else {
      setBackground(getReadOnlyColor());

    }
    setValidationRequired(false);
    // After a failed focus loss, the rejected text is shown again instead of the stored value, so
    // the user can correct it. A null value leaves the display as it is.
    if (isInError) {
      setDisplayText(getDisplayText());
      isInError = false;
    } else {
      if (value != null) {
        setDisplayText(value);
      }
    }
    setValidationRequired(true);
  }

  /**
   * On focus lost, check validity, update the value, notify adapters and refresh the display.
   */
  protected void handleFocusLost() {
    // The value is updated and adapters are notified only for display text that matches the
    // pattern. Otherwise only the error flag is set, and the stored value keeps its previous
    // content.
    if ((getDisplayText() != null)
        && isValidString(getDisplayText().toString())) {
      // Subclasses may override updateValue to convert the value. The base version keeps it
      // unchanged.
      updateValue(value);
      notifyChanges(true);
      isInError = false;
      // Run without validation triggered by onModify by default
      setValidationRequired(false);
      if (value != null) {
        setDisplayText(value);
      }

      // Re-enable validation
      setValidationRequired(true);
      // Validation is re-run with validation re-enabled, so the background reflects the refreshed
      // display.
      if (value != null) {
        isValid(value);
      }
      setStatus(""); //$NON-NLS-1$
    } else {
      isInError = true;
    }

  }

  /**
   * Check validity to return a valid value.
   * 
   * @return a valid value. Return current value if is valid.
   */
  public Object getCellEditorValue() {
    //Check validity to return a valid value
    if ((value != null) && isValidString(value.toString())) {
      //Return current value if is valid
      updateValue(value);
      // false keeps adapters that wait for focus loss from being notified by a cell editor read.
      notifyChanges(false);
    }
    return getValue();
  }

  /**
   * Set the cell editor value.
   * 
   * @param value The value to set
   */
  public void setCellEditorValue(Object value) {
    setValue(value);
  }

  /**
   * Set to (@code newValue).
   * <p>
   * By default, set value to (@code newValue). Put here any test and transformation required.
   * 
   * @param newValue The new value of the Controller
   */
  protected void updateValue(Object newValue) {

    this.value = newValue;

  }

  /**
   * Return the editable attribute.
   * 
   * @return true if modification is allowed in the control component. True is default behaviour
   */
  public boolean isEditable() {
    return editable;
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.swt.widgets.Control#setBackground(org.eclipse.swt.graphics.Color)
   */
  @Override
  public void setBackground(Color color) {
    super.setBackground(color);
    // Both the composite and the inner control are recolored, so swtControl must be set.
    swtControl.setBackground(color);
  }

  /**
   * Return the formatter defined for this PDP control
   * 
   * @return The formatter used by the format method
   */
  public IPDPFormatter getFormatter() {
    return formatter;
  }

  /**
   * Set the formatter to use
   * 
   * @param formatter
   */
  public void setFormatter(IPDPFormatter formatter) {
    this.formatter = formatter;
  }

  /**
   * Set editable flag.
   * 
   * @param editable Editability flag
   * @param notify should the listeners be notified
   */
  public abstract void setEditable(boolean editable, boolean notify);

  /**
   * To override if necessary.
   * 
   * @return The color to use when field is read only
   */
  protected Color getReadOnlyColor() {
    return swtControl.getDisplay().getSystemColor(SWT.COLOR_GRAY);
  }

  /**
   * To override if necessary.
   * 
   * @return The color to use when Controller content is not valid
   *         {@link #setDisplayText(Object)}
   */
  protected Color getErrorColor() {
    return swtControl.getDisplay().getSystemColor(SWT.COLOR_RED);
  }

  /**
   * To override if necessary.
   * 
   * @return The color to use when Controller content is valid and editable
   */
  protected Color getDefaultColor() {
    return defaultBackground;
  }

  /**
   * To override if necessary.
   * 
   * @return The color to use for a warning
   */
  protected Color getWarningColor() {
    return swtControl.getDisplay().getSystemColor(SWT.COLOR_YELLOW);
  }

  /**
   * Initialize this controller.
   * 
   * @param style the style for this controller
   */
  protected abstract void initialize(int style);

  /**
   * Return the value returned to the GUI.
   * 
   * @return Object
   */
  protected abstract Object getDisplayText();

  /**
   * Format the given value with the formatter, if one is set.
   * 
   * @param value2 The value involved to get the formatted representation
   */
  protected Object format(Object value2) {
    // Without a formatter the value is returned as it is.
    if (formatter == null) {
      return value2;
    }
    return formatter.format(value2);
  }

  /**
   * Set a new value.
   * 
   * @param value The value to set
   */
  public abstract void setDisplayText(Object value);

  /**
   * Report a status message. Does nothing by default; subclasses may override.
   * 
   * @param string the status message
   */
  protected void setStatus(String string) {

  }

  /**
   * Compute the pattern
   */
  protected abstract void computePattern();

  /**
   * Return the adapters to use for this PDP control
   * 
   * @return the adapters to use for this PDP control
   */
  public List<PDPAdapter> getAdapters() {
    return adapters;
  }

  private List<PDPAdapter> adapters = new ArrayList<PDPAdapter>();

  private boolean isContentAssistOpen = false;

  private IContentProposal currentProposal = null;

  /**
   * Return the currentProposal.
   * 
   * @return currentProposal
   */
  public IContentProposal getCurrentProposal() {
    return currentProposal;
  }

  /**
   * Return the contentAssistOpen.
   * 
   * @return isContentAssistOpen
   */
  public boolean isContentAssistOpen() {
    return isContentAssistOpen;
  }

  /**
   * Set the isContentAssistOpen.
   * 
   * @param isContentAssistOpen
   */
  protected void setContentAssistOpen(boolean isContentAssistOpen) {
    this.isContentAssistOpen = isContentAssistOpen;
  }

  /** Whether the proposals open again once the next proposal is accepted. */
  private boolean autoRaiseContentAssist = false;

  /**
   * Set whether the proposals open again once the next proposal is accepted.
   * 
   * @param autoRaise
   */
  protected void setAutoRaiseContentAssit(boolean autoRaise) {
    this.autoRaiseContentAssist = autoRaise;
  }

  @SuppressWarnings("unused")
  protected final void initContentAssist(ILabelProvider labelProvider, Composite parent,
      boolean propagateOnCaAccepted) {
    try {
      // add listeners
      PDPContentProposalProvider proposalProvider =
          new PDPContentProposalProvider(this, labelProvider);
      // The empty anonymous subclass adds no behavior. The ParseException from the Ctrl+Space
      // keystroke is caught below, and in that case the control simply has no content assist.
      PDPContentProposalAdapter contentProposalAdapter = new PDPContentProposalAdapter(
          swtControl, parent, new PDPTextContentAdapter(), proposalProvider, labelProvider) {
      };

      contentProposalAdapter.addContentProposalListener(new IContentProposalListener() {

        @Override
        public void proposalAccepted(IContentProposal contentProposal) {
          currentProposal = contentProposal;
          // Only PDPContentProposalProvider feeds this adapter, so every accepted proposal is a
          // PDPContentProposal.
          Object tmpValue = ((PDPContentProposal) contentProposal).getObject();
          // The flag is cleared first, otherwise notifyChanges below would return without
          // notifying anyone.
          setContentAssistOpen(false);
          setValue(tmpValue);
          setDisplayText(getValue());
          // Adapters are notified for a non-null accepted value only when the caller asked for it.
          if (propagateOnCaAccepted && tmpValue != null) {
            notifyChanges(true);
          }
          if (!getInternalSwtControl().isDisposed()) {
            getInternalSwtControl().setFocus();
            if (getInternalSwtControl() instanceof Text) {
              Text text = (Text) getInternalSwtControl();
              // Selecting from the end to the end puts the caret after the last character.
              text.setSelection(text.getText().length());
            }
          }
          if (autoRaiseContentAssist && !getInternalSwtControl().isDisposed()) {
            autoRaiseContentAssist = false;
            contentProposalAdapter.pdpOpenProposalPopup();
          }
        }
      });
      contentProposalAdapter.addContentProposalListener(new IContentProposalListener2() {

        @Override
        public void proposalPopupOpened(ContentProposalAdapter adapter) {
          // The previous choice is cleared, so a popup closed without a selection leaves no
          // accepted proposal.
          currentProposal = null;
          setContentAssistOpen(true);

        }

        @Override
        public void proposalPopupClosed(ContentProposalAdapter adapter) {
          setContentAssistOpen(false);

        }
      });

    } catch (ParseException e1) {
      // content assist is not installed
    }
  }

  /**
   * Return the proposals matching the given contents up to the given position.
   * 
   * @param proposals
   * @param contents
   * @param position
   * @return the matching proposals
   */
  public List<Object> getContentProposals(List<Object> proposals, String contents, int position) {
    List<Object> objects = new ArrayList<Object>();
    objects.add("ProposalOne"); //$NON-NLS-1$
    objects.add("ProposalTwo"); //$NON-NLS-1$
    objects.add("ProposalThree"); //$NON-NLS-1$

    ArrayList<Object> list = new ArrayList<Object>();

    for (int i = 0; i < objects.size(); i++) {
      String text = objects.get(i).toString();
      // Candidates shorter than the typed contents are skipped. position must not exceed
      // contents.length(), or the substring call fails.
      if ((text != null) && (text.length() >= contents.length())) {
        String tmp = text.substring(0, position);
        String tmpComparator = contents.substring(0, position);
        // Only the first position characters are compared, ignoring case. Example: contents
        // "PROPOSALT" at position 9 keeps "ProposalTwo" and "ProposalThree". At position 0 every
        // long-enough candidate matches.
        if (tmp.equalsIgnoreCase(tmpComparator)) {
          list.add(objects.get(i));
        }
      }
    }
    return list;
  }

  /**
   * Return true if moving left with the arrow key is permitted on this field.
   * 
   * @return true if moving left with the arrow key is permitted on this field
   */
  public boolean canMoveWithArrowLeft() {
    if (getSwtControl() instanceof Text) {
      Text text = (Text) getSwtControl();
      // Leaving to the left is allowed only with the caret at the start or with the whole text
      // selected. Example: for "ABC", the caret at 2 with nothing selected blocks the move.
      if ((text.getCaretPosition() > 0) && (text.getSelectionCount() != text.getText().length())) {
        return false;
      }

      return true;
    }
    return true;
  }

  /**
   * Return true if moving right with the arrow key is permitted on this field.
   * 
   * @return true if moving right with the arrow key is permitted on this field
   */
  public boolean canMoveWithArrowRight() {
    if (getSwtControl() instanceof Text) {
      Text text = (Text) getSwtControl();
      // Leaving to the right is allowed only when the caret is at the end of the text. Non-Text
      // controls always allow it.
      if (text.getText().length() > text.getCaretPosition()) {
        return false;
      }

      return true;
    }
    return true;
  }

  /**
   * Return true if moving up with the arrow key is permitted on this field.
   * 
   * @return true if moving up with the arrow key is permitted on this field
   */
  public boolean canMoveWithArrowUp() {
    return true;
  }

  /**
   * Return true if moving down with the arrow key is permitted on this field.
   * 
   * @return true if moving down with the arrow key is permitted on this field
   */
  public boolean canMoveWithArrowDown() {
    return true;
  }

}
