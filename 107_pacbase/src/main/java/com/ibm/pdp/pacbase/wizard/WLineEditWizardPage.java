/*
 * Edits one data element call in place through a two-column form of labelled fields, each filled
 * from the call's current values. The constructor keeps the call and loads the localized texts,
 * and createControl then builds the form. Each field is checked when it loses focus, and the line
 * type when its combo selection changes. A passing check writes the value straight into the call.
 * A failing check shows an error, marks the page incomplete and leaves the call unchanged. Each
 * handler resets the error message and completeness, so both reflect only the field handled last.
 */
package com.ibm.pdp.pacbase.wizard;

import com.ibm.pdp.framework.graphictools.GraphicTool;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacWLineDataElement;
import com.ibm.pdp.mdl.pacbase.PacWLineTypeValues;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.views.PacDesignViewUtil;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page to modify a data element call
 */
public class WLineEditWizardPage extends WizardPage {

	 
	/** The page ID */
	public final static String ID = " com.ibm.pdp.pacbase.wizard.WLineEditWizardPage"; //$NON-NLS-1$
	
	private RadicalEntity _radicalEntity;
	/**
	 * The call being edited: the handlers write into this object directly, and no copy is made in
	 * this class.
	 */
	private PacWLineDataElement _wLineDE;
		
	/**
	 * Margin, in pixels, applied to all four sides of the form grid.
	 */
	private static final int SIZING_MARGIN = 20;	
	
	/**
	 * The widgets are created only in createControl, and the handlers that read them are
	 * registered there too, so they are null until createControl has run.
	 */
	private Text _textCobolPosition;
	private Text _textLineNumber;
	private Combo _comboLineType;	
	private Text _textTextBefore;
	private Text _textTextAfter;
	private Text _textOccurs;
	
	/** Texts */
	private static String WLINEEDITWIZARDPAGE_TITLE = "Modify the data element call";
	/**
	 * Defaults that initNLS replaces on every construction; since they are static, every instance
	 * shares the last loaded values.
	 */
	private static String COBOL_POSITION = "COBOL position";
	private static String LINE_NUMBER = "Line number";
    private static String LINE_TYPE = "Line type";
    private static String TEXT_BEFORE = "Text before";
    private static String TEXT_AFTER = "Text after";
    private static String OCCURS = "Occurs";
      
    /**
     * Message fragments follow a field label and a space, giving for example the label text, then
     * " ", then the REQUIRED text.
     */
    private static String REQUIRED = "must be informed";
    private static String ALPHANUM_RANGE =  "must be in the range [0..9,A..Z,a..z]";
    private static String FIELDS_MAX_LENGTH_MESS = "Length of Text before + DataElement + Text after must be < 65 chars.";
    private static String NUM_REQUIRED =  "must be numeric";
    /**
     * Appended to each label text before the label is created.
     */
    private static String twoPoints = ":";
    
	
	/**
	 * Constructor
	 * @param wLineDE 
	 */
	public WLineEditWizardPage(String pageName, RadicalEntity radicalEntity, PacWLineDataElement wLineDE) {
		super(pageName);
		_radicalEntity= radicalEntity;
		_wLineDE = wLineDE;		
		// Must run before setTitle, which reads the title string that initNLS replaces.
		initNLS();
		setTitle(WLINEEDITWIZARDPAGE_TITLE);
	}
	
