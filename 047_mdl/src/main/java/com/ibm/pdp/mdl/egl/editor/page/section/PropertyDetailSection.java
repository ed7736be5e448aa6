/*
 * Shows, in a two-column grid, one name label and one value label for each property of the EGL
 * data aggregate extensions of the edited data definition's description. createClient builds the
 * grid and fills it once. refresh disposes every label and fills the grid again from the model,
 * and does nothing until createClient has made the composite.
 */
package com.ibm.pdp.mdl.egl.editor.page.section;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.egl.EglDataAggregateDescription;
import com.ibm.pdp.mdl.egl.EglProperty;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Overview section showing the EGL properties of a data aggregate (those of the EGL extension of
 * its description), a name and a value a line.
 */
public class PropertyDetailSection extends PTFlatPageSection {

	public PropertyDetailSection(PTEditorData editorData) {
		super(editorData);
		setHeaderText(KernelEditorLabel.getString(KernelEditorLabel._PROPERTY_DETAIL_SECTION_HEADER));
		// The single substitution value for the description is the display name of the type of the
		// edited element's facet.
		String[] array = { editorData.getDisplayType(editorData.getElement().getFacet()) };
		setDescription(KernelEditorLabel.getString(KernelEditorLabel._PROPERTY_DETAIL_SECTION_DESCRIPTION, array));
	}

	@Override
	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		// Two columns so that the name and value labels, created in pairs, share one row; one
		// label added alone would shift every later pair.
		_mainComposite.setLayout(new GridLayout(2, false));
		createPropertyLabels();
		fWf.paintBordersFor(_mainComposite);
		return _mainComposite;
	}

	private void createPropertyLabels() {
		// Any other radical object, or a definition without a description, adds no labels and
		// leaves the grid empty.
		DataDescription description = _eRadicalObject instanceof DataDefinition ? ((DataDefinition) _eRadicalObject).getDataDescription() : null;
		if (description != null) {
			for (Object extension : description.getExtensions()) {
				if (extension instanceof EglDataAggregateDescription) {
					// Only EGL aggregate extensions contribute; the properties of several such
					// extensions follow one another in extension order.
					for (Object object : ((EglDataAggregateDescription) extension).getProperties()) {
						EglProperty property = (EglProperty) object;
						fWf.createLabel(_mainComposite, convertNull(property.getName()));
						fWf.createLabel(_mainComposite, convertNull(property.getValue()));
					}
				}
			}
		}
	}

	@Override
	public void refresh() {
		// Before createClient, or once the form is disposed, there is nothing to rebuild.
		if (_mainComposite == null || _mainComposite.isDisposed()) {
			return;
		}
		// The old labels are disposed rather than updated because the number of properties may
		// have changed.
		for (Control child : _mainComposite.getChildren()) {
			child.dispose();
		}
		createPropertyLabels();
		// layout(true) drops cached sizes so that the new labels are measured and placed.
		_mainComposite.layout(true);
	}
}
