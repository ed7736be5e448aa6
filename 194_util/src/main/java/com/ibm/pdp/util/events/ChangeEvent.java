package com.ibm.pdp.util.events;

import com.ibm.pdp.util.CloneEnabled;
import com.ibm.pdp.util.undo.Undoable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * ChangeEvents are standard PropertyChangeEvents with a set of extra services:<br/> 
 * - they can be mutable until they are first acted on (locked) 
 * so that the events can be 'merged' to avoid clogging the event stream. <br/>
 * - they can be undone or redone, thanks to the Undoable interface<br/>
 * - they can be ignored by the listeners who are involved in a recursive loop. 
 */
public class ChangeEvent extends PropertyChangeEvent implements CloneEnabled, Undoable {
	
	protected ChangeEvent nextEvent;
	protected boolean undoable;
	protected Undoable undo;
	protected transient boolean locked;

	private static final long serialVersionUID = 8249733201213285575L;

	/**
	 * Constructor for a generic ChangeEvent.
	 */
	public ChangeEvent() 
	{
		this(null, null, null, null);
	}
	
	/**
	 * Constructor for a generic ChangeEvent.
	 * @param source
	 */
	public ChangeEvent(Object source) 
	{
		this(source, null, null, null);
	}

    /**
     * Constructor for a generic ChangeEvent.
     *
     * @param source 
     * @param propertyName
     * @param oldValue
     * @param newValue
     */
    public ChangeEvent(Object source, String propertyName, Object oldValue, Object newValue) 
    {
		super(source, propertyName, oldValue, newValue);
    }
    
    /**
     * Convert a PropertyChangeEvent (standard, not ChangeEvent)
     * to a ChangeEvent.
     * 
     * @param pce 
     * @return a new ChangeEvent or the pce if it is a ChangeEvent
     */
    public static ChangeEvent fromPropertyChangeEvent(PropertyChangeEvent pce)
    {	
    	if (pce == null) return null;
    	// A ChangeEvent is returned as is, not copied. Any other event is wrapped with the same
    	// source, name and values.
    	if (pce instanceof ChangeEvent) return (ChangeEvent) pce;
    	return new FieldChangeEvent<Object>(pce.getSource(), pce.getPropertyName(), pce.getOldValue(), pce.getNewValue());
    }
    
    /**
     * Modify the source.
     * CAUTION: use only in place of clone() !!!
     * @param newSource 
     */
    public void setSource(Object newSource) 
    {
    	// Overwrites the inherited source field. canMergeWith and getUndo both read this field.
    	source = newSource;
    }
    
    /**
     * @return the next Event in case of aggregation
     */
    public ChangeEvent getNextEvent() 
    {
    	return nextEvent;
    }
    
    /**
     * Set the next event 
     * @param nextOne 
     */
    public void setNextEvent(ChangeEvent nextOne) 
    {
    	nextEvent = nextOne;
    }
    
    /** 
     * Has been signaled to listeners so cannot be merged anymore. 
     * @return true if locked
     */
    public boolean isLocked() 
    {
    	return locked;
    }
    	
    /**
     * Set the locked state.
     * @param newLocked 
     */
    public void setLocked(boolean newLocked) 
    {
    	locked = newLocked;
    }
       
    /**
     * @return true if this event is actually not modifying the state of the producer.
     */
    public boolean isNoChange() 
    {
    	// A base event always counts as a real change.
    	return false;
    }
    
    /**
     * Check if the event is compatible with this event, 
     * that is, if it is possible to merge the other event with this event.
     * @param other other event; other.getSource() == getSource
     * 
     * @return true if other can be merged with this event.
     */
    public boolean canMergeWith(ChangeEvent other)
    {
    	// Base events never merge, so mergeWith returns null for them unless one side is a
    	// no-change event.
    	return false;
    }

