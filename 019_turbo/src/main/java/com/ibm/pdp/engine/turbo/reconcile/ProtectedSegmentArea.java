package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;
import com.ibm.pdp.engine.turbo.properties.TagProperties;

/**
 * Wrapper for removed segment or UserProtected segment for merge.
 *
 */
public class ProtectedSegmentArea implements ReconcileConstants
{
	private Segment protectedSegment;
	private int fullStartIndex;
	private int fullStopIndex;
	private int offset;

	public enum Position
	{
		BEFORE, AFTER, REPLACE
	}

	/**
	 * Only the five-argument constructor can make this true.
	 */
	private boolean isRemovedSegment = false;
	private boolean isTreated = false;
	/**
	 * Only the change-set constructor sets this to true.
	 */
	private boolean isAbsolute = false;

	private Segment anchorSegment; // used for UserProtectedAreas

	private Position position; // used for UserProtectedAreas
	private String tagName; // used for UserProtectedAreas

	public static final String copyright = "Licensed Materials - Property of IBM\n"
		+ "5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public ProtectedSegmentArea(Segment protectedSegment, int fullStartIndex, int fullStopIndex, int offset)
	{
		this.protectedSegment = protectedSegment;
		this.fullStartIndex = fullStartIndex;
		this.fullStopIndex = fullStopIndex;
		this.offset = offset;
	}

	public ProtectedSegmentArea(Segment protectedSegment, int fullStartIndex, int fullStopIndex, int offset, boolean isRemovedSegment)
	{
		this.protectedSegment = protectedSegment;
		this.fullStartIndex = fullStartIndex;
		this.fullStopIndex = fullStopIndex;
		this.offset = offset;
		this.isRemovedSegment = isRemovedSegment;
	}

	/**
	 * Builds a user protected area whose tag name, position and anchor segment
	 * are read from the segment's tag properties.
	 */
	public ProtectedSegmentArea(Segment protectedSegment, int fullStartIndex, int fullStopIndex, int offset, UserChangeSet changeSet)
	{
		this(protectedSegment, fullStartIndex, fullStopIndex, offset);
		TagProperties properties = protectedSegment.getTagProperties();
		// Only this constructor marks the area absolute; the others leave it false.
		isAbsolute = true;
		tagName = properties.getProperty("TagName");
		String position = properties.getProperty("TagPosition");
		// A missing TagPosition is null, and the constant-first equals still works on it. Any
		// value other than "B" or "A" falls through to REPLACE.
		if ("B".equals(position))
		{
			this.position = Position.BEFORE;
		}
		else if ("A".equals(position))
		{
			this.position = Position.AFTER;
		}
		else
		{
			this.position = Position.REPLACE;
		}
		// The anchor is only assigned here, so areas built by the other constructors have a null
		// anchor segment.
		anchorSegment = changeSet.segmentFromTagName(tagName, 0);
	}

	/**
	 * @return start index in the current historic version
	 */
	public int startIndex()
	{
		// Shifts the locked-version index into the historic version. For example, fullStartIndex
		// 120 with offset 20 gives 100.
		return fullStartIndex - offset;
	}

	/**
	 * @return end index in the current historic version
	 */
	public int stopIndex()
	{
		// Uses the same offset as startIndex, so the span length is the same in both versions.
		return fullStopIndex - offset;
	}

	/**
	 * 
	 * @return the protected segment
	 */
	public Segment protectedSegment()
	{
		return protectedSegment;
	}

	/**
	 * 
	 * @return start index in the locked version
	 */
	public int fullStartIndex()
	{
		return fullStartIndex;
	}

	/**
	 * 
	 * @return end index in the locked version
	 */
	public int fullStopIndex()
	{
		return fullStopIndex;
	}

	/**
	 * 
	 * @return the current offset between the current historic version and the locked version 
	 */
	public int offset()
	{
		return offset;
	}

	/**
	 * 
	 * @return true if the segment has been removed (marker)
	 */
	public boolean isRemovedSegment()
	{
		return isRemovedSegment;
	}

	/**
	 * 
	 * @return true if the reconcile process  has treated the protected area
	 */
	public boolean isTreated()
	{
		return isTreated;
	}

	/**
	 * to call when the reconcile process has treated the protected area
	 * @param isTreated
	 */
	public void setTreated(boolean isTreated)
	{
		this.isTreated = isTreated;
	}

	/**
	 * 
	 * @return true if it is a protected area
	 */
	public boolean isAbsolute()
	{
		return isAbsolute;
	}

	/**
	 * 
	 * @return the user's change anchor segment
	 */
	public Segment anchorSegment()
	{
		return anchorSegment;
	}

	/**
	 * 
	 * @return the user's change position (before, after, replace)
	 */
	public Position position()
	{
		return position;
	}

	/**
	 * 
	 * @return the user's change tag name
	 */
	public String tagName()
	{
		return tagName;
	}

	/**
	 * 
	 * @return level of the marker remove segment
	 */
	public double getLevel()
	{
		String sLevel = protectedSegment.getTagProperties().getProperty("Level");
		// -1 means the level is unknown: the property is absent or not numeric. "2.5" gives 2.5,
		// while "x" gives -1.
		double level = -1d;
		try
		{
			if (sLevel == null)
				return level;
			return Double.parseDouble(sLevel);
		}
		catch (Exception e)
		{
			return level;
		}
	}

	/**
	 * 
	 * @return level of the marker anchor segment
	 */
	public double getAnchorLevel()
	{
		// The anchor may have no tag properties, which is treated like a missing Level.
		String sAnchorLevel = anchorSegment.getTagProperties() == null ? null : anchorSegment.getTagProperties().getProperty("Level");
		double level = -1d;
		try
		{
			if (sAnchorLevel == null)
				return level;
			return Double.parseDouble(sAnchorLevel);
		}
		catch (Exception e)
		{
			return level;
		}
	}
}
