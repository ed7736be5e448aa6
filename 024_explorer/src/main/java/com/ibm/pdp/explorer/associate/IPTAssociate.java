package com.ibm.pdp.explorer.associate;

import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;

/**
 * Links resources to associations and supplies the tree content and label providers used to
 * display the resources it manages. The identifier lookup takes the path as an IPath, while
 * hasAssociations and getAssociations take it as a String.
 */
public interface IPTAssociate {

	static final String copyright = "Licensed Materials - Property of IBM" + "\n" //$NON-NLS-1$//$NON-NLS-2$
			+ "5725-H03" + "\n" //$NON-NLS-1$//$NON-NLS-2$
			+ "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved." + "\n" //$NON-NLS-1$//$NON-NLS-2$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted " //$NON-NLS-1$
			+ "by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** return the identifier of the associate
	 * 
     * @param resourcePath resource path
	 * @return the identifier of the associate
	 */
	String getAssociationId(IPath resourcePath);

	/** return the association corresponding to the specified identifier
	 * 
	 * @param associateId identifier of the association which is sought
	 * @return the association corresponding to the specified identifier
	 */
	IPTAssociation getAssociation(String associateId);

	/** tells if the associate has associations
	 * 
     * @param resourcePath
	 * @return a boolean to know if there are any associations
	 */
	boolean hasAssociations(String resourcePath);

	/** return the list of all associations with the associate
	 * 
	 * @return the list of all associations with the associate
	 */
	List<IPTAssociation> getAssociations(String resourcePath);

	/** return the content provider for resources managed by this associate
	 * 
	 * @return the content provider
	 */
	ITreeContentProvider getContentProvider();

	/** return the label provider for resources managed by this associate
	 * 
	 * @return the label provider
	 */
	LabelProvider getLabelProvider();

}
