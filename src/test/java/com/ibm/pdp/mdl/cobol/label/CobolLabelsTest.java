/*
 * Checks how COBOL model objects are labelled, in two ways. The first test contributes the COBOL
 * label factory as an extension and resets PTLabelFactory's cached instance by reflection so that
 * it reads the contribution. It then switches to the cobol policy and checks a program's qualified
 * label, and repeats the reset afterwards so other tests start from scratch. The second test
 * composes the COBOL and skeleton item provider factories and checks the text and children they
 * give for a program, its source property, a data element extension and its SQL row definition.
 */
package com.ibm.pdp.mdl.cobol.label;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.ibm.pdp.TestExtensionRegistry;
import com.ibm.pdp.mdl.cobol.CobolDataElementExtension;
import com.ibm.pdp.mdl.cobol.CobolFactory;
import com.ibm.pdp.mdl.cobol.Program;
import com.ibm.pdp.mdl.cobol.SqlRowDefinition;
import com.ibm.pdp.mdl.cobol.provider.CobolItemProviderAdapterFactory;
import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;
import com.ibm.pdp.mdl.skeleton.SkeletonFactory;
import com.ibm.pdp.mdl.skeleton.SourceProperty;
import com.ibm.pdp.mdl.skeleton.provider.SkeletonItemProviderAdapterFactory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.junit.jupiter.api.Test;

class CobolLabelsTest {

	@Test
	void cobolSourcesAreLabelledThroughTheCobolPolicy() throws Exception {
		// When there is no platform registry, or the kernel label plug-in has not declared its
		// labelFactory point, the point is declared first so the contribution below has something
		// to attach to.
		if (Platform.getExtensionRegistry() == null
				|| Platform.getExtensionRegistry().getExtensionPoint("com.ibm.pdp.mdl.kernel.label.labelFactory") == null) {
			TestExtensionRegistry.contribute("com.ibm.pdp.mdl.kernel.label",
					"<plugin><extension-point id=\"labelFactory\" name=\"labelFactory\"/></plugin>");
		}
		TestExtensionRegistry.contribute("com.ibm.pdp.mdl.cobol.label", "<plugin>"
				+ "<extension point=\"com.ibm.pdp.mdl.kernel.label.labelFactory\">"
				+ "<labelFactory class=\"" + CobolLabelFactory.class.getName() + "\"/></extension></plugin>");
		// the factories are read once: start again from the contributions, as the program does
		Field instance = PTLabelFactory.class.getDeclaredField("_instance");
		instance.setAccessible(true);
		// Clearing the static field makes the next PTLabelFactory call build its instance again
		// from the contributions just made.
		instance.set(null, null);
		try {
			PTLabelFactory.setPolicy("cobol");
			assertEquals("cobol", PTLabelFactory.getPolicy());

			Program program = CobolFactory.eINSTANCE.createProgram();
			program.setPackage("batch.customers");
			program.setName("PGM1");
			// The expected text prefixes the class name and joins the package segments with
			// slashes, so batch.customers and PGM1 give batch/customers/PGM1.
			assertEquals("Program: batch/customers/PGM1", PTLabelFactory.getLabel(program));
			// the kernel rules stay: only kernel classes are accepted
			assertFalse(PTLabelFactory.accept(program));
		} finally {
			// Runs even when an assertion fails, so no later test inherits the instance built
			// under the cobol policy.
			instance.set(null, null);
		}
	}

	@Test
	void itemProvidersGiveTheTextAndChildrenOfAProgram() {
		// composed as the source code editor composes them
		ComposedAdapterFactory factory = new ComposedAdapterFactory();
		factory.addAdapterFactory(new CobolItemProviderAdapterFactory());
		factory.addAdapterFactory(new SkeletonItemProviderAdapterFactory());
		Program program = CobolFactory.eINSTANCE.createProgram();
		program.setName("PGM1");
		SourceProperty author = SkeletonFactory.eINSTANCE.createSourceProperty();
		author.setName("AUTHOR");
		program.getProperties().add(author);

		ITreeItemContentProvider tree = (ITreeItemContentProvider) factory.adapt(program, ITreeItemContentProvider.class);
		assertEquals("Program PGM1", ((IItemLabelProvider) tree).getText(program));
		assertEquals(List.of(author), new ArrayList<Object>(tree.getChildren(program)));
		assertEquals("Source Property AUTHOR",
				((IItemLabelProvider) factory.adapt(author, IItemLabelProvider.class)).getText(author));

		CobolDataElementExtension extension = CobolFactory.eINSTANCE.createCobolDataElementExtension();
		extension.setAlias("CUST-NO");
		SqlRowDefinition column = CobolFactory.eINSTANCE.createSqlRowDefinition();
		column.setRowName("CUST_NO");
		extension.setSqlRowDefinition(column);
		ITreeItemContentProvider extensionTree = (ITreeItemContentProvider) factory.adapt(extension, ITreeItemContentProvider.class);
		assertEquals("Cobol Data Element Extension CUST-NO", ((IItemLabelProvider) extensionTree).getText(extension));
		// The row definition is contained in the extension, so it comes back as the extension's
		// only child.
		assertEquals(List.of(column), new ArrayList<Object>(extensionTree.getChildren(extension)));
		assertEquals("Sql Row Definition CUST_NO",
				((IItemLabelProvider) factory.adapt(column, IItemLabelProvider.class)).getText(column));
	}
}
