/*
 * Builds a W3 program with a library, two segments with their CD lines, one of each working line
 * and a called macro, saves it as XMI in a temporary directory and loads it through a second
 * resource set. A new resource set per step ensures the loaded model is read from the file and not
 * taken from the set that saved it. The comparison covers all attributes and contained objects,
 * and spot checks confirm list order and single values.
 */
package com.ibm.pdp.w3.generate.mdl.W3Model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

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

class W3ModelXmiTest {

	/**
	 * JUnit creates this directory before the test and deletes it after.
	 */
	@TempDir
	Path dir;

	@Test
	@SuppressWarnings("unchecked")
	void aW3ProgramSavedAsXmiLoadsBackUnchanged() throws IOException {
		W3ModelFactory factory = W3ModelPackage.eINSTANCE.getW3ModelFactory();

		W3Program program = factory.createW3Program();
		program.setPROGR("CUSTUP");
		program.setNOMEN("CUSTUP");
		W3Library library = factory.createW3Library();
		library.setLIBIB("APP");
		library.setRELEAS("0910");
		program.getW3library().add(library);
		// Two segments and two CD lines, so order can be checked after loading: CA must stay
		// second.
		for (String code : new String[] {"CU", "CA"}) {
			W3Segment segment = factory.createW3Segment();
			segment.setCOFIC(code);
			segment.setNUENR("00");
			segment.setLIBSEG("Segment " + code);
			program.getW3segment().add(segment);
			W3CDLine cdLine = factory.createW3CDLine();
			cdLine.setCOFIC(code);
			cdLine.setORGAN("V");
			cdLine.setVARIA("X");
			program.getW3cdline().add(cdLine);
		}
		W3LineFWorkingLine lineF = factory.createW3LineFWorkingLine();
		lineF.setNOEXT("WW00");
		lineF.setDESCA("D");
		program.getW3linefworkingline().add(lineF);
		W3DataElementWorkingLine elementLine = factory.createW3DataElementWorkingLine();
		elementLine.setCORUB("CUSTNO");
		program.getW3dataelementworkingline().add(elementLine);
		W3TextWorkingLine textLine = factory.createW3TextWorkingLine();
		textLine.setTEXT("01 WS-TOTAL PIC 9(5).");
		program.getW3textworkingline().add(textLine);
		W3OccursWorkingLine occursLine = factory.createW3OccursWorkingLine();
		occursLine.setNAME("WS-TAB");
		occursLine.setOCCURS("10");
		program.getW3occursworkingline().add(occursLine);
		W3CalledMacro macro = factory.createW3CalledMacro();
		macro.setNOMEN("MACRO1");
		macro.setTVPAR("$1=CU");
		macro.setB3UNB("B");
		program.getW3calledmacro().add(macro);

		// The resource is created empty; the program becomes its root content before saving.
		Resource resource = newResourceSet().createResource(uri("CUSTUP.w3model"));
		resource.getContents().add(program);
		// Null means default save options.
		resource.save(null);

		// get(0) is the root, the program added before saving.
		W3Program loaded = (W3Program) newResourceSet().getResource(uri("CUSTUP.w3model"), true).getContents().get(0);

		assertNotSame(program, loaded);
		// EcoreUtil.equals compares the two trees structurally, attribute by attribute and through
		// the containment lists in order.
		assertTrue(EcoreUtil.equals(program, loaded));
		assertEquals(2, loaded.getW3segment().size());
		assertEquals("CA", ((W3CDLine) loaded.getW3cdline().get(1)).getCOFIC());
		assertEquals("D", ((W3LineFWorkingLine) loaded.getW3linefworkingline().get(0)).getDESCA());
		assertEquals("10", ((W3OccursWorkingLine) loaded.getW3occursworkingline().get(0)).getOCCURS());
		W3CalledMacro loadedMacro = (W3CalledMacro) loaded.getW3calledmacro().get(0);
		assertEquals("$1=CU", loadedMacro.getTVPAR());
		assertEquals("B", loadedMacro.getB3UNB());
	}

	private ResourceSet newResourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		// The "*" key maps every file extension to the XMI factory, so ".w3model" needs no
		// registration of its own.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return resourceSet;
	}

	private URI uri(String fileName) {
		// Resolves the name inside the temporary directory and turns the path into a file URI.
		return URI.createFileURI(dir.resolve(fileName).toString());
	}
}
