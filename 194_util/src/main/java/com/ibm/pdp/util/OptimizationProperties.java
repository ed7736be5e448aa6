/*
 * Holds a set of tuning options (sizes, a comparator and a group of listener and event flags)
 * whose unset values are inherited from another OptimizationProperties object, forming a chain
 * that ends at the shared root built by defaultValues(). Every option follows one pattern: a value
 * field paired with a Set flag, a getter that returns the local value only while the flag is true
 * and otherwise asks the defaults object, a setter that stores the value, raises the flag and
 * fires a change carrying the previous effective value, and an unset method that drops the flag
 * and fires a change back to the inherited value. newProperties() derives a child whose defaults
 * are this object, so options left unset in the child follow later changes in the parent.
 */
package com.ibm.pdp.util;

import com.ibm.pdp.util.sort.NaturalComparator;

import java.io.Serializable;
import java.util.Comparator;

public class OptimizationProperties extends ActiveProperties implements Cloneable, Serializable {
    
    private static final long serialVersionUID = 3679258181851290601L;

    // default values
    public static final int      CAPACITY_INCREMENT          = 10;
    /**
     * Like the other constants here, read only by defaultValues() to fill the root instance; the
     * getters reach these values only through that root, never directly.
     */
    public static final int      OVERFLOW_LENGTH             = 512;
    public static final int      GROWTH_FACTOR               = 32;
    /**
     * A single shared comparator instance; every object that leaves the comparator unset resolves
     * to this same object through the root.
     */
    public static final Comparator<Object>  COMPARATOR                  = NaturalComparator.DEFAULT_COMPARATOR;
    public static final boolean  TRANSIENT_LISTENERS         = false;
    public static final boolean  WEAK_LISTENERS              = false;
    public static final boolean  RETAIN_EVENTS               = false;
    public static final boolean  SILENT                      = false;
    public static final boolean  MERGE_EVENTS                = true;
    public static final boolean  KEEP_EVENTS_ORDER           = true;
    public static final boolean  LIST_EVENTS                 = false;
    public static final boolean  TRANSMIT_SUB_EVENTS         = false;
    public static final boolean  REMEMBER_SIGNALED_LISTENERS = false;
    public static final boolean  OPTIMIZATION_ENABLED        = false;
    public static final boolean  OPTIMIZATION_TALKINGVECTOR_DISABLED = false;

	/**
	 * Lazily created root of the default chain, built once under the class lock in defaultValues()
	 * and used as the defaults of every instance made with the no-argument constructor.
	 */
	static protected OptimizationProperties globalProperties;

    /**
     * Local values, meaningful only while the matching Set flag below is true; after an unset the
     * field keeps its last value, but the getters ignore it.
     */
    protected int                capacityIncrement;
    protected int                overflowLength;
    protected int                growthFactor;
    protected Comparator<Object>            comparator;
    protected boolean            transientListeners;
    protected boolean            weakListeners;
    protected boolean            retainEvents;
    protected boolean            silent;
    protected boolean            mergeEvents;
    protected boolean            keepEventsOrder;
    protected boolean            listEvents;
    protected boolean            transmitSubEvents;
    protected boolean            rememberSignaledListeners;
    protected boolean            optimizationEnabled;
    protected boolean            optimizationTalkingVectorDisabled;
    
    /**
     * One flag per option telling whether this object overrides it; false makes the getter defer
     * to the default properties, so a newly constructed instance starts with every option
     * inherited.
     */
    protected boolean            capacityIncrementSet;
    protected boolean            overflowLengthSet;
    protected boolean            growthFactorSet;
    protected boolean            comparatorSet;
    protected boolean            transientListenersSet;
    protected boolean            weakListenersSet;
    protected boolean            retainEventsSet;
    protected boolean            silentSet;
    protected boolean            mergeEventsSet;
    protected boolean            keepEventsOrderSet;
    protected boolean            listEventsSet;
    protected boolean            transmitSubEventsSet;
    protected boolean            rememberSignaledListenersSet;
    protected boolean            optimizationEnabledSet;
    protected boolean            optimizationTalkingVectorDisabledSet;

    public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Uses the shared root as defaults, so a new instance reports CAPACITY_INCREMENT,
     * OVERFLOW_LENGTH and the other constants until something is set on it.
     */
    public OptimizationProperties() {
        this(defaultValues());
    }
    
    /**
     * The given object becomes the fallback for every unset option; the shown code passes null
     * only when building the root, which then raises all of its own flags.
     */
    public OptimizationProperties(OptimizationProperties defaultProperties) {
        super(defaultProperties);
    }

