package com.ibm.pdp.pacbase.designview.labelprovider;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

/**
 *
 * labelProvider for RadicalEntity 
 *
 */ 
 public class RadicalEntityLabelProvider extends CommonLabelProvider {
	
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	
	/**
	 * Gets the text for the specified element
	 * 
	 * @param entity 
	 *            	a specified element
	 * @return 
	 * 			the text
	 */
	public String getText(RadicalEntity entity) {
		// A null entity gives an empty string. A null label from a real entity is returned as is.
		if(entity == null){
			return "";
		}
		return entity.getLabel();
	}

}
