/*
 * Attaches EGL extensions at three levels of one data element, saves it to an XMI file in a
 * temporary folder and reads it back through a fresh resource set. The test checks that the copy
 * is structurally equal and that each extension kept its value. A second test passes the EGL
 * package and its interface to a shared W3 model helper that checks feature ids.
 */
package com.ibm.pdp.mdl.egl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.StringType;
import com.ibm.pdp.mdl.kernel.util.Util;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ModelFeatureIdsTest;

import java.io.IOException;
import java.nio.file.Path;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EglExtensionXmiTest {

	@TempDir
	Path dir;

	@Test
	void anEglExtensionOfADataElementSavedAsXmiLoadsBackUnchanged() throws IOException {
		KernelFactory kernel = KernelPackage.eINSTANCE.getKernelFactory();
		EglFactory egl = EglPackage.eINSTANCE.getEglFactory();

		DataElement custName = kernel.createDataElement();
		custName.setName("CUSTNAME");
		EglDataElement eglElement = egl.createEglDataElement();
		eglElement.setAlias("customerName");
		custName.getExtensions().add(eglElement);

		DataElementDescription description = kernel.createDataElementDescription();
		description.setName("CUSTNAME");
		EglDataElementDescription eglDescription = egl.createEglDataElementDescription();
		EglProperty column = egl.createEglProperty();
		column.setName("column");
		column.setValue("CUST_NAME");
		eglDescription.getProperties().add(column);
		description.getExtensions().add(eglDescription);

		// This EGL extension hangs off the kernel string type rather than the data element, so the
		// round trip must also keep an extension nested inside the description's type.
		StringType string30 = kernel.createStringType();
		string30.setMaxLength(30);
		EglStringType eglType = egl.createEglStringType();
		eglType.setType(EglStringTypeValues.UNICODE_LITERAL);
		string30.getExtensions().add(eglType);
		description.setType(string30);
		custName.setDataDescription(description);

		ResourceSet saveSet = newResourceSet();
		// getIdentifier gives the file name, and the same call builds the URI for loading, so
		// saving and loading use the same file.
		Resource resource = saveSet.createResource(uri(custName.getIdentifier()));
		resource.getContents().add(custName);
		resource.save(null);

		// A separate resource set makes the element come from the file instead of from saveSet.
		ResourceSet loadSet = newResourceSet();
		Util.addRppSpecificEmfOptions(loadSet.getLoadOptions());
		DataElement loaded = (DataElement) loadSet.getResource(uri(custName.getIdentifier()), true).getContents().get(0);

		assertNotSame(custName, loaded);
		// A deep comparison of every attribute and contained object, including the three
		// extensions.
		assertTrue(EcoreUtil.equals(custName, loaded));
		DataElementDescription loadedDescription = (DataElementDescription) loaded.getDataDescription();
		// Index 0 holds because exactly one extension was added to each holder.
		EglStringType loadedType = (EglStringType) ((StringType) loadedDescription.getType()).getExtensions().get(0);
		assertEquals(EglStringTypeValues.UNICODE_LITERAL, loadedType.getType());
		EglProperty loadedColumn = (EglProperty) ((EglDataElementDescription) loadedDescription.getExtensions().get(0)).getProperties().get(0);
		assertEquals("CUST_NAME", loadedColumn.getValue());
		assertEquals("customerName", ((EglDataElement) loaded.getExtensions().get(0)).getAlias());
	}

	@Test
	void everyFeatureIdAgreesWithThePackageConstantsAndTheImplSwitches() throws Exception {
		W3ModelFeatureIdsTest.assertIdsAgree(EglPackage.eINSTANCE, EglPackage.class);
	}

	private ResourceSet newResourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		// The wildcard sends every file extension to the XMI factory.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return resourceSet;
	}

	private URI uri(String fileName) {
		return URI.createFileURI(dir.resolve(fileName).toString());
	}
}
