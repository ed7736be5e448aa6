package com.ibm.pdp.mdl.skeleton.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternHandler;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;

import java.io.File;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Status;

/**
 * Handles RPPJAR micro patterns by delegating to an IMicroPatternHandler class loaded from a jar.
 */
public class MicroPatternRuntimeJarHandler implements IMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of Sample Vendor" + "\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "5725-H03" + "\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "(C) Copyright Sample Vendor Corp. 2014, 2018. " + "  All rights reserved." + "\n" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp."; //$NON-NLS-1$

	/**
	 * One class loader per jar path, shared by all instances. Loaders are held softly, so the GC
	 * may drop them and they are then rebuilt.
	 */
	private static Map<String, SoftReference<ClassLoader>> softReferences = null;

	/** 
	 * Micro pattern handler ID 
	 */
	private static final String ID = "RPPJAR"; //$NON-NLS-1$

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#getId()
	 */
	public String getId() {
		return ID;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#getNamespace()
	 */
	public String getNamespace() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#init()
	 */
	public void init() {
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#process(com.ibm.pdp.engine.IMicroPattern, com.ibm.pdp.engine.IGenInfoBuilder)
	 */
	public void process(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {

		String className = microPattern.getAttribute("ClassName");			
		String jarPath = microPattern.getAttribute("JarFileName");
		String jarProject = microPattern.getAttribute("JarProject");
		String forceReload = microPattern.getAttribute("JarReload");

		// ClassName and JarFileName are mandatory.
		if (className == null || jarPath == null) {
			microPattern.getProcessingContext().setStatus(Status.ERROR, microPattern, 
					SkeletonMessage._MPJAR_CLASSNAME_JARNAME_PARAMS_NOT_FOUND,
					SkeletonMessage._MP_REVIEW_DECLARATION);
			return;
		}

		if (jarProject != null) {
			// Example: JarProject "Jars" and "lib\a.jar" give "/Jars/lib/a.jar". If no workspace
			// member is found, this workspace-style path is used as a file path unchanged.
			jarPath = "/" + jarProject + "/" + jarPath.replace('\\', '/');
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			IResource resource = root.findMember(jarPath);
			if (resource != null) {
				jarPath = resource.getLocation().toOSString();
			}
		}

		try {
			// Only "true" forces a new class loader; any other or missing value reuses the cached
			// one.
			ClassLoader classLoader = getClassLoaderFor(jarPath,"true".equals(forceReload));
			
			Class<?> aClass = classLoader.loadClass(className);
			// The class needs a public no-argument constructor and must implement
			// IMicroPatternHandler. Any failure is reported as an error status rather than
			// thrown.
			IMicroPatternHandler pluginMicroPattern = (IMicroPatternHandler)aClass.newInstance();
			pluginMicroPattern.process(microPattern, genInfoBuilder);
		} catch (Exception e) {
			e.printStackTrace();
			microPattern.getProcessingContext().setStatus(Status.ERROR, microPattern,
					e.getClass() + "\n" +  e.getLocalizedMessage(),
					"Please, review check the jar file");
		} 
	}


	/**
	 * Creates a class loader on the jar and on the entries of its manifest class path.
	 */
	private ClassLoader loadJar(String jarFileName, ClassLoader classLoader) throws Exception {

		File jar = new File(jarFileName);
		JarFile jf = new JarFile(jar);
		List<URL> urls = new ArrayList<URL>(5);
		try {
		urls.add(jar.toURI().toURL());

		Manifest mf = jf.getManifest();
		if (mf != null) {
			// Manifest Class-Path entries are split on whitespace and resolved against the jar's
			// directory.
			String cp = mf.getMainAttributes().getValue("class-path");
			if (cp != null) {
				for (String cpe: cp.split("\\s+")) {
					File lib = new File(jar.getParentFile(), cpe);
					urls.add(lib.toURI().toURL());
				}
			}
		}
		} finally {
		// Closed once the manifest is read; the URLClassLoader reads the jar through its URL.
		jf.close();
		}
		// Parented on this handler's loader, so IMicroPatternHandler is the same type on
		// both sides and the cast works.
		return new URLClassLoader(urls.toArray(new URL[urls.size()]), classLoader);
	}

	/**
	 * Returns the cached class loader of the jar, or a new one when none is
	 * cached or a reload is forced.
	 */
	private ClassLoader getClassLoaderFor(String jarPath, boolean forceReload) throws Exception {

		if (softReferences == null)
			softReferences = new HashMap<String, SoftReference<ClassLoader>>();

		SoftReference<ClassLoader> softReference=  null;
		softReference = softReferences.get(jarPath);

		// No soft reference or no class loader
		if (softReference == null ||
				softReference.get() == null) {
		}
		else {
			// jarPath already known and no forceReload : reuse the class loader
			if (!forceReload) {
				return softReference.get();
			}
			// jarPath already known but forceReload active : clear soft reference and reload
			ClassLoader oldClassLoader = softReference.get();
			softReference.clear();
			if (oldClassLoader instanceof URLClassLoader)
				((URLClassLoader) oldClassLoader).close();
		}		

		// New registration for this jarPath (and forcing or not)
		ClassLoader classLoader = loadJar(jarPath, this.getClass().getClassLoader());
		softReferences.put(jarPath, new SoftReference<ClassLoader>(classLoader));
		return classLoader;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#getReferencedEntities(com.ibm.pdp.engine.IMicroPattern)
	 */
	public List<Object> getReferencedEntities(IMicroPattern microPattern) {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#getDescription()
	 */
	public String getDescription() {
		return SkeletonMessage._MPJAR_TEMPLATE;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#getTemplate()
	 */
	public String getTemplate() {
		
		if ("true".equals(System.getProperty("rppSdkDemo")))
			return "\r\n" + 
				"*- ClassName=\"com.sample.demo.ServiceCallMicroPattern\"\r\n" + 
				"*- JarFileName=\"com.sample.demo_1.0.0.201706271637.jar\"\r\n" + 
				"*- JarProject=\"Jars\"\r\n" + 
				"*- Call=\"SUBPRG01\" Inputs=\"NUM_CLI\" Outputs=\"CONTRACT_ID\"";
		
		
		return "PRIVATE";
	}
}
