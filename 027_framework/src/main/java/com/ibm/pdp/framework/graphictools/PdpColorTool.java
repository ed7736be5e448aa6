package com.ibm.pdp.framework.graphictools;

import com.ibm.pdp.framework.PdpTool;

import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.themes.ITheme;

/**
 * The class to manage color in Pdp 
 */
public class PdpColorTool {

  public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5725-H03\n(C) Copyright Northwind Systems 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
  
  /**
   * The ID of the foreground generated code color
   */
  public static final String GENERATED_FOREGROUND_COLOR = "com.ibm.pdp.pdpeditor.foreground"; //$NON-NLS-1$

  // the color used for generated code
  private static Color generatedCodeColor = null;
  
  /**
   * Returns the default foreground generated code color
   */
  public static RGB getDefaultGeneratedForegroundRGB() {
        
    // we get the preference in the theme first
    RGB rgb = findRGB(GENERATED_FOREGROUND_COLOR, new RGB(0, 0, 0));
 
    return rgb;
  }
  
  /**
   * Returns the foreground generated code Color following the Theme set
   * @return the Color (can be black if not found)
   */
  public static Color getGeneratedCodeColor() {
    // The Color is created lazily on first use. Call this on the UI thread, because creation uses
    // Display.getCurrent().
    if (generatedCodeColor == null) {
      refreshForegroundGeneratedCodeColor();
    }
    return generatedCodeColor;
  }
    
  /**
   * Find the RGB for the id in the current Theme
   * @param id
   * @param defaultRGB
   * @return the RGB
   */
  private static RGB findRGB(String id, RGB defaultRGB) {

    // we need a current workbench
    if (!PlatformUI.isWorkbenchRunning())
      return defaultRGB;
        
    // Past the workbench check, the current theme's registry decides the color. An id with no
    // value there gives defaultRGB, which is black for the generated-code color.
    ITheme current = PlatformUI.getWorkbench().getThemeManager().getCurrentTheme();
    ColorRegistry colorRegistry = current.getColorRegistry();
    if (colorRegistry.hasValueFor(id)) {
      return colorRegistry.getRGB(id);
    } 
    return defaultRGB;
  }
  
  /**
   * Refresh the foreground generated color
   */
  public static void refreshForegroundGeneratedCodeColor() {
    // we create a new color only if the RGB has changed
    RGB tmp_RGB = getDefaultGeneratedForegroundRGB();
    // An unchanged RGB keeps the existing Color, so references callers already hold stay valid.
    if (generatedCodeColor != null && PdpTool.areColorsEqual(tmp_RGB, generatedCodeColor.getRGB())) {
      return;
    }
    // A changed RGB disposes the old Color, so any caller still holding it must call
    // getGeneratedCodeColor again.
    if (generatedCodeColor != null) {
      generatedCodeColor.dispose();
    }
    // Display.getCurrent() is null off the UI thread, so refresh only from that thread.
    generatedCodeColor = new Color(Display.getCurrent(), tmp_RGB);
  }
}
