/*
 * Description of a data group whose content is an ordered list of components, each giving its own
 * occurrence bounds through DataComponent.
 */
package com.ibm.pdp.maf.rpp.kernel;

import java.util.List;

public interface DataAggregateDescription extends DataDescription
{

	public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2011, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	List<DataComponent> getComponents();
}
