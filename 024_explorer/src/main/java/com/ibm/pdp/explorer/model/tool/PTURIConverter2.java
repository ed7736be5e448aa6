package com.ibm.pdp.explorer.model.tool;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.ExtensibleURIConverterImpl;

/**
 * The design URI converter.
 */
public class PTURIConverter2 extends ExtensibleURIConverterImpl {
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
        // Always ends with fragment "/", e.g. a design URI "/a/b" gives "design:/a/b#/".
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
     * @param paths the design paths.
     */
    public PTURIConverter2(List paths){
        super();
        _paths = paths;
        // A null list becomes empty, so convertURI() can test its size without a null check.
        if (_paths == null) {
            _paths = new ArrayList();
        }
    }

    /**
     * {@inheritDoc}
     * 
     * Design scheme URIs are converted to platform URIs first.
     */
    public URI normalize(URI uri) {
        if (isDesignScheme(uri)) {
            // The mapping to a platform URI happens here, so every caller that normalizes a design
            // URI gets the platform form.
            uri = convertURI(uri);
        }
        return super.normalize(uri);
    }

    /**
     * Convert the design URI to a platform URI.
     * @param designURI the design URI
     * @return the new platform URI
     */
    private URI convertURI(URI designURI) {
        if (isDesignScheme(designURI)) {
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
    private boolean isDesignScheme(URI uri) {
        String scheme = uri.scheme();
        // The scheme must equal "design" exactly, and a segment is required because convertURI()
        // reads segment(0).
        if (scheme == null || !scheme.equals(_SCHEME_DESIGN) || uri.segmentCount() <= 0) {
            return false;
        }
        return true;
    }

}