    /**
    * MergeWith: tries to make a new Event from this and the latter
    *
    * @param latter
    * @return merged event or null if impossible
    */
    public ChangeEvent mergeWith(ChangeEvent latter)
    {
        // Order matters. A no-change or identical latter is absorbed into this. A no-change
        // receiver yields latter. Only then must both sides accept, because canMergeWith is
        // checked in both directions.
        if (latter.isNoChange() || (latter == this))   // if latter is a no change event or the same event
            return this;
        if (isNoChange()) // if this is a no change event
            return latter;
        if (!canMergeWith(latter) || !latter.canMergeWith(this))
        	return null;  // wrong events

        ChangeEvent mergedEvent = specificMerge(latter);  
        if (mergedEvent == null) return null;
        
        // An unlocked result has not been delivered yet, so any undo cached for its old contents
        // is dropped. getUndo rebuilds it lazily from the merged state.
        if (!mergedEvent.locked) mergedEvent.undo = null;

        // The result remembers listeners if either input did. It also inherits the still-live
        // listeners of whichever input it is not, so a listener that saw either part is not
        // signaled again.
        mergedEvent.rememberSignaledListeners = rememberSignaledListeners || latter.rememberSignaledListeners;
		if (mergedEvent.rememberSignaledListeners) {

			if ((mergedEvent != this) && (signaledListeners != null)) {
				Iterator<WeakReference<PropertyChangeListener>> iter = signaledListeners.iterator();
				while (iter.hasNext()) {
					PropertyChangeListener listener = iter.next().get();
					if (listener != null) {
						mergedEvent.addToSignaledListeners(listener);
					}
				}
			}
			if ((mergedEvent != latter) && (latter.signaledListeners != null)) {
				Iterator<WeakReference<PropertyChangeListener>> iter = latter.signaledListeners.iterator();
				while (iter.hasNext()) {
					PropertyChangeListener listener = iter.next().get();
					if (listener != null) {
						mergedEvent.addToSignaledListeners(listener);
					}
				}
			}
		}
        return mergedEvent;
    }

    /**
     * SpecificMerge: if the event produced from this and the latter is of the same type as this (or latter), 
     * makes the merge happen. If a merged event is returned, please consider also to call this event undoable if needed 
     * (event.setUndoable(true)).
     * WARNING: do not change the current event but clone it into the new event in case it is locked !
     * In this way, the signaling policy allows new events to fire once: the first time the event has been changed.
     * 
     * @param latter
     * @return merged event or null if impossible
     */
    protected ChangeEvent specificMerge(ChangeEvent latter)
    {
    	return null;
    }

	/**
	 * @return a new event of the type of the receiver
	 */
	public Object clone() 
	{
		try 
		{
			ChangeEvent newEvent =  (ChangeEvent) super.clone();
			// The copy starts unlocked, with no signaled listeners, no queue and no chained event.
			// It can therefore be edited and signaled afresh.
			newEvent.locked = false;
			newEvent.signaledListeners = null;
			newEvent.nullifiedListenersQueue = null;
			newEvent.nextEvent = null;
			newEvent.undo = null; // New undo will be created when needed
			return newEvent;
		}
		catch (CloneNotSupportedException e) {
			return null;
		}
	}

	 /**
	   * @see com.ibm.pdp.util.CloneEnabled#newInstance()
	   */
	  public Object newInstance() 
	  {
	  	return new ChangeEvent();
	  }

	    /**
	     * @return true if this event is undoable and has an undo
	     */
	    
	    public boolean isUndoable() 
		{
	    	// Needs both the flag and an undo. newUndo returns null by default, so a base event is
	    	// never undoable.
	    	if (undoable && (getUndo() != null)) return true;
	    	else return false;
	    }
	    
	    /**
	     * Set this change event undoable (of course, a new undo must be created by redefining newUndo). Default = false
		 * @param newUndoable 
	     */
	    public void setUndoable(boolean newUndoable)
		{
			undoable = newUndoable;
		}
		
	    /**
	     * @return the undo of this event, created on the source when needed
	     */
	    public Undoable getUndo()
	    {
	    	// The undo is built against the current source on first request. It stays cached until
	    	// an unlocked merge clears it; a clone starts without one.
	    	if (undo == null) 
	    	{
	    		undo = newUndo(source);
	    	}
	    	return undo;
	    }
		
		/**
		 * @param target the target on which the undo is applied
		 * @return a new undo
		 */
		public Undoable newUndo(Object target)
		{
			return null;
		}
		
		/**
		 * @see com.ibm.pdp.util.undo.Undoable#undo()
		 */
		public void undo() 
		{ 
			// Throws NullPointerException when newUndo returns null, as it does by default. Check
			// isUndoable first.
			getUndo().undo();
		}

		/**
		 * @see com.ibm.pdp.util.undo.Undoable#redo()
		 */
		
		public void redo() 
		{ 
			getUndo().redo();
		}
		
		/**
		 * Undo this change on the given target.
		 * @param target
		 */
		public void undoOn(Object target) 
		{ 
			// Builds a fresh undo against the given target rather than using the cached one. The
			// same null rule as undo() applies.
			newUndo(target).undo(); 
		}

		/**
		 * Redo this change on the given target.
		 * @param target
		 */
		
		public void redoOn(Object target) 
		{ 
			newUndo(target).redo(); 
		}
		
		/**
		 * Default is false
		 */
		protected boolean rememberSignaledListeners;
		
		/**
		 * Keep track of the listeners who already received this change event
		 */
		protected transient Set<WeakReference<PropertyChangeListener>> signaledListeners;