	/**
	 *
     * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.BORDER);
		GridLayout layout = new GridLayout();
		// One label and one field are created per row, so the creation order in
		// createPanelForAttributes sets the row order on screen.
		layout.numColumns = 2;
		layout.marginBottom = SIZING_MARGIN;
		layout.marginTop= SIZING_MARGIN;
		layout.marginLeft= SIZING_MARGIN;
		layout.marginRight = SIZING_MARGIN;
		composite.setLayout(layout);
		
		// Creates the widgets inside the bordered composite, which is then handed to the page with
		// setControl.
		createPanelForAttributes(composite);
		
		// Context ID
		PdpPacbasePlugin.setHelpMechanism(parent, getContextId());
		
		// Set the content
		setControl(composite);
	}
	
	/**
	 * Creates the panel for attributes
	 * @param panel the parent panel
	 */
	private void createPanelForAttributes(Composite panel) {	
		
	    GraphicTool.createLabel(panel, COBOL_POSITION + twoPoints);
		_textCobolPosition = GraphicTool.createTextField(panel, false, false);
		((GridData)_textCobolPosition.getLayoutData()).grabExcessHorizontalSpace  = false;
		_textCobolPosition.setText(_wLineDE.getCobolPosition());
		// Validation runs when focus leaves the field, not on each keystroke, so errors appear
		// only after the user moves on.
		_textCobolPosition.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
			}
			public void focusLost(FocusEvent e) {
				handle_textCobolPositionFocusLost(e);
			}
		});	
		
			
		GraphicTool.createLabel(panel, LINE_NUMBER + twoPoints);
		_textLineNumber = GraphicTool.createTextField(panel, false, false);
		((GridData)_textLineNumber.getLayoutData()).grabExcessHorizontalSpace  = false;
		_textLineNumber.setText(_wLineDE.getLineNumber());
		_textLineNumber.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
			}
			public void focusLost(FocusEvent e) {
				handle_textLineNumberFocusLost(e);
			}
		});	
		
		GraphicTool.createLabel(panel, LINE_TYPE + twoPoints);
		_comboLineType = GraphicTool.createCombo(panel);
		// loadCombo adds one label per enumeration value, in list order, and selects index 0 as a
		// default.
		loadCombo(_comboLineType, PacWLineTypeValues.VALUES, PacWLineTypeValues.class);	
		// Replaces the default selection with the stored type, using the type's integer value as
		// the combo index; handle_comboLineTypeSelected maps the index back the same way, so index
		// and value are treated as equal.
		_comboLineType.select(_wLineDE.getType().getValue());
		_comboLineType.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handle_comboLineTypeSelected(e);
			}
		});
		
		// Text before and text after share one check on their combined length with the data
		// element name.
		GraphicTool.createLabel(panel, TEXT_BEFORE + twoPoints);
		_textTextBefore = GraphicTool.createTextField(panel, false, false);
		((GridData)_textTextBefore.getLayoutData()).grabExcessHorizontalSpace  = false;
		_textTextBefore.setText(_wLineDE.getTextBefore());
		_textTextBefore.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
			}
			public void focusLost(FocusEvent e) {
				handle_textTextBeforeFocusLost(e);
			}
		});	
		
		GraphicTool.createLabel(panel, TEXT_AFTER + twoPoints);
		_textTextAfter = GraphicTool.createTextField(panel, false, false);
		((GridData)_textTextAfter.getLayoutData()).grabExcessHorizontalSpace  = false;
		_textTextAfter.setText(_wLineDE.getTextAfter());
		_textTextAfter.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
			}
			public void focusLost(FocusEvent e) {
				handle_textTextAfterFocusLost(e);
			}
		});	
		
		// Occurs is optional: an empty value is accepted and clears the stored occurs.
		GraphicTool.createLabel(panel, OCCURS + twoPoints);
		_textOccurs = GraphicTool.createTextField(panel, false, false);
		((GridData)_textOccurs.getLayoutData()).grabExcessHorizontalSpace  = false;
		_textOccurs.setText(_wLineDE.getOccurs());
		_textOccurs.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
			}
			public void focusLost(FocusEvent e) {
				handle_textOccursFocusLost(e);
			}
		});	
	}


	/**
	 * Validates the COBOL position and stores it in the call
	 * @param e
	 */
	protected void handle_textCobolPositionFocusLost(FocusEvent e) {
		String errorMessage = ""; //$NON-NLS-1$
		String textValue = _textCobolPosition.getText();
		
		// An empty position is rejected before the character check, which would otherwise be given
		// an empty string.
		if (textValue == null || textValue.length() == 0){
		    setErrorMessage(COBOL_POSITION + " " + REQUIRED);
	        setPageComplete(false);
	        return;
		}
		
		// check range
		if (!PacDesignViewUtil.isPurePacbaseAlphanumeric(textValue)){
		    setErrorMessage(COBOL_POSITION + " " + ALPHANUM_RANGE);
		    setPageComplete(false);
		    return;
		}
         
	    // Only this field is checked here, so the page becomes complete even if another field
	    // still holds rejected text.
	    setErrorMessage(null);
        setPageComplete(true);
        
		// The displayed text and the model both receive the upper-cased value.
		textValue = textValue.toUpperCase();
		_textCobolPosition.setText(textValue);  
		// equals is called on the stored value, so it must not be null.
		if (!(_wLineDE.getCobolPosition().equals(textValue))) {
			// Only a changed value is written: typing "a1" over a stored "A1" is shown
			// upper-cased, compares equal, and leaves the call untouched.
			_wLineDE.setCobolPosition(textValue);
		}
    
	}
	
	/**
	 * Returns the context ID
	 * @return the context ID
	 */
	private String getContextId() {
		// Help context passed to setHelpMechanism in createControl.
		return "Design_DE_call"; //$NON-NLS-1$
	}
	
	 /**
     * Initialize all NLS strings
     */
    private void initNLS() {
    	
    	String className = WLineEditWizardPage.class.getSimpleName();
    	StringBuffer preKey = new StringBuffer(className);
    	// Keys take the form "WLineEditWizardPage.NAME", for example
    	// "WLineEditWizardPage.COBOL_POSITION"; the buffer's text is used when it is concatenated
    	// with each name.
    	preKey.append("."); //$NON-NLS-1$
    	
    	WLINEEDITWIZARDPAGE_TITLE = PdpPacbasePlugin.getString(preKey
                + "WLINEEDITWIZARDPAGE_TITLE");
    	
    	COBOL_POSITION = PdpPacbasePlugin.getString(preKey
                + "COBOL_POSITION");
    	LINE_NUMBER = PdpPacbasePlugin.getString(preKey
                + "LINE_NUMBER");
    	LINE_TYPE = PdpPacbasePlugin.getString(preKey
                + "LINE_TYPE");
    	TEXT_AFTER = PdpPacbasePlugin.getString(preKey
                + "TEXT_AFTER");
    	TEXT_BEFORE = PdpPacbasePlugin.getString(preKey
                + "TEXT_BEFORE");
    	OCCURS = PdpPacbasePlugin.getString(preKey
                + "OCCURS");        	            
       
        // Message fragments are loaded the same way as the labels.
        REQUIRED = PdpPacbasePlugin.getString(preKey
                + "REQUIRED");
        ALPHANUM_RANGE = PdpPacbasePlugin.getString(preKey
                + "ALPHANUM_RANGE");    
        FIELDS_MAX_LENGTH_MESS = PdpPacbasePlugin.getString(preKey
                + "FIELDS_MAX_LENGTH_MESS");
        NUM_REQUIRED = PdpPacbasePlugin.getString(preKey
                + "NUM_REQUIRED");
  
    }

    /**
     * Combo selection has changed
     * @param e
     */
    protected void handle_comboLineTypeSelected(SelectionEvent e) {
    	// No check is needed because the combo offers only enumeration values; clearing here also
    	// removes an error left by another field.
    	setErrorMessage(null);
    	setPageComplete(true);
    	_wLineDE.setType(PacWLineTypeValues.get(_comboLineType.getSelectionIndex()));
    }
    
    /**
     * Fills the combo with the labels of the enumeration values
     * @param combo
     * @param list
     * @param enumClass
     */
    private void loadCombo(Combo combo, List list, Class enumClass){    	
        for (Iterator i = list.iterator(); i.hasNext();) {
        	AbstractEnumerator currentValue = (AbstractEnumerator)i.next();
            // The label is looked up by the value's name, so the list order becomes the combo
            // index order.
            String displayText = PacEnumerationLabel.getString(enumClass, currentValue.getName());
            combo.add(displayText);
        }
        // Showing as many rows as there are values lets the whole list appear in the drop-down at
        // once.
        combo.setVisibleItemCount(list.size());
        combo.select(0);
    }

    /**
     * Validates the line number and stores it in the call
     * @param e
     */
    protected void handle_textLineNumberFocusLost(FocusEvent e) {
        String errorMessage = ""; //$NON-NLS-1$
        String textValue = _textLineNumber.getText();
        
        // Same rules as the COBOL position: required, limited to the allowed characters, then
        // upper-cased.
        if (textValue == null || textValue.length() == 0){
            setErrorMessage(LINE_NUMBER + " " + REQUIRED);
            setPageComplete(false);
            return;
        }
        
        // check range
        if (!PacDesignViewUtil.isPurePacbaseAlphanumeric(textValue)){
            setErrorMessage(LINE_NUMBER + " " + ALPHANUM_RANGE);
            setPageComplete(false);
            return;
        }
  
        setErrorMessage(null);
        setPageComplete(true);
        
        textValue = textValue.toUpperCase();
        _textLineNumber.setText(textValue);  
        // A stored "A1" and a typed "a1" compare equal after upper-casing, so nothing is written.
        if (!(_wLineDE.getLineNumber().equals(textValue))){
            _wLineDE.setLineNumber(textValue);
        }
    
    }

    /**
     * Validates the total length and stores the text after
     * @param e
     */
    protected void handle_textTextAfterFocusLost(FocusEvent e) {
        String errorMessage = ""; //$NON-NLS-1$
        
        // The check reads the current text of both fields, not the stored values, so an edit to
        // text before counts here even if it was rejected earlier.
        String validation = checkIfFieldsLengthSumIsValid();
        if (validation.length() > 0) {
            setErrorMessage(validation);
            setPageComplete(false);
            return;
        }   
        
        setErrorMessage(null);
        setPageComplete(true);
        
        // Text after is stored exactly as typed, without the upper-casing applied to the position
        // and line number.
        if (!(_wLineDE.getTextAfter().equals(_textTextAfter.getText()))){
            _wLineDE.setTextAfter(_textTextAfter.getText());
        }

    }

    /**
     * Checks the summed length of text before, data element name and text after
     * @return the error message, or an empty string if the length is valid
     */
    protected String checkIfFieldsLengthSumIsValid() {
        // Sums the two field lengths and the data element name length; for example 10 + 15 + 40 =
        // 65 passes, while 66 is rejected because the test is greater than 65.
        int product = _textTextAfter.getText().length() + 
                        _textTextBefore.getText().length() +
                            _wLineDE.getDataElement().getName().length();        
        // An empty string means the length is valid; callers test its length rather than comparing
        // it with null.
        return (product > 65) ? FIELDS_MAX_LENGTH_MESS : ""; //$NON-NLS-1$
    }

    /**
     * Validates the total length and stores the text before
     * @param e
     */
    protected void handle_textTextBeforeFocusLost(FocusEvent e) {
        String errorMessage = ""; //$NON-NLS-1$
        
        // A failing check leaves the stored text before as it was, even though the field keeps the
        // rejected text.
        String validation = checkIfFieldsLengthSumIsValid();
        if (validation.length() > 0) {
            setErrorMessage(validation);
            setPageComplete(false);
            return;
        }   
        
        setErrorMessage(null);
        setPageComplete(true);
        
        if (!(_wLineDE.getTextBefore().equals(_textTextBefore.getText()))){
            _wLineDE.setTextBefore(_textTextBefore.getText());
        }
    }

    /**
     * Occurs must be a whole number that fits in an int when it is given: "abc", " 5" and
     * "99999999999" are rejected, and "-3" is accepted because parseInt allows a minus sign.
     */
    protected void handle_textOccursFocusLost(FocusEvent e) {
        String errorMessage = ""; //$NON-NLS-1$
        String textValue = _textOccurs.getText();
        
        if (textValue != null && textValue.length() != 0){
            // check numeric
            try {
                // The parse only validates; the text is stored as typed, so "007" is kept as "007"
                // and not as 7.
                int convertedValue = Integer.parseInt(textValue);
            } catch (NumberFormatException error) {
                setErrorMessage(OCCURS + " " + NUM_REQUIRED);
                setPageComplete(false);
                return;
            }
 
            setErrorMessage(null);
            setPageComplete(true);
            
            // Compares without regard to case before writing the typed text.
            if (!(_wLineDE.getOccurs().equalsIgnoreCase(textValue))){
                _wLineDE.setOccurs(textValue);
            }            
        }
        else{
            // An empty occurs clears the error and marks the page complete. The stored occurs is
            // cleared too.
            if (_wLineDE.getOccurs().length() != 0){
                _wLineDE.setOccurs(""); //$NON-NLS-1$
            }
            setErrorMessage(null);
            setPageComplete(true);            
        }

    }
    
    /**
     * Methods to execute this wizard finish
     * NO LOGICS FOR THE MOMENT
     */
    public void performFinishTreatment() {
    }
}
