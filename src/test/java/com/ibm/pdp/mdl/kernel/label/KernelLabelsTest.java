/*
 * Checks both routes by which kernel elements get labels. PTLabelFactory uses the label factory
 * contributed here through the labelFactory extension point. The EMF.Edit item providers from
 * KernelItemProviderAdapterFactory need no registry and also forward model change notifications to
 * their listeners.
 */
package com.ibm.pdp.mdl.kernel.label;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.ibm.pdp.TestExtensionRegistry;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.Keyword;
import com.ibm.pdp.mdl.kernel.provider.KernelItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.junit.jupiter.api.Test;

class KernelLabelsTest {

	@Test
	void kernelElementsAreLabelledThroughTheContributedFactory() throws Exception {
		// The extension point and the extension naming KernelLabelFactory are contributed in one
		// plug-in document, before any label is asked for.
		TestExtensionRegistry.contribute("com.ibm.pdp.mdl.kernel.label", "<plugin>"
				+ "<extension-point id=\"labelFactory\" name=\"labelFactory\"/>"
				+ "<extension point=\"com.ibm.pdp.mdl.kernel.label.labelFactory\">"
				+ "<labelFactory class=\"" + KernelLabelFactory.class.getName() + "\"/></extension></plugin>");
		DataElement element = KernelFactory.eINSTANCE.createDataElement();
		element.setPackage("lib.common");
		element.setName("CUSTNO");
		Keyword keyword = KernelFactory.eINSTANCE.createKeyword();
		keyword.setName("customer");

		// The dotted package lib.common appears as path segments before the name.
		assertEquals("DataElement: lib/common/CUSTNO", PTLabelFactory.getLabel(element));
		// A keyword's full label has no colon after the class name, and its short label is the
		// name alone.
		assertEquals("Keyword customer", PTLabelFactory.getLabel(keyword));
		assertEquals("customer", PTLabelFactory.getShortLabel(keyword));
		// The model version attribute of radical entities is excluded from the accepted
		// attributes.
		assertFalse(PTLabelFactory.acceptAttribute(KernelPackage.Literals.RADICAL_ENTITY__MODEL_VERSION));
		// For this field path into a UserEntity, the expected reference label keeps only the last
		// field name, prefixed with ./.
		assertEquals("./city", PTLabelFactory.getReferenceLabel(
				"Field=address(value)/Field=city(value)#entity", "UserEntity", null, false));
	}

	@Test
	void itemProvidersLabelKernelElementsAndReportTheirChanges() {
		KernelItemProviderAdapterFactory factory = new KernelItemProviderAdapterFactory();
		DataElement element = KernelFactory.eINSTANCE.createDataElement();
		element.setName("CUSTNO");
		// The provider is an ItemProviderAdapter, so the listener added next hears changes to the
		// adapted element.
		IItemLabelProvider provider = (IItemLabelProvider) factory.adapt(element, IItemLabelProvider.class);
		List<Object> changed = new ArrayList<Object>();
		((ItemProviderAdapter) provider).addListener(notification -> changed.add(notification.getNewValue()));

		assertEquals("Data Element CUSTNO", provider.getText(element));
		element.setName("CUSTNAME");
		// The rename produces exactly one notification, whose new value is the new name.
		assertEquals(List.of("CUSTNAME"), changed);
		Keyword keyword = KernelFactory.eINSTANCE.createKeyword();
		// A keyword without a name is labelled with its class text alone.
		assertEquals("Keyword", ((IItemLabelProvider) factory.adapt(keyword, IItemLabelProvider.class)).getText(keyword));
	}
}
