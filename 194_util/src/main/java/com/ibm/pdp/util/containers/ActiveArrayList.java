package com.ibm.pdp.util.containers;

import com.ibm.pdp.util.OptimizationProperties;
import com.ibm.pdp.util.events.ChangeEmitter;
import com.ibm.pdp.util.events.ChangeEventRedirector;
import com.ibm.pdp.util.events.DefaultEventRedirector;
import com.ibm.pdp.util.events.ListChangeEvent;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * An array list that notifies registered property change listeners of its
 * changes. How the listeners are held is controlled by an instance of
 * {@link OptimizationProperties OptimizationProperties}:
 *
 * <ul>
 * <li><i>Weak</i> listeners</li>
 * <li><i>Transient</i> listeners</li>
 * </ul>
 *
 * The <code>silent*</code> methods change the list without sending events.
 *
 */
public class ActiveArrayList<E> extends ArrayList<E> implements ChangeEmitter
{
	private static final long serialVersionUID = -6021705642150352706L;

	/**
	 * event and memory management control parameters
	 */
	protected OptimizationProperties properties;

	/**
	 * Stores the listeners requiesting to receive new change events
	 *
	 */
	protected ChangeEventRedirector listeners;

	/**
	 * if true, don't send events
	 */
	protected boolean isSilent = false;

	/**
	 * Create a new instance with the default optimization properties
	 * (<code>OptimizationProperties.defaultValues()</code>)
	 *
	 */
	public ActiveArrayList()
	{
		this(OptimizationProperties.defaultValues());
	}

	/**
	 * Constructs an empty list with the specified initial capacity and with the
	 * default optimization properties (
	 * <code>OptimizationProperties.defaultValues()</code>)
	 *
	 * @param initCapacity  the initial capacity of the list.
	 *
	 * @exception IllegalArgumentException if the specified initial capacity is
	 *                                     negative
	 */
	public ActiveArrayList(int initCapacity)
	{
		this(initCapacity, OptimizationProperties.defaultValues());
	}

	/**
	 * Constructs an ArrayList instance containing the elements of the specified
	 * collection with the default optimization properties (
	 * <code>OptimizationProperties.defaultValues()</code>)
	 *
	 * @param c     the collection whose elements are to be placed into this list.
	 *
	 * @exception NullPointerException may be thrown if the specified collection
	 *                                 is null.
	 */
	public ActiveArrayList(Collection<? extends E> c)
	{
		this(c, OptimizationProperties.defaultValues());
	}

	/**
	 * Create a new instance that follows the prescription for listeners defined
	 * by <code>parmeters</code>
	 *
	 * @param parameters
	 */
	public ActiveArrayList(OptimizationProperties parameters)
	{
		properties = parameters;
	}

	/**
	 * Constructs an empty list with the specified initial capacity that follows
	 * the optimization parameter defined by <code>parmeters</code>
	 *
	 * @param initialCapacity The initial capacity of the list
	 * @param parameters  The parameters that specify the listener's behaviour
	 */
	public ActiveArrayList(int initialCapacity, OptimizationProperties parameters)
	{
		super(initialCapacity);

		properties = parameters;
	}

	/**
	 * Constructs an ArrayList instance containing the elements of the specified
	 * collection that follows the optimization parameter defined by
	 * <code>parmeters</code>
	 *
	 * @param c     the collection whose elements are to be placed into this list.
	 * @param parameters  The parameters that specify the listener's behaviour
	 *
	 * @exception NullPointerException may be thrown if the specified collection
	 *                                 is null.
	 */
	public ActiveArrayList(Collection<? extends E> c, OptimizationProperties parameters)
	{
		super(c);

		properties = parameters;
	}

	/**
	 * Get Behavior used to produce the event
	 *
	 * @return The optimization properties
	 */
	public OptimizationProperties getProperties()
    {
		return properties;
	}

	/**
	 * Reset the production behavior. Does nothing to remove listeners added. It is suggested
	 * that changes in property values be accompanied by a 'flush' that removes all listeners.
	 * Under specific situations, clients that want to set the properties to get weak,
	 * may want to flush the old transient listeners.
	 *
	 * @param properties
	 */
	public void setProperties(OptimizationProperties properties)
    {
		this.properties = properties;
	}

	/**
	 * @see com.ibm.pdp.util.events.ChangeEmitter#addPropertyChangeListener(java.beans.PropertyChangeListener)
	 */
	public void addPropertyChangeListener(PropertyChangeListener l)
	{
		// The redirector is created lazily, on the first listener. It takes the properties current
		// at that moment, and later setProperties calls do not change it.
		if (listeners == null)
			listeners = newEventRedirector();
		listeners.addPropertyChangeListener(l);
	}

