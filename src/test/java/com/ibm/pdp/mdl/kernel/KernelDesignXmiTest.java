/*
 * Builds a small kernel design in memory: a data element, an aggregate that calls it, and a data
 * unit that calls the aggregate. Each radical entity is saved to its own XMI file in a JUnit
 * temporary directory, and the unit is then reloaded through a fresh resource set. The assertions
 * check that the reloaded tree is a different object but equal by EcoreUtil.equals. They also
 * check that calls crossing files resolve to entities read from the sibling files. Both resource
 * sets come from newResourceSet, so files of any extension are read and written as XMI.
 */
package com.ibm.pdp.mdl.kernel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.mdl.kernel.PrimitiveTypes.PrimitiveTypesPackage;
import com.ibm.pdp.mdl.kernel.util.Util;

import java.io.IOException;
import java.nio.file.Path;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KernelDesignXmiTest {

	/**
	 * JUnit injects a fresh directory for each test run, and uri resolves every design file name
	 * against it.
	 */
	@TempDir
	Path dir;

	@Test
	void aDesignSavedAsXmiLoadsBackUnchanged() throws IOException {
		// the plug-in registers both packages under their nsURIs (generated_package)
		assertSame(KernelPackage.eINSTANCE, EPackage.Registry.INSTANCE.getEPackage(KernelPackage.eNS_URI));
		assertSame(PrimitiveTypesPackage.eINSTANCE, EPackage.Registry.INSTANCE.getEPackage(PrimitiveTypesPackage.eNS_URI));
		KernelFactory factory = KernelPackage.eINSTANCE.getKernelFactory();

		// The element's type is an uppercase string of at most 8 characters, and the loaded copy
		// must keep both characteristics.
		DataElement custNo = factory.createDataElement();
		custNo.setName("CUSTNO");
		custNo.setLabel("Customer number");
		DataElementDescription custNoDescription = factory.createDataElementDescription();
		custNoDescription.setName("CUSTNO");
		StringType string8 = factory.createStringType();
		string8.setMaxLength(8);
		string8.setCase(StringCaseValues.UPPER);
		custNoDescription.setType(string8);
		custNo.setDataDescription(custNoDescription);

		DataAggregate customer = factory.createDataAggregate();
		customer.setName("CUSTOMER");
		DataAggregateDescription customerDescription = factory.createDataAggregateDescription();
		// A minimum cardinality of 1 makes CUSTNO a required component of the aggregate.
		DataCall custNoCall = factory.createDataCall();
		custNoCall.setDataDefinition(custNo);
		custNoCall.setMinimumCardinality(1);
		// Unlike the other calls, this one sets no data definition, only an inline element
		// description.
		DataCall amountCall = factory.createDataCall();
		DataElementDescription amount = factory.createDataElementDescription();
		amount.setName("AMOUNT");
		DecimalType decimal = factory.createDecimalType();
		decimal.setMinValue("0");
		decimal.setMaxValue("9999.99");
		amount.setType(decimal);
		amountCall.setDataDescription(amount);
		customerDescription.getComponents().add(custNoCall);
		customerDescription.getComponents().add(amountCall);
		customer.setDataDescription(customerDescription);

		DataUnit file = factory.createDataUnit();
		file.setName("CUSTFILE");
		DataCall recordCall = factory.createDataCall();
		recordCall.setDataDefinition(customer);
		// The value -1 must survive saving and loading unchanged, as asserted after the load.
		recordCall.setMaximumCardinality(-1);
		file.getComponents().add(recordCall);

		// one file per radical entity, named as the design files are: name.eclass
		ResourceSet resourceSet = newResourceSet();
		// The load and the URI assertion below rely on getIdentifier giving CUSTFILE.dataunit and
		// CUSTOMER.dataaggregate for these entities.
		for (RadicalEntity entity : new RadicalEntity[] {custNo, customer, file}) {
			Resource resource = resourceSet.createResource(uri(entity.getIdentifier()));
			resource.getContents().add(entity);
		}
		// Saving starts only after all three entities sit in resources, so each reference to an
		// entity in another resource can be written as a cross-document reference rather than a
		// dangling one.
		for (Resource resource : resourceSet.getResources()) {
			resource.save(null);
		}

		// A second resource set guarantees that the loaded objects are not the ones still held by
		// the first set, which assertNotSame relies on.
		ResourceSet loadSet = newResourceSet();
		Util.addRppSpecificEmfOptions(loadSet.getLoadOptions());
		// Only the unit's file is asked for here; the aggregate and element files are reached by
		// resolving the calls' references.
		DataUnit loaded = (DataUnit) loadSet.getResource(uri("CUSTFILE.dataunit"), true).getContents().get(0);

		assertNotSame(file, loaded);
		assertTrue(EcoreUtil.equals(file, loaded));
		// the calls cross files: they are resolved from the other design files
		DataCall loadedRecordCall = (DataCall) loaded.getComponents().get(0);
		DataAggregate loadedCustomer = (DataAggregate) loadedRecordCall.getDataDefinition();
		// The aggregate's resource URI shows it was resolved from its own CUSTOMER file.
		assertEquals(uri("CUSTOMER.dataaggregate"), loadedCustomer.eResource().getURI());
		assertEquals(-1, loadedRecordCall.getMaximumCardinality());
		EObject loadedCustNoCall = ((DataAggregateDescription) loadedCustomer.getDataDescription()).getComponents().get(0);
		DataElement loadedCustNo = (DataElement) ((DataCall) loadedCustNoCall).getDataDefinition();
		StringType loadedType = (StringType) ((DataElementDescription) loadedCustNo.getDataDescription()).getType();
		assertEquals(8, loadedType.getMaxLength());
		assertEquals(StringCaseValues.UPPER, loadedType.getCase());
		// Equal design URIs tie the element reached through two levels of calls to the one that
		// was saved.
		assertEquals(custNo.getDesignURI(), loadedCustNo.getDesignURI());
	}

	private ResourceSet newResourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		// The wildcard key maps every file extension, including .dataunit and .dataaggregate, to
		// the XMI factory.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return resourceSet;
	}

	private URI uri(String fileName) {
		return URI.createFileURI(dir.resolve(fileName).toString());
	}
}
