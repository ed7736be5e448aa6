/*
 * Reads colors from the color registry of the current workbench theme. It also maps a few
 * annotation color ids to the line weight used to draw circles and lines.
 */
package com.ibm.pdp.compare.ui.viewer;

import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.swt.graphics.Color;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.themes.ITheme;
import org.eclipse.ui.themes.IThemeManager;

/**
 * Color library.
 * 
 */
public final class PTCompareViewerColor {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2013.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	// Color registry
	private static ColorRegistry _colorRegistry = null;
		
	/**
	 * Get a Color
	 */
	public static Color getColor(final String colorId) {
		// The registry is fetched on the first call and kept in a static field, so later calls
		// keep using the registry of the theme current at that time; the workbench must already be
		// running.
		if(_colorRegistry == null) {
	        IThemeManager themeManager = PlatformUI.getWorkbench().getThemeManager();
	        ITheme currentTheme = themeManager.getCurrentTheme();
	        _colorRegistry = currentTheme.getColorRegistry();
		}
        // Returns whatever the registry holds for the id, which can be null for an unknown id.
        return _colorRegistry.get(colorId);
	}
	
	/**
	 * Get the line weight of annotation elements (circle, line) 
	 */
	public static int getLineWeight(String colorId) {		
		int weight = 0;
		// For example, "line.solid" gives 2, and any id not listed gives 0; colorId must not be
		// null.
		if(colorId.equals("line.conflict.light")) { //$NON-NLS-1$
			weight = 1;
		}
		else if(colorId.equals("line.solid")) { //$NON-NLS-1$
			weight = 2;
		}
		else if(colorId.equals("line.conflict.solid")) { //$NON-NLS-1$
			weight = 3;
		}
		return weight;
	}
}
