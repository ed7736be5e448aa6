/*
 * Builds a small COBOL design in memory: a data element with its picture and SQL column, an SQL
 * table whose key calls that element, a skeleton, and a program and a copy that use the skeleton.
 * It saves each root entity to its own XMI file in a temporary folder and loads the files back
 * through a fresh resource set. The reloaded objects must be structurally equal to the originals,
 * and references across files must resolve, so the program and the copy share one skeleton and the
 * table's key reaches the data element's file. A second test reads a hand-written program file
 * declared under an older COBOL namespace. Both tests build file URIs only through uri and
 * resource sets only through newResourceSet.
 */
package com.ibm.pdp.mdl.cobol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.Util;
import com.ibm.pdp.mdl.skeleton.Skeleton;
import com.ibm.pdp.mdl.skeleton.SkeletonFactory;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.SkeletonPropertyDescription;
import com.ibm.pdp.mdl.skeleton.SourceProperty;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CobolDesignXmiTest {

	@TempDir
	Path dir;

	@Test
	void aProgramACopyAndTheirSqlDataSavedAsXmiLoadBackUnchanged() throws IOException {
		// the plug-ins register both packages under their nsURIs (generated_package)
		assertSame(CobolPackage.eINSTANCE, EPackage.Registry.INSTANCE.getEPackage("http:///rpp.cobol.ecore"));
		assertSame(SkeletonPackage.eINSTANCE, EPackage.Registry.INSTANCE.getEPackage("http:///skeleton.ecore"));
		KernelFactory kernel = KernelFactory.eINSTANCE;
		CobolFactory cobol = CobolFactory.eINSTANCE;
		SkeletonFactory skeletons = SkeletonFactory.eINSTANCE;

		// a data element with its COBOL picture and its SQL column
		DataElement custNo = kernel.createDataElement();
		custNo.setName("CUSTNO");
		DataElementDescription custNoDescription = kernel.createDataElementDescription();
		custNoDescription.setName("CUSTNO");
		CobolDataElementDescriptionExtension picture = cobol.createCobolDataElementDescriptionExtension();
		picture.setPicture("X(8)");
		picture.setUsage("DISPLAY");
		custNoDescription.getExtensions().add(picture);
		custNo.setDataDescription(custNoDescription);
		CobolDataElementExtension custNoCobol = cobol.createCobolDataElementExtension();
		custNoCobol.setCobolAlias("CUST-NO");
		SqlRowDefinition column = cobol.createSqlRowDefinition();
		column.setRowName("CUST_NO");
		column.setSqlFormat("CHAR(8)");
		custNoCobol.setSqlRowDefinition(column);
		custNo.getExtensions().add(custNoCobol);

		// an SQL table whose key calls the data element of another file
		DataAggregate customer = kernel.createDataAggregate();
		customer.setName("CUSTOMER");
		CobolDataAggregateExtension customerCobol = cobol.createCobolDataAggregateExtension();
		SqlTableDefinition table = cobol.createSqlTableDefinition();
		table.setTableName("T_CUSTOMER");
		customerCobol.setSqlTableDefinition(table);
		customer.getExtensions().add(customerCobol);
		DataAggregateDescription customerDescription = kernel.createDataAggregateDescription();
		DataCall custNoCall = kernel.createDataCall();
		custNoCall.setDataDefinition(custNo);
		CobolDataCallExtension custNoCallCobol = cobol.createCobolDataCallExtension();
		SqlDataCall key = cobol.createSqlDataCall();
		key.setPrimaryKey(true);
		key.setPrimaryKeyOrder(1);
		custNoCallCobol.setSqlDataCall(key);
		custNoCall.getExtensions().add(custNoCallCobol);
		customerDescription.getComponents().add(custNoCall);
		customer.setDataDescription(customerDescription);

		// a skeleton, and a program and a copy generated from it
		Skeleton skeleton = skeletons.createSkeleton();
		skeleton.setName("BATCH");
		skeleton.setType("COBOL");
		skeleton.setSource("       IDENTIFICATION DIVISION.\n       PROGRAM-ID. ${PROGRAM}.\n");
		SkeletonPropertyDescription author = skeletons.createSkeletonPropertyDescription();
		author.setName("AUTHOR");
		author.setDefaultValue("NOBODY");
		author.setOverride(true);
		skeleton.getSkeletonProperties().add(author);
		Program program = cobol.createProgram();
		program.setName("PGM1");
		program.setProgramId("PGM1");
		program.setSkeleton(skeleton);
		program.setTargetProject("cobol");
		program.setTargetFolder("src");
		SourceProperty authorValue = skeletons.createSourceProperty();
		authorValue.setName("AUTHOR");
		authorValue.setValue("ME");
		program.getProperties().add(authorValue);
		Copy copy = cobol.createCopy();
		copy.setName("CUSTREC");
		copy.setCopyId("CUSTREC");
		copy.setSkeleton(skeleton);

		// one file per radical entity, named as the design files are: name.eclass
		ResourceSet resourceSet = newResourceSet();
		// All five roots are put into resources before the first save, so the references from the
		// program and the copy to the skeleton, and from the key call to CUSTNO, can be written as
		// links to another file. The names that getIdentifier returns must match the ones load
		// asks for below, such as PGM1.program.
		for (RadicalEntity entity : new RadicalEntity[] {custNo, customer, skeleton, program, copy}) {
			Resource resource = resourceSet.createResource(uri(entity.getIdentifier()));
			resource.getContents().add(entity);
		}
		for (Resource resource : resourceSet.getResources()) {
			resource.save(null);
		}

		// A second, empty resource set makes the entities come from disk rather than from the set
		// that saved them.
		ResourceSet loadSet = newResourceSet();
		Util.addRppSpecificEmfOptions(loadSet.getLoadOptions());
		// Only three files are requested; the skeleton and data element files are reached through
		// the references inside them.
		Program loadedProgram = (Program) load(loadSet, "PGM1.program");
		Copy loadedCopy = (Copy) load(loadSet, "CUSTREC.copy");
		DataAggregate loadedCustomer = (DataAggregate) load(loadSet, "CUSTOMER.dataaggregate");

		// Stops the comparisons below from passing trivially on the very same object.
		assertNotSame(program, loadedProgram);
		// EcoreUtil.equals compares attributes and references in depth, so any feature lost or
		// altered by the XMI round trip fails here.
		assertTrue(EcoreUtil.equals(program, loadedProgram));
		assertTrue(EcoreUtil.equals(copy, loadedCopy));
		assertTrue(EcoreUtil.equals(customer, loadedCustomer));
		// the skeleton is shared by both sources and resolved from its own file
		assertEquals(uri("BATCH.skeleton"), loadedProgram.getSkeleton().eResource().getURI());
		// Both references resolve to the same resource in loadSet, so there is one loaded skeleton
		// object rather than a copy per source.
		assertSame(loadedProgram.getSkeleton(), loadedCopy.getSkeleton());
		// Index 0 holds because exactly one property was added to the skeleton and one to the
		// program.
		assertEquals("NOBODY", loadedProgram.getSkeleton().getSkeletonProperties().get(0).getDefaultValue());
		assertEquals("ME", loadedProgram.getProperties().get(0).getValue());
		// the table's key column comes from the data element's file
		DataCall loadedCall = (DataCall) ((DataAggregateDescription) loadedCustomer.getDataDescription()).getComponents().get(0);
		SqlDataCall loadedKey = ((CobolDataCallExtension) loadedCall.getExtensions().get(0)).getSqlDataCall();
		assertTrue(loadedKey.isPrimaryKey());
		assertEquals(1, loadedKey.getPrimaryKeyOrder());
		// Resolving the call's definition loads CUSTNO.dataelement into loadSet, which the URI
		// check on the next line confirms.
		DataElement loadedCustNo = (DataElement) loadedCall.getDataDefinition();
		assertEquals(uri("CUSTNO.dataelement"), loadedCustNo.eResource().getURI());
		assertEquals("CHAR(8)", ((CobolDataElementExtension) loadedCustNo.getExtensions().get(0)).getSqlRowDefinition().getSqlFormat());
	}

	@Test
	void aProgramWrittenUnderTheOlderCobolNamespaceStillLoads() throws IOException {
		// The file declares the cobol prefix under an older namespace URI. Nothing in this test
		// maps that namespace, so reading it as the current Program class depends on the
		// registered packages or on the load options that Util adds below.
		Files.writeString(dir.resolve("PGM0.program"), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<cobol:Program xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\""
				+ " xmlns:cobol=\"http:///cobol.ecore\" name=\"PGM0\" programId=\"PGM0\" sourceCodeId=\"P0\"/>\n");
		ResourceSet loadSet = newResourceSet();
		Util.addRppSpecificEmfOptions(loadSet.getLoadOptions());

		Program program = (Program) load(loadSet, "PGM0.program");
		// Identity with the current package's Program class shows that the old namespace was read
		// as the current one.
		assertSame(CobolPackage.Literals.PROGRAM, program.eClass());
		assertEquals("PGM0", program.getProgramId());
		assertEquals("P0", program.getSourceCodeId());
	}

	private RadicalEntity load(ResourceSet resourceSet, String fileName) {
		// Loads the file on demand and returns its first root; each file in these tests holds
		// exactly one entity.
		return (RadicalEntity) resourceSet.getResource(uri(fileName), true).getContents().get(0);
	}

	private ResourceSet newResourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		// The wildcard maps every file extension, such as .program, .copy or .skeleton, to the XMI
		// factory.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return resourceSet;
	}

	private URI uri(String fileName) {
		// Both resource sets derive the same URI from the same name, so saved files are found
		// again and resource URIs can be compared with assertEquals.
		return URI.createFileURI(dir.resolve(fileName).toString());
	}
}
