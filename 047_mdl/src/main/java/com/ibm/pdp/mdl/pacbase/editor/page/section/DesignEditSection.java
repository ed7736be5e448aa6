package com.ibm.pdp.mdl.pacbase.editor.page.section;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Section of a design's own definition, on the page that the editor navigator names for its
 * references: the references given, of the design, its data description or their extensions
 * (its Pacbase extension for a data element, data structure or segment), with the attributes of
 * their owner, except those of the design itself on a page other than the Overview (where its
 * library is) and those of the Overview's general section (name, label, package). A contained
 * object of the references given (a segment's table attributes) shows its attributes in its place.
 */
public class DesignEditSection extends AbstractAttributesEditSection {

	private final List<EStructuralFeature> _references;

	public DesignEditSection(PTEditorData editorData, String header, EStructuralFeature... references) {
		super(editorData, header);
		_references = Arrays.asList(references);
	}

	/**
	 * The first of the entity, its extensions, its data description and the description's
	 * extensions that holds a feature of the feature's name (each Pacbase design class has its own
	 * library reference, all named generationParameter), or null.
	 */
	public static EObject getOwner(RadicalEntity entity, EStructuralFeature feature) {
		List<EObject> owners = new ArrayList<EObject>();
		owners.add(entity);
		owners.addAll(entity.getExtensions());
		if (entity instanceof DataDefinition && ((DataDefinition) entity).getDataDescription() != null) {
			DataDescription description = ((DataDefinition) entity).getDataDescription();
			owners.add(description);
			owners.addAll(description.getExtensions());
		}
		for (EObject owner : owners) {
			if (owner.eClass().getEStructuralFeature(feature.getName()) != null) {
				return owner;
			}
		}
		return null;
	}

	/**
	 * The object that the section of the references edits in the entity: the owner of the first,
	 * or a Pacbase design that holds none of them itself (a library); else null.
	 */
	public static EObject getEditedObject(RadicalEntity entity, EStructuralFeature... references) {
		EObject owner = getOwner(entity, references[0]);
		return owner == null && entity.eClass().getEPackage() == PacbasePackage.eINSTANCE ? entity : owner;
	}

	@Override
	protected EObject getEditedObject() {
		return getEditedObject(_eRadicalObject, _references.get(0));
	}

	@Override
	protected boolean accept(EStructuralFeature feature, String ownerClass) {
		if (!super.accept(feature, ownerClass) && !_references.contains(feature)) {
			return false;
		}
		if (feature instanceof EAttribute) {
			return !feature.getEContainingClass().isSuperTypeOf(KernelPackage.eINSTANCE.getRadicalEntity())
					&& (getEditedObject() != _eRadicalObject || _references.contains(PacbasePackage.eINSTANCE.getPacRadicalEntity_GenerationParameter()));
		}
		for (EStructuralFeature reference : _references) {
			if (reference.getName().equals(feature.getName())) {
				return true;
			}
		}
		return false;
	}
}
