package com.ibm.pdp.explorer.model.tool;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.ExtensibleURIConverterImpl;

/**
 * URI converter used to manage reference in design scheme
 *
 */
public class PTURIConverter extends ExtensibleURIConverterImpl {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	"5724-T07\n" + //$NON-NLS-1$
	"(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	
	/*
	 * Attributes
	 */
	
	public static final String _SCHEME_DESIGN = "design"; //$NON-NLS-1$
	
	private static final char _SEGMENT_SEPARATOR = '/';
	
	private static final String _FRAGMENT = "/"; //$NON-NLS-1$
	
	private List<String> _resolvingPaths;
	
	
	/*
	 * Tools
	 */
	
	/**
	 * Creates an design URI in the design scheme ("design:" followed by design URI)
	 * 
	 * @param metaDocument the meta document to get the design id
	 * 
	 * @return the design URI
	 */
	public static URI createDesignURI( Document metaDocument) {
		
		// Builds "design:" followed by the design URI and escapes characters not valid in a
		// fragment. The "/" fragment selects the first root object of the resource.
		StringBuilder uriBuffer = new StringBuilder( _SCHEME_DESIGN);
		uriBuffer.append( ":"); //$NON-NLS-1$
		uriBuffer.append( PTElement.getDesignURI( metaDocument));		
		String encoded = URI.encodeFragment( uriBuffer.toString(), false);
		URI uri = URI.createURI( encoded);
		uri = uri.appendFragment( _FRAGMENT);
		return uri;
	}

	/**
	 * Creates an design URI in the design scheme ("design:" followed by design URI)
	 * 
	 * @param radicalObject the radical object to get the design id
	 * 
	 * @return the design URI
	 */
	public static URI createDesignURI( RadicalEntity radicalObject) {
		
		StringBuilder uriBuffer = new StringBuilder( _SCHEME_DESIGN);
		uriBuffer.append( ":"); //$NON-NLS-1$
		uriBuffer.append( PTElement.getDesignURI( radicalObject));		
		String encoded = URI.encodeFragment( uriBuffer.toString(), false);
		URI uri = URI.createURI( encoded);
		uri = uri.appendFragment( _FRAGMENT);
		return uri;
	}

	/**
	 * Creates an design URI in the design scheme ("design:" followed by design URI)
	 * 
	 * @param tokens the token to get the design id
	 * 
	 * @return the design URI
	 */
	public static URI createDesignURI( String[] tokens) {
		
		StringBuilder uriBuffer = new StringBuilder( _SCHEME_DESIGN);
		uriBuffer.append( ":"); //$NON-NLS-1$
		// Each token becomes one segment. Example: {"p","x"} gives "design:/p/x#/". An empty array
		// yields no segments, and isDesignScheme rejects that URI.
		for (int i = 0; i < tokens.length; i++) {
			uriBuffer.append( _SEGMENT_SEPARATOR).append( tokens[ i]);
		}		
		String encoded = URI.encodeFragment( uriBuffer.toString(), false);
		URI uri = URI.createURI( encoded);
		uri = uri.appendFragment( _FRAGMENT);
		return uri;
	}

	/**
	 * Checks if the URI is under the design scheme
	 * 
	 * @param uri the URI
	 * 
	 * @return true if the resource under the design URI is under the design scheme, false otherwise
	 */
	public static boolean isDesignScheme( URI uri) {
		String scheme = uri.scheme();
		// A design scheme URI with no path segments is not treated as a design URI.
		if (scheme != null && scheme.equals( _SCHEME_DESIGN) && uri.segmentCount() > 0) {
			return true;
		} else {
			return false;
		}
	}
	
	
	/*
	 * Standard API
	 */
	
	/**
	 * Creates the URI converter
	 * 
	 * @param resolvingPaths session paths (list of design scheme paths)
	 */
	public PTURIConverter( List<String> resolvingPaths) {		
		_resolvingPaths = resolvingPaths;
	}
	
	/**
	 * Accesses the resolving path
	 * 
	 * @return the resolving paths
	 */
	public List<String> getResolvingPaths() {
		// A null list is replaced by an empty one, so no design URI is converted.
		if (_resolvingPaths == null) {
			_resolvingPaths = new ArrayList<String>();
		}
		return _resolvingPaths;
	}

	
	/*
	 * URI converter
	 */
	
	/** 
	 * {@inheritDoc}
	 */
	public URI normalize( URI uri) {
		// Non-design URIs get the standard normalization.
		if (isDesignScheme( uri)) {
			return convertURI( uri);
		} else {
			return super.normalize( uri);
		}
	}
	
	/**
	 * Converts an URI with design scheme in one under the workspace
	 * 
	 * @param uri the URI with design scheme
	 * 
	 * @return the converted URI
	 */
	private URI convertURI( URI uri) {
		
		StringBuilder designURI = new StringBuilder();
		int length = uri.segmentCount();
		for (int i=0; i<length; i++) {
			String decoded = URI.decode( uri.segment( i));
			designURI.append( _SEGMENT_SEPARATOR).append( decoded);
		}

		// The path layout is the same as in PTResourceSet.getNearestPath, and the first accessible
		// file wins.
		for (String rpp : getResolvingPaths()) {
			StringBuilder nearestURI = new StringBuilder( designURI.length());
			nearestURI.append( _SEGMENT_SEPARATOR).append( rpp);
			String cirPath = PTProjectDescriptor.getInstance().getDesignFolder( rpp);
			if (cirPath != null && cirPath.length() > 0) {
				nearestURI.append( _SEGMENT_SEPARATOR).append( cirPath);
			}
			nearestURI.append( designURI);
			String nearest = nearestURI.toString();
			IPath nearestPath = new Path( nearest);
			if (PTResourceManager.isAccessible( nearestPath)) {
				// The segments were decoded above, so they are encoded again for the platform URI.
				URI platformURI = URI.createPlatformResourceURI( nearest, true);
				platformURI = platformURI.appendFragment( _FRAGMENT);
				return platformURI;
			}
		}

		// When no resolving path holds the file, the design URI is returned unchanged.
		return uri;
	}

}
