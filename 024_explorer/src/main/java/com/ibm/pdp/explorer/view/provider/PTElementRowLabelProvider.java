/*
 * Supplies cell text and images for a table of PTElementRow objects. Each column index is turned
 * into a column id through the map passed to setColumnOrder, so that map must be set before the
 * viewer asks for any cell. Most columns show the row's stored field for that id. The folder
 * column adds a facet image, and the name column is rebuilt from the element's facet label
 * provider and the shared decorator.
 */
package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTElementRow;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Property;

import java.util.Iterator;
import java.util.Map;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class PTElementRowLabelProvider extends LabelProvider implements
		ITableLabelProvider {

	public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Ltd. 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	private PTDecorator _decorator = PTDecorator.getInstance();
	/**
	 * Maps each column index to a column id. It is null until setColumnOrder runs, and an index
	 * missing from the map yields a null id that matches none of the named columns.
	 */
	private Map<Integer, String> _columnOrderIds = null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object,
	 * int)
	 */
	public Image getColumnImage(Object object, int columnIndex) {
		// Objects that are not rows keep the unknown image. Rows get an image only in the folder
		// column, and null in every other column.
		Image image = PTExplorerPlugin.getDefault().getImage("unknown"); //$NON-NLS-1$
		if (object instanceof PTElementRow) {
			PTElementRow row = (PTElementRow) object;
			String columnId = _columnOrderIds.get(columnIndex);
			if ("rpp.folder".equals(columnId)) { //$NON-NLS-1$
				PTFacet facet = row.getElement().getFacet();
				PTFacetLabelProvider labelProvider = facet.getLabelProvider(row
						.getElement().getDocument().getType());
				if (labelProvider != null) {
					image = labelProvider.getImage(row.getElement());
				}
			} else {
				image = null;
			}
		}
		return image;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object,
	 * int)
	 */
	public String getColumnText(Object object, int columnIndex) {
		String label = ""; //$NON-NLS-1$
		if (object instanceof PTElementRow) {
			PTElementRow row = (PTElementRow) object;
			String columnId = _columnOrderIds.get(columnIndex);
			if ("rpp.folder".equals(columnId)) { //$NON-NLS-1$
				label = row.getFieldValue("rpp.folder"); //$NON-NLS-1$
			} else if ("rpp.location".equals(columnId)) { //$NON-NLS-1$
				label = row.getFieldValue("rpp.location"); //$NON-NLS-1$
			} else if ("rpp.project".equals(columnId)) { //$NON-NLS-1$
				label = row.getFieldValue("rpp.project"); //$NON-NLS-1$
			} else if ("rpp.package".equals(columnId)) { //$NON-NLS-1$
				label = row.getFieldValue("rpp.package"); //$NON-NLS-1$
			} else if ("rpp.name".equals(columnId)) { //$NON-NLS-1$
				// The stored name survives, decorated, only when the element has a file but its
				// facet has no label provider for the document type; otherwise it is replaced.
				label = row.getFieldValue("rpp.name"); //$NON-NLS-1$
				Document document = row.getElement().getDocument();
				if (row.getElement().getFile() != null) {
					// We can use a specific label provider
					PTFacet facet = row.getElement().getFacet();
					PTFacetLabelProvider labelProvider = facet
							.getLabelProvider(document.getType());
					if (labelProvider != null) {
						// We remove the decoration property
						Property decoration = removeProperty(document,
								"decoration"); //$NON-NLS-1$
						// The decoration property is detached only while the facet label provider
						// builds the text, so that text is produced without it. It is added back
						// afterwards, and only if it was present.
						label = labelProvider.getText(row.getElement());
						// We put back the decoration property
						if (decoration != null) {
							document.getProperties().add(decoration);
						}
					}
					label = _decorator.decorateLabel(label, row.getElement(),
							1);
				} else { // The resource is missing
					// With no file, the cell shows a localized unresolved-resource message naming
					// the document, without any decoration.
					String[] params = { document.getName() };
					label = KernelLabel.getString(
							KernelLabel._UNRESOLVED_RESOURCE, params);
				}
			} else if ("rpp.label".equals(columnId)) { //$NON-NLS-1$
				label = row.getFieldValue("rpp.label"); //$NON-NLS-1$
			} else {
				label = row.getFieldValue(columnId);
			}

		}
		return label;
	}

	/**
	 * Set the column order.
	 * 
	 * @param columnOrderIds
	 */
	public void setColumnOrder(Map<Integer, String> columnOrderIds) {
		_columnOrderIds = columnOrderIds;
	}

	/**
	 * Removes a property from the document.
	 * 
	 * @param document
	 *            The document holding the property
	 * @param name
	 *            The property name to remove
	 * @return the removed Property, <code>null</code> if not found
	 */
	private Property removeProperty(Document document, String name) {
		// Removes only the first property whose name matches and returns at once, so the iterator
		// is not advanced after the list changes; null means no property matched.
		Iterator<Property> ite = document.getProperties().iterator();
		Property property;
		while (ite.hasNext()) {
			property = ite.next();
			if (property.getName().equals(name)) {
				document.getProperties().remove(property);
				return property;
			}
		}
		return null;
	}

}
