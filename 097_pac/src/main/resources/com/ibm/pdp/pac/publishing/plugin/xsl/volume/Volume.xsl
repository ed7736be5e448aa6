<?xml version="1.0" encoding="UTF-8"?>
<!-- A volume: its table of contents, its title lines as headings and, under each call or request
     line, the elements it gives with their attributes and relations. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:rpp="https://com.ibm.pdp.pac.publishing" exclude-result-prefixes="rpp">
  <xsl:output method="html" encoding="UTF-8"/>

  <xsl:template match="/rpp:publishing">
    <html>
      <head>
        <title><xsl:value-of select="rpp:volume/@name"/></title>
        <link rel="stylesheet" type="text/css" href="volume.css"/>
      </head>
      <body>
        <h1><xsl:value-of select="rpp:volume/@name"/></h1>
        <ul class="contents">
          <xsl:for-each select="rpp:tablecontents/rpp:link">
            <li><a href="#title{position()}"><xsl:value-of select="@text"/></a></li>
          </xsl:for-each>
        </ul>
        <xsl:for-each select="rpp:line">
          <xsl:choose>
            <xsl:when test="@type = 'titleLine'">
              <h2 class="level{@level}" id="title{@position}"><xsl:value-of select="@text"/></h2>
            </xsl:when>
            <xsl:otherwise>
              <xsl:for-each select="*">
                <div class="element" id="{@id}">
                  <h3><xsl:value-of select="local-name()"/><xsl:text> </xsl:text><xsl:value-of select="@name"/></h3>
                  <xsl:call-template name="content"/>
                </div>
              </xsl:for-each>
            </xsl:otherwise>
          </xsl:choose>
        </xsl:for-each>
      </body>
    </html>
  </xsl:template>

  <xsl:template name="content">
    <table class="attributes">
      <xsl:for-each select="@*[namespace-uri() = '' and local-name() != 'id']">
        <tr><th><xsl:value-of select="local-name()"/></th><td><xsl:value-of select="."/></td></tr>
      </xsl:for-each>
    </table>
    <xsl:for-each select="*">
      <div class="relation">
        <span class="relation"><xsl:value-of select="substring-after(local-name(), '_')"/></span>
        <xsl:choose>
          <xsl:when test="@idref"><xsl:text> </xsl:text><a href="#{@idref}"><xsl:value-of select="@idref"/></a></xsl:when>
          <xsl:otherwise><xsl:call-template name="content"/></xsl:otherwise>
        </xsl:choose>
      </div>
    </xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