		/**
		 * The queue on which we can track dead listeners (WeakReferences that are null)
		 */
		protected transient ReferenceQueue<PropertyChangeListener> nullifiedListenersQueue;

		/**
		 * @return rememberSignaledListenersPolicy
		 */
		public boolean getRememberSignaledListeners() 
		{
			return rememberSignaledListeners;
		}
		
		/**
		 * @param newValue
		 */
		public void setRememberSignaledListeners(boolean newValue)
		{
			rememberSignaledListeners = newValue;
		}
		
		/**
		 * @param listener 
		 * @return true if this listener has already been signaled to
		 */
		public boolean alreadySignaledTo(PropertyChangeListener listener) 
		{
			if ((signaledListeners != null) &&
				(signaledListeners.contains(new HashedWeakReference<PropertyChangeListener>(listener))))
			{
				return true;
			}
			return false;
		}
		
		/**
		 * If this listener has not been signaled yet, associates it to that event.
		 * Does nothing when signaled listeners are not remembered.
		 * 
		 * @param listener 
		 * @return false if this listener has already been signaled to 
		 */
		public boolean addToSignaledListeners(PropertyChangeListener listener) 
		{
			// Returns true when not remembering, so signalTo then always delivers.
			if (!rememberSignaledListeners) return true;
			
			if (signaledListeners == null)
			{
				signaledListeners = new HashSet<WeakReference<PropertyChangeListener>>();
				nullifiedListenersQueue = new ReferenceQueue<PropertyChangeListener>();
			}
			else
			{
				// Dead references are purged before the lookup so they do not pile up in the set.
				removeNullifiedSignaledListeners();
			}
			
			// The probe has no queue, but equality and hash come from the listener, so it matches
			// the stored reference. A null listener throws here because its hashCode is taken.
			if (signaledListeners.contains(new HashedWeakReference<PropertyChangeListener>(listener)))
				return false;
			
			signaledListeners.add(new HashedWeakReference<PropertyChangeListener>(listener, nullifiedListenersQueue));
			return true;
		}

		/**
		 * Signals this event to the given listener if not already signaled.
		 * 
		 * @param listener 
		 * @return true if the listener has received the event
		 */
		public boolean signalTo(PropertyChangeListener listener)
		{
			// The event is locked before delivery. A listener that merges into this event during
			// propertyChange then sees it locked and works on a clone.
			if (!addToSignaledListeners(listener)) return false;
			setLocked(true);
			listener.propertyChange(this);
			return true;
		}
		/**
		 * Clear the signaledListeners set
		 */
		public void clearSignaledListeners()
		{
			signaledListeners = null;
			nullifiedListenersQueue = null;
		}
		
		/**
		 * Remove all the WeakReference no longer accessible
		 * from the signaledListeners set.
		 */
		protected void removeNullifiedSignaledListeners() {
			Reference<? extends PropertyChangeListener> ref;
			// Queued references keep their hash after collection. remove finds them by identity
			// even though get() now returns null.
			while ((ref = nullifiedListenersQueue.poll()) != null) {
				signaledListeners.remove(ref);
			}
		}
		
		/**
		 * A specific WeakReference that remembers the hashcode of its target,
		 * then works ok when its target is null.
		 */
		protected class HashedWeakReference<T> extends WeakReference<T> {
			
			/**
			 * The hashcode of the wrapped value
			 */
			protected int hash;
			
			/**
			 * Constructor using the hash
			 */
			public HashedWeakReference(int hashValue)
			{
				// This reference has no target. It equals only itself or another cleared
				// Reference.
				super(null);
				hash = hashValue;
			}
			
			/**
			 * Standard constructor, with no queue.
			 */
			public HashedWeakReference(T referent) {
				super(referent);
				// The hash is captured now because get() returns null once the target is
				// collected.
				hash = referent.hashCode();
			}

			/**
			 * Standard constructor, with a queue.
			 */
			public HashedWeakReference(T referent, ReferenceQueue<? super T> q) {
				super(referent, q);
				hash = referent.hashCode();
			}
			
			/**
			 * Equality is based on targets only
			 */
			@Override
			public boolean equals(Object other) 
			{
				if (this == other) return true;
				if (!(other instanceof Reference<?>)) return false;

				Object thisObject = get();
				Object otherObject = ((Reference<?>) other).get();
				// Targets are compared by identity or equals. Any Reference type can compare
				// equal, and two cleared references are equal.
				if ((thisObject != otherObject)
						&& ((thisObject == null) 
								|| (otherObject == null)
								|| (!thisObject.equals(otherObject)))) return false;
				return true;
			}
			
			@Override
			public int hashCode() 
			{
				return hash;
			}
		}
}
