package com.ibm.pdp.mdl.pacbase.editor.page.section;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.editor.provider.PacbaseCallLabelProvider;

import org.eclipse.swt.graphics.Image;

/**
 * Labels of an entity's G lines, listed as links: the image of the entity a line refers to (or of
 * the line), the line's type and description, prefixed by the G-line kind (GC, GE, GG, GO).
 */
public class GLineLabelProvider extends PacbaseCallLabelProvider {

	public GLineLabelProvider(PTEditorData editorData) {
		super(editorData);
	}

	@Override
	public Image getImage(Object element) {
		if (element instanceof PacGLine && ((PacGLine) element).getLinkedEntity() != null) {
			return super.getImage(((PacGLine) element).getLinkedEntity());
		}
		return super.getImage(element);
	}

	/**
	 * The line type, the entity it refers to and its description.
	 */
	@Override
	public String getText(Object element) {
		if (!(element instanceof PacGLine)) {
			return super.getText(element);
		}
		PacGLine line = (PacGLine) element;
		StringBuilder text = new StringBuilder(line.getLineType() != null ? line.getLineType() : ""); //$NON-NLS-1$
		if (line.getLinkedEntity() != null) {
			text.append(' ').append(line.getLinkedEntity().getName());
		}
		if (line.getDescription() != null && line.getDescription().length() > 0) {
			text.append(' ').append(line.getDescription());
		}
		return text.toString().trim();
	}

	/**
	 * The line's text prefixed by its kind: gc, ge, gg or go.
	 */
	public String getText(Object element, String type) {
		return "G" + type.substring(1).toUpperCase() + " " + getText(element); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
