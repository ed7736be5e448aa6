package com.ibm.pdp.mdl.pacbase.editor.provider;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Control;

/**
 * Labels of the entities a Pacbase entity calls, shown as links in its sections: the called
 * entity's image from the editor's item providers, and its name with its label.
 */
public class PacbaseCallLabelProvider {

	private final AdapterFactoryLabelProvider _labelProvider;

	public PacbaseCallLabelProvider(PTEditorData editorData) {
		_labelProvider = new AdapterFactoryLabelProvider(editorData.getEditingDomain().getAdapterFactory());
	}

	public Image getImage(Object element) {
		return element != null ? _labelProvider.getImage(element) : null;
	}

	/**
	 * The name of a called entity followed by its label, or the item provider's text of another
	 * element.
	 */
	public String getText(Object element) {
		if (element instanceof RadicalEntity) {
			RadicalEntity entity = (RadicalEntity) element;
			String label = entity.getLabel();
			return label == null || label.length() == 0 ? entity.getName() : entity.getName() + " - " + label; //$NON-NLS-1$
		}
		return element != null ? _labelProvider.getText(element) : ""; //$NON-NLS-1$
	}

	/**
	 * Gives the control an accessible name: the title followed by its tooltip.
	 */
	public void getAccessibility(final Control control, final String title) {
		control.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			@Override
			public void getName(AccessibleEvent e) {
				e.result = String.valueOf(title) + (control.getToolTipText() != null ? control.getToolTipText() : ""); //$NON-NLS-1$
			}
		});
	}
}
