/*
 * Builds design view trees for an empty model. Each root is a single EmptyDesignViewNode wrapping
 * the given object, and key events are never consumed.
 */
package com.ibm.pdp.framework.editor.design.designview;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewModelAdapter;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;

import org.eclipse.swt.events.KeyEvent;

public class EmptyModelDesignViewModelAdapter implements IDesignViewModelAdapter
{
    /** the copyright statement */
    public final static String copyright = "Licensed Materials - Property of Acme Systems\n" +
        "5725-H03\n" + 
        "(C) Copyright Acme Systems 2014.   All rights reserved.\n" + 
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";
    
    public IDesignViewNode createTreeRootFor(Object object)
    {
        // Builds a new node on each call, with the object as its only data.
        return new EmptyDesignViewNode(object);
    }

    public boolean handleKeyEvent(PdpDesignView designView, KeyEvent event)
    {
        // Always false, leaving every key event unhandled by this adapter.
        return false;
    }

}
