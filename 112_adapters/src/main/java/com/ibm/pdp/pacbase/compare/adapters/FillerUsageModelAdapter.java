/*
 * Shows a filler in the compare tree by a label built from its length, and uses that label as its
 * identity as well. It clones fillers by copying their attributes onto a new kernel object. The
 * node is assembled by hand rather than through the entity helpers: name, id, data, image, type
 * and attributes, with no child features.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.pacbase.compare.Activator;
import com.ibm.pdp.pacbase.designview.labelprovider.ModelImageUtil;

import java.text.MessageFormat;

/**
 * UsageModelAdapter implementation for Filler.
 * 
 **/
public class FillerUsageModelAdapter extends AbstractPacModelAdapter {

	/** Specify the copyright */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
			"5724-T07\n" +
			"(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#createNode(java.lang.Object, boolean)
	 */
	@Override
	public UsageModelNode createNode(Object modelElement, boolean root) {
		Filler filler = (Filler) modelElement;
		// Name and id both come from getName, so two fillers of equal length get the same id.
		UsageModelNode node = new UsageModelNode(getName(filler), computeUniqueId(filler), this);
		node.setData(modelElement);

		// Set the node image
		node.setImage(ModelImageUtil.getImage(modelElement));

		// Compute the node type
		node.setType(filler.eClass().getName());

		// Attributes are the only content compared for a filler; no children are populated.
		populateNodeAttributes(filler, node);
		return node;
	}

	@Override
	protected String getName(Entity entity) {
		Filler filler = (Filler) entity;
		// The resource key is the EClass name followed by .label. For an EClass named Filler the
		// key is Filler.label, and MessageFormat fills the pattern's placeholder with the length.
		String pattern = Activator.getDefault().getResourceString(new StringBuilder(String.valueOf(entity.eClass().getName())).append(".label").toString());
		return MessageFormat.format(pattern, filler.getLength());
	}

	@Override
	protected String computeUniqueId(Entity entity) {
		// Delegating to getName makes the id the formatted length label.
		return getName(entity);
	}

	@Override
	public Object clone(Object modelElement) {
		Filler filler = (Filler) modelElement;
		Filler fillerClone = KernelPackage.eINSTANCE.getKernelFactory().createFiller();
		// Only attributes are synchronized onto the fresh factory-made filler; cloneEntity below
		// builds its copy the same way.
		synchronizeAttributes(filler, fillerClone);
		return fillerClone;
	}

	@Override
	protected Entity cloneEntity(Entity entity) {
		Filler fillerClone = KernelPackage.eINSTANCE.getKernelFactory().createFiller();
		synchronizeAttributes(entity, fillerClone);
		return fillerClone;
	}

}
