/*
 * Presents a kernel meta entity type as an rpp radical element, reporting META_ENTITY_TYPE, the
 * text of its documentation and its type names.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

import java.util.ArrayList;
import java.util.List;

public class MetaEntityType extends DataDefinition implements com.ibm.pdp.maf.rpp.kernel.MetaEntityType {
    public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n"
            + "(C) Copyright IBM Corp. 2011.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    public MetaEntityType(Object wrapperObject) {
        super(wrapperObject);
    }

    public List<String> getTypeNames() {
    	// Copies the names into a new ArrayList on each call, so callers can change the result
    	// without touching the model. An empty name list yields an empty result.
    	List<String> result = new ArrayList<String>();
    	if (!getMetaEntityType().getTypeNames().isEmpty()) {
    		result.addAll(getMetaEntityType().getTypeNames());
    	}

    	return result;
    }

    public String getUserDocumentation() {
        // A null documentation object gives null instead of a call to getText.
        return (getMetaEntityType().getUserDocumentation() == null) ? null : getMetaEntityType().getUserDocumentation().getText();
    }

    public RadicalElementType getRadicalElementType() {
        return RadicalElementType.META_ENTITY_TYPE;
    }

    private com.ibm.pdp.mdl.kernel.MetaEntityType getMetaEntityType() {
        return ((com.ibm.pdp.mdl.kernel.MetaEntityType)getWrapperObject());
    }

}