    /**
     * Synchronized so concurrent first callers build a single root. The root is made with the
     * one-argument constructor and null rather than the no-argument one, because that constructor
     * calls this method and would recurse endlessly while globalProperties is still null. Fields
     * are assigned directly instead of through the setters, which would read the old value via a
     * getter that, with its flag still false, would turn to the null defaults, and would fire
     * change events during setup. Every flag is raised, so lookups walking up a chain stop here.
     */
    public static synchronized OptimizationProperties defaultValues() {
        if (globalProperties == null) {
            globalProperties = new OptimizationProperties(null);
            
            globalProperties.capacityIncrement = CAPACITY_INCREMENT;
            globalProperties.capacityIncrementSet = true;
            globalProperties.overflowLength = OVERFLOW_LENGTH;
            globalProperties.overflowLengthSet = true;
            globalProperties.growthFactor = GROWTH_FACTOR;
            globalProperties.growthFactorSet = true;
            globalProperties.comparator = COMPARATOR;
            globalProperties.comparatorSet = true;
            globalProperties.transientListeners = TRANSIENT_LISTENERS;
            globalProperties.transientListenersSet = true;
            globalProperties.weakListeners = WEAK_LISTENERS;
            globalProperties.weakListenersSet = true;
            globalProperties.retainEvents = RETAIN_EVENTS;
            globalProperties.retainEventsSet = true;
            globalProperties.silent = SILENT;
            globalProperties.silentSet = true;
            globalProperties.mergeEvents = MERGE_EVENTS;
            globalProperties.mergeEventsSet = true;
            globalProperties.keepEventsOrder = KEEP_EVENTS_ORDER;
            globalProperties.keepEventsOrderSet = true;
            globalProperties.listEvents = LIST_EVENTS;
            globalProperties.listEventsSet = true;
            globalProperties.optimizationEnabled = OPTIMIZATION_ENABLED;
            globalProperties.optimizationEnabledSet = true;
            globalProperties.transmitSubEvents = TRANSMIT_SUB_EVENTS;
            globalProperties.transmitSubEventsSet = true;
            globalProperties.rememberSignaledListeners = REMEMBER_SIGNALED_LISTENERS;
            globalProperties.rememberSignaledListenersSet = true;
            globalProperties.optimizationTalkingVectorDisabled = OPTIMIZATION_TALKINGVECTOR_DISABLED;
            globalProperties.optimizationTalkingVectorDisabledSet = true;
        }
        return globalProperties;
    }
    
    /**
     * Creates a child that inherits from this object: with this object's growth factor set to 64,
     * child.getGrowthFactor() returns 64 until the child sets its own.
     */
    @Override
    public ActiveProperties newProperties() {
    	return new OptimizationProperties(this);
    }

    /**
     * Resolves the effective value: with the flag false it goes through
     * getDefaultCapacityIncrement(), one object per level, until it reaches an object that has the
     * option set. A no-argument instance with nothing set returns the root's 10.
     */
    public int getCapacityIncrement() {
        return capacityIncrementSet ? capacityIncrement : getDefaultCapacityIncrement();
    }
    
    /**
     * Casts the inherited defaults to OptimizationProperties, so the defaults object must be of
     * this type; protected, so a subclass can change where inherited values come from.
     */
    protected int getDefaultCapacityIncrement() {
        return ((OptimizationProperties) getDefaultProperties()).getCapacityIncrement();
    }
    
    /**
     * The old value is read before the flag is raised so the event carries the effective inherited
     * value: on a fresh instance, setCapacityIncrement(20) fires capacityIncrement from 10 to 20.
     * The flag is raised even when the new value equals the inherited one, so the option then
     * stops following its defaults.
     */
    public void setCapacityIncrement(int newCapacityIncrement) {
        int oldValue = getCapacityIncrement();
        capacityIncrement = newCapacityIncrement;
        capacityIncrementSet = true;
        firePropertyChange("capacityIncrement", oldValue, newCapacityIncrement);
    }
    
    /**
     * Does nothing and fires nothing when the option is not overridden. Otherwise the event goes
     * from the stored value to the inherited one, e.g. from 20 back to 10 after the example above.
     */
    public void unsetCapacityIncrement() {
        if (!capacityIncrementSet) {
            return;
        }
        capacityIncrementSet = false;
        firePropertyChange("capacityIncrement", capacityIncrement, getDefaultCapacityIncrement());
    }
    
    /**
     * Tells an override from an inherited value, which getCapacityIncrement() cannot, since an
     * override may equal the default.
     */
    public boolean isCapacityIncrementSet() {
        return capacityIncrementSet;
    }
    
