package com.ibm.pdp.product.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Import some ccr rules and categories into the workspace
 * state location of the code analysis plugin.
 *
 */
public class RppImportCCR {

	/**
	 * Import the rule
	 * @param ccrFilePathName The ccr file with its pathname used for importing the rule 
	 * @param logger The logger for this execution
	 * @return true if everything was fine during execution, false otherwise
	 */
	public static boolean importRule(String ccrFilePathName, Logger logger) {
		// 1.Extract the rules
		if (ccrFilePathName != null) {
			// Both target folders are created first because writeOutputFile opens its output
			// stream without creating parent folders.
			StringBuffer sb = new StringBuffer(getRSARCoreStateLocation()).append("/rules");  //$NON-NLS-1$
			File f = new File(sb.toString());
			f.mkdirs();
			sb = new StringBuffer(getRSARCoreStateLocation()).append("/categories"); //$NON-NLS-1$
			f = new File(sb.toString());
			f.mkdirs();
			ZipInputStream zip = null;
			try {
				zip = new ZipInputStream(new FileInputStream(ccrFilePathName));
				ZipEntry entry = zip.getNextEntry();
				while (entry != null) {
					// The first entry that fails stops extraction of the remaining entries, and
					// its failure is already logged.
					if (!writeOutputFile(zip, entry, logger)) {
						return false;
					}
					entry = zip.getNextEntry();
				}
			} catch (IOException e) {
				if (zip != null) {
					try {
						zip.close();
					} catch (IOException ex) {
						logger.log(Level.SEVERE, e.getMessage(), ex);
						return false;
					}
				}
				logger.log(Level.SEVERE, e.getMessage(), e);
				return false;
			} finally {
				if (zip != null) {
					try {
						zip.close();
					} catch (IOException e) {
						logger.log(Level.SEVERE, e.getMessage(), e);
						return false;
					}
				}
			}			
		} 
		// 2. Load the rules
		loadQCRules();
		return true;
	} 
	/**
	 * ccr file copyright 
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Extract the current entry into the state location
	 * @param in The inputStream
	 * @param entry The current entry
	 * @param logger The logger 
	 * @return false when an exception occurs, true otherwise
	 */
	private static boolean writeOutputFile(ZipInputStream in, ZipEntry entry, Logger logger) {
		// Backslashes are normalized so such entry names match too. Only the part from /categories
		// or /rules onward is kept, and that segment must not start the name. For example,
		// export/rules/r1.xml becomes <state location>/rules/r1.xml, while rules/r1.xml is
		// skipped. /categories is looked for first.
		String fileName = entry.getName().replace("\\", "/"); //$NON-NLS-1$ //$NON-NLS-2$

		String baseFile = null;
		int index = fileName.indexOf("/categories"); //$NON-NLS-1$
		// Only entries under categories or rules are extracted
		if (index > 0) {
			baseFile = fileName.substring(index);
		} else {
			index = fileName.indexOf("/rules"); //$NON-NLS-1$
			if (index > 0) {
				baseFile = fileName.substring(index);
			}
		}

		if (baseFile != null && !entry.isDirectory()) {
			String stateLocation = getRSARCoreStateLocation();
			File outputFile = new File(stateLocation + baseFile);
			try {
				// Only entries resolving inside the state location are extracted
				if (!isInside(new File(stateLocation), outputFile)) {
					return true;
				}
			} catch (IOException e) {
				logger.log(Level.SEVERE, e.getMessage(), e);
				return false;
			}
			String outputFileName = outputFile.getPath();
			logger.log(Level.INFO, "\t" + outputFileName); //$NON-NLS-1$

			byte[] buffer = new byte[1024];
			int len;
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(outputFileName.toString());
				// read stops at the end of the current entry, so only this entry's bytes are
				// copied.
				while ((len = in.read(buffer)) > 0) {
					fos.write(buffer, 0, len);
				}
			} catch (IOException e) {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException ex) {
						logger.log(Level.SEVERE, e.getMessage(), ex);
						return false;
					}
				}
				logger.log(Level.SEVERE, e.getMessage(), e);
				return false;
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						logger.log(Level.SEVERE, e.getMessage(), e);
						return false;
					}
				}
			}
		}
		return true;
	}
	/**
	 * Tell whether the given file resolves to a location under the base folder
	 * @param base The base folder
	 * @param file The file to check
	 * @return true if the file is located under the base folder
	 * @throws IOException if a path cannot be resolved
	 */
	private static boolean isInside(File base, File file) throws IOException {
		String basePath = base.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		// Comparing against the base plus a separator keeps a sibling such as ...core2 from
		// matching ...core, and the base folder itself is not inside. Canonical paths resolve ..
		// first.
		return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
	}

	/** State location of the code analysis plugin, relative to the workspace */
	private static final String RSAR_STATE_LOCATION = ".metadata/.plugins/com.ibm.rsaz.analysis.core"; //$NON-NLS-1$
	
	/**
	 * Get the RSARCore StateLocation.
	 * Also create it, if it doesn't exist yet
	 * @return path name for state location
	 */
	private static String getRSARCoreStateLocation() {
		// The folder is created on each call if missing, so callers can write into it directly.
		String pathname = RppProductApplication.getInstance().getWorkpaceFolder() + '/' + RSAR_STATE_LOCATION;
		File file = new File(pathname);
		if (!file.exists()) {
			file.mkdirs();
		}
		return pathname;
	}
	
	/**
	 * Load the custom rules and categories after import,
	 * through reflection on the analysis provider manager.
	 */
	private static void loadQCRules() { 
		try {  
			// Reflection avoids a compile-time dependency on the analysis plugin. If that plugin
			// is absent, the exception is ignored and importRule still returns true.
			Class<?> analysisProviderManagerClass = Class.forName("com.ibm.rsaz.analysis.core.manager.AnalysisProviderManager"); //$NON-NLS-1$
			Method method = analysisProviderManagerClass.getMethod("getInstance", new Class[0]); //$NON-NLS-1$
			if (method != null) {
				// getInstance is static, so the receiver passed here is ignored.
				Object object = method.invoke(analysisProviderManagerClass);
				if (object != null) {
					Method loadCustomCategories = object.getClass().getMethod("loadCustomCategories",new Class[0]); //$NON-NLS-1$
					Method loadCustomRules = object.getClass().getMethod("loadCustomRules",new Class[0]); //$NON-NLS-1$
					loadCustomCategories.invoke(object);
					loadCustomRules.invoke(object);
				} else {
					method.toGenericString();
				}
			}
		} catch (Exception e) {
			// ignore
		} 
	} 
}
