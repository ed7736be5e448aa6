package com.ibm.pdp.server.view.provider;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.server.model.PTServerElementRow;

import java.util.Iterator;
import java.util.Map;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * RPP Element table viewer label provider.
 * 
 */
public class PTServerElementRowLabelProvider
	extends LabelProvider
	implements ITableLabelProvider
{
	
	static final public String copyright = "Licensed Materials - Property of IBM\n" +
		"5725-H03\n" +
		"(C) Copyright IBM Corp. 2018.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	// the view column order id map
	private Map<Integer, String> _columnOrderIds = null;

	/**{@inheritDoc}*/
	@Override
	public Image getColumnImage(Object element, int columnIndex)
	{
		// provide default image
		Image image = PTExplorerPlugin.getDefault().getImage("unknown"); //$NON-NLS-1$
		String overlayKey = ""; //$NON-NLS-1$
		int quadrant = 3;

		// Every element that is not a row keeps the "unknown" image. A row gets an image only in
		// the "rpp.folder" column; every other column returns null, so those cells show no image.
		if (element instanceof PTServerElementRow)
		{
			PTServerElementRow row = (PTServerElementRow) element;
			// get column property id
			String columnId = _columnOrderIds.get(columnIndex);

			// provide cell image
			if ("rpp.folder".equals(columnId)) //$NON-NLS-1$
			{
				// get preferred facet
				PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
				overlayKey = "server_ovr"; //$NON-NLS-1$
				quadrant = 4;
				// The image comes from the preferred facet's label provider for the row's document
				// type, with the server overlay in quadrant 4. With no provider for that type, the
				// "unknown" image remains.
				PTFacetLabelProvider labelProvider = facet.getLabelProvider(row.getDocument().getType());
				if (labelProvider != null)
				{
					image = labelProvider.getImage(row.getElement(), overlayKey, quadrant);
				}
			}
			else
			{
				image = null;
			}
		}
		return image;
	}

	/**{@inheritDoc}*/
	@Override
	public String getColumnText(Object element, int columnIndex)
	{
		String text = ""; //$NON-NLS-1$
		if (element instanceof PTServerElementRow)
		{
			PTServerElementRow row = (PTServerElementRow) element;
			// setColumnOrder must have been called first, or this lookup throws a
			// NullPointerException. A column index missing from the map gives a null id, which
			// falls through to getFieldValue(null) in the last branch.
			String columnId = _columnOrderIds.get(columnIndex);
			if ("rpp.folder".equals(columnId)) //$NON-NLS-1$
			{
				text = row.getFieldValue("rpp.folder"); //$NON-NLS-1$
			}
			else if ("rpp.stream".equals(columnId)) //$NON-NLS-1$
			{
				text = row.getFieldValue("rpp.stream"); //$NON-NLS-1$
			}
			else if ("rpp.component".equals(columnId)) //$NON-NLS-1$
			{
				text = row.getFieldValue("rpp.component"); //$NON-NLS-1$
			}
			else if ("rpp.location".equals(columnId)) //$NON-NLS-1$
			{
				text = row.getFieldValue("rpp.location"); //$NON-NLS-1$
			}
			else if ("rpp.project".equals(columnId)) //$NON-NLS-1$
			{
				text = row.getFieldValue("rpp.project"); //$NON-NLS-1$
			}
			else if ("rpp.package".equals(columnId)) //$NON-NLS-1$
			{
				text = row.getFieldValue("rpp.package"); //$NON-NLS-1$
			}			
			else if ("rpp.name".equals(columnId)) //$NON-NLS-1$
			{
				text = row.getFieldValue("rpp.name"); //$NON-NLS-1$
				Document metaDocument = row.getElement().getDocument();
				// get preferred facet
				PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
				PTFacetLabelProvider labelProvider = facet.getLabelProvider(metaDocument.getType());
				if (labelProvider != null)
				{
					// remove decoration while computing the text, then restore it
					Property property = removeProperty(metaDocument, "decoration"); //$NON-NLS-1$
					// The "decoration" property is left out while the facet computes the name.
					// When a label provider exists, its text replaces the "rpp.name" field value.
					text = labelProvider.getText(row.getElement());
					if (property != null)
					{
						// The restored property goes at the end of the property list, not back at
						// its former position.
						metaDocument.getProperties().add(property);
					}
				}
			}
			else if ("rpp.label".equals(columnId)) //$NON-NLS-1$
			{
				text = row.getFieldValue("rpp.label"); //$NON-NLS-1$
			}
			else
			{
				text = row.getFieldValue(columnId);
			}
		}
		return text;
	}
	
	/**
	 * Set a map of column orders.
	 * 
	 * @param columnOrderIds the map of column orders to set
	 */
	public void setColumnOrder(Map<Integer, String> columnOrderIds)
	{
		// The map is kept as given and is read on every cell request. Its keys are view column
		// indices and its values are property ids such as "rpp.name".
		_columnOrderIds = columnOrderIds;
	}

	/**
	 * Remove property.
	 *
	 * @param metaDocument the meta document
	 * @param propertyName the property name
	 * @return the property
	 */
	private Property removeProperty(Document metaDocument, String propertyName)
	{
		// Only the first property with a matching name is removed, and null is returned when there
		// is none. The method returns right after removing, so the iterator is never advanced over
		// the changed list.
		Iterator<?> iterator = metaDocument.getProperties().iterator();
		while (iterator.hasNext())
		{
			Property property = (Property) iterator.next();
			if (property.getName().equals(propertyName))
			{
				metaDocument.getProperties().remove(property);
				return property;
			}
		}
		return null;
	}
}
