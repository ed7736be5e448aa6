package com.ibm.pdp.mdl.kernel.util;

/**
 * Kernel context to be used in bundle
 */
public class KernelContext {
	
	/**
	 * Default project descriptor, using the "rpp" design folder.
	 */
	private static IProjectDescriptor _projectDescriptor = new IProjectDescriptor() {
		// The default answer is "rpp" whatever the project name.
		public String getDesignFolder(String projectName) {
			return "rpp";
		}
	};
	
	/**
	 * Return the configured project descriptor.
	 * 
	 * @return IProjectDescriptor
	 */
	public static IProjectDescriptor getProjectDescriptor() {
		return _projectDescriptor;
	}

	
	/**
	 * Set the configured project descriptor.
	 * 
	 * @param projectDescriptor
	 */
	public static void setProjectDescriptor(IProjectDescriptor projectDescriptor) {
		// This replaces the descriptor for every caller, since it is held in a static field.
		_projectDescriptor = projectDescriptor;
	}
}
