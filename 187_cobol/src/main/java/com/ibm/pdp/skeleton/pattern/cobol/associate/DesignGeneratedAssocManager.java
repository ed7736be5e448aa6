/*
 * Limits the inherited design-to-generated association handling to designs whose id ends in
 * ".program" or ".copy"; every other design id is refused.
 */
package com.ibm.pdp.skeleton.pattern.cobol.associate;

import com.ibm.pdp.explorer.associate.IPTAssociate;
import com.ibm.pdp.explorer.plugin.IPTActionContributor;

public class DesignGeneratedAssocManager
	extends com.ibm.pdp.references.associate.DesignGeneratedAssocManager
    implements IPTAssociate, IPTActionContributor {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.references.associate.DesignGeneratedAssocManager#acceptDesignId(java.lang.String)
	 */
	public boolean acceptDesignId(String designId){
		// The dot is part of the suffix, so "x.program" passes but "x.myprogram" does not; a null
		// id throws NullPointerException.
		if (designId.endsWith("."+"program") || designId.endsWith("."+"copy")){
			return true;
		}
		return false;
	}
}
