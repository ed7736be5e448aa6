/*
 * Turns a PacErrorLabel into a sorted temporary file of label lines. The constructor does all the
 * work, so getResultTmpFile is valid once construction returns. It collects the entities to scan,
 * sets the language and C1/C2 flags and picks the label error file, either the specific one or a
 * default one per language. scanPacbaseModel then feeds each entity's library (once per package)
 * and the entity itself to an XN00PacbaseAndKernelVisitor. writeErrLibTmp sorts the visitor's
 * lines by their first 24 characters in EBCDIC order and writes each, cut to 100 characters, into
 * a temp file named after the last scanned data unit or aggregate.
 */
package com.ibm.pdp.pacbase.errorLabel.batch;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacErrorLabelEntitiesSelected;
import com.ibm.pdp.mdl.pacbase.PacErrorLabelGenerationOptionValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.pacbase.errorLabel.PacErrorLabelUtil;
import com.ibm.pdp.pacbase.errorLabel.model.W300;
import com.ibm.pdp.pacbase.generate.Activator;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Labels for error messages generation into W1 model format inside a temp file
 * 
 */
public class LibelGeneration {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** <code>true</code> if tracing activated */
	private static boolean _trace = false;

	/**
	 * Holds the data unit last scanned; initDU may replace it with the generated radical entity of
	 * a substitution header, and writeErrLibTmp names the temp file after it.
	 */
	private DataUnit dataUnit;
	/**
	 * Same role as dataUnit for aggregates; it is used for the file name only when no data unit
	 * was scanned.
	 */
	private DataAggregate dataAggregate;

	/**
	 * Exactly one of the two language flags is true after the constructor runs.
	 */
	private Boolean langFRErrorFile;
	private Boolean langENErrorFile;

	/**
	 * Both option flags stay null when the generation option is neither C1 nor C2.
	 */
	private Boolean C1Option;
	private Boolean C2Option;

	private Boolean specificErrorLabelFile;	

	/**
	 * Entities to scan, filled by the constructor before transformToW1Model reads it.
	 */
	ArrayList<Object> list = new ArrayList();

	// The W1 PacError label file
	private String GEDTmpFileName = ""; //$NON-NLS-1$
	/**
	 * Suffix given to File.createTempFile, so the file name ends in ".Tmp".
	 */
	public static final String _GEDTmpFILE_EXTENSION = ".Tmp"; //$NON-NLS-1$

	/**
	 * Stays null until writeErrLibTmp has written every line; it is set only after the writer is
	 * closed.
	 */
	private File resultTmpFile;

	/**
	 * Prefix of the default label error file, e.g. with the English option the path becomes
	 * "/defaultLibErrFiles/LibErrGenerated_anglais.txt".
	 */
	private static final String w3SubDirectory = "/defaultLibErrFiles/"; //$NON-NLS-1$

	private String labelErrorFile; // The Pacbase error label file
	private XN00PacbaseAndKernelVisitor xn00pkvisitor;	

	/**
	 * Packages whose library has already been passed to the visitor, so each library is visited
	 * once per scan even when several entities share it.
	 */
	private ArrayList<String> listBib = new ArrayList();

	private String project; // the PDP project

