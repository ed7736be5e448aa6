/*
 * Gives outline labels: a NodeTag shows its name and, when it has no msp property, the SKEL_TA
 * foreground color. Other elements, every column text and image and every background get null.
 */
package com.ibm.pdp.macro.common.outline;

import com.ibm.pdp.macro.common.PdpUIMacroConstants;
import com.ibm.pdp.macro.common.merge.NodeTag;

import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for the macro outline tree viewer
 */
public class OutlineTreeLabelProvider extends LabelProvider implements ITableLabelProvider, IColorProvider {

	public OutlineTreeLabelProvider() {
		super();
	}

	public Color getBackground(Object element) {
		return null;
	}

	public Image getColumnImage(Object obj, int column) {
		return null;
	}

	public String getColumnText(Object obj, int column) {
		return null;
	}

	public Color getForeground(Object element) {
		if (element instanceof NodeTag) {
			NodeTag node = ((NodeTag) element);
			// A tag with any msp value keeps the default color; only tags without it take the
			// skeleton color.
			if (node.getProperty("msp") == null) { //$NON-NLS-1$
				return PdpUIMacroConstants.SKEL_TA.getForeground();
			}
		}
		return null;
	}

	public String getText(Object element) {
		if (element instanceof NodeTag)
			return ((NodeTag) element).getName();
		
		return null;
	}
}
