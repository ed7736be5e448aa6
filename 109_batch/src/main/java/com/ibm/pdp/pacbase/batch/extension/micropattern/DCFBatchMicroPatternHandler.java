/*
 * Handles the DCF micro-pattern. It generates the same date comparison as DCD and, after the
 * inherited extra fragments, adds the fragment built by
 * DCMicroPatternUtilities.AddNextSentenceFragment for the current tag.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.DCMicroPatternUtilities;

public class DCFBatchMicroPatternHandler extends DCDBatchMicroPatternHandler {
	
	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n"+ //$NON-NLS-1$
	"5725-H03\n"+  //$NON-NLS-1$
	"(C) Copyright Northwind Systems 2015.   All rights reserved.\n"+ //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems."; //$NON-NLS-1$

	  /**
	   * {@inheritDoc}
	   */
	  @Override
	  public String getId() 
	  {
	    return "DCF"; //$NON-NLS-1$
	  }
	  
	  /**
	   * {@inheritDoc}
	   */
	  @Override
	  protected void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder)
	  {
	    // The inherited fragments are added first, so the next-sentence fragment follows them.
	    super.addOtherFragments(microPattern, genInfoBuilder);
	    
	    
	    DCMicroPatternUtilities.AddNextSentenceFragment(CurrentTag(microPattern), microPattern, genInfoBuilder,
	        NEW_LINE, IsInSpecificCode(microPattern));
	  }
	  

}
