/*
 * Represents one COBOL source file in a comparison. It holds a path shortened to a stable relative
 * name, the entity, library and design id the file belongs to, the Template it is grouped under,
 * and the Difference records found in it. Names are interned, so instances for the same file share
 * string objects. The copy constructor builds a bare Cobol for another Template and carries over
 * only the filename and design id.
 */
package com.ibm.pdp.cobolcompare.tools.model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Cobol {

	public static final String copyright = "Licensed Materials - Property of Acme\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Acme Ltd. 2012, 2016.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$

	/**
	 * getDifferences returns this live list, so callers add to it directly. It starts empty,
	 * including in the copy constructor.
	 */
	private List<Difference> differences = new ArrayList<Difference>();
	private String filename;
	private String entityName;
	private String libraryName;
	private Template template;
	private String designId;

	/**
	 * Normalizes the path and strips the known working folder prefixes from it.
	 */
	public static String getCobolFileName(String fileName) {
		if (fileName == null) {
			return null;
		}
		// Converts the name to an absolute path with forward slashes and no semicolons, so the
		// marker searches below behave the same on any platform. The markers are tried in a fixed
		// order and the first one found wins. A marker at index 0 is ignored because only idx > 0
		// counts.
		String temp = new File(fileName).getAbsolutePath().replace('\\', '/').replaceAll(";", "");
		int idx = temp.indexOf("CONTROL_COBOL_FOLDER");
		if (idx > 0) {
			// Adding one skips the slash after the marker, so
			// "/w/CONTROL_COBOL_FOLDER/lib/PGM.cbl" becomes "lib/PGM.cbl".
			return temp.substring(idx + "CONTROL_COBOL_FOLDER".length() + 1).intern();
		}
		idx = temp.indexOf("com.ibm.pdp.pacbase.junit.Rpp_Customer_Base_Test");
		if (idx > 0) {
			return temp.substring(idx + "com.ibm.pdp.pacbase.junit.Rpp_Customer_Base_Test".length() + 1).intern();
		}
		idx = temp.indexOf("Rpp_ReGenerated_Backup");
		if (idx > 0) {
			temp = temp.substring(idx + "Rpp_ReGenerated_Backup".length() + 1).intern();
			// For this marker one more leading folder is dropped, so
			// ".../Rpp_ReGenerated_Backup/run1/lib/PGM.cbl" also yields "lib/PGM.cbl".
			idx = temp.indexOf("/");
			if (idx > 0) {
				temp = temp.substring(idx + 1).intern();
			}
			return temp;
		}
		// When no marker is found, the caller's original string is returned, not the normalized
		// one.
		return fileName.intern();
	}

	public Cobol(String fileName) {
		this.filename = getCobolFileName(fileName);
	}

	/**
	 * Entity name, library name and differences are not copied, so the new instance starts with an
	 * empty difference list.
	 */
	public Cobol(Cobol cobol, Template cloneTemplate) {
		this.filename = cobol.getFilename() == null ? null : cobol.getFilename().intern();
		this.designId = cobol.getDesignId() == null ? null : cobol.getDesignId().intern();
		this.template = cloneTemplate;
	}

	public String getLibraryName() {
		return libraryName;
	}

	public void setLibraryName(String libraryName) {
		this.libraryName = libraryName;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		// Interning requires a non-null name.
		this.entityName = entityName.intern();
	}

	public List<Difference> getDifferences() {
		return differences;
	}

	public String getFilename() {
		return filename;
	}

	public void setTemplate(Template template) {
		this.template = template;
	}

	public Template getTemplate() {
		return template;
	}

	public String toString() {
		// Shows only the last path segment of the filename, followed by the library, the entity
		// and the design id.
		return new StringBuilder()
				.append(new File(filename).getName())
				.append(" ( ") //$NON-NLS-1$
				.append("Lib -> ") //$NON-NLS-1$
				.append(libraryName)
				.append(" Model -> ") //$NON-NLS-1$
				.append(entityName)
				.append(" DesignId -> ") //$NON-NLS-1$
				.append(designId).append(")") //$NON-NLS-1$
				.toString();
	}

	public void setDesignId(String designId) {
		// A null design id is ignored and leaves any earlier value in place.
		if (designId != null) {
			this.designId = designId.intern();
		}
	}

	public String getDesignId() {
		return designId;
	}

}