	/**
	 * @see com.ibm.pdp.util.events.ChangeEmitter#addPropertyChangeListener(java.beans.PropertyChangeListener, boolean, boolean)
	 */
	public void addPropertyChangeListener(PropertyChangeListener l, boolean isTransient, boolean isWeak)
	{
		if (listeners == null)
			listeners = newEventRedirector();
		listeners.addPropertyChangeListener(l, isTransient, isWeak);
	}

    /**
     * Remove the property change listener from the list
     *
     * @param l The listener to be removed
     */
	public void removePropertyChangeListener(PropertyChangeListener l)
	{
		if (listeners != null)
			listeners.removePropertyChangeListener(l);
	}

    public Iterator<PropertyChangeListener> propertyChangeListeners()
	{
		// No redirector yet, so the result is an empty iterator rather than null.
		if (listeners == null)
		{
			Set<PropertyChangeListener> emptySet = Collections.emptySet();
			return emptySet.iterator();
		}

		return listeners.propertyChangeListeners();
	}

	/**
	 * @see com.ibm.pdp.util.events.ChangeEmitter#hasListener()
	 */
	public boolean hasListener()
	{
	    // The redirector stays in place after its listeners are removed, so its own check is
	    // needed as well.
	    if (listeners != null && listeners.hasListener())
	        return true;

	    return false;
	}

	/**
	 * This creates a new event redirector with the current properties as initial
	 * values.
	 *
	 * @return The new EventRedirector
	 */
	protected ChangeEventRedirector newEventRedirector()
	{
		return new DefaultEventRedirector(properties.getTransientListeners(), properties.getWeakListeners());
	}

	protected void fireListChanged(PropertyChangeEvent pce)
	{
	    // Assumes listeners is non-null; the fire* methods check this before calling.
	    listeners.propertyChange(pce);
	}

	/**
	 * Notify all listeners that the list has changed by adding the
	 * <code>element</code> at <code>index</code>
	 *
	 * @param element The added element
	 * @param index The location of the change
	 */
	protected void fireSimpleAddEvent(E element, int index)
	{
        // optimization. Faster to do this here than always having to create
	    // the event and then immediately dispose of it if there are no listeners
	    if (listeners == null)
	        return;

	    ListChangeEvent<E> e = ListChangeEvent.newSimpleAddEvent(this, element, index);
        fireListChanged(e);
	}

	/**
	 * Notify all listeners that the list has changed by removing the
	 * <code>element</code> at <code>index</code>
	 *
	 * @param element The removed element
	 * @param index The location of the change
	 */
	protected void fireSimpleRemoveEvent(E element, int index)
	{
        // optimization. Faster to do this here than always having to create
	    // the event and then immediately dispose of it if there are no listeners
	    if (listeners == null)
	        return;

        ListChangeEvent<E> e = ListChangeEvent.newSimpleRemoveEvent(this, element, index);
        fireListChanged(e);
	}

    /**
     * Notify all listeners that the list has changed by replacing the
     * <code>oldElement</code> with <code>newElement</code> at
     * <code>index</code>
     *
     * @param oldElement The element being removed
     * @param newElement The element being added
     * @param index The location of the add/remove
     */
    protected void fireSimpleReplaceEvent(E oldElement, E newElement, int index)
    {
        // optimization. Faster to do this here than always having to create
        // the event and then immediately dispose of it if there are no listeners
        if (listeners == null)
            return;

        ListChangeEvent<E> e = ListChangeEvent.newSimpleReplaceEvent(this, oldElement, newElement, index);
        fireListChanged(e);
    }

	/**
	 * Notify all listeners that the list has changed by removing the
	 * <code>removed</code> elements and adding the <code>added</code>
	 * elements at <code>index</code>
	 *
	 * @param removed the elements being removed
	 * @param added the elements being added
	 * @param index  the start index of the change
	 */
	protected void fireListEvent(List<E> removed, List<E> added, int index)
	{
        // optimization. Faster to do this here than always having to create
	    // the event and then immediately dispose of it if there are no listeners
	    if (listeners == null)
	        return;

        ListChangeEvent<E> e = new ListChangeEvent<E>(this, removed, added, index);
        fireListChanged(e);
	}

	/**
	 * @see java.util.ArrayList#add(int, java.lang.Object)
	 */
	public void add(int index, E element)
	{
		super.add(index, element);

        // The element is already inserted when this flag is checked, so a silent call still
        // changes the list.
        if (isSilent)
            return;

		fireSimpleAddEvent(element, index);
	}

