/*
 * Wraps a model data call, a component that refers either to an external data definition or to an
 * inline data description. Name and label come from the definition when present, else from the
 * description, else are empty; both targets are resolved lazily and cached in fields. Unique, sort
 * and identifier wrappers are built fresh on each request and receive this call, while the owner
 * links back to the aggregate description that created it.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;

public class DataCall extends DataComponent
                      implements com.ibm.pdp.maf.rpp.kernel.DataCall {
    
    public static final String copyright =
        "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5725-H03\n" //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2011, 2018.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - " //$NON-NLS-1$
        + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
        + "Contract with IBM Corp."; //$NON-NLS-1$
    
	/** The owner data aggregate description */
	DataAggregateDescription owner = null;	
	
	/** External data definition */
	com.ibm.pdp.maf.rpp.kernel.DataDefinition dataDefinition = null;
	
	/** Data Description */
	DataDescription dataDescription = null;
	
	/**
	 * DataAggregateDescription.getComponents passes itself here and sets the wrapped model call
	 * afterwards through setWrapperObject, so no accessor may run before that second step.
	 */
	public DataCall(DataAggregateDescription owner) {
		super();
		this.owner = owner;
	}

    @Override
    public String getName() {
        // A definition takes priority: when both a definition and a description are set, the
        // definition's name is used.
        if (getDataDefinition() != null)
            return getDataDefinition().getName();
        if (getDataDescription() !=null)
            return getDataDescription().getName();
        // An empty string rather than null when the call refers to neither, so equals comparisons
        // on the result need no null check.
        return ""; //$NON-NLS-1$
    }

    public String getLabel() {
        if (getDataDefinition() != null)
            return getDataDefinition().getLabel();
        if (getDataDescription() !=null)
            return getDataDescription().getLabel();
        return ""; //$NON-NLS-1$
    }

    public com.ibm.pdp.maf.rpp.kernel.DataDefinition getDataDefinition() {
        // Only a non-null result is cached; when the model call has no definition the lookup is
        // repeated on each call.
        if (dataDefinition == null) {
            if (getDataCall().getDataDefinition() != null) {
                // The model definition is resolved through the shared MAFModelManager instance
                // rather than wrapped here, so the result is whatever element that manager maps it
                // to.
                dataDefinition =
                    (com.ibm.pdp.maf.rpp.kernel.DataDefinition) MAFModelManager
                    .getInstance().getRadicalElement(getDataCall().getDataDefinition());
            }
        }
        return dataDefinition;
    }

    public com.ibm.pdp.maf.rpp.kernel.DataDescription getDataDescription() {
        if (dataDescription == null) {
            com.ibm.pdp.mdl.kernel.DataDescription kDataDescription =
                getDataCall().getDataDescription();
            if (kDataDescription != null) {
                // The wrapper class is chosen from the model description's runtime type: element
                // descriptions and aggregate descriptions each get their matching wrapper.
                if (kDataDescription instanceof com.ibm.pdp.mdl.kernel.DataElementDescription) {
                    dataDescription = new DataElementDescription();
                } else if (kDataDescription instanceof com.ibm.pdp.mdl.kernel.DataAggregateDescription) {
                    dataDescription = new DataAggregateDescription();
                }
                dataDescription.setWrapperObject(kDataDescription);
            }
        }
        return dataDescription;
    }

    public com.ibm.pdp.maf.rpp.kernel.Unique getUnique() {
        // A wrapper is returned only when the model part and its comparator both exist; a new
        // wrapper is built on every call, so two calls never return the same object.
        if ((getDataCall().getUnique() != null) && (getDataCall().getUnique().getComparator() != null)) {
            return new Unique(this);
        }        
        return null;
    }

    public com.ibm.pdp.maf.rpp.kernel.Sort getSort() {
        if ((getDataCall().getSort() != null) && (getDataCall().getSort().getComparator() != null)) {
            return new Sort(this);
        }        
        return null;
    }

    /**
     * Unlike unique and sort, only the identifier itself is checked here, not any comparator.
     */
    public com.ibm.pdp.maf.rpp.kernel.Identifier getIdentifier() {
        if (getDataCall().getIdentifier() != null) {
            return new Identifier(this);
        }        
        return null;
    }
    
    public boolean isControlValue() {
        return getDataCall().isControlValue();
    }
	
	/**
	 * Every model read in this class goes through this cast of the wrapped object.
	 */
	com.ibm.pdp.mdl.kernel.DataCall getDataCall() {
		return ((com.ibm.pdp.mdl.kernel.DataCall) getWrapperObject());
	}

	/**
	 * @return get owner data aggregate description.
	 */
	DataAggregateDescription getOwner() {
		return owner;
	}

}
