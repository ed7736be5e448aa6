/*
 * Runs error-label generation of a data unit from end to end, and checks two pieces of it in
 * isolation: the copybook visitor's KY13 field addresses and the W300 record's error-number group.
 * Before all tests, the script system properties are pointed at stubs/script_linux, and the
 * generator's Activator is started with proxy Bundle and BundleContext objects that serve a
 * temporary folder. The system properties are restored after all tests. Each generation test
 * builds an EMF model, runs the generation through the constructor and reads the destination file.
 */
package com.ibm.pdp.liberr.generate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.generate.Activator;
import com.ibm.pdp.pacbase.coopybook.model.KY13;
import com.ibm.pdp.pacbase.errorLabel.model.W300;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Error-label generation of a data unit: the visitor's W300 records go to the stand-in GEO35
 * script of stubs/script_linux, which writes the error-label file.
 */
class LibelGenerationTest {

	/**
	 * The generation with a links service that records no links: the state ids and design markers
	 * of the referenced entities are read from the workspace, which a plain test has not.
	 */
	static class UnlinkedLibelGeneration extends LibelGeneration {
		/**
		 * The tests read the destination right after construction, so the constructor alone must
		 * run the whole generation; the remaining arguments are passed as fixed values.
		 */
		UnlinkedLibelGeneration(ArrayList<Object> list, String destination) {
			super(list, destination, false, true, "", true, false);
		}

		/**
		 * registerReference is overridden to do nothing, so the generation records no reference
		 * while it walks the model.
		 */
		@Override
		public PacbaseLinksEntitiesService getPacLinksEntitiesService() {
			return new PacbaseLinksEntitiesService() {
				@Override
				public void registerReference(RadicalEntity entity) {
				}
			};
		}
	}

	/**
	 * Copy of the system properties taken before setup, so that the two script properties set for
	 * these tests do not leak into other test classes.
	 */
	private static Properties saved;

	@TempDir
	static Path bundleRoot;

