/*
 * Presents a kernel meta data aggregate as an rpp radical element, reporting the
 * META_DATA_AGGREGATE type and the text of its user documentation.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

public class MetaDataAggregate extends DataDefinition implements com.ibm.pdp.maf.rpp.kernel.MetaDataAggregate {
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n"
			+ "(C) Copyright IBM Corp. 2011.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public MetaDataAggregate(Object wrapperObject) {
		super(wrapperObject);
	}

	public String getUserDocumentation() {
		// Returns null when the aggregate has no documentation object, instead of calling getText
		// on it.
		return (getMetaDataAggregate().getUserDocumentation() == null) ? null : getMetaDataAggregate()
				.getUserDocumentation().getText();
	}

	public RadicalElementType getRadicalElementType() {
		return RadicalElementType.META_DATA_AGGREGATE;
	}

	private com.ibm.pdp.mdl.kernel.MetaDataAggregate getMetaDataAggregate() {
		return ((com.ibm.pdp.mdl.kernel.MetaDataAggregate) getWrapperObject());
	}
}
