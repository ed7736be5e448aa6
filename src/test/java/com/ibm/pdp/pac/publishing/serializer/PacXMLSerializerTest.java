/*
 * Builds a data element carrying a Pacbase description extension in memory and writes it through
 * PacXMLSerializer, via the model access wrapper, to a StAX writer. The opening tag must hold the
 * element's name, label and internal format, and the attributes from file onward must appear in
 * ascending name order. When the registry lacks the model manager service extension point, that
 * point is first contributed from two bundles' plugin.xml files.
 */
package com.ibm.pdp.pac.publishing.serializer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.TestExtensionRegistry;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.Test;

/**
 * The XML export of rpp --synchronize (its xmlExport handler) writes a design through the model
 * access API as PacXMLSerializer does.
 */
class PacXMLSerializerTest {

	@Test
	void aDesignsAttributesAreWrittenInTheOrderOfTheirNames() throws Exception {
		// The plugin.xml paths are relative to the working directory, so this runs only where
		// bundles/ is reachable from it.
		if (RegistryFactory.getRegistry() == null
				|| RegistryFactory.getRegistry().getExtensionPoint("com.ibm.pdp.maf.rpp.model.internal.mafModelManagerService") == null) {
			for (String bundle : new String[] { "com.ibm.pdp.maf.rpp.model", "com.ibm.pdp.maf.rpp.model.internal.local" }) {
				TestExtensionRegistry.contribute(bundle, Files.readString(Path.of("bundles", bundle, "plugin.xml")));
			}
		}
		KernelFactory kernel = KernelFactory.eINSTANCE;
		DataElement element = kernel.createDataElement();
		element.setProject("Sand");
		element.setPackage("");
		element.setName("CUSTNO");
		element.setLabel("CUSTOMER NUMBER");
		element.setDataDescription(kernel.createDataElementDescription());
		PacDataElementDescription description = PacbaseFactory.eINSTANCE.createPacDataElementDescription();
		description.setInternalFormat("X(10)");
		element.getDataDescription().getExtensions().add(description);

		// as XMLExportHandler does for a created or changed design
		StringWriter out = new StringWriter();
		XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(out);
		new PacXMLSerializer(null, null).serialize(writer, MAFModelManager.getInstance().getRadicalElement(element));
		writer.close();

		// Everything before the first '>' is the root opening tag without its closing bracket, for
		// example <rpp:dataelement id=… name="CUSTNO".
		String start = out.toString().substring(0, out.toString().indexOf('>'));
		assertTrue(start.startsWith("<rpp:dataelement id=") && start.contains(" internalformat=\"X(10)\"")
				&& start.contains(" label=\"CUSTOMER NUMBER\"") && start.contains(" name=\"CUSTNO\""), start);
		List<String> names = new ArrayList<String>();
		// The +1 drops the space before file, so file itself and every attribute before it (such
		// as id) are left out; if file is absent, indexOf gives -1 and the whole tag is scanned.
		Matcher attribute = Pattern.compile(" (\\w+)=\"").matcher(start.substring(start.indexOf(" file=\"") + 1));
		while (attribute.find()) {
			names.add(attribute.group(1));
		}
		List<String> sorted = new ArrayList<String>(names);
		// A null comparator sorts by natural String order, which is case-sensitive.
		sorted.sort(null);
		assertEquals(sorted, names);
	}
}
