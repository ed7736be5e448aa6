/*
 * Gives images and text for the keyword tree of streams, keywords and server artifacts. Streams
 * and keywords get fixed plugin images, and keywords carry the server overlay in quadrant 4.
 * Artifacts are drawn and named by the preferred facet's label provider for their document type.
 * Stream text adds a count of its keywords, and artifact text is further decorated by the shared
 * decorator unless the display mode is 1. The display mode is set at construction or through
 * setDisplayMode, and it is read on each getText call.
 */
package com.ibm.pdp.server.view.provider;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.provider.IPTLabelProvider;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.server.model.PTServerArtifact;
import com.ibm.pdp.server.model.PTServerKeyword;
import com.ibm.pdp.server.model.PTServerKeywordStream;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * RPP Keyword tree viewer label provider
 *
 */
public class PTServerKeywordLabelProvider
	extends LabelProvider
	implements IPTLabelProvider
{
	static final public String copyright = "Licensed Materials - Property of IBM\n" +
		"5725-H03\n" +
		"(C) Copyright IBM Corp. 2015.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** The element display mode. */
	private int _displayMode;

	/** The decorator. */
	private PTDecorator _decorator = PTDecorator.getInstance();
	
	/**
	 * Constructor.
	 */
	public PTServerKeywordLabelProvider()
	{
		// Mode 1 leaves artifact text exactly as the facet label provider returns it, with no
		// decorator pass.
		_displayMode = 1;
	}

	/**
	 * Constructor.
	 *
	 * @param displayMode the display mode
	 */
	public PTServerKeywordLabelProvider(int displayMode)
	{
		_displayMode = displayMode;
	}

	/**{@inheritDoc}*/
	@Override
	public Image getImage(Object element)
	{
		// provide default image
		Image image = PTExplorerPlugin.getDefault().getImage("unknown"); //$NON-NLS-1$
		String overlayKey = ""; //$NON-NLS-1$
		// The overlay key and quadrant are used only by the keyword and artifact branches, which
		// both switch to the server overlay in quadrant 4; stream images are returned without an
		// overlay.
		int quadrant = 3;

		// provide node/leaf image
		if (element instanceof PTServerKeywordStream)
		{
			image = PTExplorerPlugin.getDefault().getImage("stream"); //$NON-NLS-1$
		}
		else if (element instanceof PTServerKeyword)
		{
			overlayKey = "server_ovr"; //$NON-NLS-1$
			quadrant = 4;
			image = _decorator.decorateImage(PTExplorerPlugin.getDefault().getImage("keyword"), overlayKey, quadrant); //$NON-NLS-1$
		}
		else if (element instanceof PTServerArtifact)
		{
			PTServerArtifact artifact = (PTServerArtifact) element;
			// get preferred facet
			PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
			overlayKey = "server_ovr"; //$NON-NLS-1$
			quadrant = 4;
			PTFacetLabelProvider labelProvider = facet.getLabelProvider(artifact.getDocument().getType());
			// delegate to the facet
			if (labelProvider != null)
			{
				// When the facet has no label provider for the artifact's type, the generic
				// unknown image is kept.
				image = labelProvider.getImage(artifact, overlayKey, quadrant);
			}
		}
		return image;
	}

	/**{@inheritDoc}*/
	@Override
	public String getText(Object element)
	{
		// get internationalized 'unknown' label
		String text = PTModelLabel.getString(PTModelLabel._UNKNOWN);
		if (element instanceof PTServerKeywordStream)
		{
			PTServerKeywordStream stream = (PTServerKeywordStream) element;
			text = decorateLabel(stream.getDisplayName(), element);
		}
		else if (element instanceof PTServerKeyword)
		{
			PTServerKeyword keyword = (PTServerKeyword) element;
			text = keyword.getName();
		}
		else if (element instanceof PTServerArtifact)
		{
			PTServerArtifact artifact = (PTServerArtifact) element;
			Document metaDocument = artifact.getDocument();
			// get preferred facet
			PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
			PTFacetLabelProvider labelProvider = facet.getLabelProvider(metaDocument.getType());
			// delegate to the facet
			if (labelProvider != null)
			{
				// The facet names the artifact from its meta document; without a label provider
				// the text stays the localized unknown label, and in modes other than 1 that label
				// is still passed to the decorator.
				text = labelProvider.getText(metaDocument);
			}			
			// decorate label
			if(_displayMode != 1)
			{
				text = _decorator.decorateLabel(text,metaDocument,_displayMode);
			}
		}
		return text;
	}

	/*
	 * Build label decoration (number of instances).
	 */
	private String decorateLabel(String label, Object element)
	{
		// A null label is written as the literal "null", so the separator is added for any label
		// except an empty one. Example: label "Main" with 3 keywords gives "Main - 3 " followed by
		// the localized instances word, while an empty label gives "3 " followed by that word.
		StringBuilder buffer = new StringBuilder(label == null ? "null" : label); //$NON-NLS-1$
		int count = 0;
		if (element instanceof PTServerKeywordStream) 
		{
			PTServerKeywordStream server = (PTServerKeywordStream) element;
			count = server.getKeywords().size();
			if (buffer.length() > 0)
			{
				buffer.append(" - "); //$NON-NLS-1$
			}
			buffer.append(count);
			buffer.append(" "); //$NON-NLS-1$
			buffer.append(PTViewLabel.getString(PTViewLabel._INSTANCES));
			
			return buffer.toString();
		} 
		// Elements other than streams get an empty string, not their plain label.
		return ""; //$NON-NLS-1$
	}
	/**
	 * Set the display mode.
	 *
	 * @param displayMode the display mode
	 */
	public void setDisplayMode(int displayMode)
	{
		// The new mode applies only to text asked for after this call; labels already drawn keep
		// their old text until the viewer asks again.
		_displayMode = displayMode;
	}
}
