package com.ibm.pdp.sourcecode.editor;

import com.ibm.pdp.engine.tree.ITextNode;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Labels of the editor's outline: the label of each node of the edit tree.
 */
public class PdpOutLineLabelProvider extends LabelProvider {

	public String getText(Object element) {
		if (element instanceof ITextNode) {
			CharSequence label = ((ITextNode) element).getLabel();
			return label == null ? "" : label.toString(); //$NON-NLS-1$
		}
		return super.getText(element);
	}
}
