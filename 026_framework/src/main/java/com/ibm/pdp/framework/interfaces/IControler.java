package com.ibm.pdp.framework.interfaces;

import com.ibm.pdp.engine.ITextProcessor;

/**
 * The controler links a resource, its resource link, its text processor and its pattern.
 *
 */
public interface IControler {
	
	 /**
	  * Interface fields are implicitly public, static and final, so this notice is a compile-time
	  * constant that every implementing controler inherits. The //$NON-NLS-1$ markers keep Eclipse
	  * string externalization from treating the literals as translatable.
	  */
	 String copyright =  
			"Licensed Materials - Property of Sample Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Sample Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - "+ //$NON-NLS-1$ 
			"Use, duplication or disclosure restricted by GSA ADP Schedule "+ //$NON-NLS-1$
			"Contract with Sample Vendor."; //$NON-NLS-1$	
	 
	 /**
	  * The name of the resource
	  */
	 String getResourceName();
	 
	 /**
	  * The editor link, if resource has an editor link
	  * @see {@link IEditorLink}
	  */
	 IEditorLink getEditorLink();
	 
	 /**
	  * The design link, if resource has a design link
	  * @see {@link IDesignLink}
	  */
	 IDesignLink getDesignLink();
	 
	 /**
	  * The generation link, if resource has a generation link
	  * @see {@link IGenerationLink}
	  */
	 IGenerationLink getGenerationLink();
	 
	 /**
	  * The text processor
	  * @see {@link ITextProcessor}
	  */
	 ITextProcessor getTextProcessor();
	 
	 /**
	  * The resource link
	  * @see {@link IResourceLink}
	  */
	 IResourceLink getResourceLink();
	 
	 /**
	 * The pattern associated to this controler
	  * @see {@link IPattern}
	 */
	 IPattern getPattern();
}
