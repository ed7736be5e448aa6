package com.ibm.pdp.pacbase.contentdescriber;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.content.IContentDescription;
import org.eclipse.core.runtime.content.XMLContentDescriber;

/**
 * The PDP XML content describer.
 */
public class PDPContentDescriber extends XMLContentDescriber {

	/**
	 * Copyright.
	 */
	public static final String copyright = "" //$NON-NLS-1$
			+ "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2016.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * PDPContentDescriber constructor.
	 */
	public PDPContentDescriber() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.content.TextContentDescriber#describe(java.io.InputStream,
	 * org.eclipse.core.runtime.content.IContentDescription)
	 */
	@Override
	public int describe(InputStream input, IContentDescription description) throws IOException {
		// The superclass computes the validity result and fills the description first, so the
		// charset hook always sees what the superclass wrote. The result it returned is passed on
		// unchanged.
		int result = super.describe(input, description);
		assignCharset(description);
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.content.TextContentDescriber#getSupportedOptions()
	 */
	@Override
	public QualifiedName[] getSupportedOptions() {
		// Delegates unchanged, so this describer accepts exactly the options its XML superclass
		// supports.
		return super.getSupportedOptions();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.content.TextContentDescriber#describe(java.io.Reader, org.eclipse.core.runtime.content.IContentDescription)
	 */
	@Override
	public int describe(Reader input, IContentDescription description) throws IOException {
		// The Reader variant follows the same order as the InputStream variant: describe first,
		// then assign the charset.
		int result = super.describe(input, description);
		assignCharset(description);
		return result;
	}

	/**
	 * Hook for assigning the charset on the specified content description; currently does nothing.
	 * 
	 * @param description
	 */
	private void assignCharset(IContentDescription description) {

	}
}
