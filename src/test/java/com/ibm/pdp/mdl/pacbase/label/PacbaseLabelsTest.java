/*
 * Registers the pacbase label factory through the test extension registry and forces
 * PTLabelFactory to rebuild from those contributions. It then checks the labels the pacbase policy
 * gives an entity, a line, a reference and an attribute. The static _instance field is cleared
 * before and after, so the factory is read again here and no later test sees this one.
 */
package com.ibm.pdp.mdl.pacbase.label;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.pdp.TestExtensionRegistry;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

import java.lang.reflect.Field;

import org.eclipse.core.runtime.Platform;
import org.junit.jupiter.api.Test;

class PacbaseLabelsTest {

	@Test
	void pacbaseEntitiesAndLinesAreLabelledThroughThePacbasePolicy() throws Exception {
		// The extension point is declared only when it is absent, so a run where the registry
		// already has it does not declare it twice.
		if (Platform.getExtensionRegistry() == null
				|| Platform.getExtensionRegistry().getExtensionPoint("com.ibm.pdp.mdl.kernel.label.labelFactory") == null) {
			TestExtensionRegistry.contribute("com.ibm.pdp.mdl.kernel.label",
					"<plugin><extension-point id=\"labelFactory\" name=\"labelFactory\"/></plugin>");
		}
		TestExtensionRegistry.contribute("com.ibm.pdp.mdl.pacbase.label", "<plugin>"
				+ "<extension point=\"com.ibm.pdp.mdl.kernel.label.labelFactory\">"
				+ "<labelFactory class=\"" + PacbaseLabelFactory.class.getName() + "\"/></extension></plugin>");
		// the factories are read once: start again from the contributions, as the program does
		Field instance = PTLabelFactory.class.getDeclaredField("_instance");
		instance.setAccessible(true);
		instance.set(null, null);
		try {
			PTLabelFactory.setPolicy("pacbase");
			assertEquals("pacbase", PTLabelFactory.getPolicy());

			DataElement element = KernelFactory.eINSTANCE.createDataElement();
			element.setPackage("lib.common");
			element.setName("CUSTNO");
			// The dotted package lib.common shows as lib/common in the label.
			assertEquals("Data Element: lib/common/CUSTNO", PTLabelFactory.getLabel(element));

			PacMacro macro = PacbaseFactory.eINSTANCE.createPacMacro();
			macro.setPackage("lib");
			macro.setName("MAC01");
			PacCPLine line = PacbaseFactory.eINSTANCE.createPacCPLine();
			line.setMacro(macro);
			line.setLineNumber(10);
			assertEquals("Macro: lib/MAC01", PTLabelFactory.getLabel(macro));
			// The CP line's label is built from its macro's package and name plus the line number
			// 10.
			assertEquals("Macro  [lib/MAC01, 10]", PTLabelFactory.getLabel(line));

			assertEquals("Macro", PTLabelFactory.getReferenceLabel("macro", "PacCPLine", "PacMacro", false));
			assertEquals("Name", PTLabelFactory.getAttributeLabel("name", null, false));
		} finally {
			instance.set(null, null);
		}
	}
}
