package com.ibm.pdp.pacbase.model.extension.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.TestExtensionRegistry;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.model.extension.IGeneratedTargetExtension;
import com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The generated targets named by the extension contributed to generatedTargetExtension. The items
 * are stand-ins: the real one takes its default folder from a workspace project.
 */
class GeneratedTargetManagerTest {

	/** A contributed extension that names each target after its design id and renames migration doubles. */
	public static class NamingExtension implements IGeneratedTargetExtension {
		static final List<List<IGeneratedTargetItem>> handled = new ArrayList<>();

		public void assign(IGeneratedTargetItem item) {
			item.setCobolName(item.getDesignId().substring(0, 4) + "MAIN");
		}

		public void handleMigrationDoubles(List<IGeneratedTargetItem> items) {
			handled.add(items);
			for (int i = 1; i < items.size(); i++) {
				items.get(i).setCobolName(items.get(i).getCobolName().substring(0, 6) + "0" + i);
			}
		}
	}

	@Test
	void contributedExtensionNamesTheTargetsWrittenIntoTheProgram() throws Exception {
		TestExtensionRegistry.contribute("com.ibm.pdp.mdl.pacbase.util", "<plugin>"
				+ "<extension-point id=\"generatedTargetExtension\" name=\"generatedTargetExtension\"/>"
				+ "<extension point=\"com.ibm.pdp.mdl.pacbase.util.generatedTargetExtension\">"
				+ "<generatedTarget class=\"" + NamingExtension.class.getName() + "\"/></extension></plugin>");
		IGeneratedTargetExtension extension = GeneratedTargetManager.getGeneratedTargetExtension();
		assertTrue(extension instanceof NamingExtension);

		PacProgram program = PacbaseFactory.eINSTANCE.createPacProgram();
		program.setName("CUSTUPD");
		IGeneratedTargetItem target = item("CUSTUPD");
		extension.assign(target);
		GeneratedTargetManager manager = GeneratedTargetManager.getInstance();
		manager.setRadicalEntity(program, target);
		assertEquals("CUSTMAIN", program.getProgramID());

		// doubles of one module are left to the extension, not renumbered into other folders
		IGeneratedTargetItem migrated = item("CUSTUPD");
		extension.assign(migrated);
		manager.reset();
		manager.addItem(target);
		manager.addItem(migrated);
		List<IGeneratedTargetItem> items = manager.getGeneratedTargetItems();
		assertEquals(1, NamingExtension.handled.size());
		assertSame(migrated, NamingExtension.handled.get(0).get(1));
		assertEquals("CUSTMA01", items.get(1).getCobolName());
		assertEquals("", items.get(1).getCobolFolder());

		// a name equal to the program's own leaves its program id as it is
		program.setProgramID("OLDID");
		target.setCobolName("CUSTUPD");
		manager.setRadicalEntity(program, target);
		assertEquals("OLDID", program.getProgramID());
	}

	/** An item whose properties are kept in a map: getX, isX and hasX read what setX wrote. */
	private static IGeneratedTargetItem item(String designId) {
		Map<String, Object> values = new HashMap<>();
		values.put("DesignId", designId);
		return (IGeneratedTargetItem) Proxy.newProxyInstance(IGeneratedTargetItem.class.getClassLoader(),
				new Class<?>[] { IGeneratedTargetItem.class }, (proxy, method, args) -> {
					String name = method.getName();
					String property = name.replaceFirst("^(get|set|is|has)", "");
					if (name.startsWith("set")) {
						return values.put(property, args[0]);
					}
					if (method.getReturnType() == boolean.class) {
						return values.getOrDefault(property, false);
					}
					return values.getOrDefault(property, "");
				});
	}
}
