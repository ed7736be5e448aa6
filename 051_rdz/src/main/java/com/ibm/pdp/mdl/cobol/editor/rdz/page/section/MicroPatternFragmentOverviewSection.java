/*
 * Shows a micro pattern code's fragments on an overview page as hyperlinks next to a More button,
 * and both switch the editor to the fragment page. createClient lays out a two-column composite
 * with the link area first and the button area second. createLinksComposite fills the link area
 * from the edited object's fragments, and refresh disposes those links and rebuilds them in the
 * same composite. The constructor sets the section header and description once, after
 * synchronizing with the editor data.
 */
package com.ibm.pdp.mdl.cobol.editor.rdz.page.section;

import com.ibm.etools.webtools.flatui.IHyperlinkListener;
import com.ibm.etools.webtools.flatui.LinkLabel;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.cobol.editor.rdz.page.CobolMicroPatternFragmentPage;
import com.ibm.pdp.mdl.skeleton.MicroPatternCode;
import com.ibm.pdp.mdl.skeleton.MicroPatternCodeFragment;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;

import java.util.Iterator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class MicroPatternFragmentOverviewSection extends PTFlatPageSection implements IHyperlinkListener{
	
	public static final String copyright =
			"Example Corp Confidential\r\n" + //$NON-NLS-1$
			"OCO Source Materials\r\n" + //$NON-NLS-1$ 
			"5724-T07\r\n" + //$NON-NLS-1$ 
			"(C) Copyright Example Corp. 2011\r\n" + //$NON-NLS-1$ 
			"The source code for this program is not published or \r\n" + //$NON-NLS-1$ 
			"otherwise divested of its trade secrets, irrespective of \r\n" + //$NON-NLS-1$ 
			"what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$ 
	
	/**
	 * Created by the first createLinksComposite call and reused afterwards, so refresh only
	 * replaces its children. Until createClient has run it is null, and refresh then does nothing.
	 */
	private Composite _linkComposite;
	
	/**
	 * Push button that handleButtonSelected matches by identity against the selected widget.
	 */
	private Button _pbMore;

	/**
	 * Constructor
	 * 
	 * @param editorData
	 *            The PDT data context in which we are editing the radical
	 *            object
	 */
	public MicroPatternFragmentOverviewSection(PTEditorData editorData) {
		super(editorData);
		
		synchronize();
		
		// initialise the context: name and description
		setHeaderText(SkeletonMessage._MP_CODE_EDIT_SECTION_HEADER);
		this.setDescription(SkeletonMessage.getString(SkeletonMessage._MP_CODE_EDIT_SECTION_DESCRIPTION));
		
	}
	
	/**
	 * Creates the section content.
	 * 
	 * @param parent
	 *            The parent composite
	 * @return the client composite
	 */
	@Override
	protected Composite createClient(Composite parent) {

		_mainComposite = fWf.createComposite(parent);
		GridLayout gridLayout = new GridLayout();
		// Two columns so the link area and the button area sit side by side, in the order they are
		// created below.
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 7;
		gridLayout.horizontalSpacing = 6;
		_mainComposite.setLayout(gridLayout);

		// Link/Buttons Composite
		createLinksComposite(_mainComposite);   		
		createButtonComposite(_mainComposite);
		
		fWf.paintBordersFor(_mainComposite);
		return _mainComposite;
	}
	
	/**
	 * create composite for buttons
	 * @param container
	 */
	private void createButtonComposite(Composite container) {

		Composite buttonComposite = fWf.createComposite(container);
		// Anchors the button area to the bottom-right of its cell while it grabs spare space in
		// both directions.
		GridData gridData = new GridData(SWT.END, SWT.END, true, true);
		buttonComposite.setLayoutData(gridData);
		GridLayout gridLayout = new GridLayout();
		buttonComposite.setLayout(gridLayout);

		String label = PTEditorLabel.getString(PTEditorLabel._MORE_BUTTON);
		_pbMore = fWf.createButton(buttonComposite, label, SWT.PUSH);
		addSelectionListener(_pbMore);
	}
	
	
	/**
     * Called when a button is pressed
     */
	 protected void handleButtonSelected(SelectionEvent e) {
	    
		 // Only the More button is handled; any other selected widget is ignored.
		 if (e.widget == _pbMore) {
			 PTFlatEditor editor = getPage().getEditor();
	         editor.setPage(CobolMicroPatternFragmentPage._PAGE_ID);
		 }
			 
	 }

    

	/**
	 * Accepts a listener but stores nothing, so calling it has no effect.
	 */
	public void setLinkListener(IHyperlinkListener section) {
		
	}

	@Override
	public void reselect() {
		
	}

	@Override
	public void synchronize() {
		super.synchronize();
	}

	public void refresh() {
		
		if(_linkComposite !=null){
	   	  // dispose previous link widgets
	   	  Control[] children = _linkComposite.getChildren();
	   	  for(int i = 0; i < children.length; i++){
	   		  children[i].dispose();
	   	  }
	   	  // The link composite is not null here, so createLinksComposite skips creating it and
	   	  // only adds new labels; reflow then resizes the section to the new content.
	   	  createLinksComposite(_mainComposite);
	   	  reflow();
	     }
		
	}
	
     	
	private void createLinksComposite(Composite container){
        
        if (_linkComposite == null) {
            _linkComposite = fWf.createComposite(container);
            GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
            _linkComposite.setLayoutData(gridData);    
            GridLayout gridLayout = new GridLayout();
            // Each fragment adds two controls to this three-column grid: an empty label and a
            // link.
            gridLayout.numColumns = 3;
            _linkComposite.setLayout(gridLayout);
        }	
        
        if (_eRadicalObject instanceof MicroPatternCode) {
        	
	        int max = 0;
	        for (Iterator iterator = ((MicroPatternCode) _eRadicalObject).getFragments().iterator(); iterator.hasNext();) {
				MicroPatternCodeFragment fragment = (MicroPatternCodeFragment)iterator.next();
	        	fWf.createLabel(_linkComposite, ""); //$NON-NLS-1$
	        	
	        	String linkText = fragment.getId();
	        	// The post-increment compares the count before this fragment. Fragments one to
	        	// five get their id, while the sixth gets "..." and, with max then at 6, the break
	        	// below ends the loop. For example, with eight fragments the links read id1 to id5
	        	// and then "...", and the seventh and eighth are never visited.
	        	if (max++ > 4) {
	        		linkText = "..."; // too many links //$NON-NLS-1$
	        	}
	        	
	        	LinkLabel lblLink = fWf.createLinkLabel(_linkComposite, linkText);
	            fWf.turnIntoHyperlink(lblLink, this);
	            lblLink.setToolTipText(linkText);	       
	            // Stores the fragment on the label; for the "..." link this is the sixth fragment.
	            lblLink.setData(fragment);
	            
	            if (max > 5) {
                    break;
                 }

	        }   
        } else {
        	
        	// Any other radical object gets a single empty label, which leaves the link area
        	// blank.
        	fWf.createLabel(_linkComposite, ""); //$NON-NLS-1$
        }
        
        // Lays the composite out again so controls added after its first layout, such as those
        // rebuilt by refresh, are positioned.
        _linkComposite.layout(true);
    }

	@Override
	public void linkActivated(Control linkLabel) {
		
		// activate selected section
		PTFlatEditor editor = getPage().getEditor(); 
		// Every link, including "...", opens the same fragment page; the activated label and the
		// fragment stored on it are not read.
		editor.setPage(CobolMicroPatternFragmentPage._PAGE_ID); 

	}

	@Override
	public void linkEntered(Control linkLabel) {
		
	}

	@Override
	public void linkExited(Control linkLabel) {
		
	}

}