    /**
     * Same resolution as getCapacityIncrement(): local value while set, else the default chain,
     * ending at OVERFLOW_LENGTH (512) in the root.
     */
    public int getOverflowLength() {
        return overflowLengthSet ? overflowLength : getDefaultOverflowLength();
    }
    
    protected int getDefaultOverflowLength() {
        return ((OptimizationProperties) getDefaultProperties()).getOverflowLength();
    }
    
    /**
     * The old value in the event is whatever was effective before, inherited or local.
     */
    public void setOverflowLength(int newOverflowLength) {
        int oldValue = getOverflowLength();
        overflowLength = newOverflowLength;
        overflowLengthSet = true;
        firePropertyChange("overflowLength", oldValue, newOverflowLength);
    }
    
    public void unsetOverflowLength() {
        if (!overflowLengthSet) {
            return;
        }
        overflowLengthSet = false;
        firePropertyChange("overflowLength", overflowLength, getDefaultOverflowLength());
    }
    
    public boolean isOverflowLengthSet() {
        return overflowLengthSet;
    }
    
    /**
     * Falls back to GROWTH_FACTOR, 32, at the root when no object in the chain sets it.
     */
    public int getGrowthFactor() {
        return growthFactorSet ? growthFactor : getDefaultGrowthFactor();
    }
    
    protected int getDefaultGrowthFactor() {
        return ((OptimizationProperties) getDefaultProperties()).getGrowthFactor();
    }
    
    public void setGrowthFactor(int newGrowthFactor) {
        int oldValue = getGrowthFactor();
        growthFactor = newGrowthFactor;
        growthFactorSet = true;
        firePropertyChange("growthFactor", oldValue, newGrowthFactor);
    }
    
    public void unsetGrowthFactor() {
        if (!growthFactorSet) {
            return;
        }
        growthFactorSet = false;
        firePropertyChange("growthFactor", growthFactor, getDefaultGrowthFactor());
    }
    
    public boolean isGrowthFactorSet() {
        return growthFactorSet;
    }
    
    /**
     * A null passed to setComparator is stored as an override and returned here as null, not
     * replaced by the default, because only the flag decides which branch is taken.
     */
    public Comparator<Object> getComparator() {
        return comparatorSet ? comparator : getDefaultComparator();
    }
    
    protected Comparator<Object> getDefaultComparator() {
        return ((OptimizationProperties) getDefaultProperties()).getComparator();
    }
    
    public void setComparator(Comparator<Object> newComparator) {
        Comparator<Object> oldValue = getComparator();
        comparator = newComparator;
        comparatorSet = true;
        firePropertyChange("comparator", oldValue, newComparator);
    }
    
    public void unsetComparator() {
        if (!comparatorSet) {
            return;
        }
        comparatorSet = false;
        firePropertyChange("comparator", comparator, getDefaultComparator());
    }
    
    public boolean isComparatorSet() {
        return comparatorSet;
    }

    /**
     * The boolean options use the same flag pattern; the root supplies false here, so a chain with
     * no override reports false.
     */
    public boolean getTransientListeners() {
        return transientListenersSet ? transientListeners : getDefaultTransientListeners();
    }
    
    protected boolean getDefaultTransientListeners() {
        return ((OptimizationProperties) getDefaultProperties()).getTransientListeners();
    }
    
    public void setTransientListeners(boolean newTransientListeners) {
        boolean oldValue = getTransientListeners();
        transientListeners = newTransientListeners;
        transientListenersSet = true;
        firePropertyChange("transientListeners", oldValue, newTransientListeners);
    }
    
    public void unsetTransientListeners() {
        if (!transientListenersSet) {
            return;
        }
        transientListenersSet = false;
        firePropertyChange("transientListeners", transientListeners, getDefaultTransientListeners());
    }
    
    public boolean isTransientListenersSet() {
        return transientListenersSet;
    }

    public boolean getWeakListeners() {
        return weakListenersSet ? weakListeners : getDefaultWeakListeners();
    }
    
    protected boolean getDefaultWeakListeners() {
        return ((OptimizationProperties) getDefaultProperties()).getWeakListeners();
    }
    
    public void setWeakListeners(boolean newWeakListeners) {
        boolean oldValue = getWeakListeners();
        weakListeners = newWeakListeners;
        weakListenersSet = true;
        firePropertyChange("weakListeners", oldValue, newWeakListeners);
    }
    
    public void unsetWeakListeners() {
        if (!weakListenersSet) {
            return;
        }
        weakListenersSet = false;
        firePropertyChange("weakListeners", weakListeners, getDefaultWeakListeners());
    }
    
    public boolean isWeakListenersSet() {
        return weakListenersSet;
    }
    
