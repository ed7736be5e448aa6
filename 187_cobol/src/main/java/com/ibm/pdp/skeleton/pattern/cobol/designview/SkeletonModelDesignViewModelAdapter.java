/*
 * Adapts skeleton designs to the design view: the tree root is a fresh
 * SkeletonPatternDesignViewNode wrapping the design object as given, and no key event is taken
 * over.
 */
package com.ibm.pdp.skeleton.pattern.cobol.designview;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewModelAdapter;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;

import org.eclipse.swt.events.KeyEvent;

public class SkeletonModelDesignViewModelAdapter
implements IDesignViewModelAdapter {

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.framework.interfaces.IDesignViewModelAdapter#createTreeRootFor(java.lang.Object)
   */
  public IDesignViewNode createTreeRootFor(Object objectDesign) {
    // A new node is built on every call and carries only the object passed in; it has no label,
    // children or image of its own.
    return new SkeletonPatternDesignViewNode(objectDesign);
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.framework.interfaces.IDesignViewModelAdapter#handleKeyEvent(com.ibm.pdp.framework.designview.PdpDesignView, org.eclipse.swt.events.KeyEvent)
   */
  public boolean handleKeyEvent(PdpDesignView designView, KeyEvent event)
  {
    // Always false, whatever the key or view.
    return false;
  }
}
