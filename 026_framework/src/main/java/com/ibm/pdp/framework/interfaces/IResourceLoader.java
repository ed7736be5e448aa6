package com.ibm.pdp.framework.interfaces;

import com.ibm.pdp.engine.draft.changes.SourceCodeMixer;

import java.io.IOException;
import java.io.InputStream;

/**
 * Gives the context class loader and reads a SourceCodeMixer from a stream
 *
 */
public interface IResourceLoader {
	
	public ClassLoader getContextClassLoader();
	
	public SourceCodeMixer readObjectFromStream(InputStream in) throws ClassNotFoundException, IOException ;
	

}