	@BeforeAll
	static void startGeneratorPlugin() throws Exception {
		// The properties object is cloned because setProperty changes the live object, and
		// restoring that same reference would keep the changes.
		saved = (Properties) System.getProperties().clone();
		// The path is resolved against the working directory, so the stubs folder must sit under
		// the directory the tests run from.
		String scripts = new File("stubs/script_linux").getAbsolutePath();
		System.setProperty("cobol.runtime", scripts);
		System.setProperty("rpp.unix.scripts", scripts);
		// Only entries that exist under bundleRoot get a URL from the proxy, so this folder has to
		// exist before the activator starts.
		Files.createDirectories(bundleRoot.resolve("data/generator"));
		// the generator plug-in's bundle, whose data/generator folder the generation resolves
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> {
					if (method.getName().equals("getEntry")) {
						// The leading slash of the entry path is stripped, so "/data/generator"
						// resolves to bundleRoot/data/generator and not to the file system root.
						File entry = bundleRoot.resolve(((String) args[0]).replaceFirst("^/", "")).toFile();
						return entry.exists() ? entry.toURI().toURL() : null;
					}
					// Every Bundle method other than getEntry and getSymbolicName answers null.
					return method.getName().equals("getSymbolicName") ? Activator.PLUGIN_ID : null;
				});
		// The context answers getBundle with the proxy bundle, and every other method with null.
		BundleContext context = (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
				new Class<?>[] { BundleContext.class }, (proxy, method, args) -> method.getName().equals("getBundle") ? bundle : null);
		new Activator().start(context);
	}

	@AfterAll
	static void restoreProperties() {
		// Puts back the copy taken before setup, which undoes both script properties.
		System.setProperties(saved);
	}

	@Test
	void generatesTheErrorLabelsOfADataUnit(@TempDir Path out) throws Exception {
		PacLibrary library = PacbaseFactory.eINSTANCE.createPacLibrary();
		library.setName("APP");
		library.setLabel("ORDER APPLICATION");
		DataUnit unit = KernelFactory.eINSTANCE.createDataUnit();
		unit.setName("CU");
		unit.setLabel("CUSTOMER FILE");
		PacDataUnit pacUnit = PacbaseFactory.eINSTANCE.createPacDataUnit();
		// The library becomes the generation parameter of the unit's Pacbase extension; the
		// library's name and label are then expected in the output.
		pacUnit.setGenerationParameter(library);
		unit.getExtensions().add(pacUnit);
		File destination = out.resolve("CU.lib").toFile();

		ArrayList<Object> units = new ArrayList<Object>();
		units.add(unit);
		// The error-label file is written by the time the constructor returns.
		new UnlinkedLibelGeneration(units, destination.getPath());

		List<String> labels = Files.readAllLines(destination.toPath());
		assertEquals(2, labels.size(), labels.toString());
		// the library's record, then the data unit's, each keyed by the application
		assertTrue(labels.get(0).startsWith("APP") && labels.get(0).endsWith("ORDER APPLICATION"), labels.get(0));
		// The unit's record begins with APPACU, which contains both the library name APP and the
		// unit name CU.
		assertTrue(labels.get(1).startsWith("APPACU") && labels.get(1).endsWith("CUSTOMER FILE"), labels.get(1));
	}

	@Test
	void aDataUnitWithoutLibraryIsLeftOut(@TempDir Path out) throws Exception {
		// as an aggregate whose library cannot be resolved is
		DataUnit unit = KernelFactory.eINSTANCE.createDataUnit();
		unit.setName("NL");
		// The extension has no generation parameter, so the unit has no library.
		unit.getExtensions().add(PacbaseFactory.eINSTANCE.createPacDataUnit());
		File destination = out.resolve("NL.lib").toFile();

		ArrayList<Object> units = new ArrayList<Object>();
		units.add(unit);
		new UnlinkedLibelGeneration(units, destination.getPath());

		// The check passes when the file is missing or empty.
		assertFalse(destination.exists() && Files.size(destination.toPath()) > 0);
	}

	@Test
	void anElementDescribedInTheCallStartsAfterThePreviousOneOnce() {
		// two calls with a local X(5) description and no data element
		DataAggregate segment = KernelFactory.eINSTANCE.createDataAggregate();
		segment.setName("CU00");
		segment.setLabel("CUSTOMER");
		DataAggregateDescription fields = KernelFactory.eINSTANCE.createDataAggregateDescription();
		segment.setDataDescription(fields);
		for (String name : new String[] { "NAME", "CITY" }) {
			DataElementDescription description = KernelFactory.eINSTANCE.createDataElementDescription();
			description.setName(name);
			PacDataElementDescription pacDescription = PacbaseFactory.eINSTANCE.createPacDataElementDescription();
			pacDescription.setInternalFormat("X(5)");
			pacDescription.setInputFormat("X(5)");
			pacDescription.setOutputFormat("X(5)");
			description.getExtensions().add(pacDescription);
			DataCall call = KernelFactory.eINSTANCE.createDataCall();
			call.setDataDescription(description);
			fields.getComponents().add(call);
		}
		// The visitor gets a links service that records nothing, as the generation above does.
		KY00PacbaseAndKernelVisitor visitor = new KY00PacbaseAndKernelVisitor(new PacbaseLinksEntitiesService() {
			@Override
			public void registerReference(RadicalEntity entity) {
			}
		});
		// The segment selection and the data structure code are set before doSwitch walks the
		// segment.
		visitor.setSegSel("");
		visitor.setDsCode("CU");
		visitor.doSwitch(segment);

		List<String> addresses = new ArrayList<String>();
		// Only the KY13 lines carry field addresses; each holds three of them, for the internal,
		// input and output formats.
		for (Object line : visitor.getCopyBookLines()) {
			if (line instanceof KY13) {
				KY13.GREY13 detail = ((KY13) line).get_GREY13_Groupe_Value();
				addresses.add(detail.get_ADRUBI_Int_Value() + "/" + detail.get_ADRUBE_Int_Value() + "/" + detail.get_ADRUBS_Int_Value());
			}
		}
		// NAME starts at position 1 in all three formats, and CITY starts at 1 + 5 = 6, after the
		// five characters of X(5).
		assertEquals(List.of("1/1/1", "6/6/6"), addresses);
	}

	@Test
	void theErrorNumberOverwritesItsOwnThreeCharacters() {
		W300 line = new W300();
		line.set_TYERR_Value("E");
		line.get_GRXUTPR_Groupe_Value().set_GRNUERR_Value("123");
		// The number set through GRNUERR reads back through the NUERR9 field of the GRNUERR group,
		// and the separate TYERR field keeps "E".
		assertEquals("123", line.get_GRXUTPR_Groupe_Value().get_GRNUERR_Groupe_Value().get_NUERR9_Value());
		assertEquals("E", line.get_TYERR_Value());
	}
}
