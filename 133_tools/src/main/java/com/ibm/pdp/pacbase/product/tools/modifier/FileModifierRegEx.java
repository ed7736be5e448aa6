package com.ibm.pdp.pacbase.product.tools.modifier;

import com.ibm.pdp.util.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Class for RegEx file management.<br/>
 * 
 * Format of each non-empty line of the file : <i>id.subkey value</i><br/>
 * Can be multiple line for the same id.
 */
public class FileModifierRegEx {

	private static FileModifierRegEx _Instance = null;

	/**
	 * Only one rule file may be used. Paths are compared in absolute form, so a relative and an
	 * absolute spelling of the same file match. The file is read only on the first call, and
	 * asking for another file rethrows.
	 */
	public static FileModifierRegEx GetCurrentInstance(String fileName) {
		String absolutePath = new File(fileName).getAbsoluteFile().getAbsolutePath();
		if (_Instance == null) {
			_Instance = new FileModifierRegEx(absolutePath);
			_Instance.init();
		} else if (!_Instance.getFileName().equals(absolutePath)) {
			Util.rethrow(new Throwable("Only one instance of FileModifierRegEx can exist !!!"));
		}
		return _Instance;
	}

	private List<Replacement> allReplacement = new ArrayList<>();

	private String fileNameWithRegEx;

	/**
	 * Default Constructor.
	 * 
	 * @param fileName
	 */
	private FileModifierRegEx(String fileName) {
		super();
		fileNameWithRegEx = fileName;
	}

	/**
	 * Return the RegEx file location.
	 * 
	 * @return a FileName
	 */
	public String getFileName() {
		return fileNameWithRegEx;
	}

	/**
	 * Modification to do with all "replacement" specification.
	 * 
	 * @param fm
	 */
	public void modify(FileModifier fm) {

		// The flag is reset before any rule runs, and each replacement may raise it.
		fm.setModified(false);

		Iterator<Replacement> replacementIterator = allReplacement.iterator();
		while (replacementIterator.hasNext()) {

			Replacement replacement = replacementIterator.next();
			Set<Replacement.File> fileSet = replacement.getFile();

			// Order matters here. FileModifierMacro extends FileModifierCobol, so it must be
			// tested first or macro files would get the COBOL rules.
			if (fm instanceof FileModifierMacro) {
				if (fileSet.contains(Replacement.File.MACRO)) {
					CobolRegexModifier crm = new CobolRegexModifier(fm);
					crm.executeRegexReplacement(replacement);
				}
			} else if (fm instanceof FileModifierCobol) {
				if (fileSet.contains(Replacement.File.COBOL) || fileSet.contains(Replacement.File.ALL)) {
					// These names start with a space because the value keeps the space that
					// followed the key in the rule file.
					if(" DOT".equals(replacement.getName())) {
						CobolFileDotModifier cfdm = new CobolFileDotModifier(fm.getAllLines());
						// ORing with isModified keeps a change made by an earlier replacement.
						boolean modified = cfdm.modifyFileLines() || fm.isModified();
						fm.setModified(modified);
					}else if (" POS_VPSI".equals(replacement.getName())) {
						CobolFilePOS_VPSIModifier cPOSm = new CobolFilePOS_VPSIModifier(fm);
						cPOSm.modifyLines();
					} else {
						CobolRegexModifier crm = new CobolRegexModifier(fm);
						crm.executeRegexReplacement(replacement);	
					}
				}
			} else if (fm instanceof FileModifierAnnotated) {
				if (fileSet.contains(Replacement.File.MIA)) {
					CobolRegexModifier crm = new CobolRegexModifier(fm);
					crm.executeRegexReplacement(replacement);
				}
			} else if (fm instanceof FileModifierMima) {
				if (fileSet.contains(Replacement.File.MIMA)) {
					// MIMA files are not modified
				}
			}
		}
	}

	/**
	 * using BufferedReader file management.
	 */
	protected void init() {
		File file = new File(getFileName());
		if (file.exists()) {
			BufferedReader buffer = null;
			FileReader fr = null;
			List<String> content = new ArrayList<>();
			try {
				fr = new FileReader(file);
				buffer = new BufferedReader(fr);
				String data;
				while ((data = buffer.readLine()) != null) {
					// Blank lines are skipped, and each kept line loses its surrounding
					// whitespace.
					data = data.trim();
					if (data.length() != 0) {
						content.add(data.trim());
					}
				}
				buffer.close();
				fr.close();
			} catch (FileNotFoundException fnfe) {
				Util.rethrow(fnfe);
			} catch (UnsupportedEncodingException e) {
				Util.rethrow(e);
			} catch (IOException e) {
				Util.rethrow(e);
			} finally {
				try {
					if (buffer != null) {
						buffer.close();
					} else if (fr != null) {
						fr.close();
					}
				} catch (IOException e) {
					// The file is no longer needed; a failure to close it changes nothing read.
				}
			}

			for (int i = 0; i < content.size(); i++) {
				String line = content.get(i);
				// The key ends at the first space, and the value keeps that space. For example,
				// "1.name DOT" gives key "1.name" and value " DOT".
				int index = line.indexOf(' ');

				String key = line.substring(0, index);
				String value = line.substring(index);

				addValueFor(key, value);
			}

			// Normalization runs only after every line is read, because one id may span many
			// lines.
			Iterator<Replacement> iterator = allReplacement.iterator();
			while (iterator.hasNext()) {
				Replacement rep = iterator.next();
				rep.terminate();
			}
		}
	}

	/**
	 * Search the right "replacemente" occurence for this key.
	 * 
	 * @param key
	 * @param value
	 */
	private void addValueFor(String key, String value) {
		// The key splits at the first dot. For example, "1.search" gives id "1" and subkey
		// "search".
		int index = key.indexOf('.');
		String regExID = key.substring(0, index);
		String regExsubID = key.substring(index + 1);

		Replacement rep = findReplacementFor(regExID);
		rep.modifyValue(regExsubID, value);
	}

	/**
	 * Return the "replacemente" for this ID. Create it if unknown.
	 * 
	 * @param id
	 * @return a Replacement matching ID or new occurrence
	 */
	private Replacement findReplacementFor(String id) {
		Iterator<Replacement> iterator = allReplacement.iterator();
		while (iterator.hasNext()) {
			Replacement rep = iterator.next();
			if (id.equals(rep.getId())) {
				return rep;
			}
		}
		// Replacements are kept in order of the first appearance of their id, and modify applies
		// them in that order.
		Replacement created = new Replacement();
		created.setId(id);
		allReplacement.add(created);
		return created;
	}
}
