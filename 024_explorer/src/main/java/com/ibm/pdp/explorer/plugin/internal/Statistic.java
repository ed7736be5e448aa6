/*
 * Counts empty, code and comment lines in Java sources. main walks fixed folders under _HOME, and
 * runFolder recurses through them, sending each name ending in "java" to runFile. runFile reads
 * the file's bytes into a string for count. The counters live on one shared instance and grow
 * across all files; only _state is reset per file, and main prints the totals at the end.
 */
package com.ibm.pdp.explorer.plugin.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;

public class Statistic {
	private static String _HOME = "C:/apps/Eclipse/eclipse3.2/eclipse/workspace";
    private static String[] _folders = 
    {"com.ibm.pdp.explorer/src"
    ,"com.ibm.pdp.mdl.kernel.editor/src"
    ,"com.ibm.pdp.mdl.egl.editor/src"
    ,"com.ibm.pdp.mdl.pacbase.editor/src"
	};
	
	private static int _EMPTY         = 0;
	private static int _CODE          = 1;
	private static int _SLASH_SLASH   = 2;
	private static int _SLASH_STAR    = 3;
	
	private int _state = _EMPTY;
	private int _fileCount = 0;
	private int _emptyCount = 0;
	private int _codeCount = 0;
	private int _commentCount = 0;
	
	private String _sEndOfLine = System.getProperty("line.separator");
	
	FilenameFilter  _filter = new FilenameFilter() {
      public boolean accept(File dir, String name) {
         // Accepts by name suffix alone, since the directory test compares dir with itself.
         if (dir.equals(dir) && name.endsWith("java"))
            return true;
        return false;
      }
    };
	
	public static void main(String[] args) {
		Statistic statistic = new Statistic();
		
		System.out.println("Début comptage lignes de code");
		for (int i = 0; i < _folders.length; i++) {
			statistic.runFolder(_HOME + "/" + _folders[i]);
		}
		System.out.println("Nombre de fichiers examinés = <" + statistic._fileCount + ">");
		System.out.println("Nombre de lignes vides = <" + statistic._emptyCount + ">");
		System.out.println("Nombre de lignes de code = <" + statistic._codeCount + ">");
		System.out.println("Nombre de lignes de commentaire = <" + statistic._commentCount + ">");
		System.out.println("Fin comptage lignes de code");
	}

   private void runFolder(String canonicalPath) {
	  File file = new File(canonicalPath);
      if (file.isDirectory()) {
         String[] fileNames = file.list(_filter);
         for (int i = 0; i < fileNames.length; i++) {
        	 runFile(canonicalPath + "/" + fileNames[i]);
         }
         // Lists every entry again, but runFolder ignores anything that is not a directory, so
         // only subfolders recurse.
         String[] folderNames = file.list();
         for (int i = 0; i < folderNames.length; i++) {
        	 runFolder(canonicalPath + "/" + folderNames[i]);
         }
      }
   }

   private void runFile(String canonicalName) {
	   _fileCount++;
	   
		int c;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(canonicalName);
			StringBuffer sb = new StringBuffer();
			while ((c = fis.read()) != -1) {
				sb.append((char)c);
			}
			String s = sb.toString();
			count(s);
		} catch (FileNotFoundException e) {
			System.out.println("FileNotFoundException: " + canonicalName);
		} catch (IOException e) {
			System.out.println("IOException: " + canonicalName);
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					System.out.println("IOException: " + canonicalName);
				}
			}
		}
   }
   
   /**
    * Counts the empty, code and comment lines of the given source text.
    */
   private void count(String s) {
		int l = s.length();
		_state = _EMPTY;
		// Stops one character short so the look-ahead at charAt(i + 1) stays in bounds.
		for (int i = 0; i < l - 1; i++) {
			// A line end is the platform line separator, e.g. "\r\n".
			if (s.startsWith(_sEndOfLine, i)) {
				// Skips the rest of the separator; with "\r\n" this adds 1, and the loop increment
				// then passes the '\n'.
				i += _sEndOfLine.length() - 1;
				if (_state == _EMPTY) {
					_emptyCount ++;
				} else if (_state == _CODE) {
					_state = _EMPTY;
				} else if (_state == _SLASH_SLASH) {
					_commentCount ++;
					_state = _EMPTY;
				} else if (_state == _SLASH_STAR) {
					_commentCount ++;
				}
			} else if (s.charAt(i) == '/' && s.charAt(i + 1) == '/' && _state != _SLASH_STAR) {
				i ++;
				_state = _SLASH_SLASH;
			} else if (s.charAt(i) == '/' && s.charAt(i + 1) == '*') {
				i ++;
				_state = _SLASH_STAR;
			} else if (s.charAt(i) == '*' && s.charAt(i + 1) == '/') {
				i ++;
				_state = _EMPTY;
				_emptyCount --;
				_commentCount ++;
			} else {
				// Only the first non-blank character of a line in _EMPTY state counts the line as
				// code; the comment states ignore the text.
				if ((s.charAt(i) != ' ' && s.charAt(i) != '\t') && _state == _EMPTY) {
					_codeCount ++;
					_state = _CODE;
				}
			}
		}
   }
}