    public boolean getRetainEvents() {
        return retainEventsSet ? retainEvents : getDefaultRetainEvents();
    }
    
    protected boolean getDefaultRetainEvents() {
        return ((OptimizationProperties) getDefaultProperties()).getRetainEvents();
    }
    
    public void setRetainEvents(boolean newRetainEvents) {
        boolean oldValue = getRetainEvents();
        retainEvents = newRetainEvents;
        retainEventsSet = true;
        firePropertyChange("retainEvents", oldValue, newRetainEvents);
    }
    
    public void unsetRetainEvents() {
        if (!retainEventsSet) {
            return;
        }
        retainEventsSet = false;
        firePropertyChange("retainEvents", retainEvents, getDefaultRetainEvents());
    }
    
    public boolean isRetainEventsSet() {
        return retainEventsSet;
    }
    
    public boolean getSilent() {
        return silentSet ? silent : getDefaultSilent();
    }
    
    protected boolean getDefaultSilent() {
        return ((OptimizationProperties) getDefaultProperties()).getSilent();
    }
    
    public void setSilent(boolean newSilent) {
        boolean oldValue = getSilent();
        silent = newSilent;
        silentSet = true;
        firePropertyChange("silent", oldValue, newSilent);
    }
    
    public void unsetSilent() {
        if (!silentSet) {
            return;
        }
        silentSet = false;
        firePropertyChange("silent", silent, getDefaultSilent());
    }
    
    public boolean isSilentSet() {
        return silentSet;
    }
    
    /**
     * One of the two options whose root default is true (MERGE_EVENTS); unsetting it on a child
     * fires a change back to true unless an object between the child and the root overrides it.
     */
    public boolean getMergeEvents() {
        return mergeEventsSet ? mergeEvents : getDefaultMergeEvents();
    }
    
    protected boolean getDefaultMergeEvents() {
        return ((OptimizationProperties) getDefaultProperties()).getMergeEvents();
    }
    
    public void setMergeEvents(boolean newMergeEvents) {
        boolean oldValue = getMergeEvents();
        mergeEvents = newMergeEvents;
        mergeEventsSet = true;
        firePropertyChange("mergeEvents", oldValue, newMergeEvents);
    }
    
    public void unsetMergeEvents() {
        if (!mergeEventsSet) {
            return;
        }
        mergeEventsSet = false;
        firePropertyChange("mergeEvents", mergeEvents, getDefaultMergeEvents());
    }
    
    public boolean isMergeEventsSet() {
        return mergeEventsSet;
    }
    
    /**
     * Root default is KEEP_EVENTS_ORDER, true.
     */
    public boolean getKeepEventsOrder() {
        return keepEventsOrderSet ? keepEventsOrder : getDefaultKeepEventsOrder();
    }
    
    protected boolean getDefaultKeepEventsOrder() {
        return ((OptimizationProperties) getDefaultProperties()).getKeepEventsOrder();
    }
    
    public void setKeepEventsOrder(boolean newKeepEventsOrder) {
        boolean oldValue = getKeepEventsOrder();
        keepEventsOrder = newKeepEventsOrder;
        keepEventsOrderSet = true;
        firePropertyChange("keepEventsOrder", oldValue, newKeepEventsOrder);
    }
    
    public void unsetKeepEventsOrder() {
        if (!keepEventsOrderSet) {
            return;
        }
        keepEventsOrderSet = false;
        firePropertyChange("keepEventsOrder", keepEventsOrder, getDefaultKeepEventsOrder());
    }
    
    public boolean isKeepEventsOrderSet() {
        return keepEventsOrderSet;
    }
    
    public boolean getListEvents() {
        return listEventsSet ? listEvents : getDefaultListEvents();
    }
    
    protected boolean getDefaultListEvents() {
        return ((OptimizationProperties) getDefaultProperties()).getListEvents();
    }
    
    public void setListEvents(boolean newListEvents) {
        boolean oldValue = getListEvents();
        listEvents = newListEvents;
        listEventsSet = true;
        firePropertyChange("listEvents", oldValue, newListEvents);
    }
    
    public void unsetListEvents() {
        if (!listEventsSet) {
            return;
        }
        listEventsSet = false;
        firePropertyChange("listEvents", listEvents, getDefaultListEvents());
    }
    
    public boolean isListEventsSet() {
        return listEventsSet;
    }
    
    public boolean getTransmitSubEvents() {
        return transmitSubEventsSet ? transmitSubEvents : getDefaultTransmitSubEvents();
    }
    
    protected boolean getDefaultTransmitSubEvents() {
        return ((OptimizationProperties) getDefaultProperties()).getTransmitSubEvents();
    }
    
