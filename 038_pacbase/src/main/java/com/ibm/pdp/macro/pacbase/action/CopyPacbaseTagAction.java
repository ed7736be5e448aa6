/*
 * Disables a copy action when the tree selection holds a function tag that must not be copied: a
 * tag whose sort begins with 9 and that is a title (sort ending A*), a -BODY or -FN tag, or one
 * carrying a type property. It only ever disables the action, and the before-selection hook does
 * nothing.
 */
package com.ibm.pdp.macro.pacbase.action;

import com.ibm.pdp.macro.common.action.ICopy;
import com.ibm.pdp.macro.common.merge.NodeTag;

import java.util.Iterator;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;

public class CopyPacbaseTagAction implements ICopy{ 
  
  public static final String copyright = "Licensed Materials - Property of Acme Software\n" 
    + "5724-T07\n"
    + "(C) Copyright Acme Software 2011.   All rights reserved.\n" //NLS-SDK_EXCLUDE
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

  public void afterSelectionChanged(IAction action, ISelection selection) {
    Iterator<?> iter = ((TreeSelection) selection).iterator();
    while (iter.hasNext()) {
      Object obj = iter.next();
      if (obj instanceof NodeTag) {
        NodeTag nodeTag = (NodeTag) obj;
        String sort = nodeTag.getProperty("sort");
        if (sort.startsWith("9")) {
          // One such tag is enough, so the loop stops at the first; selected objects that are not
          // NodeTag are skipped.
          if (sort.endsWith("A*") || nodeTag.getName().endsWith("-BODY") || nodeTag.getName().endsWith("-FN") || 
              nodeTag.getProperty("type") != null) {
            action.setEnabled(false); 
            break;
          } else {
            continue;
          }
        } else {
          continue;
        }
      }
    }
  }

  public void beforeSelectionChanged(IAction action, ISelection selection) {
    
  }   
}
