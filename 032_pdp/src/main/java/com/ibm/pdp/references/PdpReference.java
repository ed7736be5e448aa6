package com.ibm.pdp.references;

import com.ibm.pdp.explorer.plugin.IPTArtifactContributor;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.resources.PdpResourcesMgr;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**************************************************************************************************
 * PTTrackingArtifact for COBOL Reference
 *
 *************************************************************************************************/
public class PdpReference implements IPTArtifactContributor {
    /*
     * Copyright
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
            + "5725-H03\n" //$NON-NLS-1$
            + "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - U" //$NON-NLS-1$
            + "se, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";//$NON-NLS-1$

    // Icons
    private static String PDP_COBOL_FILE_IMAGE_NAME = "pdpsyseditor_2";
    
    // Singleton
    private static PdpReference _instance = null;

    /**
     * Global singleton
     * 
     * @return Global singleton
     */
    public static PdpReference getInstance() {
        // Stays null until the first PdpReference is constructed; later constructions never
        // replace it.
        return _instance;
    }

    // Accepted file types, set by the first instance only
    private Set<String> _acceptedTypes = null;

    /**
     * Default constructor
     */
    public PdpReference() {
        // Only the first instance fills the accepted types and becomes the singleton; any later
        // instance keeps a null set.
        if (_instance == null) {
            // Register accepted file types
            String[] types = new String[] {
                    "bms",
                    "cbl",
                    "cpy",
                    "ddl",
                    "map",
                    "mfs",
                    "txt"
                    };
            // Extensions are kept without a leading dot, e.g. "cbl" rather than ".cbl".
            _acceptedTypes = new HashSet<String>();
            for (String type : types) {
                _acceptedTypes.add(type);
            }

            // Use this in singleton
            _instance = this;
        }

    }

    /**
     * Any non-null type is accepted
     * 
     * @param theMetaClassName
     *            Meta model Class name
     * @return true if the class is accepted
     * 
     * @see com.ibm.pdp.explorer.plugin.IPTArtifactContributor#accept(java.lang.String)
     */
    public boolean accept(String theMetaClassName) {
        // Every non-null meta class name is accepted; only null is rejected.
        if (theMetaClassName != null) {
            return true;
        }
        return false;
    }

    /**
     * File extensions dedicated to this contributor
     * 
     * @see com.ibm.pdp.explorer.plugin.IPTArtifactContributor#getAcceptedTypes()
     */
    public Collection<String> getAcceptedTypes() {
    	// Instances other than the first have no set and report an empty collection instead of
    	// null. The first instance hands out its own internal set.
    	if (_acceptedTypes != null) {
    		return _acceptedTypes;
    	}

        return Collections.emptyList();
    }

    /**
     * Path
     * 
     * @see com.ibm.pdp.explorer.plugin.IPTArtifactContributor#getPath(com.ibm.pdp.mdl.meta.Document)
     */
    public IPath getPath(Document theDocument) {
        // The document must not be null; its id is turned into a URI string by the resources
        // manager and wrapped as a path.
        String uri = PdpResourcesMgr.getURIFromDocument(theDocument.getId());
        return new Path(uri);
    }

    /**
     * Image descriptor associated to this contributor
     * 
     * @param theFileExtension
     *            File extension
     * @return Image descriptor associated to this contributor
     */
    public ImageDescriptor getImageDescriptor(String theFileExtension) {
    	// Every extension gets the same icon; the argument is not used.
    	return ReferencesPlugin.getDefault().getImageDescriptor(PDP_COBOL_FILE_IMAGE_NAME);
	}

	/**
     * Image associated to this contributor
     * 
     * @param theFileExtension
     *            File extension
     * @return Imaged associated to this contributor
     * 
     * @see com.ibm.pdp.explorer.plugin.IPTArtifactContributor#getImage()
     */
    public Image getImage(String theFileExtension) {
        // The image comes from the plugin cache and is shared, so callers must not dispose it.
        return ReferencesPlugin.getDefault().getImage(PDP_COBOL_FILE_IMAGE_NAME);
    }
}
