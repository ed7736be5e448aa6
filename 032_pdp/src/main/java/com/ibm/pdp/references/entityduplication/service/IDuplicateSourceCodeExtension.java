package com.ibm.pdp.references.entityduplication.service;

import org.eclipse.core.resources.IFile;

/**
 * This interface is used to duplicate the source code when a design has been duplicated. 
 */
public interface IDuplicateSourceCodeExtension {
	String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Duplicates the source code of a resource into another one.
	 * 
	 * @param oldIFile the source resource that will be duplicated
	 * @param newIFile the target resource that will contain the copy
	 * @return true if the duplication has been performed successfully
	 */
	public boolean duplicateSourceCode(IFile oldIFile, IFile newIFile);
	
}
