package com.ibm.pdp.w3.generate.analyser.transformationProvider;

import com.ibm.xtools.transform.core.AbstractTransform;
import com.ibm.xtools.transform.core.AbstractTransformationProvider;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.ITransformationDescriptor;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Supplies the transformation whose descriptor id is "com.ibm.ptools.w3.analyser.transformation".
 * Any other id gets no transformation.
 */
public class TransformationProvider extends AbstractTransformationProvider {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + "5724-T07\n" + "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Constructor for TransformationProvider.
	 */
	public TransformationProvider() {
		super();
	}

	/**
	 * Override of the method to create transformations for the plug-in
	 *
	 * @see com.ibm.xtools.transform.core.AbstractTransformationProvider#createTransformation(com.ibm.xtools.transform.core.ITransformationDescriptor)
	 * @param descriptor transformation descriptor for creating the transformation
	 * @return transformation or null if not supported
	 */
	@Override
	public AbstractTransform createTransformation(ITransformationDescriptor descriptor) {
		// The match is exact and case-sensitive, and a null descriptor or id throws
		// NullPointerException. Any other id returns null, meaning the descriptor is not
		// supported.
		if (descriptor.getId().equals("com.ibm.ptools.w3.analyser.transformation")) { //$NON-NLS-1$
			Transformation retVal = new Transformation(descriptor);
			return retVal;
		}
		return null;
	}

	/**
	 * Override of the method to validate the context for transformations created by the
	 * plug-in
	 *
	 * @see com.ibm.xtools.transform.core.AbstractTransformationProvider#validateContext(com.ibm.xtools.transform.core.ITransformationDescriptor,
	 *      ITransformContext)
	 */
	@Override
	public IStatus validateContext(ITransformationDescriptor descriptor, ITransformContext context) {
		// Keep this literal identical to the one in createTransformation, so that validation
		// covers the same transformation that gets created.
		if (descriptor.getId().equals("com.ibm.ptools.w3.analyser.transformation")) { //$NON-NLS-1$
			return (new Status(IStatus.OK, "com.ibm.ptools.w3.analyser", 1, "Context is valid", null)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return (new Status(IStatus.OK, "com.ibm.ptools.w3.analyser", 1, "your error message goes here", null)); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