	/**
	 * Constructor for batch generation
	 * 
	 * @param project
	 *            the project
	 * @param pacErrorLabel
	 *            the PacErrorLabel
	 */
	public LibelGeneration(String project, final PacErrorLabel pacErrorLabel) {
		this.project = project;

		// With no selected entities, only the label's data structure is scanned; otherwise only
		// the selected entities are.
		if (pacErrorLabel.getSelectedEntities().equals(null) || pacErrorLabel.getSelectedEntities().isEmpty()) {
			list.add(pacErrorLabel.getDataStructure());

		} else {
			// If some Selected entities are defined:
			for (final Iterator<PacErrorLabelEntitiesSelected> iterator = pacErrorLabel.getSelectedEntities()
					.iterator(); iterator.hasNext();) {
				final PacErrorLabelEntitiesSelected obj = iterator.next();
				// The cast requires every selected radical entity to be a DataAggregate; any other
				// type throws ClassCastException here.
				final DataAggregate da = (DataAggregate) obj.getRadicalEntity();
				list.add(da);
			}
		}

		// LanguageOption
		if (pacErrorLabel.getGeneratedLanguage().equals(PacGeneratedSkeletonLanguageValues._FR_LITERAL)) {
			this.langFRErrorFile = true;
			this.langENErrorFile = false;
		} else {
			// Any generated language other than FR falls back to English.
			this.langENErrorFile = true;
			this.langFRErrorFile = false;
		}

		// Generation Options : C1 / C2
		if (pacErrorLabel.getGenerationOption().equals(PacErrorLabelGenerationOptionValues._C1_LITERAL)) {
			this.C1Option = true;
			this.C2Option = false;
		} else if (pacErrorLabel.getGenerationOption().equals(PacErrorLabelGenerationOptionValues._C2_LITERAL)) {
			this.C2Option = true;
			this.C1Option = false;
		}
		// The specific file name is trimmed, and a blank name counts as absent, so the default
		// file is used.
		String specificFile = PacErrorLabelUtil.GetSpecificErrorLabelFile(pacErrorLabel);
		// If a Specific Modification File is specified:
		if (specificFile != null && specificFile.trim().length() > 0) {
			this.specificErrorLabelFile = true;
			this.labelErrorFile = specificFile.trim();
		} // if a specific File isn't specified in the PacErrorLabel, we'll
			// search a standart file path depending of the language option.
		else {
			this.specificErrorLabelFile = false;

			String standartLabelErrorFileName = w3SubDirectory;
			if (this.langFRErrorFile)
				standartLabelErrorFileName = standartLabelErrorFileName.concat("LibErrGenerated_francais.txt"); //$NON-NLS-1$
			else
				standartLabelErrorFileName = standartLabelErrorFileName.concat("LibErrGenerated_anglais.txt"); //$NON-NLS-1$

			this.labelErrorFile = standartLabelErrorFileName;
		}

		// Everything runs from the constructor: scan first, then the temp file is written.
		transformToW1Model();
	}

	/**
	 * Transform to W1 Model
	 */
	private void transformToW1Model() {
		// Scanning must come first, because writeErrLibTmp reads the visitor's lines and the
		// dataUnit/dataAggregate fields that the scan sets.
		scanPacbaseModel();
		try {
			// Write W1 file
			writeErrLibTmp();
		} catch (Exception exception) {
			// The exception is printed to standard output and then rethrown, so construction
			// fails.
			handleException(exception);
			Util.rethrow(exception);
		}
	}

	/**
	 * Scan PAcbase model to generate W1 model
	 */
	private void scanPacbaseModel() {
		// The visitor shares the links entities service returned by getPacLinksEntitiesService, so
		// references gathered during the visit can be read later through that service.
		this.xn00pkvisitor = new XN00PacbaseAndKernelVisitor(getPacLinksEntitiesService());
		this.xn00pkvisitor.setLabelErrorFile(this.labelErrorFile);
		this.xn00pkvisitor.setSpecificErrorFile(this.specificErrorLabelFile);
		// C1 wins when set; only one option is passed to the visitor.
		if (this.C1Option) {
			this.xn00pkvisitor.setSelectedC1option(this.C1Option);
		} else if (C2Option) {
			this.xn00pkvisitor.setSelectedC2option(this.C2Option);
		}

		// Reset so that library deduplication applies within this scan only.
		this.listBib = new ArrayList();
		// for each data in the list
		for (Iterator<?> iter = list.iterator(); iter.hasNext();) {
			Object obj = iter.next();
			// if it's a DataUnit
			if (obj instanceof DataUnit) {
				final DataUnit du = (DataUnit) obj;
				this.dataUnit = du;
				initDU();
			}
			// if it's a DataAggregate
			if (obj instanceof DataAggregate) {
				final DataAggregate da = (DataAggregate) obj;
				this.dataAggregate = da;
				initDA();
			}
		}
	}

