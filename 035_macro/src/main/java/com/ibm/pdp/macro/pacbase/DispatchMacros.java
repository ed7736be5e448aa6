/*
 * Splits one export file of generated-info records into individual macro sources and saves each
 * into a matching macro already in the workspace. separateFiles reads the file line by line and
 * cuts a record at each end tag. It passes each record to sendWriteBuffer, which pulls out the
 * macro name and library code and applies the optional library filter. writeBuffer then finds the
 * macro path, converts the record through the engine and saves the macro only when its source
 * changed. Counters, the status list and the filter sets are static, so they are shared by all
 * calls and reset at the start of each separateFiles call. The public helpers collect library and
 * macro paths, push master state ids down to subordinates and delete metadata states.
 */
package com.ibm.pdp.macro.pacbase;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.io.MetadataStateAccess;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

public class DispatchMacros {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " //$NON-NLS-1$
			+ "GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * List of the statuts
	 */
	static List<IStatus> statusList = new ArrayList<IStatus>();

	/**
	 * Counts macros actually saved during the current dispatch; it appears first in the report
	 * line.
	 */
	static int writtenMacro = 0;

	/**
	 * Counts records matched to an existing macro, whether or not the source then turned out to be
	 * unchanged.
	 */
	static int totalCountMacro = 0;

	/**
	 * Incremented when a saved macro already had a non-empty source.
	 */
	static int totalCountModifiedMacro = 0;

	/**
	 * Incremented when a saved macro had a null or empty source before the dispatch.
	 */
	static int totalCountCreatedMacro = 0;

	/**
	 * Set from macroPaths.size() only when macroPaths is non-null, so otherwise it keeps the value
	 * from the previous dispatch.
	 */
	static int totalMacro = 0;

	/**
	 * Null means no filtering; otherwise records whose library code is missing from the set are
	 * skipped.
	 */
	static HashSet<String> librariesFilter = null;

	/**
	 * Loaded lazily by isTheMacroNotCreated; setting it to null forces a reread on the next
	 * dispatch.
	 */
	static HashSet<String> macroNotCreated = null;

