/*
 * An empty class with no fields; appUpdate's answer data decodes to it.
 */
package com.jingling.common.bean

class UpdateInfoBean
