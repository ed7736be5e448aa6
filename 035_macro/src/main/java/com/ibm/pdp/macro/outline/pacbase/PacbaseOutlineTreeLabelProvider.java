/*
 * Supplies icons, column text and foreground colours for outline tree entries that are NodeTag
 * objects, reading their string properties "action", "LightEditor", "level", "ref" and "msp";
 * other elements go to the superclass. Icon checks run in a fixed precedence: removal action
 * first, then light editor, then level. getForeground keeps one boolean across calls, so its
 * result depends on the order in which nodes are painted.
 */
package com.ibm.pdp.macro.outline.pacbase;

import com.ibm.pdp.macro.common.PdpUIMacroConstants;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.outline.OutlineTreeLabelProvider;
import com.ibm.pdp.macro.pacbase.PdpMacroPacbasePluginImages;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class PacbaseOutlineTreeLabelProvider extends OutlineTreeLabelProvider {
  public static final String copyright = "Copyright notice placeholder";

  /**
   * @see com.ibm.pdp.macro.common.outline.OutlineTreeLabelProvider#getColumnImage(Object, int)
   */
  @Override
  public Image getColumnImage(Object element, int column) {

    // Only the first column of a NodeTag gets a custom icon.
    if ((element instanceof NodeTag) && column == 0) {
      NodeTag node = (NodeTag) element;
      // An action of exactly "R" wins over every other property.
      if (node.getProperty("action") != null && node.getProperty("action").equals("R")) {
        return PdpMacroPacbasePluginImages.get("com.ibm.pdp.macro.pacbase.icons/sup.gif");
      }
      
      if (node.getProperties().containsKey("LightEditor")) {
        // Light editor part image
        return PdpMacroPacbasePluginImages.get("com.ibm.pdp.macro.pacbase.icons/info.gif");
      }
      
      if (node.getProperties().containsKey("level")) {
        String level = node.getProperty("level");
        // Levels that are not exactly two characters fall through to the default image.
        if (level.length() == 2) {
          int i = 0;
          if (level.startsWith("$")) {
            // compute image levels; letters A-J stand for levels 10-19
            try {
              // For example "$7" parses to 7, while "$C" fails to parse and becomes 12; "$0" or a
              // letter outside A to J leaves 0 and gets the default image.
              i = Integer.parseInt(level.substring(1));
            } catch (NumberFormatException e) {
              i = 0;
              char c = level.charAt(1);
              if (c == 'A') i = 10;
              if (c == 'B') i = 11;
              if (c == 'C') i = 12;
              if (c == 'D') i = 13;
              if (c == 'E') i = 14;
              if (c == 'F') i = 15;
              if (c == 'G') i = 16;
              if (c == 'H') i = 17;
              if (c == 'I') i = 18;
              if (c == 'J') i = 19;
            }
            if (i > 0) {
              return PdpMacroPacbasePluginImages.get(PdpMacroPacbasePluginImages.getIMG_LEVELS_DOLLAR()[i]);
            } else {
              // unknown level ...
              return super.getColumnImage(element, column);
            }
          } else {
            // compute image levels
            try {
              // For example "02" parses to 2 and indexes the plain level image array at 2.
              i = Integer.parseInt(level);
            } catch (NumberFormatException e) {
              return super.getColumnImage(element, column);
            }
            if (i == 99) {
              // unknown level ...
              return super.getColumnImage(element, column);
            }
            return PdpMacroPacbasePluginImages.get(PdpMacroPacbasePluginImages.getIMG_LEVELS()[i]);
          }
        }
      }
    }
    return super.getColumnImage(element, column);
  }

  /**
   * @see com.ibm.pdp.macro.common.outline.OutlineTreeLabelProvider#getColumnText(Object, int)
   */
  @Override
  public String getColumnText(Object element, int column) {
    if (element instanceof NodeTag) {
      if(column == 0) {
        // The first column always shows the inherited text.
        return getText(element);
      }
      NodeTag node = (NodeTag) element;
      // In other columns a starred action is shown with its ref, e.g. action "*M" with no ref
      // gives "*M  ".
      if (node.getProperty("action") != null && node.getProperty("action").startsWith("*")) {
        String ref = node.getProperty("ref");
        if (ref == null) ref = "";
        return node.getProperty("action") + "  " + ref;
      }
    }
    return super.getColumnText(element, column);
  }

  /**
   * Instance state shared by all getForeground calls; flipped each time a node with "msp" and a
   * starred action is coloured.
   */
  boolean alternate = false;

  /**
   * Nodes without "msp" get the skeleton colour; every other node whose
   * action starts with "*" gets the properties colour.
   * 
   * @see com.ibm.pdp.macro.common.outline.OutlineTreeLabelProvider#getForeground(Object)
   */
  @Override
  public Color getForeground(Object element) {
    if (element instanceof NodeTag) {
      NodeTag node = (NodeTag) element;
      // Checked before the action, so nodes without "msp" never flip the toggle.
      if (node.getProperty("msp") == null) {
        return PdpUIMacroConstants.SKEL_TA.getForeground();
      }
      if (node.getProperty("action") != null && node.getProperty("action").startsWith("*")) {
        // The first starred node sets the flag and gets the inherited colour; the next one gets
        // the properties colour and clears it.
        if (alternate) {
          alternate = false;
          return PdpUIMacroConstants.PROPERTIES_TA.getForeground();
        } else {
          alternate = true;
        }
      }
    }
    return super.getForeground(element);
  }
}
