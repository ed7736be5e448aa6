/*
 * Relays text change events: registered as a listener on one or more sources, it passes each
 * received event unchanged to its own listeners.
 */
package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.ITextChangeEvent;
import com.ibm.pdp.engine.ITextChangeListener;

import java.util.Iterator;

/**
 * Event redirector suitable for objects able to redirect text change events from one or several sources
 */
public class TextChangeEventRedirector
  extends DefaultEventEmitter<ITextChangeListener>
  implements ITextChangeListener {

  public static final String copyright =
    "Licensed Materials - Property of Sample Vendor\n" +
    "5724-T07\n" +
    "(C) Copyright Sample Vendor Ltd. 2010.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
    "GSA ADP Schedule Contract with Sample Vendor Ltd.";

  /**
   * Constructor
   */
  public TextChangeEventRedirector() {
    super();
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.ITextChangeListener#textChanged(com.ibm.pdp.engine.ITextChangeEvent)
   */
  @Override
  public void textChanged(ITextChangeEvent event) {
    // Listeners are called in iterator order; an exception from one stops delivery to those after
    // it.
    Iterator<ITextChangeListener> it = listeners();
    while (it.hasNext()) {
      it.next().textChanged(event);
    }
  }
}
