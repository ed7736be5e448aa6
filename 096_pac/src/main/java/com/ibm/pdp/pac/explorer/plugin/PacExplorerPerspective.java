package com.ibm.pdp.pac.explorer.plugin;

import com.ibm.pdp.explorer.plugin.IPTPerspective;
import com.ibm.pdp.pac.explorer.view.PacSearchInView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pac explorer perspective
 */
public class PacExplorerPerspective implements IPTPerspective {

  public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  
  /** 
   * Returns the view IDs to be shown in top left zone of explorer
   * @return List<String> A list of view IDs
   */
  public List<String> getTopLeftViewIDs() {
    // Returns a new empty list on each call, so this zone gets no views and callers may change the
    // result freely.
    return new ArrayList<String>();
  }

  /** 
   * Returns the view IDs to be shown in bottom left zone of explorer
   * @return List<String> A list of view IDs
   */
  public List<String> getBottomLeftViewIDs() {
    return new ArrayList<String>();
  }

  /** 
   * Returns the view IDs to be shown in bottom right zone of explorer
   * @return List<String> A list of view IDs
   */
  public List<String> getBottomRightViewIDs() {
    return new ArrayList<String>();
  }
  
  /** 
   * Returns the view IDs offered as view shortcuts
   * @return List<String> A list of view IDs
   */
  public List<String> getViewShortcuts() {
    List<String> viewIDs = new ArrayList<String>();
    // Only the 'Search In' view is offered as a shortcut.
    viewIDs.add(PacSearchInView._VIEW_ID);
    return viewIDs;
  }
  
}
