/*
 * Stores and reads design path XML documents and per-project location records as resources in the
 * "ns_rpp" namespace, over OAuth. Each public method first runs setupOAuth for a fresh access
 * token and builds a ResourceUtil from it, so no token or connection is kept between calls. Saving
 * a design path stores the whole XML under "<location>.designpath" and, for each path name in it,
 * a small location document under "<name>.project". getLocation reads that record back to map a
 * project to its location, and getDesignPathContent returns the stored XML as text.
 */
package com.ibm.teampdp.designpath.service;

import com.ibm.team.enterprise.jfs.commons.Config;
import com.ibm.team.enterprise.jfs.commons.OAuthInfo;
import com.ibm.team.enterprise.jfs.commons.ResourceUtil;
import com.ibm.team.enterprise.jfs.commons.storage.Resource;
import com.ibm.team.jfs.app.http.JfsHttpException;
import com.ibm.team.jfs.app.oauth.IOAuthImplicitKeyService;
import com.ibm.team.jfs.app.oauth.OAuthAccessToken;
import com.ibm.team.jfs.app.oauth.OAuthConsumerProperties;
import com.ibm.team.jfs.app.oauth.OAuthHelper;
import com.ibm.team.jfs.app.oauth.OAuthRequestToken;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.teampdp.designpath.common.IDesignPathService;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import net.oauth.OAuthException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpException;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class PTDesignPathService extends AbstractService implements IDesignPathService
{
    public static final Log _logger = LogFactory.getLog(PTDesignPathService.class);
    
    /**
     * Looks the key service up through the service framework on every call rather than caching it;
     * setupOAuth calls it twice.
     */
    private IOAuthImplicitKeyService getOAuthImplicitKeyService() {
        return (IOAuthImplicitKeyService) getService(IOAuthImplicitKeyService.class);
    }
    
    /**
     * Builds an OAuthInfo holding consumer credentials and an access token, always acting as user
     * "ADMIN" under one fixed consumer name. The shared Config is pointed at this server's public
     * URL before its instance is read, and that instance's provider is the endpoint for the token
     * exchange. Any failure propagates, and each public caller rethrows it as
     * TeamRepositoryException with the access-token-failed message.
     */
    private OAuthInfo setupOAuth() throws TeamRepositoryException, IOException, URISyntaxException, JfsHttpException, HttpException, OAuthException {
        _logger.debug("setupOAuth(): reading OAuth consumer properties");
        OAuthInfo oauthInfo = new OAuthInfo();
        String repoURLString = getPublicRepositoryURL();
        Config.setRespositoryLocation(repoURLString);
        Config config = Config.getInstance();
        String userId = "ADMIN";
        IOAuthImplicitKeyService.KeyAndSecret keyAndSecret = getOAuthImplicitKeyService().getKeyAndSecret("com.ibm.team.enterprise.dependencyMetadata", userId);
        OAuthConsumerProperties consumerProperties = new OAuthConsumerProperties(keyAndSecret.key, keyAndSecret.secret);
        oauthInfo.setConsumer(consumerProperties);
        
        //obtain an authorized request token and exchange it for an access token
        String token = getOAuthImplicitKeyService().getAuthorizedRequestToken(consumerProperties.consumerKey, userId);
        OAuthRequestToken requestToken = new OAuthRequestToken(token, consumerProperties.consumerSecret);
        // There is no retry here, so a failed exchange ends the calling method with the
        // access-token-failed message.
        OAuthAccessToken accessToken = OAuthHelper.exchangeRequestTokenForAccessToken(config.getProvider(),
                                                oauthInfo.getConsumer(), requestToken);

        oauthInfo.setAccessToken(accessToken);
        _logger.debug("setupOAuth(): obtained accessToken");
        return oauthInfo;
    }
    
    /**
     * Returns the stored design path XML for a location as text, or an empty string when no
     * resource exists. The slug is built with String.valueOf, so location "plant1" reads
     * "plant1.designpath" and a null location reads "null.designpath".
     */
    public String getDesignPathContent(String location) throws TeamRepositoryException 
    {
        OAuthInfo oauthInfo;
        try {
            oauthInfo = setupOAuth();
        } catch (Exception e) {
            _logger.error("failed to obtain access token");
            _logger.error(e.getMessage());
            throw new TeamRepositoryException(PTDesignPathServiceLabel.getString(PTDesignPathServiceLabel._OBTAIN_ACCESS_TOKEN_FAILED), e);
        } 
        
        StringBuilder buffer = new StringBuilder("");
        ResourceUtil resourceUtil = new ResourceUtil(oauthInfo);
        try {
            String slug = new StringBuilder(String.valueOf(location)).append(".").append("designpath").toString();
            Resource resource = resourceUtil.getResource("ns_rpp", slug);
            if(resource!=null){
                InputStream inputStream = resource.getContent("application/rdf+xml");
                int iChar = 0;
                try {
                    InputStreamReader reader = new InputStreamReader(inputStream, "UTF-8");
                    // The int is checked for -1 before the cast, so the end-of-stream marker is
                    // never appended as a character.
                    while((iChar=reader.read())!=-1) {
                        buffer.append((char)iChar);
                    }
                } finally {
                    // Closing in finally releases the stream even when decoding fails partway; the
                    // partial buffer is then discarded because the exception is rethrown.
                    inputStream.close();
                }
            }
        } catch (Exception e) {
            _logger.debug(e.getMessage());
            // Any failure in lookup or reading ends here, with the original exception kept as the
            // cause.
            throw new TeamRepositoryException(PTDesignPathServiceLabel.getString(PTDesignPathServiceLabel._READ_RESOURCE_FAILED), e);
        }
        return buffer.toString();
    }
    
    /**
     * Maps a project name to the location whose design path last listed it, by reading
     * "<project>.project". Returns an empty string both when the resource is absent and when its
     * XML cannot be parsed, since parseLocation swallows parse errors.
     */
    public String getLocation(String project) throws TeamRepositoryException 
    {
        OAuthInfo oauthInfo;
        try {
            oauthInfo = setupOAuth();
        } catch (Exception e) {
            _logger.error("failed to obtain access token");
            _logger.error(e.getMessage());
            throw new TeamRepositoryException(PTDesignPathServiceLabel.getString(PTDesignPathServiceLabel._OBTAIN_ACCESS_TOKEN_FAILED), e);
        } 
        
        String location = "";
        ResourceUtil resourceUtil = new ResourceUtil(oauthInfo);
        try {
            String slug = new StringBuilder(String.valueOf(project)).append(".").append("project").toString();
            Resource resource = resourceUtil.getResource("ns_rpp", slug);
            if (resource != null) {
                InputStream inputStream = resource.getContent("application/rdf+xml");
                location = parseLocation(inputStream);
            }
        } catch (Exception e) {
            _logger.debug(e.getMessage());
            throw new TeamRepositoryException(PTDesignPathServiceLabel.getString(PTDesignPathServiceLabel._READ_RESOURCE_FAILED), e);
        }
        return location;
    }
    
    /**
     * Creates the namespace if needed and replaces the design path resource. It then writes one
     * "<name>.project" resource, holding this location, for every path name in xmlContent. Failures
     * are logged and rethrown as TeamRepositoryException.
     */
    public void setDesignPathContent(String location, String xmlContent) throws TeamRepositoryException 
    {
        OAuthInfo oauthInfo;
        try {
            oauthInfo = setupOAuth();
        } catch (Exception e) {
            _logger.error("failed to obtain access token");
            _logger.error(e.getMessage());
            throw new TeamRepositoryException(PTDesignPathServiceLabel.getString(PTDesignPathServiceLabel._OBTAIN_ACCESS_TOKEN_FAILED), e);
        } 
        
        ResourceUtil resourceUtil = new ResourceUtil(oauthInfo);
        try {
            // The namespace is created only when the lookup finds none, so repeated calls reuse
            // it; the Resource held here is the parent for every createResource below.
            Resource namespace = resourceUtil.getNamespace("ns_rpp");
            if(namespace == null){
                namespace = resourceUtil.createNamespace("ns_rpp");
            }
            
            String slug = new StringBuilder(String.valueOf(location)).append(".").append("designpath").toString();
            // Delete errors are only logged, so the first save for a location, when nothing exists
            // yet, still reaches the create; delete followed by create replaces earlier content.
            try {resourceUtil.deleteResource("ns_rpp", slug); _logger.debug("design path deleted for ["+slug+"]");} catch (Exception e) {_logger.debug("failed to delete design path: ["+slug+"]");}
            resourceUtil.createResource(namespace, slug, xmlContent, "application/rdf+xml");   
            _logger.debug("design path created for ["+slug+"]");
            
            // If xmlContent is not well-formed, parseProjects returns an empty list, so the design
            // path is still stored but no project records are written and no error is raised.
            List<String> projects = parseProjects(xmlContent);
            // Each project record is overwritten with this location, so when two design paths name
            // the same project the one saved last wins.
            for (String project : projects) {
                slug = new StringBuilder(String.valueOf(project)).append(".").append("project").toString();
                try {resourceUtil.deleteResource("ns_rpp", slug); _logger.debug("project resource deleted for ["+slug+"]");} catch (Exception e) {_logger.debug("failed to delete project resource: ["+slug+"]");}
                String projectContent = serializeLocation(location);
                _logger.debug("project resource content for ["+slug+"]: <"+projectContent+">");
                resourceUtil.createResource(namespace, slug, projectContent, "application/rdf+xml");
                _logger.debug("project resource created for ["+slug+"]");
            }
        } catch (Exception e) {
            // A failure in namespace handling, a create or the loop stops the save there; records
            // already written stay, and later projects are skipped.
            _logger.error(e.getMessage());
            if (_logger.isDebugEnabled())
                e.printStackTrace();
            throw new TeamRepositoryException("failed to write design path resources", e);
        }
    }
    
    /**
     * Collects the name attribute of every "path" element at any depth, in document order,
     * skipping elements without one and keeping duplicates. For <d><path name="p1"/><path/><path
     * name="p2"/></d> it returns [p1, p2]. Any exception yields what was collected so far, which
     * is empty when parsing itself fails.
     */
    private List<String> parseProjects(String xmlContent) {
        List<String> projects = new ArrayList<String>();
        try {
        	InputSource inputSource = new InputSource(new StringReader(xmlContent));
            DocumentBuilderFactory docBuilderFactory = newSafeDocumentBuilderFactory();
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
            Document doc = docBuilder.parse(inputSource);

            NodeList tags = doc.getElementsByTagName("path");

            for (int i = 0; i < tags.getLength(); i++) {
                Node tag = tags.item(i);
                if (tag.getNodeType() == Node.ELEMENT_NODE) {
                    NamedNodeMap attributes = tag.getAttributes();
                    Node attribute     = attributes.getNamedItem("name");
                    if(attribute!=null)
                        projects.add(attribute.getTextContent());
                }
            }
        } catch (Exception e) {}
        return projects;
    }
    
    /**
     * Wraps the location in one <location> element after an XML declaration; "A&B" yields
     * <location>A&amp;B</location>, and a null location becomes the text "null".
     */
    private String serializeLocation(String location) {
        StringBuilder buffer = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        buffer.append("<location>");
        // "&" must be escaped first, or the entities added by the later replacements would be
        // escaped again: "a<b&c" becomes "a&lt;b&amp;c".
        buffer.append(String.valueOf(location).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
        buffer.append("</location>");
        return buffer.toString();
    }
    
    /**
     * Returns the text content of the document element, all text inside it joined, so it reverses
     * serializeLocation: "A&amp;B" reads back as "A&B". Any parse failure gives an empty string.
     */
    private String parseLocation(InputStream inputStream) {
        String location = "";
        try {
            
            DocumentBuilderFactory docBuilderFactory = newSafeDocumentBuilderFactory();
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
            Document doc = docBuilder.parse(inputStream);

            // The document's children can include comments or processing instructions before the
            // root; the loop takes the first element, which is the document element.
            NodeList nodes  = doc.getChildNodes();
            for (int i = 0; i < nodes.getLength(); i++) {
                Node node = nodes.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    location = node.getTextContent();
                    break;
                }
            }
        } catch (Exception e) {}
        return location;
    }
    
    // parser factory that does not resolve external entities or DTDs
    private DocumentBuilderFactory newSafeDocumentBuilderFactory() throws Exception {
        // setFeature throws when the parser implementation does not support a feature; both
        // callers catch that and return empty results.
        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
        docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        docBuilderFactory.setExpandEntityReferences(false);
        return docBuilderFactory;
    }
}
