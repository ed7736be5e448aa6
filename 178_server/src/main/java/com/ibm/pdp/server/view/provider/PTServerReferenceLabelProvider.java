/*
 * Gives images and text for reference items in the reference tree. Images come from the preferred
 * facet for model types, or otherwise from the first artifact contributor that accepts the type.
 * They are grayed when the reference is unresolved. Text starts from the item name and adds pieces
 * chosen by display mode bit flags: component, project and package, document label, and relation
 * labels. The reference direction picks the arrow and the order of types used when relation labels
 * are built.
 */
package com.ibm.pdp.server.view.provider;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTArtifactContributor;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.provider.IPTLabelProvider;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.server.model.reference.PTServerReferenceItem;

import java.util.Iterator;
import java.util.Map;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class PTServerReferenceLabelProvider
	extends LabelProvider
	implements IPTLabelProvider
{
	static final public String copyright = "Licensed Materials - Property of IBM\n" +
		"5725-H03\n" +
		"(C) Copyright IBM Corp. 2010, 2016.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** The display mode. */
	private int _displayMode;
	
	/** The reference direction. */
	private int _direction;

	/**
	 * Constructor
	 */
	public PTServerReferenceLabelProvider(int direction, int displayMode)
	{
		_direction = direction;
		_displayMode = displayMode;
	}

	/**{@inheritDoc}*/
	@Override
	public Image getImage(Object element)
	{
		// provide default image
		Image image = PTExplorerPlugin.getDefault().getImage("unknown"); //$NON-NLS-1$
		String overlayKey = "server_ovr"; //$NON-NLS-1$
		// The server overlay in quadrant 4 is passed only to facet label providers; contributor
		// images are returned without it.
		int quadrant = 4;

		if (element instanceof PTServerReferenceItem)
		{
			PTServerReferenceItem server = (PTServerReferenceItem) element;
			// get preferred facet
			PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
			Document metaDocument = server.getDocument();
			// try to delegate to the facet
			String type = metaDocument.getType();
            // Types known to the model manager go to the facet; other types go to the contributors
            // in order, and if none accepts the type the unknown image stays.
            if(PTModelManager.accept(type))
            {				
    			PTFacetLabelProvider labelProvider = facet.getLabelProvider(type);
    			if (labelProvider != null)
    			{
    				image = labelProvider.getImage(metaDocument, overlayKey, quadrant);
    			}
            }
			else
            {
				// otherwise delegate to the first contributor accepting the type
				Iterator<?> iterator = PTModelManager.getArtifactContributors().iterator();
				while (iterator.hasNext())
				{
					IPTArtifactContributor contributor = (IPTArtifactContributor) iterator.next();
					if (contributor.accept(type))
					{
						image = contributor.getImage(type);
						break;
					}
				}
            }
			if (!server.isResolved())
			{// add grayed overlay
				// Graying is applied last, so it covers whichever image was chosen, including the
				// unknown one.
				image = PTDecorator.getInstance().grayImage(image);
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
		if (element instanceof PTServerReferenceItem)
		{
			PTServerReferenceItem server = (PTServerReferenceItem) element;
			Document metaDocument = server.getDocument();
			// decorate label
			StringBuilder buffer = new StringBuilder(server.getName());
			// add decoration for UserEntity
			if (metaDocument.getType().equalsIgnoreCase(UserEntity.class.getSimpleName()))
			{
				buffer.append(" (").append(metaDocument.getMetaType()).append(")"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			
			// Bit 2 adds the component name in parentheses, but only when it is non-null and
			// non-empty.
			if((_displayMode & 2) == 2)
			{
				String component = server.getComponentName();
				if(component != null && component.length()>0)
				{
					buffer.append(new StringBuilder(" (").append(component).append(")").toString()); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			boolean displayProjectName = (_displayMode & 4) == 4;	
			boolean displayPackageName = (_displayMode & 8) == 8;
			// Bits 4 and 8 add the project and package in brackets, only for resolved references.
			// Example: mode 12 with project "%Proj" and package "pkg" gives "Name  [Proj/pkg]",
			// with the leading % removed.
			if (server.isResolved() && (displayProjectName || displayPackageName))
			{
				buffer.append("  ["); //$NON-NLS-1$
				if (displayProjectName)
				{
					String projectName = metaDocument.getProject();
					if (projectName.length() > 0 && projectName.charAt(0) == '%')
					{ // remove optional % character
						projectName = projectName.substring(1);
					}
					buffer.append(projectName);
				}
				if (displayProjectName && displayPackageName)
				{
					buffer.append("/");  //$NON-NLS-1$
				}
				if (displayPackageName)
				{
					buffer.append(metaDocument.getPackage());
				}
				buffer.append("]");  //$NON-NLS-1$
			}
			// Bit 16 adds the document label after two spaces when it is non-empty, again only for
			// resolved references.
			if (server.isResolved() && (_displayMode & 16) == 16)
			{
				if (metaDocument.getLabel().length() > 0)
				{
					buffer.append("  ").append(metaDocument.getLabel()); //$NON-NLS-1$
				}
			}			
			// Bit 32 lists relation labels after an arrow, "<-- " for direction 0 and "--> "
			// otherwise. Each non-empty label is turned into text by the label factory, with the
			// from and to types swapped for direction 1, and a count above 1 adds "(n)". Example:
			// direction 0 with relations {uses=2} gives "  <-- " followed by the factory text and
			// "(2)".
			if((_displayMode & 32) == 32)
			{
				Map<String,Integer> labels = server.getRelations();
				boolean first=true;
				for(String label : labels.keySet())
				{					
					if(first)
					{
						buffer.append("  "); //$NON-NLS-1$
						if(_direction == 0)
						{
							buffer.append("<-- "); //$NON-NLS-1$
						}
						else
						{
							buffer.append("--> "); //$NON-NLS-1$
						}
						first =false;
					}
					else
					{
						buffer.append(", "); //$NON-NLS-1$
					}
					
					if(label.length()>0)
					{
						String fromType = null;
						// Root items have no parent, so the factory then receives null for the
						// parent's type.
						if(server.getParent()!= null)
						{
							fromType = server.getParent().getType();
						}
						String toType = server.getType();
						// compute reference label
						if(_direction == 0)
						{
							buffer.append(PTLabelFactory.getReferenceLabel(label, fromType, toType, true));
						}
						else if(_direction == 1)
						{
							buffer.append(PTLabelFactory.getReferenceLabel(label, toType, fromType, true));
						}
						Integer count = labels.get(label);
						if(count.intValue()>1)
						{
							buffer.append("(").append(count.toString()).append(")"); //$NON-NLS-1$ //$NON-NLS-2$
						}
					}
				}
			}
			text = buffer.toString();
		}
		return text;
	}

	/**
	 * Set the display mode.
	 *
	 * @param displayMode the display mode
	 */
	public void setDisplayMode(int displayMode)
	{
		// The new mode is read by later getText calls; each bit is tested on its own, so flags can
		// be combined.
		_displayMode = displayMode;
	}
}
