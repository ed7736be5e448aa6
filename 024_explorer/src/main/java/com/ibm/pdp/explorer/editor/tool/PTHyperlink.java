package com.ibm.pdp.explorer.editor.tool;

import com.ibm.etools.webtools.flatui.IHyperlinkListener;
import com.ibm.etools.webtools.flatui.LinkLabel;
import com.ibm.etools.webtools.flatui.WidgetFactory;
import com.ibm.pdp.explorer.editor.PTEditorLabel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Hyperlink for select editor
 * 
 *
 */
public class PTHyperlink
extends Composite
implements IHyperlinkListener{
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + 
    "5725-H03\n" + 
    "(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\n" + 
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    
	protected IPTHyperlinkListener _listener;	// listener
	protected WidgetFactory _fWf;				// widget factory
	protected Label _lblText;					// text
	protected Label _lblImage;					// image
	protected LinkLabel _lblLink;				// link
	protected Button _pbChange;					// change button
	protected Button _pbRemove;					// remove button
	protected boolean _editable = true;
	protected Object _object;
	
	/**
	 * Constructor
	 * 
	 * @param parent parent composite
	 * @param listener listener
	 * @param fWf widget factory
	 * @param hasRemove flag to create hyperlink remove button
	 * @param hasChange flag to create hyperlink change button
	 */
	public PTHyperlink(final Composite parent,
			           final IPTHyperlinkListener listener,
			           final WidgetFactory fWf,
			           final boolean hasRemove,
			           final boolean hasChange) {
		// The composite copies the parent background so it does not stand out from its container.
		super(parent, SWT.NONE);
		setBackground(parent.getBackground());
		_listener = listener;
		_fWf = fWf;
		createClientComposite(fWf, hasChange, hasRemove);
	}
	
	/**
	 * Constructor for hyperlink with default change button
	 * 
	 * @param parent parent composite
	 * @param listener listener
	 * @param fWf widget factory
	 * @param hasRemove flag to create hyperlink remove button
	 */
	public PTHyperlink(final Composite parent,
			           final IPTHyperlinkListener listener,
			           final WidgetFactory fWf,
			           final boolean hasRemove) {
		this(parent, listener, fWf, hasRemove, true);
	}

	/**
	 * Create client composite
	 * 
	 * @param fWf widget factory
	 * @param hasChange flag to create hyperlink change button
	 * @param hasRemove flag to create hyperlink remove button
	 */
	protected void createClientComposite(final WidgetFactory fWf, 
                                         final boolean hasChange,
                                         final boolean hasRemove) {		
		GridLayout gridLayout = new GridLayout();
		// There is one column each for text, image, link and change button, plus one for the
		// remove button when it exists. For example, with both buttons there are 5 columns.
		gridLayout.numColumns = hasRemove ? 5 : 4;
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		setLayout(gridLayout);	
		
		// create text label
		_lblText = _fWf.createLabel(this, "");
		_lblText.setLayoutData(new GridData(SWT.END,
				                            SWT.CENTER,
				                            false,
				                            false));		
		// create image label
		_lblImage = _fWf.createLabel(this, "");
		_lblImage.setLayoutData(new GridData(SWT.END,
				                             SWT.CENTER,
				                             false,
				                             false));			
		// create link label
		_lblLink = _fWf.createLinkLabel(this, "");
		_lblLink.setLayoutData(new GridData(SWT.END,
				                            SWT.CENTER,
				                            false,
				                            false));
		// Link activation is routed to linkActivated on this object, which forwards it to the
		// listener.
		_fWf.turnIntoHyperlink(_lblLink, this);
		
		// create change button
		if (hasChange) {
			String label = PTEditorLabel.getString(PTEditorLabel._CHANGE_BUTTON);
			_pbChange = fWf.createButton(this, label, SWT.PUSH);
			// This button grabs the extra horizontal space and sits at the end of it, pushing the
			// buttons to the right edge.
			_pbChange.setLayoutData(new GridData(SWT.END,
                                                 SWT.CENTER,
                                                 true,
                                                 false));
			
			// add listener
			addSelectionListener(_pbChange);
		}

		// create remove button
		if (hasRemove) {
			String label = PTEditorLabel.getString(PTEditorLabel._REMOVE_BUTTON);
			_pbRemove = fWf.createButton(this, label, SWT.PUSH);
			
			// Without a change button, the remove button takes over the grabbing role so the
			// buttons still align to the right.
			if (! hasChange) {
				_pbRemove.setLayoutData(new GridData(SWT.END,
		                                             SWT.CENTER,
		                                             true,
		                                             false));
			}
			
			// add listener
			addSelectionListener(_pbRemove);
		}
	}
	
	public Label getTextLabel() {
		return _lblText;
	}

	public Label getImageLabel() {
		return _lblImage;
	}

	public LinkLabel getLinkLabel() {
		return _lblLink;
	}
	
	public Button getChangeButton() {
		return _pbChange;
	}
	
	public Button getRemoveButton() {
		return _pbRemove;
	}

	/**
	 * Add selection listener to button
	 * 
	 * @param pbControl button to add listener
	 */
	protected void addSelectionListener(final Button pbControl) {
		// The listener field is read when the event fires rather than captured here, so whichever
		// listener is current receives the selection.
		pbControl.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				_listener.handleButton(e);
			}           
		});
	}
	
	public boolean getEditable() {
		return _editable;
	}

	public void setEditable(final boolean editable) {	
		_editable = editable;			
		// Only the link follows the editable state. The change and remove buttons keep their own
		// enabled state.
		_lblLink.setEnabled(_editable);
	}

	public void dispose() {
		// The listener is cleared before disposal so the disposed widget no longer references it.
		_listener = null;
		super.dispose();
	}
	
	public void linkActivated(Control linkLabel) {
		_listener.handleHyperlink(linkLabel);
	}

	public void linkEntered(Control linkLabel) {
	}

	public void linkExited(Control linkLabel) {
	}

	public void reselect() {
		
	}

	/**
	 * @return associated object
	 */
	public Object getObject() {
		return _object;
	}

	/**
	 * Set associated object to hyperlink
	 * 
	 * @param object object to associate to hyperlink
	 */
	public void setObject(final Object object) {
		_object = object;
	}
}
