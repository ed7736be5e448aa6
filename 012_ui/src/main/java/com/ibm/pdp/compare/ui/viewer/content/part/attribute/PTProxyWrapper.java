/*
 * Stands in for a radical entity in the attribute table, keeping only a dotted full name built
 * from the entity's design URI. Name and package are derived lazily from that full name and
 * cached. The content provider shows only the name and package attributes for this type, and these
 * getters answer them.
 */
package com.ibm.pdp.compare.ui.viewer.content.part.attribute;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl;

import org.eclipse.emf.common.util.URI;

/**
 * Utility class to represent a "proxy" structural objects (such as Bloc or MapExpression)
 * It actually holds only the object's full name, like : rootBloc.le9mgdr.containedBloc99
 * 
 */
public final class PTProxyWrapper
				extends RadicalEntityImpl
				implements RadicalEntity {

	public static final String copyright = "Licensed Materials - Property of Acme" + "\n"
			+ "5724-T07" + "\n"
			+ "(C) Copyright Acme Corp. 2012.   All rights reserved." + "\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure " + "restricted by GSA ADP Schedule Contract with Acme Corp.";

	private String _fullName;
	
	private String _name;
	
	private String _package;
	
	/**
	 * Constructor
	 *
	 * @param radicalObject_p
	 */
	public PTProxyWrapper(RadicalEntity radicalObject_p) {
		StringBuilder buffer = new StringBuilder();
		URI uri = radicalObject_p.getDesignURI();
		// Every segment but the last is followed by a dot, and the last loses its extension:
		// segments a, b and C.ext give "a.b.C". A last segment without a dot makes substring throw
		// StringIndexOutOfBoundsException.
		for (int i = 0; i < uri.segmentCount(); i++) {
			String segment = uri.segment(i);
			if (i < uri.segmentCount() -1) {
				// Package
				buffer.append(uri.segment(i));
				buffer.append(".");
			} else {
				buffer.append(segment.substring(0, segment.lastIndexOf(".")));
			}
		}
		_fullName = buffer.toString();
	}
	
	/**
     * {@inheritDoc}
	 */
    public String getName() {
    	if (_name == null) {
    		// Name is the text after the last dot ("a.b.C" gives "C"); with no dot, or a dot at
    		// the end, the whole full name is used.
    		int nameIndex = _fullName.lastIndexOf(".");
    		if (nameIndex >= 0 && nameIndex + 1 < _fullName.length()) {
    			_name = _fullName.substring(nameIndex + 1);
    		} else {
    			_name = _fullName;
    		}
    	}
        return _name;
    }
    
    /**
     * {@inheritDoc}
	 */
    public String getPackage() {
    	if (_package == null) {
    		// Package is the text before the last dot ("a.b" for "a.b.C"); a full name without a
    		// dot gives an empty package.
    		int nameIndex = _fullName.lastIndexOf(".");
    		if (nameIndex >= 0 && nameIndex < _fullName.length()) {
    			_package = _fullName.substring(0, nameIndex);
    		} else {
    			_package = "";
    		}
    	}
        return _package;
    }

}
