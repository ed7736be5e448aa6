package com.ibm.pdp.explorer.model.tool;

import java.io.InputStream;
import java.util.List;

import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * A resource set that loads a design from an input stream: the stream gives the main resource and
 * the design references resolve through the remote resolver of the stream, along the resolving
 * paths.
 */
public class PTStreamResourceSet extends ResourceSetImpl {

	public PTStreamResourceSet(InputStream inputStream, String streamID, List<String> resolvingPaths) {
		super();
		setURIConverter(new PTURIStreamConverter(inputStream, streamID, resolvingPaths));
	}
}
