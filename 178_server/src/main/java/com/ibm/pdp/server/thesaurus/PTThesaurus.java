package com.ibm.pdp.server.thesaurus;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.util.Util;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.teampdp.thesaurus.client.IThesaurusClient;
import com.ibm.teampdp.thesaurus.client.ThesaurusClientFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.xml.sax.SAXException;

/**
 * Thesaurus management.
 *
 */
public class PTThesaurus
{
  public static final String copyright = "Licensed Materials - Property of IBM\n"
    + "5725-H03\n" + "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  private ITeamRepository _teamRepository = null;
  private String _location = "";
  private SortedSet<PTKeyword> _keywords = null;

  /**
   * Load thesaurus.
   * 
   * @param location thesaurus location.
   * 
   * @return the thesaurus loaded, null when the repository fails to give its content
   */
  public static PTThesaurus loadThesaurus(final ITeamRepository teamRepository, final String location)
  {
    // Filled on the job's thread and read only after join returns.
    final StringBuilder buffer = new StringBuilder();
    final TeamRepositoryException[] failure = new TeamRepositoryException[1];
    Job internJob = new Job("PTThesaurus#loadThesaurus Job...") //$NON-NLS-1$
    { 
      @Override
      protected IStatus run(IProgressMonitor monitor)
      {
        if(teamRepository!=null)
        {
        // A failed fetch is recorded, logged once the job has completed, and gives null.
        try
        {
          buffer.append(getThesaurusClient(teamRepository).getThesaurusContent(location,
            new NullProgressMonitor()));
        } // end try
        catch (TeamRepositoryException exception)
        {
          failure[0] = exception;
        } // end catch
        }
        return Status.OK_STATUS;
      }
    };
    internJob.setUser(false);
    // Scheduling and then joining runs the fetch as a job but keeps this call synchronous.
    internJob.schedule();
    try
    {
      internJob.join();
    } // end try
    catch (InterruptedException exception)
    {
      throw Util.rethrow(exception);
    } // end catch
    if (failure[0] != null)
    {
      PTMessageManager.logError(failure[0]);
      return null;
    } // end if
    PTThesaurus thesaurus = null;
    final String xmlContent = buffer.toString().trim();
    // Blank content skips parsing.
    if (xmlContent.length() > 0)
    {
      try
      {
        final InputStream inputStream;
        // Encoded with the thesaurus encoding; characters it cannot represent are replaced by the
        // JDK before parsing.
        inputStream = new ByteArrayInputStream(xmlContent.toString().getBytes(IPTThesaurusTag._ENCODING));
        final PTThesaurusParser parser = new PTThesaurusParser();
        thesaurus = parser.parse(inputStream);
        inputStream.close();
      } // end try
      catch (SAXException exception)
      {
        PTMessageManager.logError(xmlContent, exception);
        PTMessageManager.handleDetails(exception);
      } // end catch
      catch (IOException exception)
      {
        PTMessageManager.handleDetails(exception);
      } // end catch
    } // end if
    // Blank content or a parse error still yields a usable, empty thesaurus.
    if (thesaurus == null)
    {
      thesaurus = new PTThesaurus();
    } // end if
    // Set after parsing, so the location argument always wins over any location attribute in the
    // XML.
    thesaurus.setTeamRepository(teamRepository);
    thesaurus.setLocation(location);
    return thesaurus;
  }

  /**
   * Save thesaurus content.
   * 
   * @param thesaurus thesaurus to save
   */
  public static void save(final PTThesaurus thesaurus)
  {
    // Runs the upload as a job and waits for it. With no repository set, nothing is written.
    final TeamRepositoryException[] failure = new TeamRepositoryException[1];
    Job internJob = new Job("PTThesaurus#save Job...") //$NON-NLS-1$
    {
      @Override
      protected IStatus run(IProgressMonitor monitor)
      {
        try
        {
          final ITeamRepository teamRepository = thesaurus.getTeamRepository();
          if (teamRepository != null)
          {
            final String location = thesaurus.getLocation();
            final PTThesaurusSerializer serializer = new PTThesaurusSerializer();
            final String xmlContent = serializer.serialize(thesaurus);
            getThesaurusClient(teamRepository).setThesaurusContent(location, xmlContent, new NullProgressMonitor());
          } // end if
        } // end try
        catch (TeamRepositoryException exception)
        {
          failure[0] = exception;
        } // end catch
        return Status.OK_STATUS;
      }
    };
    internJob.setUser(false);
    internJob.schedule();
    try
    {
      internJob.join();
    } // end try
    catch (InterruptedException exception)
    {
      Util.rethrow(exception);
    } // end catch
    if (failure[0] != null)
    {
      throw Util.rethrow(failure[0]);
    } // end if
  }

  /**
   * Get thesaurus client.
   * 
   * @param teamRepository connected TeamRepository
   * 
   * @return thesaurus client
   */
  private static IThesaurusClient getThesaurusClient(ITeamRepository teamRepository)
  {
    return ThesaurusClientFactory.getThesaurusClient(teamRepository);
  }

  /**
   * Get location.
   * 
   * @return the location
   */
  public String getLocation()
  {
    if (_location == null)
    {
      _location = "";
    } // end if
    return _location;
  }

  /**
   * Set location.
   * 
   * @param location the location to set
   */
  public void setLocation(String location)
  {
    _location = location;
  }

  /**
   * @return the teamRepository
   */
  public ITeamRepository getTeamRepository()
  {
    return _teamRepository;
  }

  /**
   * @param teamRepository the teamRepository to set
   */
  public void setTeamRepository(ITeamRepository teamRepository)
  {
    _teamRepository = teamRepository;
  }

  /**
   * @return the keywords
   */
  public SortedSet<PTKeyword> getKeywords()
  {
    if (_keywords == null)
    {
      _keywords = new TreeSet<PTKeyword>();
    } // end if
    return _keywords;
  }

  /**
   * Get all entries for synonyms related to an entry
   * 
   * @param entry the entry
   * @param caseSensitive is the search case sensitive
   * 
   * @return the synonyms related to the entry
   */
  public SortedSet<String> getSynonyms(String entry, boolean caseSensitive)
  {
    // Keywords are scanned in name order and the first match wins: its name plus all its synonyms.
    // No match gives an empty set. Example: keyword "car" with synonyms {auto, vehicle},
    // case-insensitive entry "Auto", gives {auto, car, vehicle}; case-sensitive, it gives an empty
    // set.
    SortedSet<String> synonyms = new TreeSet<String>();
    for (PTKeyword keyword : getKeywords())
    {
      if (caseSensitive)
      {
        if (keyword.getName().equals(entry) || keyword.getSynonyms().contains(entry))
        {
          synonyms.add(keyword.getName());
          synonyms.addAll(keyword.getSynonyms());
          return synonyms;
        } // end if
      } // end if
      else
      {
        // Case-insensitive matching must walk the synonyms, because the sorted set's contains is
        // case-sensitive.
        if (keyword.getName().equalsIgnoreCase(entry))
        {
          synonyms.add(keyword.getName());
          synonyms.addAll(keyword.getSynonyms());
          return synonyms;
        } // end if
        for (String synonym : keyword.getSynonyms())
        {
          if (synonym.equalsIgnoreCase(entry))
          {
            synonyms.add(keyword.getName());
            synonyms.addAll(keyword.getSynonyms());
            return synonyms;
          } // end if
        } // end for
      } // end else
    } // end for
    return synonyms;
  }

}
