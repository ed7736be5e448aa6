package com.ibm.pdp.util.events;

import com.ibm.pdp.util.containers.AttributedHashBag;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

/**
 * Implement a simple event redirector without any optimization. This means
 * all events posted on a bag of this class are redirected to the possibly
 * registered listeners.
 */
public class DefaultEventRedirector
    extends AttributedHashBag<PropertyChangeListener>
    implements ChangeEventRedirector {
  
  /**
   * Default constructor.
   */
  public DefaultEventRedirector() {
    super();
  }
  
  /**
   * Constructor allowing to specify the defaults for transient
   * and weak modifiers.
   * @param defaultTransient Default transience of listeners inserted in this bag.
   * @param defaultWeak Default weakness of listeners inserted in this bag.
   */
  public DefaultEventRedirector(boolean defaultTransient, boolean defaultWeak) {
    // These flags apply to listeners added without explicit transience or weakness, as through
    // addPropertyChangeListener(l).
    super(defaultTransient, defaultWeak);
  }

  /*
   * Add, iterate over and remove named listeners.
   */
  
  /**
   * @see ChangeEmitter#addPropertyChangeListener(PropertyChangeListener)
   */
  public void addPropertyChangeListener(PropertyChangeListener l) {
    add(l);
  }

  /**
   * @see ChangeEmitter#addPropertyChangeListener(PropertyChangeListener, boolean, boolean)
   */
  public void addPropertyChangeListener(PropertyChangeListener l, boolean isTransient, boolean isWeak) {
    // The flags given here override the constructor defaults for this listener only.
    add(l, isTransient, isWeak);
  }

  /**
   * @see ChangeEventRedirector#propertyChangeListeners()
   */
  public Iterator<PropertyChangeListener> propertyChangeListeners() {
    return this.iterator();
  }

  /**
   * @see ChangeEmitter#removePropertyChangeListener(PropertyChangeListener)
   */
  public void removePropertyChangeListener(PropertyChangeListener l) {
    remove(l);
  }

  /*
   * Implementation specific stuff.
   */
  
  @Override
  public boolean hasListener() {
    return !isEmpty();
  }

  /**
   * For convenience:
   * When a DefaultEventRedirector is registered as a PropertyChangeListener of an object,
   * then events sent by this object are redirected to the listeners of this redirector.
   * @see PropertyChangeListener#propertyChange(PropertyChangeEvent)
   */
  public void propertyChange(PropertyChangeEvent evt) {
    // A ChangeEvent is delivered through signalTo, so the event decides how each listener is told.
    // Any other PropertyChangeEvent goes straight to propertyChange.
    if (evt instanceof ChangeEvent)
      fireChange((ChangeEvent)evt);
    else
      fireLegacyChange(evt);
  }
  
  /**
   * Do fire a change event this receiver is listening to.
   * @param evt The change event fired.
   */
  protected void fireChange(ChangeEvent evt) {
    // Listeners come from propertyChangeListeners(), so a subclass overriding it changes who
    // receives the events.
    Iterator<PropertyChangeListener> listeners = propertyChangeListeners();
    while (listeners.hasNext())
      evt.signalTo(listeners.next());
  }
  
  /**
   * Do fire a legacy change event this receiver is listening to.
   * @param evt The change event fired.
   */
  protected void fireLegacyChange(PropertyChangeEvent evt) {
    Iterator<PropertyChangeListener> listeners = propertyChangeListeners();
    while (listeners.hasNext())
      listeners.next().propertyChange(evt);
  }
  
  /**
   * Redefine equal to return false in all cases, but the comparison of an object with it-self.
   */
  @Override
  public boolean equals(Object other) {
    // Only identity counts. Two redirectors holding the same listeners, or none, stay distinct
    // when stored as listeners in another bag.
    if (this == other)
      return true;
    return false;
  }

  /**
   * Class serial ID.
   */
  private static final long serialVersionUID = -4487450225933980826L;
  
  /**
   * The standard IBM copyright.
   */
  public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

}
