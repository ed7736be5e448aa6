/*
 * Edits the attributes of the object held in the entity's generationHeader feature.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Section of the generation header of a derived entity: its attributes.
 */
public class GenerationHeaderEditSection extends AbstractAttributesEditSection {

	public GenerationHeaderEditSection(PTEditorData editorData) {
		super(editorData, PacbaseEditorLabel.getString(PacbaseEditorLabel._GENERATION_HEADER));
	}

	@Override
	protected EObject getEditedObject() {
		// The feature is looked up by name, so an entity class without it yields null and the
		// section has nothing to edit. A value that is present is cast to EObject.
		EStructuralFeature feature = _eRadicalObject.eClass().getEStructuralFeature("generationHeader"); //$NON-NLS-1$
		return feature == null ? null : (EObject) _eRadicalObject.eGet(feature);
	}
}
