/*
 * Lists a server's CS lines in its overview, each as a link that opens the CS line page. A link's
 * text is the name and label of the first radical entity the line references, or the item
 * provider's text of the line itself when it references none.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section.server;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.editor.page.section.AbstractDetailSection;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.ServerCSLinePage;
import com.ibm.pdp.mdl.pacbase.editor.provider.PacbaseCallLabelProvider;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;

/**
 * Overview section listing the CS lines of a server, by the entity each calls, as links to its CS
 * line page.
 */
public class CSLineDetailSection extends AbstractDetailSection {

	public CSLineDetailSection(PTEditorData editorData) {
		super(editorData);
		setHeaderText(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CSLINE_TABLE_SECTION_HEADER));
	}

	@Override
	protected int getListOfLinks(Composite composite) {
		// Reads the dialog server's CS lines from the edited object; the cast takes the feature's
		// value to be a list.
		List<?> lines = (List<?>) _eRadicalObject.eGet(PacbasePackage.eINSTANCE.getPacAbstractDialogServer_CSLines());
		PacbaseCallLabelProvider labels = new PacbaseCallLabelProvider(_editorData);
		for (Object line : lines) {
			// The line itself is the fallback, so a line that calls no entity still gets a link.
			Object called = line;
			// Only the first radical entity among the cross-references names the link; any later
			// ones are ignored.
			for (EObject reference : ((PacAbstractCSLine) line).eCrossReferences()) {
				if (reference instanceof RadicalEntity) {
					called = reference;
					break;
				}
			}
			addLink(composite, labels.getText(called), line);
		}
		// A server with no CS lines gets one blank label in place of links.
		if (lines.isEmpty()) {
			fWf.createLabel(composite, ""); //$NON-NLS-1$
		}
		// The count equals the number of links added, 0 when there are none.
		return lines.size();
	}

	@Override
	protected String getPageId() {
		return ServerCSLinePage._PAGE_ID;
	}
}
