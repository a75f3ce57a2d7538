/*
 * An empty class with no fields; aliPayAuthStr's answer data decodes to it.
 */
package com.jingling.common.bean

class ZfbAuthBean
