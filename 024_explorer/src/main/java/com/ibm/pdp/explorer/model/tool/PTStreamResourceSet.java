package com.ibm.pdp.explorer.model.tool;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.IResolver;

import java.io.InputStream;
import java.util.List;

import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * A resource set that loads a design from an input stream: the stream gives the main resource and
 * the design references resolve through the remote resolver of the stream, along the resolving
 * paths.
 */
public class PTStreamResourceSet extends ResourceSetImpl implements IResolver {

	public PTStreamResourceSet(InputStream inputStream, String streamID, List<String> resolvingPaths) {
		super();
		setURIConverter(new PTURIStreamConverter(inputStream, streamID, resolvingPaths));
	}

	/** The entity as it was read. */
	public RadicalEntity resolveReference(RadicalEntity originalEntity, RadicalEntity deletedEntity) {
		return deletedEntity;
	}

	/** A design read from a stream has no workspace file: the entities it reaches count as resolved. */
	public boolean isTransient() {
		return true;
	}
}
