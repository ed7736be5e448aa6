/*
 * Gives outline items their label and colour: a NodeTag shows its name, and a tag without an "msp"
 * property is drawn in the foreground colour of PdpUIMacroConstants.SKEL_TA. Other elements get no
 * text, and every element keeps the default background. The table column methods return null, so
 * column images and texts stay empty.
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
 * Context tree label provider
 *
 */
public class OutlineTreeLabelProvider extends LabelProvider implements ITableLabelProvider, IColorProvider {

	/** CopyRight */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2012. " //$NON-NLS-1$
			+ "  All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	/**
	 * {@inheritDoc}
	 */
	public Color getBackground(Object element) {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public Image getColumnImage(Object obj, int column) {		
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getColumnText( Object obj, int column ) {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public Color getForeground(Object element) {
		if (element instanceof NodeTag) {
			NodeTag node = (NodeTag) element;
			// Only tags lacking the msp property are recoloured; tags that have it fall through to
			// null, which keeps the viewer's default foreground.
			if (node.getProperty("msp") == null) {
				return PdpUIMacroConstants.SKEL_TA.getForeground();
			}
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getText(Object element) {
		if (element instanceof NodeTag) {
			return ((NodeTag) element).getName();
		}
		return null;
	}
}