	/**
	 * Initialization of data unit
	 */
	private void initDU() {
		{
			try {
				// If the "trace" property is missing, the call on null throws and the catch turns
				// tracing off.
				String parm = System.getProperty("trace"); //$NON-NLS-1$
				if (parm.equalsIgnoreCase("yes")) { //$NON-NLS-1$
					_trace = true;
				}
			} catch (Exception e) {
				_trace = false;
			}
		}
		// init
		try {
			if (dataUnit != null) {
				// Each extension is cast to PacDataUnit; any other extension type throws
				// ClassCastException and is rethrown.
				for (final Iterator extensions = dataUnit.getExtensions().iterator(); extensions.hasNext();) {
					PacDataUnit du = (PacDataUnit) extensions.next();
					PacLibrary libraryDu = du.getGenerationParameter();
					// With no direct library, a substitution header supplies the library, and its
					// generated data unit replaces the field, with du set to that unit's first
					// PacDataUnit extension.
					if (libraryDu == null) {
						final PacGenerationHeader pacGenHeader = du.getGenerationHeader();
						if (pacGenHeader instanceof PacLibrarySubstitutionGenerationHeader) {
							PacLibrarySubstitutionGenerationHeader libGenHeader = (PacLibrarySubstitutionGenerationHeader) pacGenHeader;
							libraryDu = libGenHeader.getGenerationParameter();
							final DataUnit dataUnit = (DataUnit) libGenHeader.getGeneratedRadicalEntity();
							if (dataUnit != null) {
								// Assigning the field matters, because the later
								// doSwitch(dataUnit) and the temp file name both read the field
								// rather than this local.
								this.dataUnit = dataUnit;
								for (final Iterator<?> iter = dataUnit.getExtensions().iterator(); iter.hasNext();) {
									final Object candidate = iter.next();
									if (candidate instanceof PacDataUnit) {
										du = (PacDataUnit) candidate;
										break;
									}
								}
							}
						}
					}
					// Bibliothèques
					boolean bibToWrite = true;
					// Linear search that stops at the first package match, or at once when no
					// library was found.
					if (listBib != null && listBib.size() > 0) {
						for (java.util.Iterator<?> listOfBib = listBib.iterator(); listOfBib.hasNext()
								&& bibToWrite && libraryDu != null;) {

							if (listOfBib.next().equals(libraryDu.getPackage())) {
								bibToWrite = false;
							}
						}
					}
					// Example: two data units in package "ABC": the first adds "ABC" and visits
					// its library, while the second skips the library and visits only the data
					// unit.
					if (bibToWrite && libraryDu != null) {
						listBib.add(libraryDu.getPackage());
						this.xn00pkvisitor.doSwitch(libraryDu);
					}
					// A data unit is visited only when a library was found, either directly or
					// through the substitution header.
					if (libraryDu != null)
						this.xn00pkvisitor.doSwitch(dataUnit);
				}
			}
		} catch (Exception exception) {
			Util.rethrow(exception);
		}
	}

	/**
	 * Initialization of data agregate
	 */
	private void initDA() {
		{
			try {
				String parm = System.getProperty("trace"); //$NON-NLS-1$
				if (parm.equalsIgnoreCase("yes")) { //$NON-NLS-1$
					_trace = true;
				}
			} catch (Exception e) {
				_trace = false;
			}
		}
		// init
		try {
			if (dataAggregate != null) {

				for (final Iterator extensions = dataAggregate.getExtensions().iterator(); extensions.hasNext();) {
					// Mirrors initDU for aggregates: extensions must be PacDataAggregate, and a
					// substitution header can supply both the library and a replacement aggregate.
					PacDataAggregate da = (PacDataAggregate) extensions.next();
					PacLibrary libDa = da.getGenerationParameter();
					if (libDa == null) {
						final PacGenerationHeader pacGenHeader = da.getPacGenerationHeader();
						if (pacGenHeader instanceof PacLibrarySubstitutionGenerationHeader) {
							PacLibrarySubstitutionGenerationHeader libGenHeader = (PacLibrarySubstitutionGenerationHeader) pacGenHeader;
							libDa = libGenHeader.getGenerationParameter();
							final DataAggregate dataAgg = (DataAggregate) libGenHeader.getGeneratedRadicalEntity();
							if (dataAgg != null) {
								// Replaces the field, so the later doSwitch and the temp file name
								// use the generated aggregate.
								dataAggregate = dataAgg;
								for (final Iterator<?> iter = dataAgg.getExtensions().iterator(); iter.hasNext();) {
									final Object candidate = iter.next();
									if (candidate instanceof PacDataAggregate) {
										da = (PacDataAggregate) candidate;
										break;
									}
								}
							}
						}
					}
					// bib
					boolean bibToWrite = true;
					if (listBib != null && listBib.size() > 0) {
						for (java.util.Iterator<?> listOfBib = listBib.iterator(); listOfBib.hasNext() && bibToWrite
								&& libDa != null;) {
							if (listOfBib.next().equals(libDa.getPackage())) {
								bibToWrite = false;
							}
						}
					}
					// The library is added and visited only on first sight of its package within
					// this scan.
					if (bibToWrite && libDa != null) {
						listBib.add(libDa.getPackage());
						this.xn00pkvisitor.doSwitch(libDa);
					}
					// The aggregate itself is visited only when a library was resolved.
					if (libDa != null)
						this.xn00pkvisitor.doSwitch(dataAggregate);
				}
			}
		} catch (Exception e) {
			Util.rethrow(e);
		}
	}

