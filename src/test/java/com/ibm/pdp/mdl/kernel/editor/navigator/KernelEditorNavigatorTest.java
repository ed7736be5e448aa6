/*
 * Checks that the navigator registered for the kernel facet maps an editor and a relation path to
 * the page that should open. Without a running platform, the test contributes the explorer's
 * navigate extension point when it is absent, then the navigator bundle's own plugin.xml. It then
 * builds a PTModelManager by reflection, loads only the navigate extensions and installs the
 * manager as the static instance. The finally block clears that instance so later tests never see
 * this partly loaded manager.
 */
package com.ibm.pdp.mdl.kernel.editor.navigator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.pdp.TestExtensionRegistry;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTNavigate;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.editor.DataAggregateFlatEditor;
import com.ibm.pdp.mdl.kernel.editor.page.DataCallPage;
import com.ibm.pdp.mdl.kernel.editor.page.FieldValueDescriptionPage;
import com.ibm.pdp.mdl.userentity.editor.MetaEntityFlatEditor;
import com.ibm.pdp.mdl.userentity.editor.UserEntityFlatEditor;
import com.ibm.pdp.mdl.userentity.editor.metaentity.page.MetaEntityDescriptionPage;
import com.ibm.pdp.mdl.userentity.editor.userentity.page.UserEntityOverviewPage;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.eclipse.core.runtime.Platform;
import org.junit.jupiter.api.Test;

class KernelEditorNavigatorTest {

	@Test
	void theRegisteredKernelNavigatorPicksThePageOfTheFollowedRelation() throws Exception {
		// the explorer loads the navigators of its navigate extension point, keyed by facet
		if (Platform.getExtensionRegistry() == null || Platform.getExtensionRegistry().getExtensionPoint("com.ibm.pdp.explorer.navigate") == null) { //$NON-NLS-1$
			// The extension point is contributed first so the navigator's extensions read next
			// have a point to attach to.
			TestExtensionRegistry.contribute("com.ibm.pdp.explorer", //$NON-NLS-1$
					"<plugin><extension-point id=\"navigate\" name=\"navigate\"/></plugin>"); //$NON-NLS-1$
		}
		// The path is relative to the working directory, so the test must run where the bundles
		// directory is found.
		TestExtensionRegistry.contribute("com.ibm.pdp.mdl.kernel.editor.navigator", new String( //$NON-NLS-1$
				Files.readAllBytes(Paths.get("bundles/com.ibm.pdp.mdl.kernel.editor.navigator/plugin.xml")), "UTF-8")); //$NON-NLS-1$ //$NON-NLS-2$
		// Reflection creates the manager directly and loads just the navigate extensions, skipping
		// its other start-up.
		Constructor<PTModelManager> constructor = PTModelManager.class.getDeclaredConstructor();
		constructor.setAccessible(true);
		PTModelManager manager = constructor.newInstance();
		Method load = PTModelManager.class.getDeclaredMethod("loadExtensionPoints", String.class); //$NON-NLS-1$
		load.setAccessible(true);
		load.invoke(manager, "navigate"); //$NON-NLS-1$
		Field instance = PTModelManager.class.getDeclaredField("_instance"); //$NON-NLS-1$
		instance.setAccessible(true);
		// Setting the static _instance field makes the static getNavigateImplementors below read
		// this manager.
		instance.set(null, manager);
		try {
			IPTNavigate navigator = PTModelManager.getNavigateImplementors().get("kernel"); //$NON-NLS-1$
			KernelPackage kernel = KernelPackage.eINSTANCE;
			// Relation paths are built from the ecore feature names, here components/ followed by
			// the data call's dataDefinition feature.
			String dataDefinition = "components/" + kernel.getDataCall_DataDefinition().getName(); //$NON-NLS-1$
			assertEquals(UserEntityOverviewPage._PAGE_ID,
					navigator.getPageId(new UserEntityFlatEditor(), "/" + kernel.getRadicalEntity_MetaEntity().getName())); //$NON-NLS-1$
			// The same dataDefinition path maps to different pages by editor class: the meta
			// entity description page, or the data call page of an aggregate editor.
			assertEquals(MetaEntityDescriptionPage._PAGE_ID, navigator.getPageId(new MetaEntityFlatEditor(), dataDefinition));
			assertEquals(DataCallPage._PAGE_ID, navigator.getPageId(new DataAggregateFlatEditor(), dataDefinition));
			// a relation to an entity from a field value opens the field value page of any editor
			assertEquals(FieldValueDescriptionPage._PAGE_ID,
					navigator.getPageId(new UserEntityFlatEditor(), "fieldValues/" + kernel.getReferenceValue_Entity().getName())); //$NON-NLS-1$
		} finally {
			// The static instance is reset even when an assertion fails.
			instance.set(null, null);
		}
	}
}