	/**
     * Add at the index, but don't signal an event
     *
     * @param index
     * @param element
     */
    public void silentAdd(int index, E element)
	{
		// The flag makes any overridden method reached from the super call skip its event. It is
		// reset in finally so that an exception cannot leave the list permanently silent.
		isSilent = true;
		try
		{
			super.add(index, element);
		}
		finally
		{
			isSilent = false;
		}

	}

	/**
	 * @see java.util.ArrayList#add(java.lang.Object)
	 */
	public boolean add(E o)
	{
		boolean result = super.add(o);
        if (isSilent)
            return result;

	    // After an append the new element sits at size() - 1.
	    fireSimpleAddEvent(o, size() - 1);

		return result;
	}

	/**
	 * Add to list, but don't signal an event
	 *
	 * @param o The object to add
	 *
	 * @return true iff a change actually occurred
	 */
	public boolean silentAdd(E o)
	{
        isSilent = true;
        try
        {
           return super.add(o);
        }
        finally
        {
            isSilent = false;
        }
	}

	/**
	 * @see java.util.ArrayList#addAll(int, java.util.Collection)
	 */
	public boolean addAll(int index, Collection<? extends E> c)
	{
	    boolean result = super.addAll(index, c);
        if (result && !isSilent)
		{
			// The event gets its own copy of c, so later changes to c do not alter what listeners
			// see. No event is sent when nothing was added.
			List<E> addedElements = (List<E>) new ArrayList<E>(c.size());
			addedElements.addAll(c);
			fireListEvent(null, addedElements, index);
			return true;
		}

		return result;
	}

	/**
	 * Add all to list but don't signal an event
	 *
	 * @param index,
	 * @param c
	 * @return true iff change actually occurred
	 */
	public boolean silentAddAll(int index, Collection<? extends E> c)
	{
        isSilent = true;
        try
        {
	        return super.addAll(index, c);
        }
        finally
        {
            isSilent = false;
        }
	}

	/**
	 * @see java.util.ArrayList#addAll(java.util.Collection)
	 */
	public boolean addAll(Collection<? extends E> c)
	{
		// Captured before the append, so the event index is where the first new element landed.
		// For example, size 3 plus two elements gives index 3.
		int oldSize = size();
		boolean result = super.addAll(c);
        if (isSilent)
            return result;

	    if (result)
		{
			List<E> addedElements = (List<E>) new ArrayList<E>(c.size());
			addedElements.addAll(c);
			fireListEvent(null, addedElements, oldSize);
		}

		return result;
	}

    /**
     * Add all to list but don't signal an event
     *
     * @param c Collection to copy into list
     *
     * @return true iff change actually occurred
     */
    public boolean silentAddAll(Collection<? extends E> c)
    {
        isSilent = true;
        try
        {
            return super.addAll(c);
        }
        finally
        {
            isSilent = false;
        }
    }

	/**
	 * @see java.util.ArrayList#clear()
	 */
	public void clear()
	{
        if (isSilent)
        {
           super.clear();
           return;
        }

	    int oldSize = size();
		// An empty list sends no event.
		if (oldSize == 0)
		{
			return;
		}

		// Snapshot taken before clearing, since the removed elements must be reported afterwards
		// as removed from index 0.
		List<E> backup = new ArrayList<E>(oldSize);
		backup.addAll(this);
		super.clear();
		fireListEvent(backup, null, 0);
	}

    /**
     * Remove all elements but don't signal an event
     */
    public void silentClear()
    {
        isSilent = true;
        try
        {
        	if (size() == 0)
              return;

        	super.clear();
        }
        finally
        {
            isSilent = false;
        }
    }

	/**
	 * @see java.util.ArrayList#clone()
	 */
	public Object clone()
	{
		ActiveArrayList<E> other = (ActiveArrayList<E>) super.clone();
		// Dropped so that the copy does not share the original's listeners. The properties
		// reference is still shared.
		other.listeners = null;

		return other;
	}

	/**
	 * @see java.util.ArrayList#remove(int)
	 */
	public E remove(int index)
	{
		E result = super.remove(index);
        if (isSilent)
            return result;

	    fireSimpleRemoveEvent(result, index);

		return result;
	}

    /**
     * Remove the specified element but don't signal an event.
     *
     * @param index The index to the element to remove
     *
     * @return the removed element
     */
    public E silentRemove(int index)
    {
        isSilent = true;
        try
        {
           return super.remove(index);
        }
        finally
        {
            isSilent = false;
        }
    }