	/**
	 * Prepare the dispatch of Pacbase macros from one file.
	 * 
	 * @param filename
	 *            String : input file to be separated
	 * @param libraryPaths
	 *            List<IPath>
	 * 
	 * @param macroPaths
	 *            List<IPath>
	 * @param savedMacroPaths
	 *            List<IPath> saved dispatched macro paths
	 * @param monitor
	 *            IProgressMonitor
	 * @param reportFile
	 *            String report file used for full dispatch macro. Can be null.
	 */
	public static List<IStatus> separateFiles(String filename, String toPackage, List<IPath> libraryPaths,
			List<IPath> macroPaths, List<IPath> savedMacroPaths, IProgressMonitor monitor, String reportFile) {
		// Each record ends with this tag, and the splitter relies on it alone to find record
		// boundaries.
		final String EndTag = "</GeneratedInfo>";

		totalCountMacro = 0;
		writtenMacro = 0;

		totalCountCreatedMacro = 0;
		totalCountModifiedMacro = 0;

		// Reloads the filter from the system property and drops the cached not-created set, so
		// nothing carries over from an earlier dispatch.
		initLibrairiesFilter();
		macroNotCreated = null;

		if (macroPaths != null)
			totalMacro = macroPaths.size();

		// When no macro paths are known, -1 (the monitor's unknown-work value) is passed instead
		// of zero.
		monitor.beginTask(PdpMacroPacbaseLabels.DISPATCH_ACTION, totalMacro > 0 ? totalMacro : -1);
		monitor.setTaskName(PdpMacroPacbaseLabels.DISPATCH_ACTION);

		// A fresh list per dispatch; every helper appends to this same static list, which is what
		// gets returned.
		statusList = new ArrayList<IStatus>();

		StringBuilder sb = new StringBuilder();
		String line;

		int indexEndTag, endIndex;
		int indexMonitor = 0;
		int recordCount;
		BufferedReader reader = null;
		try {
			File file = new File(filename);
			// File.length() is 0 for a missing file as well, so a nonexistent file is reported as
			// empty rather than not found.
			if (file.length() != 0) {
				reader = new BufferedReader(new FileReader(file));

				recordCount = 0;

				while ((line = reader.readLine()) != null) {
					indexEndTag = line.indexOf(EndTag);
					if (indexEndTag != -1) {
						String rest = line;
						// This splits a line holding one or more end tags. Each piece up to and
						// including a tag closes the current record, and the text after the last
						// tag starts the next one. The loop ends through break.
						while (true) {
							endIndex = rest.indexOf(EndTag);
							if (endIndex == -1) {
								sb.append(rest);
								// The line break is added only when text is pending, so a line
								// that ends exactly on a tag adds nothing to the next record.
								if (sb.length() > 0)
									sb.append("\r\n");
								break;
							}
							sb.append(rest.substring(0, endIndex + EndTag.length()));
							sb.append("\r\n");
							recordCount += 1;
							indexMonitor += sb.toString().length();
							sendWriteBuffer(sb.toString(), libraryPaths, macroPaths, savedMacroPaths, monitor);
							// On cancel the method returns without writing the report, but the
							// finally block still closes the reader and deletes the not-created
							// list.
							if (monitor.isCanceled())
								return statusList;
							// One unit of work per record, including records later skipped by the
							// filter or by a failed match.
							monitor.worked(1);
							sb = new StringBuilder();
							rest = rest.substring(endIndex + EndTag.length());
						}
					} else {
						// correct as long as there is no "</GeneratedInfo>"
						// substring in content
						sb.append(line);
						sb.append("\r\n");
					}
				}
				// No end tag anywhere in a non-empty file means its structure is not recognized.
				if (recordCount == 0) {
					String mess = PdpMacroPacbaseLabels.STRUCTURE_FILE_KO + " " + filename;
					statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.macro.pacbase", 0, mess, null));
				}
			} else {
				String mess = PdpMacroPacbaseLabels.FILE_IS_EMPTY + " " + filename;
				statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.macro.pacbase", 0, mess, null));
			}
			monitor.done();
			// The report is written only on this normal path, not after an open or read failure.
			writeErrorFile(reportFile);
			return statusList;

		} catch (FileNotFoundException notFound) {
			String mess = PdpMacroPacbaseLabels.FILE_NOT_FOUND + " " + filename;
			statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.macro.pacbase", 0, mess, notFound));
		} catch (IOException ioe) {
			String mess = "IOException: <" + filename + ">";
			statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.macro.pacbase", 0, mess, ioe));
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
			}
			// The not-created list is removed after every dispatch, whether it succeeded, failed
			// or was cancelled.
			deleteNotCreatedMacroFile();
		}
		return statusList;
	}

	/**
	 * Write error file
	 * 
	 * @param reportFile
	 */
	private static List<IStatus> writeErrorFile(String reportFile) {
		// With no report path given, the log goes into the workspace metadata folder.
		if (reportFile == null) {
			StringBuilder sb = new StringBuilder();
			sb.append(Platform.getInstanceLocation().getURL().getPath()).append(".metadata/")
					.append(".pacdispatchmacro.log");

			reportFile = sb.toString();
		}

		try {
			// Overwrites any previous report; only ERROR statuses are written, each followed by
			// its stack trace when one exists.
			OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(reportFile));
			for (IStatus status : statusList) {
				if (status.getSeverity() == IStatus.ERROR) {
					osw.write(status.getMessage() + "\r\n");
					if (status.getException() != null) {
						StringWriter sw = new StringWriter();
						status.getException().printStackTrace(new PrintWriter(sw));
						osw.write(sw.toString() + "\r\n");
					}
				}
			}
			// For example, 10 paths given, 5 records matched and 3 saved gives "Written
			// Macros:3/5(10)" followed by the modified and created counts.
			String mess = "Written Macros:"+ writtenMacro + "/" + totalCountMacro +"("+ totalMacro + ") \nModified: "
							+totalCountModifiedMacro +"  Created: "+totalCountCreatedMacro;
			osw.write(mess);
			osw.close();
		} catch (IOException ioe) {
			String mess = "IOException: <" + reportFile + ">";
			statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.macro.pacbase", 0, mess, ioe));
		}
		return statusList;
	}

	/**
	 * Send a string buffer from a complete cblgenCode section
	 * 
	 * @param tmp
	 *            the string buffer with this line as imported: <cblgenCode
	 *            proc="df" bib="DD" msp="lib/macro">.....
	 *            <GeneratedInfo></GeneratedInfo>
	 *            </cblgenCode>"</cblgenCode>
	 * @param macroPaths
	 *            List<IPath> list of macro paths
	 * @param savedMacroPaths
	 *            List<IPath> saved dispatched macro paths
	 * @param monitor
	 *            IProgressMonitor monitor
	 */
	private static void sendWriteBuffer(String tmp, List<IPath> libraryPaths, List<IPath> macroPaths,
			List<IPath> savedMacroPaths, IProgressMonitor monitor) {
		// Stays empty when the record has neither attribute, and writeBuffer then reports a
		// structure error.
		String name = "";
		String bib = "";

		// Both searches are case-sensitive, use the first occurrence anywhere in the record, and
		// assume a double quote directly follows the equals sign; cblgencode= takes priority over
		// msp=.
		int indexOfCblgenCode = tmp.indexOf("cblgencode=");
		int indexOfMsp = tmp.indexOf("msp=");
		if (indexOfCblgenCode != -1) {
			int startName, endName;
			startName = indexOfCblgenCode + "cblgencode=\"".length();
			endName = tmp.indexOf("\"", startName);
			name = tmp.substring(startName, endName).trim();
		} else {
			if (indexOfMsp != -1) {
				int startName, endName;
				startName = indexOfMsp + "msp=\"".length();
				endName = tmp.indexOf("\"", startName);
				name = tmp.substring(startName, endName).trim();
			}
		}

		int indexOfBib = tmp.indexOf("bib=");
		if (indexOfBib != -1) {
			int startBib, endBib;
			startBib = indexOfBib + "bib=\"".length();
			endBib = tmp.indexOf("\"", startBib);
			bib = tmp.substring(startBib, endBib).trim();
		}

		monitor.subTask(name);

		// bib is never null here; an empty code can never be in the filter set, so such records
		// are dropped whenever a filter is loaded.
		if (bib != null && librariesFilter != null) {
			if (!librariesFilter.contains(bib)) {
				return;
			}
		}

		writeBuffer(name, bib, tmp, libraryPaths, macroPaths, savedMacroPaths);
	}

	/**
	 * For example, a message "Not found" with name "MAC1" and code "AB" gives "Not found MAC1
	 * (AB)"; empty parts are left out along with their separators.
	 */
	private static String ErrorMessageFor(String message, String macroName, String bibCode) {
		StringBuilder mess = new StringBuilder();
		mess.append(message);
		if (macroName.length() > 0) {
			mess.append(" ").append(macroName);
		}
		if (bibCode.length() > 0) {
			mess.append(" (").append(bibCode).append(")");
		}
		return mess.toString();
	}

	/**
	 * Traced: for segment "proj.AB" and bib "AB" the hit ends at the string end, so true; for
	 * "proj.ABC" the character after the hit is 'C', the search resumes one past it, finds nothing
	 * and returns false; for "x.AB-y" the '-' ends the code, so true.
	 */
	private static boolean segmentHoldsLibrary(String segment, String bib) {
		String code = "." + bib;
		int from = segment.indexOf(code);
		while (from != -1) {
			int end = from + code.length();
			if (end == segment.length() || !Character.isLetterOrDigit(segment.charAt(end)))
				return true;
			from = segment.indexOf(code, from + 1);
		}
		return false;
	}

	/**
	 * Write buffer in the right file.
	 * 
	 * @param name
	 *            String
	 * @param bib
	 *            String
	 * @param content
	 *            String
	 * @param libraryPaths
	 *            List<IPath> list of library paths
	 * @param macroPaths
	 *            List<IPath> list of macro paths
	 * @param savedMacroPaths
	 *            List<IPath> saved dispatched macro paths
	 */
	private static List<IStatus> writeBuffer(String name, String bib, String content, List<IPath> libraryPaths,
			List<IPath> macroPaths, List<IPath> savedMacroPaths) {

		PTTraceManager traceManager = PTTraceManager.getInstance();

		// A record without a macro name or library code cannot be matched, so it is recorded as a
		// structure error and not converted.
		if (name.length() == 0 || bib.length() == 0) {

			String mess = ErrorMessageFor(PdpMacroPacbaseLabels.STRUCTURE_FILE_KO, name, bib);

			traceManager.trace(DispatchMacros.class, "com.ibm.pdp.pac", 1, mess);
			statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.macro.pacbase", 0, mess, null));
			return statusList;
		}

		IPath macroPath = null;

		int macroPathIndex = -1;

		String result = "";
		// macroPathIndex records where the match sits so an unchanged macro can be removed from
		// this same list below.
		for (int i = 0; i < macroPaths.size(); i++) {
			macroPath = macroPaths.get(i);
			// The first match wins. The first path segment must contain "." plus the library code,
			// and the file name must equal name plus the macro extension, ignoring case. The code
			// must not be followed by a letter or digit, so "AB" does not match ".ABC".
			if (segmentHoldsLibrary(macroPath.segment(0), bib)
					&& macroPath.lastSegment()
							.equalsIgnoreCase(name + "." + PdpMacroPacbaseConstants.PAC_MACRO_EXTENSION)) {
				// The absolute location is used only as a found flag; a blank result means no path
				// matched.
				result = ResourcesPlugin.getWorkspace().getRoot().getLocation() + "/" + macroPath.toString();
				macroPathIndex = i;
				break;
			}
		}
		if (result.trim().length() == 0) {
			// When the internalDispatch property is set, an unmatched record is not an error: it
			// is converted, but nothing is saved.
			if (System.getProperty("internalDispatch") != null) {
				// internal maj mode, new macro is possible
				macroPath = null;
			} else if (!isTheMacroNotCreated(name, bib)) {
				String mess = ErrorMessageFor(PdpMacroPacbaseLabels.FILE_NOT_FOUND, name, bib);
				traceManager.trace(DispatchMacros.class, "com.ibm.pdp.pac", 1, mess);
				statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.macro.pacbase", 0, mess, null));
				return statusList;
			} else {
				macroPath = null;
			}
		}
		try {

			// getBytes() uses the platform default charset. Conversion runs even when macroPath is
			// null, so structure errors are still reported for unmatched records.
			InputStream is = new ByteArrayInputStream(content.toString().getBytes());
			IGeneratedInfo igi = PdpMacroPacbasePlugin.newEnginefactory().readGeneratedInfo(is);
			String cblTxt = InitCbltxt.fromIGIToCbltxt(igi);
			if (macroPath != null) {
				// macro existing to overwrite
				PacMacro currentMacro = (PacMacro) PTModelService.getResource(macroPath);
				boolean rewriteMode = false;
				try {
					// Counted before the comparison, so unchanged macros are included in the
					// matched total.
					totalCountMacro++;
					
					String oldSource = currentMacro.getSource();
					if (oldSource != null && oldSource.length() != 0) {
						rewriteMode=true;
					}

					// An identical source is not saved; its path is taken out of macroPaths, which
					// shrinks the list searched for later records, and is not added to
					// savedMacroPaths.
					if (oldSource != null && oldSource.compareTo(cblTxt) == 0) {
						macroPaths.remove(macroPathIndex);
						return statusList;
					}
					
					currentMacro.setSource(cblTxt);

					currentMacro.save();

					// The modified and created counts follow whether the macro held source before
					// this save.
					if (rewriteMode) {
						totalCountModifiedMacro++;
					} else
						totalCountCreatedMacro++;
					
					writtenMacro++;

					if (savedMacroPaths != null) {
						savedMacroPaths.add(macroPath);
					}
				} catch (IOException ioe) {
					String mess = "IOException: <" + macroPath + ">";
					traceManager.trace(DispatchMacros.class, "com.ibm.pdp.pac", 1, mess);
					statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.macro.pacbase", 0, mess, ioe));
				} catch (RuntimeException runtimeEx) {
					String mess = "RuntimeException: <" + macroPath + ">";
					traceManager.trace(DispatchMacros.class, "com.ibm.pdp.pac", 1, mess);
					statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.macro.pacbase", 0, mess, runtimeEx));

				}
			}

		} catch (RuntimeException fnfe) {
			// In internalDispatch mode the raw record is also written to a scratch folder under
			// the macro file name, or under the bare name when no path matched; failures while
			// writing it are ignored.
			if (System.getProperty("internalDispatch") != null) { // project
																	// maj mode
				fnfe.printStackTrace();
				String tempFolder = "c:/temp/wrongmacros/";
				new File(tempFolder).mkdirs();
				String fileBaseName = macroPath != null ? macroPath.lastSegment().toString() : name;
				String path = tempFolder + fileBaseName + ".cblgen";
				System.err.println(path);
				try {

					FileWriter fstream = new FileWriter(path);

					BufferedWriter out = new BufferedWriter(fstream);
					out.write(content.toString());
					out.close();
				} catch (Exception e) {
				}
			}
			// Same wording as ErrorMessageFor, except that the parentheses are always present,
			// even when the code is empty.
			String mess = PdpMacroPacbaseLabels.STRUCTURE_FILE_KO + " " + name + " (" + bib + ")";
			traceManager.trace(DispatchMacros.class, "com.ibm.pdp.pac", 1, mess);
			statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.macro.pacbase", 0, mess, fnfe));
		}
		return statusList;
	}

	/**
	 * Test if the macro has not been created.
	 * 
	 * @param name
	 * @param bib
	 */
	private static boolean isTheMacroNotCreated(String name, String bib) {
		// The set is loaded once per dispatch and then cached until the next one, even after
		// deleteNotCreatedMacroFile removes the file. A missing or unreadable file gives an empty
		// or partial set.
		if (macroNotCreated == null) {
			BufferedReader reader = null;
			macroNotCreated = new HashSet<String>();
			// Passing the URL path through File normalizes the separators for the local file
			// system.
			String localWs = Platform.getInstanceLocation().getURL().getPath();
			localWs = new File(localWs).getPath();
			String fileName = localWs + "/" + ".metadata" + "/" + ".notCreatedMacroSP.txt";
			File f = new File(fileName);
			if (f.exists()) {

				try {
					reader = new BufferedReader(new FileReader(f));
					String line;
					while ((line = reader.readLine()) != null) {
						String macroName = line.trim();
						macroNotCreated.add(macroName);
					}
				} catch (FileNotFoundException e) {
				} catch (IOException e) {
				} finally {
					try {
						if (reader != null) {
							reader.close();
						}
					} catch (IOException e) {
					}
				}
			}
		}
		// Entries are trimmed lines compared exactly and case-sensitively, for example "MAC1(AB)"
		// for name MAC1 in library AB.
		return macroNotCreated.contains(name + "(" + bib + ")");
	}

	/**
	 * Builds the same metadata path that isTheMacroNotCreated reads; the result of delete is
	 * ignored.
	 */
	private static void deleteNotCreatedMacroFile() {
		String localWs = Platform.getInstanceLocation().getURL().getPath();
		localWs = new File(localWs).getPath();
		String fileName = localWs + "/" + ".metadata" + "/" + ".notCreatedMacroSP.txt";
		File f = new File(fileName);
		if (f.exists()) {
			f.delete();
		}
	}

	/**
	 * Appends to the caller's lists without clearing them, taking paths from the location's
	 * PacLibrary and PacMacro folders; an unknown location leaves both lists unchanged.
	 */
	public static void findLibrairiesAndMacrosPackages(String locationName,
			List<IPath> allPackagePaclibraryPaths, List<IPath> allPackagePacMacroPaths) {
		IPTLocation loc = PTModelService.getLocation(locationName);
		if (loc != null) {
			Iterator it = loc.getFolder(PacLibrary.class.getSimpleName()).elements();
			while (it.hasNext()) {
				IPTElement se = (IPTElement) it.next();
				allPackagePaclibraryPaths.add(se.getPath());
			}
			it = loc.getFolder(PacMacro.class.getSimpleName()).elements();
			while (it.hasNext()) {
				IPTElement se = (IPTElement) it.next();
				allPackagePacMacroPaths.add(se.getPath());
			}
		}
	}

	/**
	 * Gathers the names of opened model locations, then walks every project that has the design
	 * nature and collects its macro files.
	 */
	public static void findLocationsAndAllProjectPacmacroPaths(List<String> allLocations,
			List<IPath> allProjectPacmacroPaths) {
		Iterator it = PTModelService.locations();
		while (it.hasNext()) {
			IPTLocation ptl = (IPTLocation) it.next();
			if (ptl != null) {
				IPTLocation location = PTModelService.getLocation(ptl.getName());
				// The location is looked up again by name, and its open state decides whether its
				// name is kept.
				if (location.isOpened()) {
					allLocations.add(location.toString());
				}
			}

		}

		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		for (int i = 0; i < projects.length; i++) {
			IProject project = projects[i];
			try {
				if (project.hasNature("com.ibm.pdp.explorer.PDPDesignNature")) {
					findPathProject(null, allProjectPacmacroPaths, project);
				}
			} catch (CoreException e) {
			}
		}
	}

	/**
	 * Recurses through folders only; if a resource's members cannot be listed, it contributes
	 * nothing.
	 */
	private static void findPathProject(IPath pathProject, List<IPath> allProjectPacmacroPaths, IResource resource) {
		IResource[] members = new IResource[0];

		try {
			if (resource instanceof IProject) {
				members = ((IProject) resource).members();
			} else if (resource instanceof IFolder) {
				members = ((IFolder) resource).members();
			}
		} catch (CoreException e) {
		}
		for (int i = 0; i < members.length; i++) {
			IResource member = members[i];

			if (member instanceof IFolder) {
				findPathProject(pathProject, allProjectPacmacroPaths, member);

			} else if (member instanceof IFile) {
				IFile file = (IFile) member;
				// The test is a substring match, so any file whose name contains the macro
				// extension after a dot is collected, not only names ending with it.
				if (file.getName().contains("." + PdpMacroPacbaseConstants.PAC_MACRO_EXTENSION)) {
					allProjectPacmacroPaths.add(member.getFullPath());
				}
			}
		}

	}

	/**
	 * Gives each subordinate the master's state id and saves it, ignoring save failures. A
	 * subordinate whose status has bit 0x1 set is itself a master, so its own state id is pushed
	 * one level further down.
	 */
	private static void boucleOnSubordinates(IPath macroPath, String stateId) {
		for (IPath subordinatePath : PTModelService.getSubordinates(macroPath)) {
			RadicalEntity subordinateObject = PTModelService.getResource(subordinatePath);
			subordinateObject.setMasterStateId(stateId);
			try {
				subordinateObject.save();
			} catch (IOException e) {
			}
			if ((PTModelService.getMasterSubordinateStatus(subordinatePath) & 0x1) == 0x1) {
				String subordinateId = PTModelService.getStateId(subordinatePath);
				boucleOnSubordinates(subordinatePath, subordinateId);
			}
		}
	}

	public static void reAssignMasters(List<IPath> macroPaths) {
		// propagate the state id of each master macro to its subordinates
		for (IPath macroPath : macroPaths) {
			// Top-level macros must have a status equal to exactly 0x1, whereas the recursion only
			// tests that bit.
			if (PTModelService.getMasterSubordinateStatus(macroPath) == 0x1) {
				String stateId = PTModelService.getStateId(macroPath);
				boucleOnSubordinates(macroPath, stateId);
			}
		}
	}

	/**
	 * Paths sharing a design id collapse into one entry before the states are deleted in a single
	 * call.
	 */
	public static void deleteMacroGenStateIds(List<IPath> relativePaths) {
		Set<String> designIds = new HashSet<String>();
		for (IPath relativePath : relativePaths) {
			designIds.add(PTModelService.getDesignId(relativePath));
		}
		MetadataStateAccess metadataStateAccess = MetadataStateAccess.getMetadataStateAccess();
		metadataStateAccess.deleteArtifactStates(designIds);
	}

	/**
	 * Init the library filters set
	 */
	private static void initLibrairiesFilter() {
		// The system property names the filter file; without it the filter stays null and every
		// library is dispatched.
		String librariesFilterFile = System.getProperty("librariesFilterFile");
		librariesFilter = loadLibrariesFilterFile(librariesFilterFile);
	}

	/**
	 * Returns null for a blank name or a missing file. Otherwise it keeps each trimmed line of up
	 * to three characters, skipping blank lines and lines starting with //; for example "AB "
	 * keeps "AB" and "ABCD" is dropped. A file with no usable lines gives an empty set, which
	 * skips every record.
	 */
	private static HashSet<String> loadLibrariesFilterFile(String librariesFilterFile) {

		if (librariesFilterFile == null || librariesFilterFile.trim().length() == 0)
			return null;

		File file = new File(librariesFilterFile);
		if (!file.exists()) {
			return null;
		}

		BufferedReader buffer = null;
		FileReader fr = null;
		HashSet<String> librariesFilter = new HashSet<String>();

		try {
			fr = new FileReader(file);
			buffer = new BufferedReader(fr);

			String data = null;

			while ((data = buffer.readLine()) != null) {
				data = data.trim();
				if (data.length() == 0)
					continue;
				if (data.startsWith("//")) // comment line
					continue;

				if (data.length() > 3)
					continue;

				librariesFilter.add(data);

			}
		} catch (IOException e) {
			Util.rethrow(e);
		} finally {
			try {
				if (buffer != null)
					buffer.close();
			} catch (IOException ioe) {
				Util.rethrow(ioe);
			}
		}
		return librariesFilter;
	}
}
