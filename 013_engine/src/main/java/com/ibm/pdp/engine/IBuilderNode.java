package com.ibm.pdp.engine;

/**
 * A node covers the span from getBeginIndex to getEndIndex in the source text. getParent is typed
 * as IBuilderNodeTag, so only tag nodes can hold children.
 */
public interface IBuilderNode {

	 /**
	  * As an interface field this is implicitly public static final. Sub-interfaces that declare
	  * the same name hide it; they do not override it.
	  */
	 String copyright =  "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
     "5724-T07\n" + //$NON-NLS-1$
     "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
     "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	 /**
	  * Gets the beginIndex (relative to the source code artifact)
	  * @return the beginIndex
	  */
	 public int getBeginIndex();

	 /**
	  * Gets the endIndex (relative to the source code artifact)
	  * @return the endIndex
	  */
	 public int getEndIndex();

	 /**
	  * Gets the parent IBuilderNode
	  * @return IBuilderNode - parent of this node
	  */
	 public IBuilderNodeTag getParent();
	 
	 /**
	  * Gets the next sibling
	  * @return IBuilderNode - next sibling 
	  */
	 public IBuilderNode getNextSibling();
	 
	 /**
	  * Gets the previous sibling
	  * @return IBuilderNode - previous sibling
	  */
	 public IBuilderNode getPreviousSibling();
	
}
