package com.ibm.pdp.mdl.pacbase.editor.navigator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.ScreenFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.page.ProgramCPLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ScreenCELinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ScreenCSLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ServerCSLinePage;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.junit.jupiter.api.Test;

class PacbaseEditorNavigatorTest {

	/**
	 * In a screen editor a data element or a segment opens the page of the line that holds it: the
	 * owner before the last '#' of the relation path decides; a client screen's CS lines, the server CS
	 * line page that its editor holds.
	 */
	@Test
	void aScreenRelationOpensThePageOfTheLineThatHoldsIt() {
		PacbaseEditorNavigator navigator = new PacbaseEditorNavigator();
		PacbasePackage pacbase = PacbasePackage.eINSTANCE;
		ScreenFlatEditor screen = new ScreenFlatEditor();
		assertEquals(ScreenCELinePage._PAGE_ID, navigator.getPageId(screen,
				"CELines#" + pacbase.getPacCELineField().getName() + "#" + pacbase.getPacCELineField_DataElement().getName())); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(ScreenCSLinePage._PAGE_ID, navigator.getPageId(screen,
				"CSLines#" + pacbase.getPacCSLineDataElementCall().getName() + "#" + pacbase.getPacAbstractCSLine_DataElement().getName())); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(ProgramCPLinePage._PAGE_ID, navigator.getPageId(screen,
				"CPLines#" + pacbase.getPacMacroParameter().getName() + "#" + pacbase.getPacMacroParameter_DataElement().getName())); //$NON-NLS-1$ //$NON-NLS-2$
		// a segment reached through a server call opens the server CS line page, whatever pages the editor holds
		assertEquals(ServerCSLinePage._PAGE_ID, navigator.getPageId(screen,
				"CSLines#" + pacbase.getPacCSLineServerCall().getName() + "#" + pacbase.getPacCSLineServerCall_Segment().getName())); //$NON-NLS-1$ //$NON-NLS-2$
		// a client screen's editor holds the server CS line page in place of the screen's: its lines open there
		screen.getKeyedPages().put(ServerCSLinePage._PAGE_ID, null);
		for (EStructuralFeature feature : new EStructuralFeature[] { pacbase.getPacAbstractCSLine_DataElement(), pacbase.getPacCSLineSegmentCall_Segment() }) {
			assertEquals(ServerCSLinePage._PAGE_ID, navigator.getPageId(screen, "CSLines#" + pacbase.getPacCSLineSegmentCall().getName() + "#" + feature.getName())); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
