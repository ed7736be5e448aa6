/*
 * A design model that can be loaded from a path, saved, cloned, and observed by change listeners.
 */
package com.ibm.pdp.framework.interfaces;

public interface IDesign {

	public void save() throws Exception;

	public void load(String path) throws Exception;

	public Object clone();

	public void addListener(IDesignChangeListener listener);

	public void removeListener(IDesignChangeListener listener);

	public String getModelPath();
	
	public boolean isDirty();
}
