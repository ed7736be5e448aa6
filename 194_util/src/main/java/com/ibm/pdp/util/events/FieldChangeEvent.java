package com.ibm.pdp.util.events;

import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.undo.PropertyChangeUndo;
import com.ibm.pdp.util.undo.Undoable;

/**
 * Specific field change event, specifying the type of object as an additional
 * argument for convenience. Documentation is otherwise similar to the one from
 * its super-class.
 * 
 * @param <T>
 *          The most precise inferred type corresponding to the property change
 *          event values.
 */
public class FieldChangeEvent<T>
extends ChangeEvent {

  /**
   * Constructor safe for performing general event initialization. It specifies
   * no specific event member.
   */
  public FieldChangeEvent() {
    this(null, null, null, null);
  }
  
  /**
   * Constructor specifying only the source of the event.
   * @param source
   *          Event source.
   */
  public FieldChangeEvent(Object source) {
    this(source, null, null, null);
  }
  
  /**
   * Constructor for building an event and preparing its processing as undoable.
   * 
   * @param source
   *          Object source of the event.
   * @param name
   *          Name of the property triggering the event.
   * @param oldPropValue
   *          Former value of the property.
   * @param newPropValue
   *          Next value of the property.
   */
  public FieldChangeEvent(Object source, String name, T oldPropValue, T newPropValue) {
    // The values are also kept in these typed fields, which the getters, setters and merging use.
    super(source, name, oldPropValue, newPropValue);
    propertyName = name;
    oldValue = oldPropValue;
    newValue = newPropValue;
    // New field events are undoable by default.
    undoable = true;
  }
  
  /**
   * Get old value taken by the property of interest.
   * 
   * @return Old value taken by the property.
   */
  public T getOldValue() {
    return oldValue;
  }
  
  /**
   * Set old value of the field.
   * 
   * @param newOldValue
   */
  public void setOldValue(T newOldValue) {
    oldValue = newOldValue;
  }
  
  /**
   * Get new value taken by the property of interest.
   * 
   * @return New value taken by the property.
   */
  public T getNewValue() {
    return newValue;
  }
  
  /**
   * Set new value of the field.
   * 
   * @param newNewValue
   */
  public void setNewValue(T newNewValue) {
    newValue = newNewValue;
  }
  
  /**
   * Get the name of the property of interest.
   * 
   * @return The name of the property. It is null when no property
   *         was identified as the source of the event.
   */
  public String getPropertyName() {
    return propertyName;
  }
  
  /**
   * Set the name of the property.
   * 
   * @param newPropertyName
   */
  public void setPropertyName(String newPropertyName) {
    propertyName = newPropertyName;
  }
  
  @Override
  public Object newInstance() {
    return new FieldChangeEvent<T>();
  }
  
  @Override
  public Undoable newUndo(Object target) {
    return new PropertyChangeUndo<T>(target, getPropertyName(), getOldValue(), getNewValue());
  }
  
  @Override
  public boolean isNoChange() {
    // A change back to the old value is no change. Example: merging 1→2 with 2→1 gives 1→1, which
    // the compressor drops.
    return Util.same(oldValue, newValue);
  }
  
  @Override
  public boolean canMergeWith(ChangeEvent other) {
    if (other.getSource() != source)
      return false;
    if (!(other instanceof FieldChangeEvent<?>))
      return false;
    if (!Util.same(getPropertyName(), other.getPropertyName()))
      return false;
    return true;
  }
  
  @SuppressWarnings("unchecked")
  @Override
  protected ChangeEvent specificMerge(ChangeEvent latter) {
    FieldChangeEvent<T> newEvent = (FieldChangeEvent<T>)latter;
    // An unlocked receiver is changed in place. It keeps its old value and takes the later new
    // value, so 1→2 then 2→3 gives 1→3.
    if (!locked) {
      setNewValue(newEvent.getNewValue());
      return this;
    }
    // A locked receiver is never changed. An unlocked later event takes this event's old value
    // instead.
    if (!newEvent.locked) {
      newEvent.setOldValue(getOldValue());
      return newEvent;
    }
    // When both events are locked, the result goes into a clone, so neither event changes.
    FieldChangeEvent<T> mergedEvent = (FieldChangeEvent<T>)clone();
    mergedEvent.setNewValue(newEvent.getNewValue());
    return mergedEvent;
  }
  
  /**
   * The field old value.
   */
  protected T oldValue;
  
  /**
   * The field new value.
   */
  protected T newValue;
  
  /**
   * The property name.
   */
  protected String propertyName;
  
  /**
   * The class serial ID.
   */
  private static final long serialVersionUID = 3605505711665674431L;
  
  /**
   * The standard IBM copyright.
   */
  public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  
}
