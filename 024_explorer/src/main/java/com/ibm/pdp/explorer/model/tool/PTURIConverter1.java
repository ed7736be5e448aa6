package com.ibm.pdp.explorer.model.tool;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.URIConverterImpl;

/**
 * The design URI converter.
 */
public class PTURIConverter1 extends URIConverterImpl {
	/**
	 * URIs with this scheme are rewritten to platform URIs only when a stream is opened.
	 */
	public final static String _SCHEME_DESIGN = "design";
    private final static char _SEGMENT_SEPARATOR = '/';
	private final static String _FRAGMENT = "/";
	private List _paths;

    /**
	 * Returns the design URI from a document.
	 */
	public static URI createDesignURI(Document document) {
		StringBuffer sb = new StringBuffer();
		sb.append(_SCHEME_DESIGN);
		sb.append(":");
		sb.append(PTElement.getDesignURI(document));
		// Always ends with fragment "/", the same fragment normalize() sets, so built and
		// normalized design URIs share it.
		URI uri = URI.createURI(sb.toString()).appendFragment(_FRAGMENT);
		return uri;
	}

    /**
     * Returns the design URI from a radical entity.
     */
    public static URI createDesignURI(RadicalEntity radical) {
        StringBuffer sb = new StringBuffer();
        sb.append(_SCHEME_DESIGN);
        sb.append(":");
        sb.append(PTElement.getDesignURI(radical));
        URI uri = URI.createURI(sb.toString()).appendFragment(_FRAGMENT);
        return uri;
    }

    /**
     * Returns the design URI from a design path.
     */
    public static URI createDesignURI(String[] path) {
        StringBuffer sb = new StringBuffer();
        sb.append(_SCHEME_DESIGN);
        sb.append(":");
        // Each segment is prefixed with '/', e.g. {"a", "b"} gives "design:/a/b#/".
        for (int i = 0; i < path.length; i++) {
        	sb.append(_SEGMENT_SEPARATOR);
            sb.append(path[i]);
		}
        URI uri = URI.createURI(sb.toString()).appendFragment(_FRAGMENT);
        return uri;
    }

	/** 
	 * Constructor.
	 * @param paths the design paths to use.
	 */
	public PTURIConverter1(List paths){
		super();
		_paths = paths;
		// A null list becomes empty, so convertURI() can test its size without a null check.
		if (_paths == null) {
			_paths = new ArrayList();
		}
	}
	
	/**
     * {@inheritDoc}
	 */
	public InputStream createInputStream(URI uri) throws IOException {
		// Only design URIs with at least one segment are rewritten; any other URI is passed
		// through unchanged.
		if (hasDesignScheme(uri)) {
		    uri = convertURI(uri);
		}
        return super.createInputStream(uri);
	}
	
	/**
     * {@inheritDoc}
	 */
	public OutputStream createOutputStream(URI uri) throws IOException {
		if (hasDesignScheme(uri)) {
		    uri = convertURI(uri);
		}
        return super.createOutputStream(uri);
	}

    /**
     * {@inheritDoc}
     */
    public URI normalize(URI uri) {
        if (hasDesignScheme(uri)) {
            // The design scheme is kept here and only the fragment is set; mapping to a platform
            // URI waits until a stream is opened.
            uri = uri.appendFragment(_FRAGMENT);
        }
        return super.normalize(uri);
    }

    /**
     * Convert the design URI to a platform URI.
     * @param designURI the design URI
     * @return the new platform URI
     */
    private URI convertURI(URI designURI) {
        if (hasDesignScheme(designURI)) {
            // The decoded first segment names the location. If no location matches, the URI is
            // returned as given.
            PTLocation location = PTModelManager.getLocation(URI.decode(designURI.segment(0)));
            if (location != null) {
                StringBuffer sb = new StringBuffer();
                int seg = designURI.segmentCount();
                // Builds the lookup key "/seg0/seg1/..." from the decoded segments of the URI;
                // the fragment is not part of it.
                for (int i = 0; i < seg; i++) {
                    sb.append(_SEGMENT_SEPARATOR + URI.decode(designURI.segment(i)));
                }
                List list = location.getByDesignURI(sb.toString());
                if (list.size() > 0) {
                    Document document = ((PTElement) list.get(0)).getDocument();
                    // Computes the nearest document.
                    if (list.size() > 1 && _paths.size() > 0) {
                        Document doc = location.getNearestDocument(document, _paths);
                        if (doc != null) {
                            document = doc;
                        }
                    }
                    designURI = URI.createURI(PTElement.getPlatformURI(document));
                }
            }
        }
        return designURI;
    }

    /**
     * Determines whether it is a design scheme URI.
     */
    private boolean hasDesignScheme(URI uri) {
        String scheme = uri.scheme();
        // The scheme must equal "design" exactly, and a segment is required because convertURI()
        // reads segment(0).
        if (scheme == null || !scheme.equals(_SCHEME_DESIGN) || uri.segmentCount() <= 0) {
            return false;
        }
        return true;
    }
}
