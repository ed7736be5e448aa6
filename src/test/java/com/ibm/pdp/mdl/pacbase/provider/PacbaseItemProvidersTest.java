/*
 * Adapts Pacbase model objects through PacbaseItemProviderAdapterFactory to get the text, children
 * and image that viewers show, and records the notifications the factory fires when a program
 * changes. A program holding one W, CP, CD and G line and a screen holding two CE lines are
 * checked for labels and child order. The change test adds a listener, adapts the program, then
 * looks at the last notification after each edit.
 */
package com.ibm.pdp.mdl.pacbase.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.junit.jupiter.api.Test;

class PacbaseItemProvidersTest {

	private final PacbaseFactory factory = PacbaseFactory.eINSTANCE;

	/**
	 * JUnit builds a new test instance per test method, so each test gets its own adapter factory
	 * and the listener added in one test stays there.
	 */
	private final PacbaseItemProviderAdapterFactory adapterFactory = new PacbaseItemProviderAdapterFactory();

	private IItemLabelProvider label(Object object) {
		return (IItemLabelProvider) adapterFactory.adapt(object, IItemLabelProvider.class);
	}

	private List<Object> children(Object object) {
		// The children are copied into a list so they compare by order with List.of.
		return new ArrayList<Object>(((ITreeItemContentProvider) adapterFactory.adapt(object, ITreeItemContentProvider.class)).getChildren(object));
	}

	@Test
	void theItemProvidersGiveTheTextAndChildrenOfAProgramAndOfAScreen() {
		PacProgram program = factory.createPacProgram();
		program.setName("PGM001");
		PacWLineF workArea = factory.createPacWLineF();
		workArea.setCobolPosition("1-WW00");
		program.getWLines().add(workArea);
		PacCPLine macroCall = factory.createPacCPLine();
		macroCall.setLineNumber(10);
		program.getCPLines().add(macroCall);
		PacCDLineDataStructure callLine = factory.createPacCDLineDataStructure();
		callLine.setExternalName("CLIENT");
		program.getCDLines().add(callLine);
		PacGLine generationLine = factory.createPacGLine();
		generationLine.setLineType("O");
		program.getGOLines().add(generationLine);

		assertEquals("Pac Program PGM001", label(program).getText(program));
		// The children come in the order W, CP, CD then G lines, each from its own program
		// feature.
		assertEquals(List.of(workArea, macroCall, callLine, generationLine), children(program));
		// Each line's text is its type name in words followed by one attribute: the COBOL
		// position, line number, external name or line type.
		assertEquals("Pac W Line F 1-WW00", label(workArea).getText(workArea));
		assertEquals("Pac CP Line 10", label(macroCall).getText(macroCall));
		assertEquals("Pac CD Line Data Structure CLIENT", label(callLine).getText(callLine));
		assertEquals("Pac G Line O", label(generationLine).getText(generationLine));
		// a line whose icon is not shipped gets the blank placeholder
		assertNotNull(label(macroCall).getImage(macroCall));

		PacScreen screen = factory.createPacScreen();
		screen.setName("SCR001");
		PacCELineLabel title = factory.createPacCELineLabel();
		PacCELineField field = factory.createPacCELineField();
		screen.getCELines().add(title);
		screen.getCELines().add(field);

		assertEquals("Pac Screen SCR001", label(screen).getText(screen));
		assertEquals(List.of(title, field), children(screen));
		// The field line has nothing set, so only the start of its text is fixed.
		assertTrue(label(field).getText(field).startsWith("Pac CE Line Field"));
	}

	@Test
	void aChangeToAProgramRefreshesItsLabelOrItsChildrenInTheViewers() {
		List<Notification> seen = new ArrayList<Notification>();
		adapterFactory.addListener(seen::add);
		PacProgram program = factory.createPacProgram();
		// Adapting attaches the item provider to the program, and the edits below reach the
		// listener through it.
		label(program);

		program.setName("PGM002");
		ViewerNotification renamed = (ViewerNotification) seen.get(seen.size() - 1);
		assertTrue(renamed.isLabelUpdate());
		assertFalse(renamed.isContentRefresh());

		program.getWLines().add(factory.createPacWLineF());
		ViewerNotification workAreaAdded = (ViewerNotification) seen.get(seen.size() - 1);
		assertTrue(workAreaAdded.isContentRefresh());
		assertFalse(workAreaAdded.isLabelUpdate());

		program.getCDLines().add(factory.createPacCDLineDataStructure());
		ViewerNotification callLineAdded = (ViewerNotification) seen.get(seen.size() - 1);
		assertTrue(callLineAdded.isContentRefresh());
		assertEquals(program, callLineAdded.getNotifier());
	}

}
