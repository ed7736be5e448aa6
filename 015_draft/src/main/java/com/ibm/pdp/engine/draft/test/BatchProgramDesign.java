/*
 * Holds the program name and the ordered input and output file lists that BatchGenerator walks
 * when emitting code. Each file is an InOutFile stored in its list and also in fileFromName. That
 * single map covers both lists, so a name can belong to only one file across inputs and outputs.
 * List order, set by the add index and changed by moveFileUp and moveFileDown, decides the order
 * of per-file code.
 */
package com.ibm.pdp.engine.draft.test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BatchProgramDesign {
	
	public static final String copyright = //
			"Licensed Materials - Property of IBM\n" + //
					"5724-T07\n" + //
					"(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + //
					"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";	

	protected String name;
	/**
	 * Shared by input and output files, so a name used for an input cannot be reused for an
	 * output.
	 */
	protected Map fileFromName; // key: file name, relates: inOutFile object 
	protected List inputFiles = new ArrayList();
	protected List outputFiles = new ArrayList();

	public static class InOutFile {
		protected String name;

		public String getName() {
			return name;
		}

		protected void setName(String name) {
			this.name = name;
		}
	}

	public BatchProgramDesign(){
		fileFromName = new HashMap();
	}
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The duplicate check runs before any change. A bad idx makes ArrayList.add throw before the
	 * map is updated, so the design stays unchanged.
	 */
	public InOutFile addInputFile(String fileName, int idx) {
		if ( fileFromName.containsKey(fileName) ) throw new RuntimeException("File already declared");
		InOutFile ioFile = newFile();
		ioFile.setName(fileName);
		inputFiles.add(idx, ioFile);
		fileFromName.put(fileName, ioFile);
		return ioFile;
	}

	public InOutFile addInputFile(String fileName) {
		return addInputFile(fileName, inputFiles.size());
	}

	public InOutFile addOutputFile(String fileName, int idx) {
		if ( fileFromName.containsKey(fileName) ) throw new RuntimeException("File already declared");
		InOutFile ioFile = newFile();
		ioFile.setName(fileName);
		outputFiles.add(idx, ioFile);
		fileFromName.put(fileName, ioFile);
		return ioFile;
	}

	public InOutFile addOutputFile(String fileName) {
		return addOutputFile(fileName, outputFiles.size());
	}

	public InOutFile moveFileUp(String fileName) {
		InOutFile ioFile = (InOutFile) fileFromName.get(fileName);
		if ( ioFile == null ) return null;
		// A known file is in exactly one list, so a miss in inputFiles means it is an output file.
		int idx = inputFiles.indexOf(ioFile);
		if ( idx >= 0) {
			// The first file stays in place; otherwise it swaps with its predecessor, e.g. [A,B,C]
			// becomes [A,C,B] for C.
			if ( idx > 0) {
				inputFiles.remove(idx);
				inputFiles.add(idx-1,ioFile);
			}
		}
		else {
			idx = outputFiles.indexOf(ioFile);
			if( idx > 0) {
				outputFiles.remove(idx);
				outputFiles.add(idx-1,ioFile);
			}
		}
		return ioFile;
	}

	public InOutFile moveFileDown(String fileName) {
		InOutFile ioFile = (InOutFile) fileFromName.get(fileName);
		if ( ioFile == null ) return null;
		int idx = inputFiles.indexOf(ioFile);
		if ( idx >= 0) {
			// The last file stays in place; otherwise it swaps with its successor.
			if ( idx < inputFiles.size()-1) {
				inputFiles.remove(idx);
				inputFiles.add(idx+1,ioFile);
			}
		}
		else {
			idx = outputFiles.indexOf(ioFile);
			if( idx < outputFiles.size()-1) {
				outputFiles.remove(idx);
				outputFiles.add(idx+1,ioFile);
			}
		}
		return ioFile;
	}

	public boolean removeFile(String fileName) {
		// The name leaves the map first; true is returned only if the file was also removed from
		// one of the lists.
		InOutFile ioFile = (InOutFile) fileFromName.remove(fileName);
		if ( ioFile != null ) {
			if ( inputFiles.remove(ioFile) || outputFiles.remove(ioFile) ) return true;
		}
		return false;
	}

	public Iterator inputFiles() {
		return inputFiles.iterator();
	}

	public int nbInputFiles() {
		return inputFiles.size();
	}

	public Iterator outputFiles() {
		return outputFiles.iterator();
	}

	public int nbOutputFiles() {
		return outputFiles.size();
	}

	public InOutFile getFileFromName(String fileName) {
		return (InOutFile) fileFromName.get(fileName);
	}

	public InOutFile renameFile(String oldName, String newName) {
		// Checked before removing the old entry, so a clash leaves the map intact; renaming a file
		// to its own name also throws here.
		if ( fileFromName.containsKey(newName) ) throw new RuntimeException("New file already exist");
		InOutFile ioFile = (InOutFile) fileFromName.remove(oldName);
		if (ioFile == null) throw new RuntimeException("Old file doesn't exist");
		// The same object stays in its list, so its position is kept and only the name and map key
		// change.
		ioFile.setName(newName);
		fileFromName.put(newName, ioFile);
		return ioFile;
	}

	/**
	 * All add methods create files through this method.
	 */
	protected InOutFile newFile() {
		return new InOutFile();
	}
}