	/**
	 * Write swap datas on tmp file
	 */
	private void writeErrLibTmp() {
		String screenTmp = null;
		// A data unit takes precedence, so with mixed entities the file is named after the last
		// data unit scanned, e.g. "CUSTForGED" plus a random part.
		if (dataUnit != null) {
			screenTmp = dataUnit.getName() + "ForGED";//$NON-NLS-1$
		} else if (dataAggregate != null) {
			screenTmp = dataAggregate.getName() + "ForGED";//$NON-NLS-1$
		}
		// With neither field set, GEDTmpFileName keeps its earlier value, which starts out empty.
		if (screenTmp != null) {
			GEDTmpFileName = GetFileFromPath(screenTmp, _GEDTmpFILE_EXTENSION).getAbsolutePath();
		}
		File gedTmpFile = new File(GEDTmpFileName);
		PrintWriter w1OutStream = null;
		try {
			FileWriter gedTmpFw = new FileWriter(gedTmpFile);
			w1OutStream = new PrintWriter(gedTmpFw);
			List<W300> l = this.xn00pkvisitor.getLibelLines();
			// Sorts the visitor's list in place with the EBCDIC comparator before writing.
			Collections.sort(l, ebcdicCmp);
			Iterator<W300> listToWrite = l.iterator();
			while (listToWrite.hasNext()) {
				W300 line = listToWrite.next();
				String lineText;
				// Lines longer than 100 characters are cut, e.g. a 130-character segment keeps
				// characters 0 to 99.
				if (line.getCompleteContentForSegment().length() > 100) {
					lineText = line.getCompleteContentForSegment().substring(0, 100);
				} else {
					lineText = line.getCompleteContentForSegment();
				}
				// Uses the platform line separator.
				w1OutStream.write(lineText + System.getProperty("line.separator")); //$NON-NLS-1$
			}
		} catch (Exception e) {
			Util.rethrow(e);
		} finally {
			// Closing the PrintWriter also closes the wrapped FileWriter, even when writing fails.
			if (w1OutStream != null) {
				w1OutStream.close();
			}
		}

		// Reached only when writing succeeded, because the catch rethrows.
		resultTmpFile = gedTmpFile;
	}

	/**
	 * @return the generated result w1 file
	 */
	protected File getResultTmpFile() {
		return resultTmpFile;
	}

	/**
	 * @param resultFile.
	 *            the new generated result w1 file
	 */
	protected void setResultTmpFile(File resultFile) {
		resultTmpFile = resultFile;
	}

	/**
	 * Return Data Unit
	 * 
	 * @return the data unit
	 */
	public DataUnit getDataUnit() {
		return dataUnit;
	}

	private PacbaseLinksEntitiesService ples;

