package com.ibm.pdp.engine;

/**
 * This is the leaf kind that findNodeTextAt returns. It carries text content.
 */
public interface IBuilderNodeText extends IBuilderNode {

	 String copyright =  "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
     "5724-T07\n" + //$NON-NLS-1$
     "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
     "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	 /**
	  * Gets content of the node. 
	  * @return String - node content
	  */
	 public String getContent();

}
