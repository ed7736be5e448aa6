/*
 * Holds one compared template: its number, nature, added and deleted text and counts, the Cobols
 * it touches, a state and a stored hash code. equals and getId pick between two identities: when a
 * hash code is zero, or when a pair flagged with duplicates shares one, the added, deleted and
 * nature strings decide; otherwise the hash code decides. equals also requires a matching clone
 * flag, state and metatemplate owner. cloneForMetaTemplate builds a copy bound to a MetaTemplate
 * and links it back to the source through realTemplate.
 */
package com.ibm.pdp.cobolcompare.tools.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Template
{

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2012, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	public enum State
	{
		DIRTY, NEW, MODIFY, DELETED
	};

	/**
	 * When true, the stored hash code does not identify the template alone, so equals and getId
	 * fall back to its content.
	 */
	private boolean hasDuplicates = false;

	/**
	 * A new template starts DIRTY, the only state toString leaves out.
	 */
	private State state = State.DIRTY;

	private List<Cobol> cobols = new ArrayList<Cobol>();
	private int number;
	private String nature;
	private String added;
	private String deleted;
	private int nbAdded;
	private int nbDeleted;

	Template opposite;

	private int cobolGap;
	private int differenceGap;
	private boolean isCloned = false;

	/**
	 * Returned by hashCode(); equals and getId treat zero as having no hash code.
	 */
	int hashCode;

	public Template(int number)
	{
		this.number = number;
	}

	public boolean isHasDuplicates()
	{
		return hasDuplicates;
	}

	public void setHasDuplicates(boolean hasDuplicates)
	{
		this.hasDuplicates = hasDuplicates;
	}

	public String toString()
	{
		return Integer.toString(number) + " - " + getNature() +
				(state != State.DIRTY ? (" - " + state + " ") : "") + "  (COBOLs : " + getCobols().size() + " Diff : "
				+ getTotalDifferences() + ")";

	}

	public int getTotalDifferences()
	{
		int diff = 0;
		for (Cobol cobol : getCobols())
		{
			// Sums difference entries over all listed Cobols, so a file listed twice counts twice.
			diff += cobol.getDifferences().size();
		}
		return diff;
	}

	public int getTotalDifferences(String text)
	{
		int diff = 0;
		for (Cobol cobol : getCobols())
		{
			if (cobol.getFilename().contains(text))
			{
				diff += cobol.getDifferences().size();
			}
		}
		return diff;
	}

	public Cobol getCobol(String fileName)
	{
		// A Cobol matches only if its file name is the very String object returned by intern,
		// since the test below uses ==.
		String idFileName = fileName.intern();
		for (Cobol cobol : getCobols())
		{
			if (cobol.getFilename() == idFileName)
			{
				return cobol;
			}
		}
		return null;
	}

	public List<Cobol> getCobols()
	{
		return cobols;
	}

	public int getNumber()
	{
		return number;
	}

	public void setNumber(int number)
	{
		this.number = number;
	}

	public String getNature()
	{
		return nature;
	}

	public void setNature(String nature)
	{
		// Interns the nature; a null argument throws NullPointerException here.
		this.nature = nature.intern();
	}

	public int getNbAdded()
	{
		return nbAdded;
	}

	public void setNbAdded(int nbAdded)
	{
		this.nbAdded = nbAdded;
	}

	public int getNbDeleted()
	{
		return nbDeleted;
	}

	public void setNbDeleted(int nbDeleted)
	{
		this.nbDeleted = nbDeleted;
	}

	public String getAdded()
	{
		return added;
	}

	public void setAdded(String added)
	{
		this.added = added;
	}

	public String getDeleted()
	{
		return deleted;
	}

	public void setDeleted(String deleted)
	{
		this.deleted = deleted;
	}

	public int getTotalCobols()
	{
		Set<String> set = new HashSet<String>();

		// Counts distinct file names among Cobols that have at least one difference; Cobols
		// without differences are skipped.
		for (Cobol cobol : getCobols())
		{
			String key = cobol.getFilename();
			if (cobol.getDifferences().size() > 0)
			{
				set.add(key);
			}
		}
		return set.size();
	}

	public int getTotalCobols(String text)
	{
		return 0;
	}

	public String getCobolFileNames()
	{
		String result = "";
		Set<String> set = new HashSet<String>();

		// Writes one file;entity;library line per distinct file name, taken from the first Cobol
		// seen; the result is empty when there are no Cobols.
		for (Cobol cobol : getCobols())
		{
			String key = cobol.getFilename();
			if (!set.contains(key))
			{
				set.add(key);
				result += (key + ";" + cobol.getEntityName() + ";" + cobol.getLibraryName() + "\r\n");
			}
		}

		return result;
	}

	public boolean equals(Object o)
	{
		if (o instanceof Template)
		{
			Template template = (Template)o;

			// The content path requires non-null added, deleted and nature on the argument,
			// because their equals methods are called on its values.
			if ((getHashCode() == 0) || (template.getHashCode() == 0)
					|| ((hasDuplicates || template.hasDuplicates) && (getHashCode() == template.getHashCode())))
			{
				if ((template.getAdded().equals(getAdded())) &&
						(template.getDeleted().equals(getDeleted())) &&
						(template.getNature().equals(getNature())) &&
						(isCloned == template.isCloned) &&
						(state == template.getState()) &&
						isSameMetatemplate(template)) // Important ! equals is used for contains
				{
					return true;
				}
				return false;
			}
			else
			{
				// Both hash codes are nonzero here, so 12 against 15 gives false without looking
				// at content.
				boolean result = (getHashCode() == template.getHashCode());

				if (result)
				{
					if ((isCloned == template.isCloned) && (state == template.getState()) && isSameMetatemplate(template))
					{
						return true;
					}
				}
				return false;
			}

		}
		// Objects that are not a Template fall back to identity comparison.
		return super.equals(o);
	}

	public int hashCode()
	{
		// Equal templates share their stored hash code: it is computed from, or read with, the
		// content that equals compares.
		return hashCode;
	}

	private boolean isSameMetatemplate(Template template)
	{
		// The same owner object, or both null, matches; two non-null owners match by name; exactly
		// one null fails.
		if (cloneMetaTemplateOwner == template.cloneMetaTemplateOwner)
		{
			return true;
		}
		else if ((cloneMetaTemplateOwner != null && template.cloneMetaTemplateOwner != null))
		{
			return cloneMetaTemplateOwner.getName().equals(template.getCloneMetaTemplateOwner().getName());
		}
		else
		{
			return false;
		}
	}

	public State getState()
	{
		return state;
	}

	public void setState(State state)
	{
		this.state = state;
	}

	public int getHashCode()
	{
		return hashCode;
	}

	public void setHashCode(int hashCode)
	{
		this.hashCode = hashCode;
	}

	public Template getOpposite()
	{
		return opposite;
	}

	public void setOpposite(Template opposite)
	{
		this.opposite = opposite;
	}

	public int getCobolGap()
	{
		return cobolGap;
	}

	public void setCobolGap(int cobolGap)
	{
		this.cobolGap = cobolGap;
	}

	public int getDifferenceGap()
	{
		return differenceGap;
	}

	public void setDifferenceGap(int differenceGap)
	{
		this.differenceGap = differenceGap;
	}

	public void setCobols(List<Cobol> cobols)
	{
		this.cobols = cobols;
	}

	public boolean isCloned()
	{
		return isCloned;
	}

	private Template realTemplate;
	private MetaTemplate cloneMetaTemplateOwner;

	public Template getRealTemplate()
	{
		return realTemplate;
	}

	/**
	 * Clone a template for a metatemplate
	 */
	public static Template cloneForMetaTemplate(Template template, MetaTemplate cloneMetaTemplateOwner)
	{
		Template clone = cloneTemplate(template);
		// The clone is flagged as cloned, so equals never matches it with its source or with any
		// template that is not a clone.
		clone.isCloned = true;
		clone.realTemplate = template;
		clone.cloneMetaTemplateOwner = cloneMetaTemplateOwner;
		return clone;
	}

	public static Template cloneTemplate(Template template)
	{
		// Copies identity and count fields only; cobols, state, opposite, the gaps, realTemplate
		// and the owner keep their defaults, so a plain clone starts DIRTY with an empty Cobol
		// list.
		Template clone = new Template(template.getNumber());
		clone.setAdded(template.getAdded());
		clone.setDeleted(template.getDeleted());
		clone.setNature(template.getNature());
		clone.setHashCode(template.getHashCode());
		clone.setNbAdded(template.getNbAdded());
		clone.setNbDeleted(template.getNbDeleted());
		clone.setHashCode(template.getHashCode());
		clone.hasDuplicates = template.hasDuplicates;
		return clone;
	}

	public String getId()
	{

		// With a zero hash or duplicates, added ab, deleted c, nature N and number 7 give abcN7;
		// otherwise the id is the hash code in decimal and the number is left out.
		if ((getHashCode() == 0) || hasDuplicates)
		{
			return getAdded() + getDeleted() + getNature() + getNumber();

		}
		else
		{
			return Integer.toString(getHashCode());
		}
	}

	public MetaTemplate getCloneMetaTemplateOwner()
	{
		return cloneMetaTemplateOwner;
	}

}