	/**
	 * Get the links entities service, created on first use
	 * 
	 * @return the links entities service
	 */
	public PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		// Created on the first call; later calls return the same instance, including the one
		// passed to the visitor.
		if (this.ples == null) {
			this.ples = new PacbaseLinksEntitiesService();
		}
		return this.ples;
	}

	private String getProject() {
		return project;
	}

	/**
	 * Tracing activated ?
	 */
	static boolean isTrace() {
		// Returns the flag last set by initDU or initDA.
		return _trace;
	}

	final Comparator<W300> ebcdicCmp = new Comparator<W300>() {
		public int compare(W300 o1, W300 o2) {
			// Orders lines by the first 24 characters of toString in EBCDIC order; each W300
			// string must be at least 24 characters long, or substring throws.
			return EBCDICCompare.stringCompare(o1.toString().substring(0, 24), o2.toString().substring(0, 24));
		}
	};

	/**
	 * Get file from a path
	 * 
	 * @param fileName
	 *            the file name
	 * @return the file for the path
	 */
	private static File GetFileFromPath1(String fileName) {
		// Looks the path up in the Activator bundle; if it is not found, it recurses with "." to
		// get the bundle root and appends the name. If resolving the URL throws IOException, it
		// returns null.
		IPath genericPath = new Path(fileName);
		URL url = FileLocator.find(Activator.getDefault().getBundle(), genericPath, null);
		File file = null;
		if (url == null) {
			// not found in the bundle: build the path from the bundle root
			File f = GetFileFromPath1(".");
			return new File(f.getAbsolutePath() + File.separator + fileName);
		} else {
			try {
				url = FileLocator.resolve(url);
				file = new File(url.getFile());
			} catch (IOException e) {
				e.printStackTrace();
			}
			return file;
		}
	}

	private static File GetFileFromPath(String label, String suffix) {
		File temp = null;
		try {
			// createTempFile puts a generated part between prefix and suffix, e.g.
			// "CUSTForGED12345.Tmp" in java.io.tmpdir.
			temp = File.createTempFile(label, suffix, new File(System.getProperty("java.io.tmpdir"))); //$NON-NLS-1$
			// When the junit property is set, its value is replaced by this file's path and the
			// file is kept; otherwise the file is deleted when the JVM exits.
			if (System.getProperty("labelErrorGeneration.W1.junit.process") != null) { //$NON-NLS-1$
				System.setProperty("labelErrorGeneration.W1.junit.process", temp.getCanonicalPath());//$NON-NLS-1$
				System.out.println("Junit temp File: " + temp.getCanonicalPath()); //$NON-NLS-1$
			} else {
				temp.deleteOnExit();
			}
		} catch (IOException ex) {
			Util.rethrow(ex);
		}
		return temp;
	}

	/**
	 * Search Radical Entity
	 * 
	 * @param from
	 *            a Radical entity
	 * @param extName
	 *            the radical entity external name to search
	 * @param extType
	 *            the radical entity external type to search
	 * @return the radical entity
	 */
	public static RadicalEntity SearchRadicalEntity(RadicalEntity from, String extName, String extType) {
		// Searches within the same project and package as the given entity.
		String bibName = from.getPackage();
		String projectName = from.getProject();
		return PacbaseModelService.getInstance().searchRadicalEntity(projectName, bibName, extName, extType);
	}

	/**
	 * Drains a stream line by line until it ends, sending each line with a timestamp to the trace
	 * manager when the "com.ibm.pdp.pac" level is above zero.
	 */
	class Threader implements Runnable {
		BufferedReader b;
		String input;

		Threader(InputStream i, String m) {
			input = m;
			b = new BufferedReader(new InputStreamReader(i));
		}

		public void run() {
			String line;
			try {
				while ((line = b.readLine()) != null) {
					PTTraceManager traceManager = PTTraceManager.getInstance();
					// The trace level is read again for every line, so changing the level takes
					// effect while the stream is still being read.
					int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); //$NON-NLS-1$
					if (engineTraceLevel > 0) {
						String message = " " + new Date() + input + "\t" + line;//$NON-NLS-1$ //$NON-NLS-2$
						traceManager.trace(LibelGeneration.class, "com.ibm.pdp.pac", 1, message); //$NON-NLS-1$
					}
				}
			} catch (Exception e) {
				Util.rethrow(e);
			}
		}
	}

	/**
	 * Handles the exception: shows the info.
	 * 
	 * @param exception
	 *            the Exception
	 */
	private void handleException(Exception exception) {
		// Frames the stack trace with marker lines on standard output; the caller rethrows
		// afterwards.
		System.out.println("*** ERROR ***"); //$NON-NLS-1$
		exception.printStackTrace();
		System.out.println("*** ***** ***"); //$NON-NLS-1$
	}

}
