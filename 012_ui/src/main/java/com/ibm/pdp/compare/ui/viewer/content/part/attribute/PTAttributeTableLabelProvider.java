/*
 * Supplies the cells of rows built by the attribute content provider, where each row is a list of
 * attribute then value. Column 0 shows the attribute's label and an icon found through a second
 * label provider backed by the global adapter factory registry. Column 1 shows the value's
 * toString. Elements that are not lists get images from the inherited provider and empty text.
 */
package com.ibm.pdp.compare.ui.viewer.content.part.attribute;

import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;

import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * 
 * The "label" provider for the attribute table viewer of a pdp compare part.
 * As there is no dedicated ui element, the table's cells hold the label
 * 
 *
 */
public class PTAttributeTableLabelProvider
				extends AdapterFactoryLabelProvider {

	public static final String copyright = "Licensed Materials - Property of Acme" + "\n" +
	"5725-H03" + "\n" +
	"(C) Copyright Acme Corp. 2012, 2017.   All rights reserved." + "\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure " +
	"restricted by GSA ADP Schedule Contract with Acme Corp.";

	
	/**
	 * Second label provider, separate from the factory passed to the constructor, owning its own
	 * ComposedAdapterFactory; dispose releases both.
	 */
	private AdapterFactoryLabelProvider _adapterFactoryLabelProvider;
	
	/**
	 * Constructor
	 */
	public PTAttributeTableLabelProvider(AdapterFactory adapterFactory_p) {
		super(adapterFactory_p);
		ComposedAdapterFactory cAF = new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
		_adapterFactoryLabelProvider = new AdapterFactoryLabelProvider(cAF);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Image getColumnImage(Object element, int i_p) {
		Image image;
		if (element instanceof List<?>) {
			if (i_p == 0) {
				EAttribute attribute = (EAttribute) ((List<Object>) element).get(i_p);
				image = _adapterFactoryLabelProvider.getImage(attribute);
			} else {
				// The raw value is handed to the inherited provider, so its image comes from the
				// constructor's adapter factory.
				image = super.getColumnImage(((List<Object>) element).get(i_p), i_p);
			}
		} else {
			image = super.getColumnImage(element, i_p);
		}
		return image;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String getColumnText(Object element, int i_p) {
		StringBuilder buffer = new StringBuilder();
		if (element instanceof List<?>) {
			if (i_p == 0) {
				EAttribute attribute = (EAttribute) ((List<Object>) element).get(i_p);
				// The cell shows the attribute name as passed through
				// PTLabelFactory.getAttributeLabel, not the raw EMF name.
				buffer.append(PTLabelFactory.getAttributeLabel(attribute.getName(), true));
			} else  if (i_p == 1) {
				Object value = ((List<Object>) element).get(i_p);
				// A null value gives an empty cell rather than the text "null".
				if (value != null) {
					buffer.append(value.toString());
				}
			}
		} 
		return buffer.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose() {
		// The factory is fetched before disposing the provider so it can be disposed afterwards;
		// the cast holds because the constructor always builds a ComposedAdapterFactory.
		ComposedAdapterFactory cAF = (ComposedAdapterFactory) _adapterFactoryLabelProvider.getAdapterFactory();
		_adapterFactoryLabelProvider.dispose();
		cAF.dispose();
		super.dispose();
	}
}