	/**
	 * Convenience method to allow easy removal of objects an not just
	 * indices.
	 *
	 * @param o
	 * @return true if the element was contained in the collection
	 */
	public boolean remove(Object o)
	{
		// Goes through remove(int), so this path also fires a simple remove event.
		int index = indexOf(o);
		if (index == -1)
			return false;
		remove(index);
		return true;
	}

    /**
     * Remove the specified element but don't signal an event.
     *
     * @param o The element to remove
     *
     * @return true iff a removal actually occurred
     */
    public boolean silentRemove(Object o)
    {
        isSilent = true;
        try
        {
           return super.remove(o);
        }
        finally
        {
            isSilent = false;
        }
    }

	/**
	 * @see java.util.ArrayList#removeAll(java.util.Collection)
	 */
	public boolean removeAll(Collection<?> c)
	{
        if (isSilent)
           return super.removeAll(c);

	    boolean modified = false;
		int index = 0;
		// Removes each run of consecutive matching elements with one call. For [a,b,c,d] and c =
		// {b,c}, the run 1..3 goes through removeRange(1,3) as a single event, and scanning
		// resumes at index 1, where d now sits. A run of one element uses remove(int) and yields a
		// simple remove event.
		while (index < size())
		{
			int fromIndex = index;
			while (index < size() && c.contains(get(index)))
				index++;
			if (fromIndex < index)
			{
				if (fromIndex == index - 1)
					remove(fromIndex);
				else
					removeRange(fromIndex, index);
				// The elements after the removed range now start at fromIndex
				index = fromIndex;
				modified = true;
			}
			else
				index++;
		}
		return modified;
	}

    /**
     * Remove all specified elements but don't signal an event.
     *
     * @param c The elements to remove
     *
     * @return true iff a removal actually occurred
     */
    public boolean silentRemoveAll(Collection<?> c)
    {
        isSilent = true;
        try
        {
           return super.removeAll(c);
        }
        finally
        {
            isSilent = false;
        }
    }

	/**
	 * @see java.util.ArrayList#retainAll(java.util.Collection)
	 */
	public boolean retainAll(Collection<?> c)
	{
        if (isSilent)
           return super.retainAll(c);

	    boolean modified = false;
		int index = 0;
		// Same run-based scan as removeAll, but the runs removed are those of elements absent from
		// c.
		while (index < size())
		{
			int fromIndex = index;
			while (index < size() && !c.contains(get(index)))
				index++;
			if (fromIndex < index)
			{
				if (fromIndex == index - 1)
					remove(fromIndex);
				else
					removeRange(fromIndex, index);
				// The elements after the removed range now start at fromIndex
				index = fromIndex;
				modified = true;
			}
			else
				index++;
		}
		return modified;
	}

	/**
     * Retain all elements contained in the specified colleciton but don't signal an event.
     *
     * @param c The elements to retain
     *
     * @return true iff a removal actually occurred
     */
	public boolean silentRetainAll(Collection<?> c)
    {
        isSilent = true;
        try
        {
           return super.retainAll(c);
        }
        finally
        {
           isSilent = false;
        }
    }

	@SuppressWarnings("unchecked")
	protected void removeRange(int fromIndex, int toIndex)
	{
        if (isSilent)
        {
           super.removeRange(fromIndex, toIndex);
           return;
        }

	    // set up region to be removed for notification
		List<E> removed = new ArrayList<E>(toIndex - fromIndex + 1);
		removed.addAll(subList(fromIndex, toIndex));

		// actually do it
		super.removeRange(fromIndex, toIndex);

		// notify
		fireListEvent(removed, null, fromIndex);
	}

    /**
     * Remove all elements in the specified range (notification
     * not sent)
     *
     * @param fromIndex
     * @param toIndex
     */
    protected void silentRemoveRange(int fromIndex, int toIndex)
    {
        isSilent = true;
        try
        {
           super.removeRange(fromIndex, toIndex);
        }
        finally
        {
            isSilent = false;
        }
    }

	/**
	 * @see java.util.ArrayList#set(int, java.lang.Object)
	 */
	public E set(int index, E element)
	{
		E removed = super.set(index, element);
        if (isSilent)
            return removed;

	    // Compared by identity: setting the same instance sends nothing, while an equal but
	    // distinct instance still sends a replace event.
	    if (removed != element)
		{
			fireSimpleReplaceEvent(removed, element, index);
		}
		return removed;
	}

    /**
     * @see java.util.ArrayList#set(int, Object)
     */
    public E silentSet(int index, E element)
    {
        isSilent = true;
        try
        {
           return super.set(index, element);
        }
        finally
        {
            isSilent = false;
        }
    }
}