    public void setTransmitSubEvents(boolean newTransmitSubEvents) {
        boolean oldValue = getTransmitSubEvents();
        transmitSubEvents = newTransmitSubEvents;
        transmitSubEventsSet = true;
        firePropertyChange("transmitSubEvents", oldValue, newTransmitSubEvents);
    }
    
    public void unsetTransmitSubEvents() {
        if (!transmitSubEventsSet) {
            return;
        }
        transmitSubEventsSet = false;
        firePropertyChange("transmitSubEvents", transmitSubEvents, getDefaultTransmitSubEvents());
    }
    
    public boolean isTransmitSubEventsSet() {
        return transmitSubEventsSet;
    }
    
    public boolean getRememberSignaledListeners() {
        return rememberSignaledListenersSet ? rememberSignaledListeners : getDefaultRememberSignaledListeners();
    }
    
    protected boolean getDefaultRememberSignaledListeners() {
        return ((OptimizationProperties) getDefaultProperties()).getRememberSignaledListeners();
    }
    
    public void setRememberSignaledListeners(boolean newRememberSignaledListeners) {
        boolean oldValue = getRememberSignaledListeners();
        rememberSignaledListeners = newRememberSignaledListeners;
        rememberSignaledListenersSet = true;
        firePropertyChange("rememberSignaledListeners", oldValue, newRememberSignaledListeners);
    }
    
    public void unsetRememberSignaledListeners() {
        if (!rememberSignaledListenersSet) {
            return;
        }
        rememberSignaledListenersSet = false;
        firePropertyChange("rememberSignaledListeners", rememberSignaledListeners, getDefaultRememberSignaledListeners());
    }
    
    public boolean isRememberSignaledListenersSet() {
        return rememberSignaledListenersSet;
    }

    /**
     * The root default OPTIMIZATION_ENABLED is false, so this reports true only where this object
     * or an object up its chain has set it to true.
     */
    public boolean getOptimizationEnabled() {
        return optimizationEnabledSet ? optimizationEnabled : getDefaultOptimizationEnabled();
    }
    
    protected boolean getDefaultOptimizationEnabled() {
        return ((OptimizationProperties) getDefaultProperties()).getOptimizationEnabled();
    }
    
    /**
     * Setting false on a child still counts as an override: the flag is raised, and later changes
     * to the parent's value no longer reach this object.
     */
    public void setOptimizationEnabled(boolean newOptimizationEnabled) {
        boolean oldValue = getOptimizationEnabled();
        optimizationEnabled = newOptimizationEnabled;
        optimizationEnabledSet = true;
        firePropertyChange("optimizationEnabled", oldValue, newOptimizationEnabled);
    }
    
    public void unsetOptimizationEnabled() {
        if (!optimizationEnabledSet) {
            return;
        }
        optimizationEnabledSet = false;
        firePropertyChange("optimizationEnabled", optimizationEnabled, getDefaultOptimizationEnabled());
    }
    
    public boolean isOptimizationEnabledSet() {
        return optimizationEnabledSet;
    }

    public boolean getOptimizationTalkingVectorDisabled() {
        return optimizationTalkingVectorDisabledSet ? optimizationTalkingVectorDisabled : getDefaultOptimizationTalkingVectorDisabled();
    }
    
    protected boolean getDefaultOptimizationTalkingVectorDisabled() {
        return ((OptimizationProperties) getDefaultProperties()).getOptimizationTalkingVectorDisabled();
    }
    
    public void setOptimizationTalkingVectorDisabled(boolean newOptimizationTalkingVectorDisabled) {
        boolean oldValue = getOptimizationTalkingVectorDisabled();
        optimizationTalkingVectorDisabled = newOptimizationTalkingVectorDisabled;
        optimizationTalkingVectorDisabledSet = true;
        firePropertyChange("optimizationTalkingVectorDisabled", oldValue, newOptimizationTalkingVectorDisabled);
    }
    
    /**
     * The flag is cleared before the default is looked up; that lookup reads only the parent
     * chain, so the order does not change the new value reported in the event.
     */
    public void unsetOptimizationTalkingVectorDisabled() {
        if (!optimizationTalkingVectorDisabledSet) {
            return;
        }
        optimizationTalkingVectorDisabledSet = false;
        firePropertyChange("optimizationTalkingVectorDisabled", optimizationTalkingVectorDisabled, getDefaultOptimizationTalkingVectorDisabled());
    }
    
    public boolean isOptimizationTalkingVectorDisabledSet() {
        return optimizationTalkingVectorDisabledSet;
    }
}
