/*
 * Provides the shared base for Pacbase segment types. It has a factory that turns a TA02 record
 * into the matching segment object, and two helpers that read a TA02 record's BIBLIO value. It
 * also declares the abstract hook through which a Transformation visits each concrete segment.
 */
package com.ibm.pdp.pacbase.migration.segments;

import org.eclipse.core.runtime.IStatus;

import com.ibm.pdp.pacbase.migration.Activator;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Generic representation of a Pacbase segment
 *
 */
public abstract class PacbaseSegment extends GenericPacbaseSegment
{
	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n"
		+ "5725-H03\n"
		+ "(C) Copyright Northwind Labs 2010, 2018.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";


	/**
	 * Builds the class name from this package and the record's COSEG value, so COSEG GY98 yields
	 * com.ibm.pdp.pacbase.migration.segments.GY98. Only codes starting with GY are tried. Any
	 * other code, or a class that cannot be found, accessed or instantiated, is reported on
	 * standard output. When ImportMigration2.isEclipse is true it also goes to the Eclipse log,
	 * and the method returns null.
	 */
	public static PacbaseSegment getPacbaseSegmentFromTA02(TA02 line)
	{
		String classname = PacbaseSegment.class.getPackage().getName() + "."+line.get_COSEG_Value();

		PacbaseSegment ps = null;
		if (line.get_COSEG_Value().startsWith("GY"))
		{

			try {
				// newInstance calls the public no-argument constructor, which sets blank content
				// before the record's own content replaces it below.
				ps = (PacbaseSegment) Class.forName(classname).newInstance();
			} catch (ClassNotFoundException e) {

				String message = SegmentsLabel.PacbaseSegment_INST_CLNFE+" "+line.get_COSEG_Value();
				System.out.println(message);
				e.printStackTrace();
				if (ImportMigration2.isEclipse) {
					Activator.log(IStatus.ERROR, message);
				}
			} catch (IllegalAccessException e) {
				String message = SegmentsLabel.PacbaseSegment_INST_IAE+" "+line.get_COSEG_Value();
				System.out.println(message);
				e.printStackTrace();
				if (ImportMigration2.isEclipse) {
					Activator.log(IStatus.ERROR, message);
				}
			} catch (InstantiationException e) {
				String message = SegmentsLabel.PacbaseSegment_INST_IE+" "+line.get_COSEG_Value();
				System.out.println(message);
				e.printStackTrace();
				if (ImportMigration2.isEclipse) {
					Activator.log(IStatus.ERROR, message);
				}
			}
			// ps stays null when the segment class could not be instantiated
			if (ps != null) {
				// Prefixes a blank, as the String constructors of the segment types do. The length
				// passed is that of ENRGY without the blank.
				ps.initializeWith(" "+line.get_ENRGY_Value(), line.get_ENRGY_Value().length());
			}
		}
		else
		{
			String message = SegmentsLabel.PacbaseSegment_INST_ISEG+" "+line.get_COSEG_Value();
			System.out.println(message);
			if (ImportMigration2.isEclipse) {
				Activator.log(IStatus.ERROR, message);
			}
		}
		return ps;
	}

	/**
	 * Returns BIBLIO untrimmed, keeping any padding, whereas getDefinitionLibraryFromTA02 trims
	 * it.
	 */
	public static String GetDefinitionLibraryFromTA02_3chars(TA02 line)
	{
		return line.get_BIBLIO_Value();
	}

	public static String getDefinitionLibraryFromTA02(TA02 line)
	{
		return line.get_BIBLIO_Value().trim();
	}



	/**
	 * Each concrete segment implements this by calling t.transform(this), so the Transformation
	 * method for its own type runs.
	 */
	public abstract void acceptTransformation(Transformation t);
}
