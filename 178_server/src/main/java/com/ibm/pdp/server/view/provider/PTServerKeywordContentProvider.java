/*
 * Supplies a JFace tree with three levels: keyword streams hold keywords, and keywords hold server
 * artifacts. Roots come either from a collection input or from the children of a single input
 * object. Artifact children are filtered by the document types that the preferred facet accepts,
 * so a change of preferred facet changes what appears the next time children are asked for.
 * getParent walks back up the same levels, and the provider keeps no state between calls.
 */
package com.ibm.pdp.server.view.provider;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.server.model.PTServerArtifact;
import com.ibm.pdp.server.model.PTServerKeyword;
import com.ibm.pdp.server.model.PTServerKeywordStream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class PTServerKeywordContentProvider
	implements ITreeContentProvider
{
	
	static final public String copyright = "Licensed Materials - Property of IBM\n" +
		"5725-H03\n" +
		"(C) Copyright IBM Corp. 2015, 2016.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**{@inheritDoc}*/
	public Object[] getElements(Object inputElement)
	{
		Object[] result = new Object[0];
		// A collection input is shown as it is as the root list; any other input is treated as a
		// parent, so a stream input shows its keywords as roots and an unknown object gives an
		// empty tree.
		if (inputElement instanceof Collection)
		{
			result = ((Collection<?>) inputElement).toArray();
		}
		else
		{
			result = getChildren(inputElement);
		}
		return result;
	}

	/**{@inheritDoc}*/
	public Object[] getChildren(Object parentElement)
	{
		Object[] result = new Object[0];
		if (parentElement instanceof PTServerKeywordStream)
		{
			PTServerKeywordStream stream = (PTServerKeywordStream) parentElement;
			result = stream.getKeywords().values().toArray();
		}
		else if (parentElement instanceof PTServerKeyword)
		{
			PTServerKeyword keyword = (PTServerKeyword) parentElement;
			List<PTServerArtifact> artifactsList = new ArrayList<PTServerArtifact>();
			// An artifact is kept only when its document type is in the accepted set of the
			// preferred facet; other artifacts never reach the viewer.
			for (PTServerArtifact artifact : keyword.getArtifacts())
			{
				if (PTModelManager.getAcceptedTypes(PTModelManager.getPreferredFacet()).contains(
					artifact.getDocument().getType()))
				{
					artifactsList.add(artifact);
				}
			}
			result = artifactsList.toArray();
		}
		return result;
	}

	/**{@inheritDoc}*/
	public Object getParent(Object element)
	{
		Object parent = null;
		if (element instanceof PTServerKeyword)
		{
			parent = ((PTServerKeyword) element).getStream();
		}
		else if (element instanceof PTServerArtifact)
		{
			parent = ((PTServerArtifact) element).getKeyword();
		}
		return parent;
	}

	/**{@inheritDoc}*/
	public boolean hasChildren(Object element)
	{
		// For a keyword the answer comes from the keyword's own artifact flag instead of from the
		// filtered child array; every other element falls back to building its children and
		// checking that there is at least one.
		if (element instanceof PTServerKeyword)
		{
			return ((PTServerKeyword) element).hasArtifacts();
		}
		return getChildren(element).length > 0;
	}

	/**{@inheritDoc}*/
	public void dispose()
	{
	}

	/**{@inheritDoc}*/
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
	}

}
