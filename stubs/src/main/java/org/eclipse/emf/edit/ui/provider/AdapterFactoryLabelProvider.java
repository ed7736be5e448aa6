/*
 * Stand-in for EMF's edit UI bundle (org.eclipse.emf.edit.ui), which no registry serves:
 * written from this project's callers.
 */
package org.eclipse.emf.edit.ui.provider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * A label provider that asks the item label provider which the adapter factory gives for an
 * object; in a table, each column shows the object's image and text.
 */
public class AdapterFactoryLabelProvider extends LabelProvider implements ITableLabelProvider {

	protected AdapterFactory adapterFactory;

	public AdapterFactoryLabelProvider(AdapterFactory adapterFactory) {
		this.adapterFactory = adapterFactory;
	}

	public AdapterFactory getAdapterFactory() {
		return adapterFactory;
	}

	/**
	 * The image of the object's item label provider, or null when the factory adapts none.
	 */
	@Override
	public Image getImage(Object object) {
		Object labelProvider = adapterFactory.adapt(object, IItemLabelProvider.class);
		if (labelProvider instanceof IItemLabelProvider) {
			return ExtendedImageRegistry.getInstance().getImage(((IItemLabelProvider) labelProvider).getImage(object));
		}
		return null;
	}

	public Image getColumnImage(Object object, int columnIndex) {
		return getImage(object);
	}

	public String getColumnText(Object object, int columnIndex) {
		return getText(object);
	}
}
