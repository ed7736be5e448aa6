/*
 * Supplies the Cobol variant of the MicroPattern fragment editor page. The constructor passes the
 * editor data unchanged to the parent page, and the factory hook for the source section is
 * overridden so that the section is a MicroPatternFragmentCobolSourceSection built from the same
 * editor data.
 */
package com.ibm.pdp.mdl.cobol.editor.rdz.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.cobol.editor.rdz.page.section.MicroPatternFragmentCobolSourceSection;
import com.ibm.pdp.mdl.skeleton.editor.page.MicroPatternFragmentPage;
import com.ibm.pdp.mdl.skeleton.editor.page.section.MicroPatternFragmentSourceSection;

/**
 * The MicroPattern Code Fragment editor page for Cobol
 */
public class CobolMicroPatternFragmentPage
  extends MicroPatternFragmentPage
{  
  /** The copyright */
  public static final String copyright = 
	"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2014, 2016.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - " + //$NON-NLS-1$
    "Use, duplication or disclosure restricted by " + //$NON-NLS-1$
    "GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * {@inheritDoc}
	 */
	public CobolMicroPatternFragmentPage(PTEditorData editorData) {
		super(editorData);
	}

    /**
     * {@inheritDoc}
     */
    protected MicroPatternFragmentSourceSection getMicroPatternFragmentSourceSection(PTEditorData editorData){
    	// Each call builds a new section object from the given editor data, and nothing is cached
    	// here.
    	return new MicroPatternFragmentCobolSourceSection(editorData);
    }	
}
