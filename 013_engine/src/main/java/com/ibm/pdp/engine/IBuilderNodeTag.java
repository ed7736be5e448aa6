package com.ibm.pdp.engine;

import java.util.Iterator;

/**
 * This is the node kind with a name, properties and sons. findNodeTextAt returns null when no text
 * node holds the offset, so callers must check for it.
 */
public interface IBuilderNodeTag extends IBuilderNode {

	 String copyright =  "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
     "5724-T07\n" + //$NON-NLS-1$
     "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
     "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	 /**
	  * Gets the name of the IBuilderNode
	  * @return name of the node
	  */
	 public String getName();
	 
	 /**
	  * Gets the property value given the property name
	  * @param name - name of the property
	  * @return property value
	  */
	 public String getProperty(String name);
	 
	 /**
	  * Gets all sons of this node
	  * @return IBuilderNode Iterator
	  */
	 public Iterator<IBuilderNode> sons(); 
	 
	 /**
	  *  Find the IBuilderNodeText to which the offset 'offset' belongs
	  * @param offset - beginIndex or endIndex to find the IBuilderNodeText
	  * @return IBuilderNodeText - IBuilderNodeText found. Returns null if none is found
	  */
	 public IBuilderNodeText findNodeTextAt(int offset);
	 
	 
}
