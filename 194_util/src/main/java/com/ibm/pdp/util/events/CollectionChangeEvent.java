package com.ibm.pdp.util.events;

import java.util.Iterator;

/**
 * A CollectionChangeEvent is simply used as value for the propertyChanges
 * when a Collection (list, array, tree, table, etc.) change.
 * 
 */
public interface CollectionChangeEvent<E> 
{
	/**
	 * @return the object that has changed
	 */
	public Object getSource();
	
    /**
     * @return true if there are elements added to target
     */
	boolean hasAddedElements();
	
    /**
     * @return an add iterator through all the elements added to target
     */
    Iterator<E> addedElementsIterator(); 
    
    /**
     * @return true if there are elements removed from target
     */
	boolean hasRemovedElements();
	
    /**
     * @return a remove iterator through all the elements removed from target
     */
    Iterator<E> removedElementsIterator(); 

}
