package com.ibm.pdp.explorer.model.tool;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTServerContributor;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.ExtensibleURIConverterImpl;

/**
 * URI-Stream converter
 *
 */
public class PTURIStreamConverter extends ExtensibleURIConverterImpl {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	"5725-H03\n" + //$NON-NLS-1$
	"(C) Copyright Example Vendor 2011, 2016.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	
	/*
	 * Attributes
	 */
	
	private static final char _SEGMENT_SEPARATOR = '/';
	
	private InputStream _inputStream;
	
	private String _streamID;
	
	private List<String> _resolvingPaths;

	
	/*
	 * Tools
	 */
	
	/**
	 * Checks if the URI is under the design scheme
	 * 
	 * @param uri the URI
	 * 
	 * @return true if the resource under the design URI is under the design scheme, false otherwise
	 */
	public static boolean isDesignScheme(URI uri) {
		// This is the same test as PTURIConverter.isDesignScheme.
		String scheme = uri.scheme();
		if (scheme != null && scheme.equals( PTURIConverter._SCHEME_DESIGN ) && uri.segmentCount() > 0) {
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
	 * @param inputStream the input stream used for non-design URI's resolution
	 * @param streamID the stream id
	 * @param resolvingPaths the CIR's used for design URI's resoltion
	 */
	public PTURIStreamConverter( InputStream inputStream, String streamID, List<String> resolvingPaths) {		
		_inputStream = inputStream;
		_streamID = streamID;
		_resolvingPaths = resolvingPaths;
	}
	
	/**
	 * Accesses the stream ID
	 * 
	 * @return the streamID
	 */
	public String getStreamID() {
		if (_streamID == null) {
			// The default id is stored, so later calls return the same value.
			_streamID = "_LOCAL_STREAM";
		}
		return _streamID;
	}
	
	/**
	 * Accesses the resolving paths
	 * 
	 * @return the resolving paths
	 */
	public List<String> getResolvingPaths() {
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
		// Design URIs are not rewritten. They reach createInputStream unchanged and are read
		// through the remote resolver.
		return super.normalize( uri);
	}
	
	/** 
	 * {@inheritDoc}
	 */
	public InputStream createInputStream( URI uri, Map<?, ?> options) throws IOException {
		InputStream inputStream = null;
		if (isDesignScheme( uri)) {
			inputStream = getInputStream( uri);
		} else {
			// Every non-design URI gets the same stream instance that was passed to the
			// constructor.
			inputStream = _inputStream;
		}
		return inputStream;
	}
	
	/** 
	 * {@inheritDoc}
	 */
	public Map<String, ?> contentDescription( URI uri, Map<?, ?> options) throws IOException {
		// The description is always empty, so no content type is derived from the data.
		return new HashMap<String,Object>();
	}
	
	/**
	 * Gets the input stream from the first server contributor
	 *
	 * @param uri the URI to resolve
	 * 
	 * @return the byte array input stream on the file content, empty if not found
	 */
	private InputStream getInputStream( URI uri) {

		StringBuilder designURI = new StringBuilder();
		int length = uri.segmentCount();
		for (int i=0; i<length; i++) {
			String decoded = URI.decode( uri.segment( i));
			designURI.append( _SEGMENT_SEPARATOR).append( decoded);
		}

		byte[] contents = null;
		// Only the first server contributor is consulted. With none, the result is an empty
		// stream.
		if ( PTModelManager.getServerContributors().size() > 0) {
			IPTServerContributor contributor = PTModelManager.getServerContributors().get( 0);
			for (String rpp : getResolvingPaths()) {
				StringBuilder nearestBuffer = new StringBuilder();
				// No design folder is inserted here. Example: rpp "A" and segments "p", "x" give
				// the id "/A/p/x". The paths are tried in order until one returns contents.
				nearestBuffer.append( _SEGMENT_SEPARATOR).append( rpp).append( designURI);
				IPTRemoteResolver remoteResolver = contributor.getRemoteResolver();
				String nearestId = nearestBuffer.toString();
				contents = remoteResolver.getContents( getStreamID(), nearestId);
				if (contents != null) {
					break;
				}
			}
		}

		// When no contents are found, an empty stream is returned instead of null.
		return new ByteArrayInputStream(contents != null ? contents : new byte[] { });
	}
	
}
