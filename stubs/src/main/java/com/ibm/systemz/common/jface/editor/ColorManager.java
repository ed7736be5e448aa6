/*
 * Stand-in for the colour manager of the mainframe IDE's editors
 * (com.ibm.systemz.common.jface.editor.ColorManager), which no registry serves: written from this
 * project's callers, on SWT.
 */
package com.ibm.systemz.common.jface.editor;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * The colours of an editor's text, one per RGB value, disposed with the manager.
 */
public class ColorManager {

	private final Map<RGB, Color> colors = new HashMap<RGB, Color>();

	public Color getColor(RGB rgb) {
		Color color = colors.get(rgb);
		if (color == null) {
			color = new Color(Display.getDefault(), rgb);
			colors.put(rgb, color);
		}
		return color;
	}

	public void dispose() {
		for (Color color : colors.values()) {
			color.dispose();
		}
		colors.clear();
	}
}
