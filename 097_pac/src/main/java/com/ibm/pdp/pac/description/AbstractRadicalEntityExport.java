package com.ibm.pdp.pac.description;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.dialog.PacbaseDialogLabel;
import com.ibm.pdp.util.csv.CsvWriter;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import javax.xml.stream.XMLStreamException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Base class for exporting a radical entity to CSV. A subclass writes the rows in exportToCsv,
 * retrieveBytes collects them in memory, and writeFile stores the bytes under fileExternalName.
 */
public abstract class AbstractRadicalEntityExport {

	/**
	 * Radical entity
	 */
	private RadicalEntity re;

	/**
	 * External file name
	 */
	private String fileExternalName;
	
	/**
	 * default buffer size
	 */
	private static final int _BUFFER_SIZE = 10000;

	/**
	 * Export radical entity to CSV
	 * 
	 * @param csvWriter CSV writer receiving the exported rows
	 */
	public abstract void exportToCsv(CsvWriter csvWriter);

	/**
	 * Get file external name
	 * 
	 * @return external file name
	 */
	public String getFileExternalName() {
		return fileExternalName;
	}
	
	/**
	 * Get associated radical entity
	 * 
	 * @return radical entity
	 */
	public RadicalEntity getRadicalEntity() {
		return re;
	}
	
	/**
	 * Constructor
	 * 
	 * @param _re			Radical Entity
	 * @param _fileExternalName Associated FileExternal
	 */
	AbstractRadicalEntityExport(RadicalEntity _re, String _fileExternalName) {
		super();

		re = _re;
		fileExternalName = _fileExternalName;
	}

	/**
	 * Get Bytes of exported entity
	 * 
	 * @param monitor
	 *            Progress monitor
	 * @return byte[] file content
	 * @throws XMLStreamException
	 */
	public byte[] retrieveBytes(IProgressMonitor monitor) throws XMLStreamException {

		ByteArrayOutputStream csvStream = new ByteArrayOutputStream();
		// Text is encoded with the platform default charset and held in a buffer of up to
		// _BUFFER_SIZE chars. It reaches csvStream only when flushed, so the CsvWriter is closed
		// before toByteArray is read.
		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(csvStream), _BUFFER_SIZE);

		// Only the first character of the label is used as the separator. For example, ";" gives
		// ';', and an empty label falls back to a comma.
		String separator = PacDescriptionLabel.getString(PacDescriptionLabel._CSV_SEPARATOR);
		char csvSep = ',';
		if (separator.length() > 0) {
			csvSep = separator.charAt(0);
		}

		// Rows end with the platform line separator, so the same entity gives different bytes on
		// Windows and Unix.
		CsvWriter csvWriter = new CsvWriter(writer, csvSep, '"', System.getProperty("line.separator"));
		// Do Export
		exportToCsv(csvWriter);
		// close stream
		csvWriter.close();

		// return stream
		byte[] bytes = csvStream.toByteArray();
		
		return bytes;
	}
	
	/**
	 * Write file
	 * @param bytes
	 * 
	 */
	public IStatus writeFile(byte[] bytes) {
		// Stays null on success. The caller gets an ERROR status only when opening or writing the
		// file fails.
		IStatus error = null;
		try {
			FileOutputStream fos = createExternalFile(fileExternalName);
			// write file
			BufferedOutputStream outputStreamBuffer = new BufferedOutputStream(fos, _BUFFER_SIZE);
			try {
				outputStreamBuffer.write(bytes);
				outputStreamBuffer.close();
			} finally {
				fos.close();
			}
		} catch (IOException e) {
			String[] array = { fileExternalName, e.getMessage() };
			String msg = PacbaseDialogLabel.getString(PacbaseDialogLabel._FILE_ACCESS, array);
			error = new Status(IStatus.ERROR, "org.eclipse.ui", IStatus.OK, msg, null);
		}
		return error;
	}

	/**
	 * Create a new file and returns its stream
	 * 
	 * @param fileName	File name
	 * @return FileOutputStream
	 * @throws FileNotFoundException
	 */
	private FileOutputStream createExternalFile(String fileName) throws FileNotFoundException {
		// Creates the file or truncates an existing one. Throws FileNotFoundException if the path
		// cannot be opened for writing.
		FileOutputStream fos = new FileOutputStream(fileName);
		return fos;
	}
	
	/**
	 * In case of multilanguage, returns the current language value
	 * if its value is ending by a specific character,
	 * the character is deleted
	 * 
	 * @param label Pacdevelopper Label
	 * @return the label without unavoidable specific character
	 */
	public String getLabelValue(String label) {
		// Drops one trailing marker character. For example, a 6-char label ending in it comes back
		// as its first 5 chars. The label must not be null.
		if (label.endsWith("\u00a3")) {
			return label.substring(0, label.length() -1);
		} else {
			return label;
		}
	}
	
	/**
	 * Returns a literal without prefix
	 * 
	 * @param literal 
	 * @return literal
	 */
	public String getLiteralValue(String literal) {
		// "_None" maps to an empty cell, a leading underscore is stripped ("_X" becomes "X"), and
		// any other literal is kept as is.
		if (literal.equals("_None")) { //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		} else if (literal.startsWith("_")) { //$NON-NLS-1$
			return literal.substring(1);
		} else {
			return literal;			
		}		
	}
}
